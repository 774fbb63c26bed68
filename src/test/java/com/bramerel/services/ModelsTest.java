/*
 * Checks that the search models keep their fields through an Android Parcel write and read and
 * through Gson parsing, and that the paging, bounding-box and route-coordinate helpers produce the
 * values the searches send and read. Each parcel test builds a value, often with nulls or empty
 * lists. It passes the value through roundTrip and compares getters on the copy. Gson fills
 * several models from JSON literals, so the field names a server payload uses are exercised too.
 * Robolectric supplies a working Parcel on the JVM.
 */
package com.bramerel.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.map.model.BramerelMapState;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.LatLngBounds;
import com.bramerel.map.model.LatLngFloor;
import com.bramerel.positioning.provider.api.IndoorLocation;
import com.bramerel.services.model.Bbox;
import com.bramerel.services.model.IndoorLatLng;
import com.bramerel.services.model.building.BuildingDetailResult;
import com.bramerel.services.model.building.BuildingResult;
import com.bramerel.services.model.building.IndoorBuildingInfo;
import com.bramerel.services.model.planning.HintDto;
import com.bramerel.services.model.planning.RouteCoordinateDto;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.planning.RoutePlanningRequest;
import com.bramerel.services.model.planning.RoutePlanningResult;
import com.bramerel.services.model.planning.RouteResponseDto;
import com.bramerel.services.model.poi.PoiInfo;
import com.bramerel.services.model.poi.PoiOrientationInfo;
import com.bramerel.services.model.poi.PoiOrientationResult;
import com.bramerel.services.model.poi.PoiResult;
import com.bramerel.services.model.point.PointInfo;
import com.bramerel.services.model.point.PointResult;
import com.bramerel.services.utils.BBoxUtils;
import com.bramerel.services.utils.LatLngBoundUtils;
import com.bramerel.services.utils.PageUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The models and utilities the searches rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * One Gson instance is shared by every test, since parsing here keeps no per-test state.
     */
    private static final Gson GSON = new Gson();
    /**
     * Used both as a standalone PoiInfo and nested in the PointInfo JSON; its location arrives as
     * a latitude/longitude object.
     */
    private static final String POI_JSON = "{\"id\":\"P001\",\"name\":\"Noodle House\",\"buildingId\":\"B001\","
            + "\"floor\":\"G\",\"category\":\"restaurant\",\"location\":{\"latitude\":22.3,\"longitude\":114.1}}";
    /**
     * Gives two floors and a bbox; the bbox's maxLat of 22.31 is read back after a nested parcel,
     * and the whole object is reused as the "building" of a point.
     */
    private static final String BUILDING_JSON = "{\"buildingId\":\"B001\",\"name\":\"Riverside Mall\","
            + "\"floors\":[\"G\",\"1F\"],\"bbox\":{\"maxLat\":22.31,\"maxLon\":114.2,\"minLat\":22.3,\"minLon\":114.1}}";

    @Test
    public void mapModelsSurviveAParcel() {
        // A null style and a nested IndoorBuilding with a floor list are set together to show that
        // both the null and the nested list survive the copy.
        BramerelMapState state = new BramerelMapState().style(null).indoorBuildingId("B001").floor("1F")
                .indoorBuilding(new IndoorBuilding("B001", "Mall", Arrays.asList("G", "1F"))).setHiddenOutdoor(true);
        BramerelMapState stateBack = roundTrip(state, BramerelMapState.CREATOR);
        assertNull(stateBack.getStyle());
        assertEquals("B001", stateBack.getIndoorBuildingId());
        assertEquals(Arrays.asList("G", "1F"), stateBack.getIndoorBuilding().getFloors());
        assertEquals("1F", stateBack.getFloor());
        assertTrue(stateBack.isHiddenOutdoor());
        // A default state has no indoor building, and the copy must keep that null rather than
        // build an empty one.
        assertNull(roundTrip(new BramerelMapState(), BramerelMapState.CREATOR).getIndoorBuilding());

        // The floor is passed as null to show that the nullable field comes back null.
        LatLngFloor floor = roundTrip(new LatLngFloor(22.3, 114.1, null), LatLngFloor.CREATOR);
        assertEquals(114.1, floor.longitude, 0);
        assertNull(floor.getFloor());
    }

    @Test
    public void locationModelsSurviveAParcel() {
        // The arguments go maxLat, maxLon, minLat, minLon; minLat is null to show that each boxed
        // coordinate is parcelled on its own.
        Bbox bbox = roundTrip(new Bbox(22.31, 114.2, null, 114.1), Bbox.CREATOR);
        assertEquals(22.31, bbox.getMaxLat(), 0);
        assertEquals(114.2, bbox.getMaxLon(), 0);
        assertNull(bbox.getMinLat());
        assertEquals(114.1, bbox.getMinLon(), 0);

        // The null longitude sits between set fields, and the equality check compares the copy
        // with the original as a whole.
        IndoorLatLng latLng = new IndoorLatLng(22.3, null, "G", "B001");
        assertEquals(latLng, roundTrip(latLng, IndoorLatLng.CREATOR));

        // Longitude precedes latitude for both ends; the null arguments check that absent
        // destination fields, such as building and door, stay null after the parcel.
        RoutePlanningRequest request = new RoutePlanningRequest("B001", "G", 114.1, 22.3, null, null, 114.2, 22.4,
                null, "en", "wheelchair");
        RoutePlanningRequest requestBack = roundTrip(request, RoutePlanningRequest.CREATOR);
        assertEquals("G", requestBack.getFromFloor());
        assertEquals(22.3, requestBack.getFromLat(), 0);
        assertEquals(114.2, requestBack.getToLon(), 0);
        assertNull(requestBack.getToBuilding());
        assertNull(requestBack.getToDoor());
        assertEquals("wheelchair", requestBack.getVehicle());

        // The keys contain dots, so Gson can only fill HintDto if its fields carry those
        // serialized names; the values stay strings after parcelling.
        HintDto hints = GSON.fromJson("{\"visited_nodes.average\":\"2\",\"visited_nodes.sum\":\"4\"}", HintDto.class);
        HintDto hintsBack = roundTrip(hints, HintDto.CREATOR);
        assertEquals("2", hintsBack.getAverage());
        assertEquals("4", hintsBack.getSum());
    }

    @Test
    public void searchResultsSurviveAParcel() {
        // status is a public field while the paging values use setters, and each is checked
        // separately on the copy.
        PoiResult poiResult = new PoiResult();
        poiResult.status = 200;
        poiResult.setCurrentPageNum(2);
        poiResult.setTotalPageNum(3);
        poiResult.setCurrentPageCapacity(10);
        // 21 results at 10 per page is 3 pages, matching the value set above; the test only checks
        // that the stored numbers are carried, not recomputed.
        poiResult.setTotalNum(21);
        poiResult.setPoiInfo(Collections.singletonList(GSON.fromJson(POI_JSON, PoiInfo.class)));
        PoiResult poiBack = roundTrip(poiResult, PoiResult.CREATOR);
        assertEquals(200, poiBack.status);
        assertEquals(2, poiBack.getCurrentPageNum());
        assertEquals(3, poiBack.getTotalPageNum());
        assertEquals(10, poiBack.getCurrentPageCapacity());
        assertEquals(21, poiBack.getTotalNum());
        assertEquals("restaurant", poiBack.getAllPoi().get(0).getCategory());
        assertEquals(114.1, poiBack.getAllPoi().get(0).getLocation().longitude, 0);
        // An unset POI list comes back null, unlike BuildingResult and PointResult below, whose
        // unset lists come back empty.
        assertNull(roundTrip(new PoiResult(), PoiResult.CREATOR).getAllPoi());

        // A 404 status and error text are set alongside a data list to show that the error fields
        // parcel even when data is present.
        PoiOrientationResult orientation = new PoiOrientationResult();
        orientation.status = 404;
        orientation.error = "unknown id";
        orientation.setPoiOrientationInfos(Collections.singletonList(GSON.fromJson(
                "{\"id\":\"P001\",\"name\":\"Noodle House\",\"angle\":2.5,\"distance\":12.0}",
                PoiOrientationInfo.class)));
        PoiOrientationResult orientationBack = roundTrip(orientation, PoiOrientationResult.CREATOR);
        assertEquals(404, orientationBack.status);
        assertEquals("unknown id", orientationBack.error);
        PoiOrientationInfo aheadBack = orientationBack.getPoiOrientationInfos().get(0);
        assertEquals("P001", aheadBack.getId());
        assertEquals("Noodle House", aheadBack.getName());
        assertEquals(2.5, aheadBack.getAngle(), 0);
        assertEquals(12.0, aheadBack.getDistance(), 0);

        IndoorBuildingInfo building = GSON.fromJson(BUILDING_JSON, IndoorBuildingInfo.class);
        BuildingResult buildingResult = new BuildingResult();
        buildingResult.setTotalNum(1);
        buildingResult.setIndoorBuildingList(Collections.singletonList(building));
        BuildingResult buildingBack = roundTrip(buildingResult, BuildingResult.CREATOR);
        assertEquals(1, buildingBack.getTotalNum());
        assertEquals(Arrays.asList("G", "1F"), buildingBack.getIndoorBuildingList().get(0).getFloors());
        // A fresh BuildingResult parcels to an empty list, so a caller can iterate it without a
        // null check.
        assertTrue(roundTrip(new BuildingResult(), BuildingResult.CREATOR).getIndoorBuildingList().isEmpty());

        BuildingDetailResult detail = new BuildingDetailResult();
        detail.setIndoorBuildingInfo(building);
        // The bbox, nested inside the building info inside the detail result, must survive the
        // outer parcel.
        assertEquals(22.31, roundTrip(detail, BuildingDetailResult.CREATOR).getIndoorBuildingInfo().getBbox().getMaxLat(), 0);
        assertNull(roundTrip(new BuildingDetailResult(), BuildingDetailResult.CREATOR).getIndoorBuildingInfo());

        // Pairs one building with its POIs by nesting the two JSON constants under "building" and
        // "pois".
        PointInfo point = GSON.fromJson("{\"building\":" + BUILDING_JSON + ",\"pois\":[" + POI_JSON + "]}", PointInfo.class);
        PointResult pointBack = roundTrip(new PointResult(Collections.singletonList(point)), PointResult.CREATOR);
        assertEquals("Riverside Mall", pointBack.getPointList().get(0).getBuilding().getName());
        assertEquals("P001", pointBack.getPointList().get(0).getPois().get(0).getId());
        assertTrue(roundTrip(new PointResult(), PointResult.CREATOR).getPointList().isEmpty());

        // The destination has no floor or building, so null fields inside RoutePlanningPoint go
        // through its parcel.
        RoutePlanningResult route = new RoutePlanningResult();
        route.setFromPoint(new RoutePlanningPoint(22.3, 114.1, "G", "B001"));
        route.setToPoint(new RoutePlanningPoint(22.4, 114.2, null, null));
        // The JSON has no hints, and the copy's getHints must stay null rather than become an
        // empty HintDto.
        route.setRouteResponseDto(GSON.fromJson("{\"distance\":12.5,\"time\":9000,\"coordinates\":\"114.1,22.3\"}",
                RouteResponseDto.class));
        RoutePlanningResult routeBack = roundTrip(route, RoutePlanningResult.CREATOR);
        assertEquals(route.getFromPoint(), routeBack.getFromPoint());
        assertEquals(route.getToPoint(), routeBack.getToPoint());
        assertEquals(12.5, routeBack.getRouteResponseDto().getDistance(), 0);
        assertEquals(9000, routeBack.getRouteResponseDto().getTime());
        assertNull(routeBack.getRouteResponseDto().getHints());
    }

    @Test
    public void routePlanningRequestValidatesItsRequiredFields() {
        // The two-point request validates as it is, so it must fill in a locale, a vehicle and a
        // to-door value by itself. Each step below clears one of them and expects validate to
        // fail.
        RoutePlanningRequest request = new RoutePlanningRequest(new RoutePlanningPoint(22.3, 114.1, "G", "B001"),
                new RoutePlanningPoint(22.4, 114.2, null, null));
        assertTrue(request.validate());
        // An empty locale counts as missing, not only a null one.
        request.setLocale("");
        assertFalse(request.validate());
        request.setLocale("en");
        request.setVehicle(null);
        assertFalse(request.validate());
        request.setVehicle("foot");
        request.setToDoor(null);
        assertFalse(request.validate());
        // A null origin point fails validation, and so does a null origin latitude given through
        // the eight-argument constructor.
        assertFalse(new RoutePlanningRequest(null, new RoutePlanningPoint(22.4, 114.2, null, null)).validate());
        assertFalse(new RoutePlanningRequest(null, null, 114.1, null, null, null, 114.2, 22.4).validate());
    }

    @Test
    public void routeCoordinatesParseLongitudeFirst() throws Exception {
        // Points are separated by ';' and give longitude before latitude. Two values make an
        // outdoor point; a building id and floor as third and fourth values make it indoor. The
        // trailing ';' adds no extra point.
        List<RouteCoordinateDto> path = RouteCoordinateDto.parse("114.1,22.3;114.2,22.4,B001,L1;");
        assertEquals(2, path.size());
        assertEquals(22.3, path.get(0).getLat(), 0);
        assertEquals(114.1, path.get(0).getLon(), 0);
        assertTrue(path.get(0).isOutdoor());
        assertEquals("B001", path.get(1).getBuildingId());
        assertEquals("L1", path.get(1).getFloor());
        assertFalse(path.get(1).isOutdoor());
        // A point with one value, a point with three values, a non-numeric value and an empty
        // string each make the whole call throw; no bad point is skipped.
        for (String bad : new String[] {"114.1,22.3;114.2", "114.1,22.3,B001", "x,22.3", ""}) {
            try {
                RouteCoordinateDto.parse(bad);
                fail("parsed " + bad);
            } catch (Exception expected) {
                // the whole parse fails
            }
        }
    }

    @Test
    public void pagesRoundUp() {
        // Total pages is the ceiling of total over capacity: 3 over 10 gives 1, 20 over 10 gives
        // exactly 2, 21 over 10 gives 3, and zero results give zero pages.
        assertEquals(0, PageUtils.calculateTotalPages(0, 10));
        assertEquals(1, PageUtils.calculateTotalPages(3, 10));
        assertEquals(2, PageUtils.calculateTotalPages(20, 10));
        assertEquals(3, PageUtils.calculateTotalPages(21, 10));
    }

    @Test
    public void boundsBecomeTheServersBboxString() {
        // The first corner supplies the box's minimums and the second its maximums: minLat 22.3
        // from the first, maxLon 114.2 from the second.
        Bbox bbox = LatLngBoundUtils.convertToBbox(new LatLngBounds(new LatLng(22.3, 114.1), new LatLng(22.4, 114.2)));
        assertEquals(22.3, bbox.getMinLat(), 0);
        assertEquals(114.2, bbox.getMaxLon(), 0);
        // The server string orders minLon, minLat, maxLon, maxLat, longitude first in each pair.
        assertEquals("114.1,22.3,114.2,22.4", BBoxUtils.generateBBoxString(bbox));
    }

    @Test
    public void indoorLatLngCopiesAnIndoorLocation() {
        // The constructor takes latitude, longitude, floor and building id from the
        // IndoorLocation, so it equals one built directly from the same four values.
        IndoorLatLng latLng = new IndoorLatLng(new IndoorLocation(22.3, 114.1, "G", "B001"));
        assertEquals(new IndoorLatLng(22.3, 114.1, "G", "B001"), latLng);
    }

    /**
     * The value is written first, then the parcel is rewound to position 0 so that the creator
     * reads from the start; without the rewind the read would begin after the written data. The
     * parcel is recycled in finally, even when writing or reading throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
