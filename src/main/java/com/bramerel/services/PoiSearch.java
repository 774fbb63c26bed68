/*
 * Wraps a POI search backend taken from the map context's service provider, checks each request
 * and forwards it, returning the backend's boolean. newInstance is the way in from outside; it
 * calls init on the backend first. In-building, nearby and bound searches each have two overloads.
 * The deprecated ones take keyword options and need a keyword, and the nearby and bound ones
 * rewrite an empty keyword to "*". The newer Poi-prefixed options need no keyword. Other requests
 * cover POI detail, lookup by orientation and categories in a building, and the listener has a
 * callback typed for each kind of result. destroy releases the backend at most once.
 */
package com.bramerel.services;

import android.text.TextUtils;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.services.interfaces.IPoiSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.InBuildingSearchOption;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.PoiBoundSearchOption;
import com.bramerel.services.model.PoiCategorySearchOption;
import com.bramerel.services.model.PoiInBuildingSearchOption;
import com.bramerel.services.model.PoiNearbySearchOption;
import com.bramerel.services.model.PoiOrientationSearchOption;
import com.bramerel.services.model.poi.PoiCategoryResult;
import com.bramerel.services.model.poi.PoiDetailResult;
import com.bramerel.services.model.poi.PoiOrientationResult;
import com.bramerel.services.model.poi.PoiResult;

/**
 * A search service class based on Bramerel Map Service
 */


public class PoiSearch {
    /**
     * Backend given at construction; every search and the listener setter throw
     * IllegalStateException when it is null.
     */
    private IPoiSearch poiSearchImpl;
    /**
     * Set by the first destroy call so later calls skip the backend.
     */
    private boolean destroyed = false;
    private static final String SEARCHER_NULL_INFO = "searcher is null, please call newInstance first.";

    private PoiSearch(IPoiSearch poiSearchImpl) {
        this.poiSearchImpl = poiSearchImpl;
    }

    /**
     * Create a new searcher object {@link PoiSearch}
     *
     * @return {@link PoiSearch}
     */
    public static PoiSearch newInstance() {
        // init runs before wrapping, so a wrapper never holds a backend that was not initialized.
        IPoiSearch poiSearch = BramerelMapContext.getMapServiceProvider().getPoiSearch();
        poiSearch.init();
        return new PoiSearch(poiSearch);
    }

    /**
     * Set POI search listener {@link PoiSearchResultListener}
     *
     * @param poiSearchResultListener
     */
    public void setPoiSearchResultListener(PoiSearchResultListener poiSearchResultListener) {

        // The state check precedes the argument check, so a null backend is reported even when the
        // listener is also null.
        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        if (poiSearchResultListener == null) {
            throw new IllegalArgumentException("listener can not be null");
        }
        poiSearchImpl.setPoiSearchResultListener(poiSearchResultListener);
    }

    /**
     * Search POI inside a building with given keyword.
     *
     * @param inBuildingSearchOption
     */
    @Deprecated
    public boolean searchInBuilding(InBuildingSearchOption inBuildingSearchOption) {

        // Unlike the deprecated nearby and bound searches, this one does not rewrite an empty
        // keyword, so "" is forwarded as is and only null is rejected.
        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        if (inBuildingSearchOption == null
                || inBuildingSearchOption.mBuildingId == null
                || inBuildingSearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or city or keyworld can not be null");
        }

        return poiSearchImpl.searchPoiInBuilding(inBuildingSearchOption);
    }

    /**
     * Search POI inside a building.
     */
    public boolean searchInBuilding(PoiInBuildingSearchOption inBuildingSearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // The newer option needs only a building id, with no keyword.
        if (inBuildingSearchOption == null
                || inBuildingSearchOption.mBuildingId == null) {
            throw new IllegalArgumentException("option or buildingId can not be null");
        }

        // Both overloads call searchPoiInBuilding, and the static type of the option picks which
        // backend overload runs.
        return poiSearchImpl.searchPoiInBuilding(inBuildingSearchOption);
    }


    /**
     * Search POI Near by a point with given keyword.
     *
     * @param nearbySearchOption
     */
    @Deprecated
    public boolean searchNearby(NearbySearchOption nearbySearchOption) {

        // an empty keyword matches everything
        if (nearbySearchOption != null && TextUtils.isEmpty(nearbySearchOption.mKeyword)) {
            // This runs before the state and null checks and changes the caller's own option, so
            // the caller sees "*" even if a later check throws. TextUtils.isEmpty also counts null
            // as empty, so a null keyword becomes "*" too.
            nearbySearchOption.mKeyword = "*";
        }

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // After the rewrite above, a non-null option always has a keyword, so this throws only for
        // a null option or a null location.
        if (nearbySearchOption == null
                || nearbySearchOption.mLocation == null
                || nearbySearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or location or keyworld can not be null");
        }

        // A radius of zero or less returns false without a request; for example, mRadius -5 gives
        // false.
        if (nearbySearchOption.mRadius <= 0) {
            return false;
        }
        return poiSearchImpl.searchNearby(nearbySearchOption);
    }

