package com.bramerel.services.model;

/**
 *
 * POI Search Parameters in Building Area
 *
 */
public class PoiCategorySearchOption {
    /**
     * building id
     */
    public String mBuildingId = null;
    /**
     * floor id, such as 14f
     */
    public String mFloor = null;

    /**
     * Does not extend PagingSearchOption, so it has no page number or capacity. The floor is an id
     * string.
     */
    public PoiCategorySearchOption buildingId(String id){
        this.mBuildingId = id;
        return this;
    }

    public PoiCategorySearchOption floor(String floor){
        this.mFloor = floor;
        return this;
    }
}
