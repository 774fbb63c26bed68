/*
 * Turns building search options into query maps for the map server's building endpoints. The three
 * area searches share searchBuildings, which adds paging and maps a PageDto into a BuildingResult.
 * The detail lookup maps a single IndoorBuildingInfo instead. Every call hands a ResultCallback to
 * the inherited loader, with toListener pointing the finished result at the listener method for
 * its kind, and returns as soon as the request is handed over.
 */
package com.bramerel.services.impl;

import com.bramerel.map.impl.BramerelMapContextImpl;
import com.bramerel.services.BuildingSearch;
import com.bramerel.services.interfaces.IBuildingSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.GlobalSearchOption;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.PagingSearchOption;
import com.bramerel.services.model.building.BuildingDetailResult;
import com.bramerel.services.model.building.BuildingResult;
import com.bramerel.services.model.building.IndoorBuildingInfo;
import com.bramerel.services.utils.PageUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import static com.bramerel.services.impl.SearchDataLoader.bbox;
import static com.bramerel.services.impl.SearchDataLoader.query;

/**
 * Building searches against the map server; each answers the listener once on the main looper.
 */
public class BuildingSearchImpl extends ServerSearch<BuildingSearch.BuildingSearchResultListener> implements IBuildingSearch {

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds the
     * page's list as IndoorBuildingInfo objects rather than untyped maps.
     */
    private static final Type BUILDING_PAGE = new TypeToken<PageDto<IndoorBuildingInfo>>() {}.getType();

    public BuildingSearchImpl(BramerelMapContextImpl mapContext) {
        super(mapContext);
    }

    @Override
    public void setBuildingSearchResultListener(BuildingSearch.BuildingSearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean searchInBound(BoundSearchOption boundSearchOption) {
        // The bound becomes one bbox string. A null keyword is dropped by query, so the server
        // then sees only bbox, page and size.
        return searchBuildings("building/bound", boundSearchOption,
                "bbox", bbox(boundSearchOption.mBound), "keyword", boundSearchOption.mKeyword);
    }

    @Override
    public boolean searchInGlobal(GlobalSearchOption globalSearchOption) {
        return searchBuildings("building/global", globalSearchOption, "keyword", globalSearchOption.mKeyword);
    }

    @Override
    public boolean searchNearby(NearbySearchOption nearbySearchOption) {
        // Example: a location of 1.5, 2.5 with no keyword sends lat=1.5&lon=2.5, then radius, page
        // and size, and no keyword parameter at all.
        return searchBuildings("building/nearby", nearbySearchOption,
                "lat", nearbySearchOption.mLocation.latitude, "lon", nearbySearchOption.mLocation.longitude,
                "radius", nearbySearchOption.mRadius, "keyword", nearbySearchOption.mKeyword);
    }

    @Override
    public boolean searchBuildingDetail(DetailSearchOption detailSearchOption) {
        loader.load("building/detail", query("id", detailSearchOption.id), IndoorBuildingInfo.class,
                new ResultCallback<IndoorBuildingInfo, BuildingDetailResult>(BuildingDetailResult::new,
                        BuildingDetailResult::setIndoorBuildingInfo,
                        toListener(BuildingSearch.BuildingSearchResultListener::onGetBuildingDetailResult)));
        // True only means the request was handed to the loader; success or failure reaches the
        // listener later.
        return true;
    }

    /**
     * Sends a paged building search: the given parameters, then the option's page and size.
     */
    private boolean searchBuildings(String path, final PagingSearchOption option, Object... namesAndValues) {
        // The option's own parameters are inserted first into a LinkedHashMap, so page and size
        // always come last in the URL.
        Map<String, Object> query = query(namesAndValues);
        query.put("page", option.mPageNum);
        query.put("size", option.mPageCapacity);
        loader.load(path, query, BUILDING_PAGE,
                new ResultCallback<PageDto<IndoorBuildingInfo>, BuildingResult>(BuildingResult::new,
                        (result, page) -> {
                            // page.total is the server's count of all matches, not the size of
                            // this page's list.
                            result.setTotalNum(page.total);
                            // Page number and capacity are copied from the request option, read
                            // when the answer arrives rather than when the request was sent.
                            result.setCurrentPageNum(option.mPageNum);
                            result.setCurrentPageCapacity(option.mPageCapacity);
                            // The page count is derived from the server's total together with the
                            // capacity that was requested.
                            result.setTotalPageNum(PageUtils.calculateTotalPages(page.total, option.mPageCapacity));
                            result.setIndoorBuildingList(page.list);
                        },
                        toListener(BuildingSearch.BuildingSearchResultListener::onGetBuildingResult)));
        // As with the detail lookup, the value is fixed at true and says nothing about the
        // outcome.
        return true;
    }
}
