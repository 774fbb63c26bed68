package com.bramerel.services;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.services.interfaces.IPointSearch;
import com.bramerel.services.model.PointNearbySearchOption;
import com.bramerel.services.model.point.PointResult;

/**
 * A search service class based on Bramerel Map Service
 */


public class PointSearch {
    /**
     * Set once in the constructor. destroy() does not clear it, so later calls still reach the
     * implementation.
     */
    private IPointSearch pointSearchImpl;
    private boolean destroyed = false;
    private static final String SEARCHER_NULL_INFO = "searcher is null, please call newInstance first.";

    private PointSearch(IPointSearch pointSearchImpl) {
        this.pointSearchImpl = pointSearchImpl;
    }

    /**
     * Create a new searcher object {@link PointSearch}
     *
     * @return {@link PointSearch}
     */
    public static PointSearch newInstance() {
        // Each wrapper gets its own implementation from the provider, initialised before it is
        // wrapped.
        IPointSearch pointSearch = BramerelMapContext.getMapServiceProvider().getPointSearch();
        pointSearch.init();
        return new PointSearch(pointSearch);
    }

    /**
     * Set point search listener {@link PointSearchResultListener}
     *
     * @param pointSearchResultListener
     */
    public void setPointSearchResultListener(PointSearchResultListener pointSearchResultListener) {

        if (pointSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        if (pointSearchResultListener == null) {
            throw new IllegalArgumentException("listener can not be null");
        }
        pointSearchImpl.setPointSearchResultListener(pointSearchResultListener);
    }

    /**
     * Search buildings and POIs near by a point with given keyword.
     *
     * @param nearbySearchOption
     */
    public boolean searchBuildingAndPoiNearby(PointNearbySearchOption nearbySearchOption) {

        if (pointSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        if (nearbySearchOption == null
                || nearbySearchOption.mLocation == null
                || nearbySearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or location or keyworld can not be null");
        }

        // Written as a negated comparison so that NaN also returns false: NaN > 0.0 is false. Zero
        // and negative radii return false too.
        if (!(nearbySearchOption.mMeterRadius > 0.0)) {
            return false;
        }

        return pointSearchImpl.searchBuildingAndPoiNearby(nearbySearchOption);
    }

    /**
     * destroy bramerelSearch
     */
    public void destroy() {
        // Guards against a second destory call; repeated calls do nothing.
        if (!destroyed) {
            destroyed = true;
            pointSearchImpl.destory();
        }
    }

    /**
     * Point search listener
     */
    public interface PointSearchResultListener {

        /**
         * Return the search result of searching buildings and POIs nearby
         *
         * @param result {@link PointResult}
         */
        void onGetPointResult(PointResult result);

    }

}
