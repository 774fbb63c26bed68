package com.bramerel.services.interfaces;

import com.bramerel.services.BuildingSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.GlobalSearchOption;
import com.bramerel.services.model.NearbySearchOption;

/**
 *
 * BuildingSearch interface
 *
 */
public interface IBuildingSearch {
    /**
     * init IBuildingSearch.
     */
    void init();

    /**
     * Destroy BuildingSearch.
     */
    void destory();


    /**
     * @param boundSearchOption Parameters of Building Query Based on Geographic Coordinates
     *
     */
    boolean searchInBound(BoundSearchOption boundSearchOption);

    /**
     * @param globalSearchOption Conditions for Building Query in Global
     */
    boolean searchInGlobal(GlobalSearchOption globalSearchOption);

    /**
     * @param nearbySearchOption Conditions for Query Nearest Building Based on Geographic Coordinates
     */
    boolean searchNearby(NearbySearchOption nearbySearchOption);

    /**
     * @param detailSearchOption Conditions for Building Details
     */
    boolean searchBuildingDetail(DetailSearchOption detailSearchOption);

    /**
     * register callback, including get Building List based on geographic coordinates, building search(global search),
     * get nearby building based on geographic coordinates, get building details callback
     * @param listener The result observer
     */
    void setBuildingSearchResultListener(BuildingSearch.BuildingSearchResultListener listener);

}
