package com.bramerel.services.interfaces;

import com.bramerel.services.PoiSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.InBuildingSearchOption;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.PoiBoundSearchOption;
import com.bramerel.services.model.PoiCategorySearchOption;
import com.bramerel.services.model.PoiInBuildingSearchOption;
import com.bramerel.services.model.PoiNearbySearchOption;
import com.bramerel.services.model.PoiOrientationSearchOption;

/**
 * POISearch定义接口
 */
public interface IPoiSearch {
    /**
     * Initialize PoiSearch
     */
    void init();

    /**
     * Destroy PoiSearch
     */
    void destory();

    /**
     * Search for POI within Latitude and Longitude
     *
     * @param boundSearchOption POI searching parameters based on geographic location
     */
    @Deprecated
    boolean searchInBound(BoundSearchOption boundSearchOption);

    /**
     * Search POI within Latitude and Longitude
     *
     * @param poiBoundSearchOption POI Search Parameters Based on Geographic Coordinates
     */
    boolean searchInBound(PoiBoundSearchOption poiBoundSearchOption);


    /**
     * @param nearbySearchOption Conditions for Query Nearest Zone According to Geographic Coordinates
     */
    @Deprecated
    boolean searchNearby(NearbySearchOption nearbySearchOption);

    /**
     * @param poiSearchOption Conditions for Query Nearest POI
     */
    boolean searchNearby(PoiNearbySearchOption poiSearchOption);

    /**
     * @param detailSearchOption Poi Detailed Query Conditions
     */
    boolean searchPoiDetail(DetailSearchOption detailSearchOption);

    /**
     * Search for POI
     *
     * @param inBuildingSearchOption parameters of POI query in building
     */
    @Deprecated
    boolean searchPoiInBuilding(InBuildingSearchOption inBuildingSearchOption);

    /**
     * Search for POI within the building floor
     *
     * @param poiInBuildingSearchOption Parameters of POI query in building floor
     */
    boolean searchPoiInBuilding(PoiInBuildingSearchOption poiInBuildingSearchOption);

    /**
     * Search For POI Directly Ahead
     *
     * @param poiOrientationSearchOption parameters of POI query in direction
     */
    boolean searchByOrientation(PoiOrientationSearchOption poiOrientationSearchOption);

    /**
     * Search POI categories in building
     * @param poiCategorySearchOption Parameters of POI category query in building
     */
    boolean searchPoiCategoryInBuilding(PoiCategorySearchOption poiCategorySearchOption);

    /**
     * Register callback, including POI query callback, POI detailed search callback
     *
     * @param listener The result observer
     */
    void setPoiSearchResultListener(PoiSearch.PoiSearchResultListener listener);
}