    /**
     * Search POI Near by a point.
     */
    public boolean searchNearby(PoiNearbySearchOption nearbySearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // The newer nearby option needs only a location; its radius is checked next, in meters.
        if (nearbySearchOption == null
                || nearbySearchOption.mLocation == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }

        // mMeterRadius 0 returns false and the backend is not called.
        if (nearbySearchOption.mMeterRadius <= 0) {
            return false;
        }
        return poiSearchImpl.searchNearby(nearbySearchOption);
    }

    /**
     * Search POI inside a bound with given keyword.
     *
     * @param boundSearchOption
     */
    @Deprecated
    public boolean searchInBound(BoundSearchOption boundSearchOption) {

        // an empty keyword matches everything
        if (boundSearchOption != null && TextUtils.isEmpty(boundSearchOption.mKeyword)) {
            // The same rewrite as in the deprecated nearby search: it happens before the checks
            // and changes the caller's option, and null becomes "*" as well.
            boundSearchOption.mKeyword = "*";
        }

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // Because of the rewrite, the keyword test here can fail only when the option itself is
        // null.
        if (boundSearchOption == null
                || boundSearchOption.mBound == null
                || boundSearchOption.mKeyword == null) {
            throw new IllegalArgumentException("option or bound or keyworld can not be null");
        }

        return poiSearchImpl.searchInBound(boundSearchOption);
    }


    /**
     * Search POI inside a bound.
     */
    public boolean searchInBound(PoiBoundSearchOption boundSearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // The newer bound option needs only the bound.
        if (boundSearchOption == null
                || boundSearchOption.mBound == null) {
            throw new IllegalArgumentException("option or bound can not be null");
        }

        return poiSearchImpl.searchInBound(boundSearchOption);
    }

    /**
     * Show POI detail base on Id
     */
    public boolean searchPoiDetail(DetailSearchOption detailSearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // Only the id is required for a detail lookup.
        if (detailSearchOption == null
                || detailSearchOption.id == null) {
            throw new IllegalArgumentException("option or uid can not be null");
        }

        return poiSearchImpl.searchPoiDetail(detailSearchOption);
    }

    /**
     * Show specific POI which towards the supported orientation.
     *
     * @param poiOrientationSearchOption
     */
    public boolean searchPoiByOrientation(PoiOrientationSearchOption poiOrientationSearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // The current location and its lat and lon are all required.
        if (poiOrientationSearchOption == null
                || poiOrientationSearchOption.mOrientation == null
                || poiOrientationSearchOption.mIndoorLatLng == null
                || poiOrientationSearchOption.mIndoorLatLng.getLat() == null
                || poiOrientationSearchOption.mIndoorLatLng.getLon() == null) {
            // Any one of five missing pieces leads here, for example an mIndoorLatLng whose lat is
            // set but whose lon is null.
            throw new IllegalArgumentException("option or orientation or current location can not be null");
        }

        return poiSearchImpl.searchByOrientation(poiOrientationSearchOption);
    }


    /**
     * Search POI categories in building
     *
     * @param poiCategorySearchOption
     */
    public boolean searchPoiCategoryInBuilding(PoiCategorySearchOption poiCategorySearchOption) {

        if (poiSearchImpl == null) {
            throw new IllegalStateException(SEARCHER_NULL_INFO);
        }

        // A category listing needs only the building id.
        if (poiCategorySearchOption == null
                || poiCategorySearchOption.mBuildingId == null) {
            throw new IllegalArgumentException("option or building id can not be null");
        }

        return poiSearchImpl.searchPoiCategoryInBuilding(poiCategorySearchOption);
    }


    /**
     * destroy bramerelSearch
     */
    public void destroy() {
        // The flag is set before the backend is told, so the backend's destory runs at most once
        // per wrapper.
        if (!destroyed) {
            destroyed = true;
            poiSearchImpl.destory();
        }
    }

    /**
     * POI search listener
     */
    public interface PoiSearchResultListener {

        /**
         * Return the search result that searching POIs in Building
         *
         * @param result {@link PoiResult}
         */
        void onGetPoiResult(PoiResult result);

        /**
         * Return the search result of searching POI detail
         *
         * @param result {@link PoiDetailResult}
         */
        void onGetPoiDetailResult(PoiDetailResult result);

        /**
         * Return the search result of showing specific POI which towards the supported orientation
         *
         * @param result {@link PoiOrientationResult}
         */
        void onGetPoiByOrientationResult(PoiOrientationResult result);

        /**
         * Return the search result of searching POI categories
         *
         * @param result {@link PoiCategoryResult}
         */
        void onPoiCategoriesResult(PoiCategoryResult result);



    }

    /**
     * No-op implementation of all four callbacks, so a subclass overrides only the results it
     * cares about.
     */
    public static class PoiSearchResultListenerAdapter implements PoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult bramerelPois) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult bramerelDetailPoi) {

        }

        @Override
        public void onGetPoiByOrientationResult(PoiOrientationResult poiOrientationResult) {

        }


        @Override
        public void onPoiCategoriesResult(PoiCategoryResult poiCategoryResult) {

        }
    }

}
