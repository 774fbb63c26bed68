/*
 * Base paging state for several option classes: page 1 of 10 items by default, with setters that
 * store any int and return this.
 */
package com.bramerel.services.model;

/**
 *
 * PageSearchOption
 *
 */
public abstract class PagingSearchOption {
    public int mPageNum = 1;
    public int mPageCapacity = 10;

    public PagingSearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    public PagingSearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
