/*
 * Carries one request for buildings and POIs around a point: a keyword, a category list, a
 * location, a radius and its own paging. It does not extend PagingSearchOption, and it defaults to
 * 100 items per page instead of 10.
 */
package com.bramerel.services.model;

import com.bramerel.map.model.LatLng;

/**
 * 周边建筑、POI搜索类
 */
public class PointNearbySearchOption {
    /**
     * 页码
     */
    public int mPageNum = 1;
    /**
     * 单页数量
     */
    public int mPageCapacity = 100;

    /**
     * 建筑搜索关键字
     */
    public String mKeyword = null;
    /**
     * POI 分类，多种分类可以用，来隔开
     */
    public String mCategory;
    /**
     * 地点
     */
    public LatLng mLocation = null;
    /**
     * 搜索中心点的半径
     */
    public double mMeterRadius = -1;

    public PointNearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PointNearbySearchOption category(String categoryIds) {
        mCategory = categoryIds;
        return this;
    }

    public PointNearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    /**
     * Takes an int although mMeterRadius is a double, so meterRadius(50) stores 50.0; a fractional
     * radius such as 12.5 can be set only by assigning the field directly.
     */
    public PointNearbySearchOption meterRadius(int meterRadius) {
        mMeterRadius = meterRadius;
        return this;
    }

    /**
     * The page number and capacity are stored without any check.
     */
    public PointNearbySearchOption pageNum(int pageNum) {
        this.mPageNum = pageNum;
        return this;
    }

    public PointNearbySearchOption pageCapacity(int pageCapacity) {
        this.mPageCapacity = pageCapacity;
        return this;
    }
}
