/*
 * Carries a building id, floor and keyword for a search within one building, plus paging; all
 * three strings stay null until their setters run.
 */
package com.bramerel.services.model;

/**
 *
 * Parameter of POI Query in Building
 *
 */
public class InBuildingSearchOption extends PagingSearchOption {
    /**
     *  Building ID
     */
    public String mBuildingId = null;
    /**
     *  KeyWord
     */
    public String mKeyword = null;

    /**
     * floorId to indicates the floor level, such as 1etc.
     */
    public String mFloor = null;


    public InBuildingSearchOption buildingId(String id) {
        mBuildingId = id;
        return this;
    }

    public InBuildingSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }


    /**
     * The floor is a string and is stored as given, with no parsing or check.
     */
    public InBuildingSearchOption floor(String floor) {
        mFloor = floor;
        return this;
    }

    /**
     * The narrowed return types keep chains such as pageNum(1).floor("2") compiling.
     */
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
}
