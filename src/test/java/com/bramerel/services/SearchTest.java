/*
 * Runs the POI, building, point and route facades end to end against an in-process MapServer,
 * whose URL the loader reads from a system property. Before each test the property is pointed at
 * the server and the map context is initialised. Each helper creates a fresh facade and a listener
 * that stores the callback's result in an AtomicReference. It then asserts that the call was
 * accepted and runs Robolectric's main looper until the result appears. Bad arguments surface as
 * IllegalArgumentException; requests refused before sending return false and never call back.
 */
package com.bramerel.services;

import android.app.Application;
import android.os.Looper;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.map.impl.BramerelMapServiceProvider;
import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.LatLngBounds;
import com.bramerel.services.impl.SearchDataLoader;
import com.bramerel.services.model.BoundSearchOption;
import com.bramerel.services.model.DetailSearchOption;
import com.bramerel.services.model.GlobalSearchOption;
import com.bramerel.services.model.InBuildingSearchOption;
import com.bramerel.services.model.IndoorLatLng;
import com.bramerel.services.model.NearbySearchOption;
import com.bramerel.services.model.PoiBoundSearchOption;
import com.bramerel.services.model.PoiCategorySearchOption;
import com.bramerel.services.model.PoiInBuildingSearchOption;
import com.bramerel.services.model.PoiNearbySearchOption;
import com.bramerel.services.model.PoiOrientationSearchOption;
import com.bramerel.services.model.PointNearbySearchOption;
import com.bramerel.services.model.SearchResult;
import com.bramerel.services.model.building.BuildingDetailResult;
import com.bramerel.services.model.building.BuildingResult;
import com.bramerel.services.model.building.IndoorBuildingInfo;
import com.bramerel.services.model.planning.RouteCoordinateDto;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.planning.RoutePlanningRequest;
import com.bramerel.services.model.planning.RoutePlanningResult;
import com.bramerel.services.model.poi.PoiCategoryResult;
import com.bramerel.services.model.poi.PoiDetailResult;
import com.bramerel.services.model.poi.PoiInfo;
import com.bramerel.services.model.poi.PoiOrientationInfo;
import com.bramerel.services.model.poi.PoiOrientationResult;
import com.bramerel.services.model.poi.PoiResult;
import com.bramerel.services.model.point.PointResult;
import com.bramerel.stubs.MapServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search and route facades after init, against the map server stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A point inside building B001, used as the centre for nearby and orientation searches and as
     * a route origin; within 30 metres of it the server has P008 and P012.
     */
    private static final LatLng MALL_CENTRE = new LatLng(22.3005, 114.1706);
    /**
     * Shared by all tests, started once before the class and stopped after it.
     */
    private static MapServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; getUrl then reports the address it actually
        // bound.
        server = new MapServer(0);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the URL property so that later test classes in the same JVM do not keep pointing
        // at the stopped server.
        System.clearProperty(SearchDataLoader.SERVER_URL_SETTING);
    }

    @Before
    public void init() {
        // Set again before every test because anUnreachableServerGivesStatusMinusOne overwrites it
        // with a closed port.
        System.setProperty(SearchDataLoader.SERVER_URL_SETTING, server.getUrl());
        // The context is initialised with an app id and secret for each test, so every facade
        // created afterwards has a bound provider.
        BramerelMapContext.init(RuntimeEnvironment.getApplication(), "appid", "secret");
    }

    @Test
    public void initBindsTheProviderFromAssetsServices() {
        Application application = RuntimeEnvironment.getApplication();
        // The one-argument init binds the provider as well, and that provider holds the same
        // Application as the context itself.
        BramerelMapContext.init(application);
        assertTrue(BramerelMapContext.getMapServiceProvider() instanceof BramerelMapServiceProvider);
        assertSame(application, BramerelMapContext.getContext());
        BramerelMapServiceProvider provider = (BramerelMapServiceProvider) BramerelMapContext.getMapServiceProvider();
        assertSame(application, provider.getBramerelMapContext().getContext());
    }

    @Test
    public void searchInBuildingPagesThroughAFloor() {
        // B001's ground floor has six POIs; page 2 at capacity 4 holds only the last two, P005 and
        // P006, and total pages is ceil(6/4) = 2.
        PoiInBuildingSearchOption option = new PoiInBuildingSearchOption();
        option.buildingId("B001").floor("G").pageNum(2).pageCapacity(4);
        PoiResult page = searchPoi(search -> search.searchInBuilding(option));
        assertEquals(200, page.status);
        assertNull(page.error);
        assertEquals(6, page.getTotalNum());
        assertEquals(2, page.getTotalPageNum());
        assertEquals(2, page.getCurrentPageNum());
        assertEquals(4, page.getCurrentPageCapacity());
        assertEquals(Arrays.asList("P005", "P006"), ids(page.getAllPoi()));

        PoiInBuildingSearchOption byCategory = new PoiInBuildingSearchOption();
        // A comma-separated category list matches POIs in either category; no floor is given, so
        // results span the building.
        byCategory.category("toilet,atm").buildingId("B001");
        assertEquals(Arrays.asList("P005", "P006", "P010"),
                ids(this.<PoiResult>searchPoi(search -> search.searchInBuilding(byCategory)).getAllPoi()));

        // The InBuildingSearchOption variant goes through the same searchInBuilding call; its
        // keyword selects P005 and P010.
        InBuildingSearchOption byKeyword = new InBuildingSearchOption().buildingId("B001").keyword("TOILET");
        assertEquals(Arrays.asList("P005", "P010"),
                ids(this.<PoiResult>searchPoi(search -> search.searchInBuilding(byKeyword)).getAllPoi()));
    }

    @Test
    public void searchNearbyFindsPoisWithinTheRadius() {
        // meterRadius 30 limits results to POIs within 30 metres of MALL_CENTRE.
        PoiNearbySearchOption option = new PoiNearbySearchOption().location(MALL_CENTRE).meterRadius(30);
        PoiResult result = searchPoi(search -> search.searchNearby(option));
        assertEquals(Arrays.asList("P008", "P012"), ids(result.getAllPoi()));

        // The empty keyword on NearbySearchOption is rewritten to "*" inside the option itself, as
        // the mKeyword check shows, and then matches the same two POIs.
        NearbySearchOption deprecated = new NearbySearchOption().location(MALL_CENTRE).radius(30).keyword("");
        PoiResult all = searchPoi(search -> search.searchNearby(deprecated));
        assertEquals("*", deprecated.mKeyword);
        assertEquals(2, all.getTotalNum());
    }

    @Test
    public void searchNearbyWithoutARadiusSendsNothing() {
        PoiSearch search = PoiSearch.newInstance();
        PoiRecorder recorder = new PoiRecorder();
        search.setPoiSearchResultListener(recorder);
        // A zero radius, or a NearbySearchOption with no radius set, makes the call return false.
        // The 300 ms wait confirms that no callback fires.
        assertFalse(search.searchNearby(new PoiNearbySearchOption().location(MALL_CENTRE).meterRadius(0)));
        assertFalse(search.searchNearby(new NearbySearchOption().location(MALL_CENTRE).keyword("x")));
        assertNull(await(recorder.result, 300));
    }

    @Test
    public void searchInBoundFindsPoisInsideTheBox() {
        // Inside this small box the category shop leaves only P003, while the unfiltered
        // BoundSearchOption finds three POIs.
        LatLngBounds bounds = new LatLngBounds(new LatLng(22.3, 114.17), new LatLng(22.3005, 114.1705));
        PoiBoundSearchOption shops = new PoiBoundSearchOption().bound(bounds).category("shop");
        assertEquals(Arrays.asList("P003"),
                ids(this.<PoiResult>searchPoi(search -> search.searchInBound(shops)).getAllPoi()));

        BoundSearchOption deprecated = new BoundSearchOption().bound(bounds);
        assertEquals(Arrays.asList("P003", "P010", "P012"),
                ids(this.<PoiResult>searchPoi(search -> search.searchInBound(deprecated)).getAllPoi()));
    }

    @Test
    public void searchPoiDetailGivesThePoiOrTheServersError() {
        PoiDetailResult found = searchPoi(search -> search.searchPoiDetail(new DetailSearchOption().id("P001")));
        assertEquals("Noodle House", found.getPoiInfo().getName());
        // The location's latitude, 22.3008, is compared within 1e-9, so the server's coordinate
        // must reach PoiInfo exactly.
        assertEquals(22.3008, found.getPoiInfo().getLocation().latitude, 1e-9);

        // An unknown id still produces a callback, carrying the server's 404 and message and no
        // POI.
        PoiDetailResult unknown = searchPoi(search -> search.searchPoiDetail(new DetailSearchOption().id("P999")));
        assertEquals(404, unknown.status);
        assertEquals("unknown id: P999", unknown.error);
        assertNull(unknown.getPoiInfo());
    }

    @Test
    public void searchPoiByOrientationGivesPoisAheadNearestFirst() {
        // Facing orientation 0 from the centre on floor G, the POIs ahead come nearest first; P001
        // lies within half a degree of straight ahead.
        PoiOrientationSearchOption option = new PoiOrientationSearchOption()
                .indoorLatLng(new IndoorLatLng(22.3005, 114.1706, "G", "B001")).orientation(0);
        PoiOrientationResult ahead = searchPoi(search -> search.searchPoiByOrientation(option));
        List<PoiOrientationInfo> infos = ahead.getPoiOrientationInfos();
        assertEquals(2, infos.size());
        assertEquals("P001", infos.get(0).getId());
        assertEquals(0, infos.get(0).getAngle(), 0.5);
        assertEquals("P004", infos.get(1).getId());
        assertTrue(infos.get(0).getDistance() < infos.get(1).getDistance());

        // The same option with a 40-metre radius drops the farther POI, leaving one.
        option.meterRadius(40);
        PoiOrientationResult near = searchPoi(search -> search.searchPoiByOrientation(option));
        assertEquals(1, near.getPoiOrientationInfos().size());
    }

    @Test
    public void searchPoiCategoryInBuildingGivesSortedCategories() {
        // A building's categories come back sorted alphabetically, and adding floor G narrows them
        // to those on that floor.
        PoiCategoryResult all = searchPoi(search ->
                search.searchPoiCategoryInBuilding(new PoiCategorySearchOption().buildingId("B002")));
        assertEquals(Arrays.asList("printer", "reading", "restaurant", "study", "toilet"), all.getCategories());
        PoiCategoryResult floor = searchPoi(search ->
                search.searchPoiCategoryInBuilding(new PoiCategorySearchOption().buildingId("B002").floor("G")));
        assertEquals(Arrays.asList("reading", "toilet"), floor.getCategories());
    }

    @Test
    public void buildingSearchesFindBuildings() {
        // A 2000-metre radius from the centre reaches B001 and B002, in that order.
        BuildingResult nearby = searchBuilding(search ->
                search.searchNearby(new NearbySearchOption().location(MALL_CENTRE).radius(2000).keyword("")));
        assertEquals(Arrays.asList("B001", "B002"), buildingIds(nearby.getIndoorBuildingList()));

        LatLngBounds bounds = new LatLngBounds(new LatLng(22.3, 114.17), new LatLng(22.3005, 114.1705));
        // The keyword "mall" inside the small box keeps only B001.
        BuildingResult inBound = searchBuilding(search ->
                search.searchInBound(new BoundSearchOption().bound(bounds).keyword("mall")));
        assertEquals(Arrays.asList("B001"), buildingIds(inBound.getIndoorBuildingList()));

        BuildingResult global = searchBuilding(search ->
                search.searchInGlobal(new GlobalSearchOption().pageNum(2).pageCapacity(2)));
        assertEquals(3, global.getTotalNum());
        assertEquals(2, global.getTotalPageNum());
        assertEquals(Arrays.asList("B003"), buildingIds(global.getIndoorBuildingList()));

        BuildingDetailResult detail = searchBuilding(search ->
                search.searchBuildingDetail(new DetailSearchOption().id("B002")));
        // The detail for B002 lists floors in the order B1, G, 1F, along with its bbox.
        assertEquals(Arrays.asList("B1", "G", "1F"), detail.getIndoorBuildingInfo().getFloors());
        assertEquals(22.31, detail.getIndoorBuildingInfo().getBbox().getMinLat(), 1e-9);
    }

    @Test
    public void searchBuildingAndPoiNearbyGivesBuildingsWithTheirPois() {
        PointSearch search = PointSearch.newInstance();
        AtomicReference<PointResult> result = new AtomicReference<>();
        // PointSearch's listener has a single callback, so a method reference to set is enough.
        search.setPointSearchResultListener(result::set);
        // Category toilet filters the POIs attached to each building within 2000 metres: B001
        // carries P005 and P010, and B002 carries P016.
        assertTrue(search.searchBuildingAndPoiNearby(new PointNearbySearchOption()
                .location(MALL_CENTRE).meterRadius(2000).keyword("").category("toilet")));
        PointResult points = await(result, 5000);
        assertEquals(2, points.getPointList().size());
        assertEquals("B001", points.getPointList().get(0).getBuilding().getBuildingId());
        assertEquals(Arrays.asList("P005", "P010"), ids(points.getPointList().get(0).getPois()));
        assertEquals(Arrays.asList("P016"), ids(points.getPointList().get(1).getPois()));
    }

    @Test
    public void everyRouteFormGivesADirectPath() throws Exception {
        // Both ends are ground-floor points in different buildings, about 1.5 km apart.
        RoutePlanningPoint from = new RoutePlanningPoint(22.3005, 114.1706, "G", "B001");
        RoutePlanningPoint to = new RoutePlanningPoint(22.3104, 114.1805, "G", "B002");
        RoutePlanningResult route = route(planning -> planning.route(from, to));
        assertEquals(200, route.status);
        assertEquals(from, route.getFromPoint());
        assertEquals(to, route.getToPoint());
        double distance = route.getRouteResponseDto().getDistance();
        // The direct path is about 1500 m long, and time is round(distance / 1.4 * 1000); 1500
        // gives 1071428.57, rounded to 1071429.
        assertEquals(1500, distance, 5);
        assertEquals(Math.round(distance / 1.4 * 1000), route.getRouteResponseDto().getTime());
        assertEquals("2", route.getRouteResponseDto().getHints().getSum());
        // The coordinates string parses into just the start and end, and the start keeps the
        // origin's building id.
        List<RouteCoordinateDto> path = RouteCoordinateDto.parse(route.getRouteResponseDto().getCoordinates());
        assertEquals(2, path.size());
        assertEquals(22.3005, path.get(0).getLat(), 1e-9);
        assertEquals("B001", path.get(0).getBuildingId());
        assertEquals(114.1805, path.get(1).getLon(), 1e-9);

        // The locale, boolean and locale-plus-boolean overloads each reach the server and return
        // status 200.
        assertEquals(200, route(planning -> planning.route(from, to, "zh-hk")).status);
        assertEquals(200, route(planning -> planning.route(from, to, true)).status);
        assertEquals(200, route(planning -> planning.route(from, to, "en", false)).status);
        RoutePlanningRequest request = new RoutePlanningRequest("B001", "G", 114.1706, 22.3005,
                null, null, 114.1805, 22.3104, true, "en", "wheelchair");
        RoutePlanningResult wheelchair = route(planning -> planning.route(request));
        // With vehicle wheelchair the time is round(distance * 1000), a different rate from the
        // first route's, and its end point parses as outdoor.
        assertEquals(Math.round(wheelchair.getRouteResponseDto().getDistance() * 1000),
                wheelchair.getRouteResponseDto().getTime());
        assertTrue(RouteCoordinateDto.parse(wheelchair.getRouteResponseDto().getCoordinates()).get(1).isOutdoor());
    }

    @Test
    public void routeRequestsThatFailValidationOrTheServerAreReported() {
        RoutePlanning planning = RoutePlanning.newInstance();
        // The listener fails the test if any callback fires, since both calls below must be
        // refused before sending.
        planning.setRoutePlanningListener(result -> fail("nothing is sent"));
        // An empty request fails validation and returns false, and a null Boolean flag likewise
        // returns false instead of throwing.
        assertFalse(planning.route(new RoutePlanningRequest()));
        RoutePlanningPoint from = new RoutePlanningPoint(22.3005, 114.1706, "G", "B001");
        assertFalse(planning.route(from, from, (Boolean) null));

        // This request passes local validation; the server refuses vehicle car with 400, and the
        // refusal arrives through the listener with no route.
        RoutePlanningRequest byCar = new RoutePlanningRequest(null, null, 114.1706, 22.3005,
                null, null, 114.1805, 22.3104, true, "en", "car");
        RoutePlanningResult refused = route(p -> p.route(byCar));
        assertEquals(400, refused.status);
        assertEquals("unknown vehicle: car", refused.error);
        assertNull(refused.getRouteResponseDto());
    }

    @Test
    public void searchersRejectMissingListenersAndOptions() {
        PoiSearch poiSearch = PoiSearch.newInstance();
        // Null listeners, options missing required fields and null options all throw
        // IllegalArgumentException at the call, before anything is sent.
        assertRejected(() -> poiSearch.setPoiSearchResultListener(null));
        assertRejected(() -> poiSearch.searchInBuilding(new PoiInBuildingSearchOption()));
        assertRejected(() -> poiSearch.searchInBuilding(new InBuildingSearchOption().buildingId("B001")));
        assertRejected(() -> poiSearch.searchNearby(new PoiNearbySearchOption().meterRadius(5)));
        assertRejected(() -> poiSearch.searchInBound(new PoiBoundSearchOption()));
        assertRejected(() -> poiSearch.searchPoiDetail(new DetailSearchOption()));
        assertRejected(() -> poiSearch.searchPoiByOrientation(new PoiOrientationSearchOption()
                .indoorLatLng(new IndoorLatLng(null, 114.0, "G", "B001")).orientation(0)));
        assertRejected(() -> poiSearch.searchPoiCategoryInBuilding(new PoiCategorySearchOption()));

        BuildingSearch buildingSearch = BuildingSearch.newInstance();
        assertRejected(() -> buildingSearch.setBuildingSearchResultListener(null));
        // A nearby option with location and radius but no keyword is rejected, whereas keyword("")
        // in the building test above is accepted.
        assertRejected(() -> buildingSearch.searchNearby(new NearbySearchOption().location(MALL_CENTRE).radius(5)));
        assertRejected(() -> buildingSearch.searchInGlobal(new GlobalSearchOption().keyword(null)));
        assertRejected(() -> buildingSearch.searchBuildingDetail(null));

        PointSearch pointSearch = PointSearch.newInstance();
        assertRejected(() -> pointSearch.setPointSearchResultListener(null));
        // A missing radius throws, but a NaN radius gets past the argument checks and only makes
        // the call return false.
        assertRejected(() -> pointSearch.searchBuildingAndPoiNearby(new PointNearbySearchOption().location(MALL_CENTRE)));
        PointNearbySearchOption noRadius = new PointNearbySearchOption().location(MALL_CENTRE).keyword("");
        noRadius.mMeterRadius = Double.NaN;
        assertFalse(pointSearch.searchBuildingAndPoiNearby(noRadius));

        RoutePlanning planning = RoutePlanning.newInstance();
        assertRejected(() -> planning.setRoutePlanningListener(null));
        assertRejected(() -> planning.route((RoutePlanningRequest) null));
        // A point with a null longitude is rejected at the call.
        assertRejected(() -> planning.route(new RoutePlanningPoint(22.3, null, "G", "B001"),
                new RoutePlanningPoint(22.3, 114.1, "G", "B001")));
    }

    @Test
    public void destroyEndsDelivery() {
        // destroy can be called twice. Afterwards a search is still accepted and returns true, but
        // the listener never receives its result.
        PoiSearch destroyed = PoiSearch.newInstance();
        PoiRecorder dropped = new PoiRecorder();
        destroyed.setPoiSearchResultListener(dropped);
        destroyed.destroy();
        destroyed.destroy();
        assertTrue(destroyed.searchPoiDetail(new DetailSearchOption().id("P001")));

        // A live search on another instance runs in the meantime and gives the destroyed one time
        // to finish; the live one still gets its result.
        PoiDetailResult live = searchPoi(search -> search.searchPoiDetail(new DetailSearchOption().id("P001")));
        assertEquals(200, live.status);
        assertNull(await(dropped.result, 300));
    }

    @Test
    public void anUnreachableServerGivesStatusMinusOne() throws Exception {
        int closedPort;
        // Opening and closing a ServerSocket on port 0 yields a port that is free at that moment,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(SearchDataLoader.SERVER_URL_SETTING, "http://localhost:" + closedPort + "/");
        PoiInBuildingSearchOption option = new PoiInBuildingSearchOption();
        option.buildingId("B001");
        PoiResult result = searchPoi(search -> search.searchInBuilding(option));
        // The failed connection is reported through the listener with status -1, a non-null error
        // and no POIs, instead of being thrown.
        assertEquals(-1, result.status);
        assertNotNull(result.error);
        assertNull(result.getAllPoi());
    }

    // ---- helpers ----

    private static final class PoiRecorder extends PoiSearch.PoiSearchResultListenerAdapter {
        /**
         * Holds whichever of the four callbacks fired. All four write to one reference, so
         * searchPoi reads a single value whatever the search kind.
         */
        final AtomicReference<SearchResult> result = new AtomicReference<>();

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            result.set(poiResult);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            result.set(poiDetailResult);
        }

        @Override
        public void onGetPoiByOrientationResult(PoiOrientationResult poiOrientationResult) {
            result.set(poiOrientationResult);
        }

        @Override
        public void onPoiCategoriesResult(PoiCategoryResult poiCategoryResult) {
            result.set(poiCategoryResult);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SearchResult> T searchPoi(Predicate<PoiSearch> call) {
        PoiSearch search = PoiSearch.newInstance();
        PoiRecorder recorder = new PoiRecorder();
        search.setPoiSearchResultListener(recorder);
        assertTrue(call.test(search));
        return (T) assertArrives(recorder.result);
    }

    @SuppressWarnings("unchecked")
    private <T extends SearchResult> T searchBuilding(Predicate<BuildingSearch> call) {
        BuildingSearch search = BuildingSearch.newInstance();
        AtomicReference<SearchResult> result = new AtomicReference<>();
        search.setBuildingSearchResultListener(new BuildingSearch.BuildingSearchResultListener() {
            @Override
            public void onGetBuildingResult(BuildingResult buildingResult) {
                result.set(buildingResult);
            }

            @Override
            public void onGetBuildingDetailResult(BuildingDetailResult buildingDetailResult) {
                result.set(buildingDetailResult);
            }
        });
        assertTrue(call.test(search));
        return (T) assertArrives(result);
    }

    /**
     * Same pattern as searchPoi for route planning, whose listener has one callback and so can be
     * the reference's set method.
     */
    private RoutePlanningResult route(Predicate<RoutePlanning> call) {
        RoutePlanning planning = RoutePlanning.newInstance();
        AtomicReference<RoutePlanningResult> result = new AtomicReference<>();
        planning.setRoutePlanningListener(result::set);
        assertTrue(call.test(planning));
        return assertArrives(result);
    }

    private static <T> T assertArrives(AtomicReference<T> result) {
        // Waits up to 5 seconds, then fails with "no result arrived" if the reference is still
        // null.
        T arrived = await(result, 5000);
        assertNotNull("no result arrived", arrived);
        return arrived;
    }

    /**
     * Runs the main looper until a result arrives or the time is up.
     */
    private static <T> T await(AtomicReference<T> result, long millis) {
        // Idling the main looper runs posted callbacks on the test thread. The 10 ms sleep between
        // polls lets other threads post the result.
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() != null) {
                return result.get();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it; the loop still runs until
                // the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle after the deadline delivers a result posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }

    private static void assertRejected(Runnable call) {
        // Passes only if the call throws IllegalArgumentException. fail throws an AssertionError,
        // which this catch does not take, so a normal return fails the test, and so does any other
        // exception.
        try {
            call.run();
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            // the facade's check
        }
    }

    private static List<String> ids(List<PoiInfo> pois) {
        // Keeps the server's order, so the assertions check ordering as well as membership.
        List<String> ids = new ArrayList<>();
        for (PoiInfo poi : pois) {
            ids.add(poi.getId());
        }
        return ids;
    }

    private static List<String> buildingIds(List<IndoorBuildingInfo> buildings) {
        // Like ids, keeps the order in which the buildings arrived.
        List<String> ids = new ArrayList<>();
        for (IndoorBuildingInfo building : buildings) {
            ids.add(building.getBuildingId());
        }
        return ids;
    }
}
