/*
 * Maps each POI search option onto a query for an endpoint under poi/ and sends it through the
 * inherited loader. The paged searches (bound, nearby, in-building) funnel into searchPois and
 * reach onGetPoiResult. The detail, orientation and category lookups each parse their own result
 * type and go to their own listener method. The plain and POI-specific overloads of bound and
 * in-building search share one private helper, and every method returns true once the request is
 * queued.
 */
package com.bramerel.services.impl;

import com.bramerel.map.impl.BramerelMapContextImpl;
import com.bramerel.services.PoiSearch;
import com.bramerel.services.interfaces.IPoiSearch;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.InBuildingSearchOption;
import com.bramerel.services.model.IndoorLatLng;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.PagingSearchOption;
import com.bramerel.services.model.PoiBoundSearchOption;
import com.bramerel.services.model.PoiCategorySearchOption;
import com.bramerel.services.model.PoiInBuildingSearchOption;
import com.bramerel.services.model.PoiNearbySearchOption;
import com.bramerel.services.model.PoiOrientationSearchOption;
import com.bramerel.services.model.poi.PoiCategoryResult;
import com.bramerel.services.model.poi.PoiDetailResult;
import com.bramerel.services.model.poi.PoiInfo;
import com.bramerel.services.model.poi.PoiOrientationInfo;
import com.bramerel.services.model.poi.PoiOrientationResult;
import com.bramerel.services.model.poi.PoiResult;
import com.bramerel.services.utils.PageUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import static com.bramerel.services.impl.SearchDataLoader.bbox;
import static com.bramerel.services.impl.SearchDataLoader.query;

/**
 * POI searches against the map server; each answers the listener once on the main looper.
 */
public class PoiSearchImpl extends ServerSearch<PoiSearch.PoiSearchResultListener> implements IPoiSearch {

    /**
     * Three runtime type tokens, one for each generic answer shape: a page of POIs, a bare list of
     * orientation matches, and a bare list of category names.
     */
    private static final Type POI_PAGE = new TypeToken<PageDto<PoiInfo>>() {}.getType();
    private static final Type ORIENTATION_LIST = new TypeToken<List<PoiOrientationInfo>>() {}.getType();
    private static final Type CATEGORY_LIST = new TypeToken<List<String>>() {}.getType();

    public PoiSearchImpl(BramerelMapContextImpl mapContext) {
        super(mapContext);
    }

