/*
 * Wraps a building search backend taken from the map context's service provider, and checks
 * arguments before each request is passed on. The constructor is private, so outside this class
 * newInstance is the only way to get an instance; it calls init on the backend before wrapping it.
 * Callers register a listener and then issue nearby, bound, global or detail searches, each
 * returning the backend's boolean. The listener is handed to the backend, and its two callbacks
 * are typed for keyword results and detail results. destroy releases the backend at most once.
 */
package com.bramerel.services;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.services.interfaces.IBuildingSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.GlobalSearchOption;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.building.BuildingDetailResult;
import com.bramerel.services.model.building.BuildingResult;

/**
 * A search service class based on Bramerel Map Service
 */
public class BuildingSearch {
    /**
     * Backend given at construction; the listener and search methods throw IllegalStateException
     * when it is null.
     */
    private IBuildingSearch buildingSearchImpl;
    /**
     * Set by the first destroy call so later calls skip the backend.
     */
    private boolean destroyed = false;
    private static final String SEARCHER_NULL_INFO = "searcher is null, please call newInstance first.";

    private BuildingSearch(IBuildingSearch buildingSearchImpl) {
        this.buildingSearchImpl = buildingSearchImpl;
    }

    /**
     * Create a new searcher object {@link BuildingSearch}
     *
     * @return {@link BuildingSearch}
     */
    public static BuildingSearch newInstance() {
        // init runs before wrapping, so a wrapper never holds a backend that was not initialized.
        IBuildingSearch buildingSearch = BramerelMapContext.getMapServiceProvider().getBuildingSearch();
        buildingSearch.init();
        return new BuildingSearch(buildingSearch);
    }

    /**
     * Set BuildingSearch listener {@link BuildingSearchResultListener}
     *
     * @param buildingSearchResultListener
     */
    public void setBuildingSearchResultListener(BuildingSearchResultListener buildingSearchResultListener) {

        // The state check comes first, so with a null backend even a null listener gives
        // IllegalStateException rather than IllegalArgumentException.
        if (buildingSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        if (buildingSearchResultListener == null) {
            throw new IllegalArgumentException("listener can not be null");
        }
        buildingSearchImpl.setBuildingSearchResultListener(buildingSearchResultListener);
    }


    /**
     * Search Building Nearby by keyword
     *
     * @param nearbySearchOption
     */
    public boolean searchNearby(NearbySearchOption nearbySearchOption) {

        if (buildingSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // An empty keyword passes this check unchanged; only null is rejected.
        if (nearbySearchOption == null
                || nearbySearchOption.mLocation == null
                || nearbySearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or location or keyworld can not be null");
        }

        // A radius of zero or less is refused quietly: for example, mRadius 0 returns false and
        // the backend receives no request.
        if (nearbySearchOption.mRadius <= 0) {
            return false;
        }
        return buildingSearchImpl.searchNearby(nearbySearchOption);
    }

    /**
     * Search Building in bound by keyword
     *
     * @param boundSearchOption
     */
    public boolean searchInBound(BoundSearchOption boundSearchOption) {

        if (buildingSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // No radius exists here, so only the option, bound and keyword are required.
        if (boundSearchOption == null
                || boundSearchOption.mBound == null
                || boundSearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or bound or keyworld can not be null");
        }

        return buildingSearchImpl.searchInBound(boundSearchOption);
    }

    /**
     * Search building globally
     *
     * @param globalSearchOption
     */
    public boolean searchInGlobal(GlobalSearchOption globalSearchOption) {

        if (buildingSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // A global search needs nothing but a keyword.
        if (globalSearchOption == null
                || globalSearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or bound or keyworld can not be null");
        }

        return buildingSearchImpl.searchInGlobal(globalSearchOption);
    }


    /**
     * Show Building detail base on Id
     */
    public boolean searchBuildingDetail(DetailSearchOption detailSearchOption) {

        if (buildingSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // Only the id is required; every other field of the option reaches the backend as given.
        if (detailSearchOption == null
                || detailSearchOption.id == null) {
            throw new IllegalArgumentException("option or uid can not be null");
        }

        return buildingSearchImpl.searchBuildingDetail(detailSearchOption);
    }

    /**
     * destroy bramerelSearch
     */
    public void destroy() {
        // The flag is set before the backend is told, so the backend's destory runs at most once
        // per wrapper.
        if (!destroyed) {
            destroyed = true;
            buildingSearchImpl.destory();
        }
    }

    /**
     * BuildingSearch listener
     */
    public interface BuildingSearchResultListener {

        /**
         * Return the search result that searching building by keyword
         *
         * @param result {@link BuildingResult}
         */
        void onGetBuildingResult(BuildingResult result);

        /**
         * Return the search result of searching building detail
         *
         * @param result {@link BuildingDetailResult}
         */
        void onGetBuildingDetailResult(BuildingDetailResult result);

    }

    /**
     * No-op implementation of both callbacks, so a caller can subclass it and override only the
     * one it needs.
     */
    public static class BuildingSearchResultListenerAdapter implements BuildingSearchResultListener {

        @Override
        public void onGetBuildingResult(BuildingResult bramerelBuildings) {

        }

        @Override
        public void onGetBuildingDetailResult(BuildingDetailResult bramerelBuildingDetails) {

        }
    }


}
