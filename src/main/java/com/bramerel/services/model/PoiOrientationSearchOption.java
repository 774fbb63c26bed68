/*
 * Carries a position, orientation, radius and search type for a POI search along a direction; it
 * has no paging fields.
 */
package com.bramerel.services.model;

import com.bramerel.services.constant.DistanceSearchType;

/**
 *
 * Search For POI for a While Along Orientation
 *
 */
public class PoiOrientationSearchOption {
    /**
     * position
     */
    public IndoorLatLng mIndoorLatLng = null;
    /**
     *  orientation
     */
    public Integer mOrientation = null;
    /**
     *  radius
     */
    public Integer mMeterRadius = -1;

    /**
     * Polygon or Point，default Point
     */
    public String mSearchType = DistanceSearchType.POINT;

    /**
     * Keeps a reference to the given IndoorLatLng, so setter calls on it afterwards change this
     * option too.
     */
    public PoiOrientationSearchOption indoorLatLng(IndoorLatLng indoorLatLng) {
        mIndoorLatLng = indoorLatLng;
        return this;
    }

    /**
     * Takes an int and boxes it; until this is called, mOrientation stays null.
     */
    public PoiOrientationSearchOption orientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public PoiOrientationSearchOption meterRadius(int meterRadius) {
        mMeterRadius = meterRadius;
        return this;
    }

    /**
     * The Type annotation is source-only, so any string, or null, replaces the POINT default.
     */
    public PoiOrientationSearchOption searchType(@DistanceSearchType.Type String searchType){
        mSearchType = searchType;
        return this;
    }

}
