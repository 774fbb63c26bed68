/*
 * Sends one combined nearby search to point/nearby and maps the answer into a PointResult for
 * onGetPointResult. It follows the same loader and ResultCallback path as the other searchers, but
 * builds the whole query, paging included, in a single query call.
 */
package com.bramerel.services.impl;

import com.bramerel.map.impl.BramerelMapContextImpl;
import com.bramerel.services.PointSearch;
import com.bramerel.services.interfaces.IPointSearch;
import com.bramerel.services.model.PointNearbySearchOption;
import com.bramerel.services.model.point.PointInfo;
import com.bramerel.services.model.point.PointResult;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import static com.bramerel.services.impl.SearchDataLoader.query;

/**
 * Buildings with their POIs near a point, from the map server; answers on the main looper.
 */
public class PointSearchImpl extends ServerSearch<PointSearch.PointSearchResultListener> implements IPointSearch {

    private static final Type POINT_PAGE = new TypeToken<PageDto<PointInfo>>() {}.getType();

    public PointSearchImpl(BramerelMapContextImpl mapContext) {
        super(mapContext);
    }

    @Override
    public void setPointSearchResultListener(PointSearch.PointSearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean searchBuildingAndPoiNearby(PointNearbySearchOption option) {
        // Page and size pass through query, so they are subject to the same null skipping as every
        // other parameter. Only the page's list reaches PointResult, and the total is not copied.
        loader.load("point/nearby",
                query("lat", option.mLocation.latitude, "lon", option.mLocation.longitude,
                        "radius", option.mMeterRadius, "keyword", option.mKeyword, "category", option.mCategory,
                        "page", option.mPageNum, "size", option.mPageCapacity),
                POINT_PAGE,
                new ResultCallback<PageDto<PointInfo>, PointResult>(PointResult::new,
                        (result, page) -> result.setPointList(page.list),
                        toListener(PointSearch.PointSearchResultListener::onGetPointResult)));
        return true;
    }
}
