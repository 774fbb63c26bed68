/*
 * Adds a POI category list to the in-building search option. Its overrides store the same fields
 * as the parent and still declare InBuildingSearchOption as their return type.
 */
package com.bramerel.services.model;

/**
 *
 * POI searching parameters in building floor
 *
 */
public class PoiInBuildingSearchOption extends InBuildingSearchOption {
    /**
     * POI category, separated by commas, such as retaurant,shop
     */
    public String mCategory;

    /**
     * Because these return InBuildingSearchOption, category() must come first in a chain:
     * category("shop").floor("1") compiles, but floor("1").category("shop") does not without a
     * cast.
     */
    @Override
    public InBuildingSearchOption buildingId(String id) {
        this.mBuildingId = id;
        return this;
    }

    @Override
    public InBuildingSearchOption floor(String floor) {
        this.mFloor = floor;
        return this;
    }

    @Override
    public InBuildingSearchOption keyword(String keyword) {
        this.mKeyword = keyword;
        return this;
    }

    @Override
    public InBuildingSearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public InBuildingSearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }

    /**
     * mCategory has no initializer, so it is null until this runs.
     */
    public InBuildingSearchOption category(String categoryIds) {
        this.mCategory = categoryIds;
        return this;
    }

}