    @Override
    public void setPoiSearchResultListener(PoiSearch.PoiSearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean searchInBound(BoundSearchOption boundSearchOption) {
        // A null category makes query omit the category parameter, so this sends the same request
        // as the POI overload would with no category.
        return searchInBound(boundSearchOption, null);
    }

    @Override
    public boolean searchInBound(PoiBoundSearchOption poiBoundSearchOption) {
        return searchInBound(poiBoundSearchOption, poiBoundSearchOption.mCategory);
    }

    /**
     * Both public overloads land here; the POI option is accepted because it is a
     * BoundSearchOption subtype.
     */
    private boolean searchInBound(BoundSearchOption option, String category) {
        return searchPois("poi/bound", option, "bbox", bbox(option.mBound),
                "keyword", option.mKeyword, "category", category);
    }

    @Override
    public boolean searchNearby(NearbySearchOption nearbySearchOption) {
        // Both nearby overloads hit poi/nearby with a radius parameter. This one reads mRadius and
        // sends no category, whereas the POI overload reads mMeterRadius and may add a category.
        return searchPois("poi/nearby", nearbySearchOption,
                "lat", nearbySearchOption.mLocation.latitude, "lon", nearbySearchOption.mLocation.longitude,
                "radius", nearbySearchOption.mRadius, "keyword", nearbySearchOption.mKeyword);
    }

    @Override
    public boolean searchNearby(PoiNearbySearchOption poiSearchOption) {
        // The URL keeps this order: lat, lon, radius, keyword, category, then page and size, with
        // any null value skipped.
        return searchPois("poi/nearby", poiSearchOption,
                "lat", poiSearchOption.mLocation.latitude, "lon", poiSearchOption.mLocation.longitude,
                "radius", poiSearchOption.mMeterRadius, "keyword", poiSearchOption.mKeyword,
                "category", poiSearchOption.mCategory);
    }

    @Override
    public boolean searchPoiInBuilding(InBuildingSearchOption inBuildingSearchOption) {
        // Same null-category pattern as bound search: the category parameter is simply absent from
        // the request.
        return searchInBuilding(inBuildingSearchOption, null);
    }

    @Override
    public boolean searchPoiInBuilding(PoiInBuildingSearchOption poiInBuildingSearchOption) {
        return searchInBuilding(poiInBuildingSearchOption, poiInBuildingSearchOption.mCategory);
    }

    private boolean searchInBuilding(InBuildingSearchOption option, String category) {
        // A null floor is dropped like any other null value, which leaves the building id as the
        // only location parameter.
        return searchPois("poi/building", option, "buildingId", option.mBuildingId,
                "floor", option.mFloor, "keyword", option.mKeyword, "category", category);
    }

    @Override
    public boolean searchPoiDetail(DetailSearchOption detailSearchOption) {
        // Unpaged: one PoiInfo is parsed from the envelope's result field and set on a
        // PoiDetailResult.
        loader.load("poi/detail", query("id", detailSearchOption.id), PoiInfo.class,
                new ResultCallback<PoiInfo, PoiDetailResult>(PoiDetailResult::new, PoiDetailResult::setPoiInfo,
                        toListener(PoiSearch.PoiSearchResultListener::onGetPoiDetailResult)));
        return true;
    }

    @Override
    public boolean searchByOrientation(PoiOrientationSearchOption poiOrientationSearchOption) {
        // The position parts come from the IndoorLatLng getters; a null building or floor is left
        // out of the query.
        IndoorLatLng position = poiOrientationSearchOption.mIndoorLatLng;
        Map<String, Object> query = query("lat", position.getLat(), "lon", position.getLon(),
                "buildingId", position.getBuildingId(), "floor", position.getFloor(),
                "orientation", poiOrientationSearchOption.mOrientation,
                "radius", poiOrientationSearchOption.mMeterRadius,
                "searchType", poiOrientationSearchOption.mSearchType);
        // No page or size is sent; the whole answer is a list of PoiOrientationInfo that is set on
        // the result as it is.
        loader.load("poi/orientation", query, ORIENTATION_LIST,
                new ResultCallback<List<PoiOrientationInfo>, PoiOrientationResult>(PoiOrientationResult::new,
                        PoiOrientationResult::setPoiOrientationInfos,
                        toListener(PoiSearch.PoiSearchResultListener::onGetPoiByOrientationResult)));
        return true;
    }

    @Override
    public boolean searchPoiCategoryInBuilding(PoiCategorySearchOption poiCategorySearchOption) {
        // The floor parameter is sent only when mFloor is non-null; the building id is sent
        // whenever it is non-null.
        loader.load("poi/categories",
                query("buildingId", poiCategorySearchOption.mBuildingId, "floor", poiCategorySearchOption.mFloor),
                CATEGORY_LIST,
                new ResultCallback<List<String>, PoiCategoryResult>(PoiCategoryResult::new,
                        PoiCategoryResult::setCategories,
                        toListener(PoiSearch.PoiSearchResultListener::onPoiCategoriesResult)));
        return true;
    }

    /**
     * Sends a paged POI search: the given parameters, then the option's page and size.
     */
    private boolean searchPois(String path, final PagingSearchOption option, Object... namesAndValues) {
        // Example: an in-building search with building id B1, a null floor, keyword cafe and no
        // category sends buildingId=B1&keyword=cafe, then page and size, to poi/building.
        Map<String, Object> query = query(namesAndValues);
        query.put("page", option.mPageNum);
        query.put("size", option.mPageCapacity);
        loader.load(path, query, POI_PAGE,
                new ResultCallback<PageDto<PoiInfo>, PoiResult>(PoiResult::new,
                        (result, page) -> {
                            result.setTotalNum(page.total);
                            // Number and capacity echo the request option as read at answer time;
                            // only the total and the list come from the server.
                            result.setCurrentPageNum(option.mPageNum);
                            result.setCurrentPageCapacity(option.mPageCapacity);
                            result.setTotalPageNum(PageUtils.calculateTotalPages(page.total, option.mPageCapacity));
                            result.setPoiInfo(page.list);
                        },
                        toListener(PoiSearch.PoiSearchResultListener::onGetPoiResult)));
        return true;
    }
}
