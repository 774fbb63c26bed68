/*
 * Carries a bounding area and a keyword for a bounded search, on top of the inherited paging
 * fields; both stay null until set.
 */
package com.bramerel.services.model;

import com.bramerel.map.model.LatLngBounds;

/**
 *
 * BoundSearchOption, Parameters of Building Query Based on Geographic Coordinates
 *
 */
public class BoundSearchOption extends PagingSearchOption {
    /**
     *  bound Range of Query
     */
   public LatLngBounds mBound = null;
    /**
     *  Search Keywords
     */
    public String mKeyword = null;

    public BoundSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public BoundSearchOption bound(LatLngBounds bound) {
        mBound = bound;
        return this;
    }

    /**
     * The overrides only narrow the return type, so new
     * BoundSearchOption().pageNum(2).keyword("x") still compiles.
     */
    @Override
    public BoundSearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public BoundSearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
