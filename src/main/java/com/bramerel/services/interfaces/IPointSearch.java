package com.bramerel.services.interfaces;

import com.bramerel.services.PointSearch;
import com.bramerel.services.model.PointNearbySearchOption;

/**
 * PointSearch 接口定义
 */
public interface IPointSearch {

    /**
     * init IPointSearch.
     */
    void init();

    /**
     * Destroy PointSearch.
     */
    void destory();

    /**
     * 周边建筑和POI query
     * @param pointNearbySearchOption
     */
    boolean searchBuildingAndPoiNearby(PointNearbySearchOption pointNearbySearchOption);

    /**
     * 注册周边建筑和POI query回调
     * @param listener The result observer
     */
    void setPointSearchResultListener(PointSearch.PointSearchResultListener listener);

}
