/*
 * Carries a search keyword plus paging; unlike the other keyword options, its keyword starts as an
 * empty string, not null.
 */
package com.bramerel.services.model;

/**
 *
 * GlobalSearchOption
 *
 */
public class GlobalSearchOption extends PagingSearchOption {
    /**
     * Input Keyword
     */
    public String mKeyword = "";

    public GlobalSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    /**
     * Returns GlobalSearchOption so that a chain can continue with keyword().
     */
    @Override
    public GlobalSearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    @Override
    public GlobalSearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
