/*
 * Starts a local map server, points the SDK at it through a system property and initialises the
 * SDK with the application. searches() sends four requests at once. Each has a listener that
 * prints its result and counts down one shared latch. The method then pumps the main looper until
 * all four have answered or its waiting ends. map() opens a headless map, adds markers, and
 * switches building and floor, printing each step. The finally block stops the server and clears
 * the property even when a step throws.
 */
package com.bramerel.example;

import android.os.Looper;

import com.bramerel.map.BramerelMapContext;
import com.bramerel.map.model.BramerelMapState;
import com.bramerel.map.model.BramerelMarkerOptions;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.LatLng;
import com.bramerel.services.BuildingSearch;
import com.bramerel.services.PoiSearch;
import com.bramerel.services.PointSearch;
import com.bramerel.services.RoutePlanning;
import com.bramerel.services.impl.SearchDataLoader;
import com.bramerel.services.model.GlobalSearchOption;
import com.bramerel.services.model.PoiInBuildingSearchOption;
import com.bramerel.services.model.PointNearbySearchOption;
import com.bramerel.services.model.building.BuildingResult;
import com.bramerel.services.model.planning.RoutePlanningPoint;
import com.bramerel.services.model.poi.PoiResult;
import com.bramerel.stubs.HeadlessMapViewProvider;
import com.bramerel.stubs.MapServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example: mvn -B test -Dtest=Example. It starts the map server stand-in, initialises
 * the SDK, runs one search of each kind and a route, then opens a map, and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        MapServer server = new MapServer(0);
        server.start();
        try {
            // Set before init and before any search object is made, so the URL is already in place
            // when each searcher's loader is created.
            System.setProperty(SearchDataLoader.SERVER_URL_SETTING, server.getUrl());
            BramerelMapContext.init(RuntimeEnvironment.getApplication(), "example-app", "example-secret");
            searches();
            map();
        } finally {
            server.stop();
            // Cleared in finally, so a later test in the same JVM does not pick up the URL of a
            // server that has stopped.
            System.clearProperty(SearchDataLoader.SERVER_URL_SETTING);
        }
    }

    private void searches() throws InterruptedException {
        // One count for each listener below: POI, building, point and route. Each listener counts
        // down once.
        CountDownLatch answers = new CountDownLatch(4);

        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setPoiSearchResultListener(new PoiSearch.PoiSearchResultListenerAdapter() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                System.out.println("POIs on floor G of B001: " + result);
                answers.countDown();
            }
        });
        PoiInBuildingSearchOption poiOption = new PoiInBuildingSearchOption();
        // The categories go in as one comma-separated string. The setters chain, so one statement
        // fills the whole option.
        poiOption.category("restaurant,shop").buildingId("B001").floor("G");
        poiSearch.searchInBuilding(poiOption);

        BuildingSearch buildingSearch = BuildingSearch.newInstance();
        buildingSearch.setBuildingSearchResultListener(new BuildingSearch.BuildingSearchResultListenerAdapter() {
            @Override
            public void onGetBuildingResult(BuildingResult result) {
                System.out.println("Buildings named like 'li': " + result);
                answers.countDown();
            }
        });
        buildingSearch.searchInGlobal(new GlobalSearchOption().keyword("li"));

        PointSearch pointSearch = PointSearch.newInstance();
        pointSearch.setPointSearchResultListener(result -> {
            System.out.println("Buildings with toilets within 2 km: " + result);
            answers.countDown();
        });
        pointSearch.searchBuildingAndPoiNearby(new PointNearbySearchOption()
                .location(new LatLng(22.3005, 114.1706)).meterRadius(2000).keyword("").category("toilet"));

        RoutePlanning routePlanning = RoutePlanning.newInstance();
        routePlanning.setRoutePlanningListener(result -> {
            System.out.println("Route from the mall to the library: " + result);
            answers.countDown();
        });
        routePlanning.route(new RoutePlanningPoint(22.3005, 114.1706, "G", "B001"),
                new RoutePlanningPoint(22.3104, 114.1805, "G", "B002"), "en");

        // Results arrive on the main looper.
        for (int i = 0; i < 500 && answers.getCount() > 0; i++) {
            // Robolectric's main looper runs posted tasks only when it is idled, so each pass
            // delivers whatever has arrived. With at most 500 passes and a 10 ms sleep in each,
            // the wait ends after about 5 seconds even if an answer never comes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Missing answers do not fail the run. It only prints how many are still owed, for example
        // "Missing answers: 1" if the route never returns.
        System.out.println(answers.getCount() == 0 ? "All four answers arrived." : "Missing answers: " + answers.getCount());
    }

    private void map() {
        IndoorBuilding mall = new IndoorBuilding("B001", "Riverside Mall", Arrays.asList("G", "1F", "2F"));
        IndoorBuilding library = new IndoorBuilding("B002", "Hillview Library", Arrays.asList("B1", "G", "1F"));
        BramerelMapState state = new BramerelMapState().indoorBuilding(mall).floor("G");
        HeadlessMapViewProvider provider = new HeadlessMapViewProvider(state, Arrays.asList(mall, library));
        // The callback runs before getBramerelMapAsync returns, as MapTest's setup also relies on,
        // so every line below runs before map() ends.
        provider.getBramerelMapAsync(map -> {
            map.addMarker(new BramerelMarkerOptions().title("Noodle House").position(new LatLng(22.3008, 114.1706)));
            map.addMarker(new BramerelMarkerOptions().title("Book Nook").position(new LatLng(22.3009, 114.1703)));
            // Prints 2, since this provider is new and holds only the two markers just added.
            System.out.println("Markers on the map: " + provider.getMarkerCount());
            map.addOnFloorChangeListener((building, floor) ->
                    System.out.println("Floor changed: " + building.getName() + " " + floor));
            // Switching to B002 selects its first floor, B1, and the listener prints "Hillview
            // Library B1". Switching to 1F then prints "Hillview Library 1F", and the last line
            // reports Hillview Library, floor 1F.
            map.switchBuilding("B002");
            map.switchFloor("1F");
            System.out.println("Now showing " + map.getCurrentIndoorBuilding().getName() + ", floor " + map.getCurrentFloor());
        });
    }
}
