/*
 * Carries a center point, radius and keyword for a nearby search, plus inherited paging; the
 * radius stays -1 and the others stay null until set.
 */
package com.bramerel.services.model;

import com.bramerel.map.model.LatLng;

/**
 *
 * NearbySearchOption, Conditions for Query Nearest Vicinity Based on Geographic Coordinates
 *
 */
public class NearbySearchOption extends PagingSearchOption {
    /**
     * keyword
     */
    public String mKeyword = null;
    /**
     *  location
     */
    public LatLng mLocation = null;
    /**
     * radius
     */
    public int mRadius = -1;

    public NearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public NearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    /**
     * Stores any int unchecked, so a zero or negative radius is accepted here.
     */
    public NearbySearchOption radius(int radius) {
        mRadius = radius;
        return this;
    }

    /**
     * The narrowed return type keeps location() and radius() reachable after paging calls.
     */
    @Override
    public NearbySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public NearbySearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
