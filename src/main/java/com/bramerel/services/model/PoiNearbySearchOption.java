/*
 * Carries a center point, a radius in meters, a keyword and a comma-separated POI category list
 * for a nearby POI search. It extends PagingSearchOption directly, not NearbySearchOption, so it
 * has its own mMeterRadius in place of mRadius.
 */
package com.bramerel.services.model;

import com.bramerel.map.model.LatLng;

/**
 *
 * Conditions for Query Nearest POI
 *
 */
public class PoiNearbySearchOption extends PagingSearchOption {
    /**
     * keyword
     */
    public String mKeyword = null;
    /**
     *  POI category, multiple categories separated by commas
     */
    public String mCategory;
    /**
     * location
     */
    public LatLng mLocation = null;
    /**
     * search radius
     */
    public int mMeterRadius = -1;



    public PoiNearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }
    /**
     * Stores the comma list as one string, without splitting it; it is null until set.
     */
    public PoiNearbySearchOption category(String categoryIds) {
        mCategory = categoryIds;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    /**
     * The radius stays -1 unless set, and any int is stored unchecked.
     */
    public PoiNearbySearchOption meterRadius(int meterRadius) {
        mMeterRadius = meterRadius;
        return this;
    }

    @Override
    public PoiNearbySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
