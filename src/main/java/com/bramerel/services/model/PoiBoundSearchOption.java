/*
 * Adds a POI category filter to the bounded search option; every inherited setter is overridden
 * only to return this subtype, so category() stays callable anywhere in a chain.
 */
package com.bramerel.services.model;

import com.bramerel.map.model.LatLngBounds;

/**
 *
 * POI search parameters based on geographic location.
 *
 */
public class PoiBoundSearchOption extends BoundSearchOption {
    /**
     *  POI category, separated by commas, such as retaurant,shop
     */
    public String mCategory;


    /**
     * Stores the list as one unparsed string; for example, PoiCategory.RESTAURANT + "," +
     * PoiCategory.SHOP gives "restaurant,shop". It stays null if never set.
     */
    public PoiBoundSearchOption category(String categoryIds) {
        this.mCategory = categoryIds;
        return this;
    }

    @Override
    public PoiBoundSearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }

    @Override
    public PoiBoundSearchOption bound(LatLngBounds latLngBounds) {
        this.mBound = latLngBounds;
        return this;
    }

    @Override
    public PoiBoundSearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public PoiBoundSearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }

}
