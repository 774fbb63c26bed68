/*
 * Every test starts from a map opened in the setup on the mall's 1F, with style 7 and the outdoor
 * map hidden. The test then drives that map through the provider, which performs the taps and
 * camera moves, and checks what the map reports and which listeners ran. Listeners append labels
 * to the shared told list, so one list comparison checks both the events and their order. The last
 * two tests check BitmapDescriptorFactory's images from hues, assets, files, resources, views and
 * bitmaps, telling the images apart by their centre pixel.
 */
package com.bramerel.map;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.bramerel.map.model.BramerelMapState;
import com.bramerel.map.model.BramerelMarkerOptions;
import com.bramerel.map.model.CameraPosition;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.Poi;
import com.bramerel.map.model.overlay.BitmapDescriptor;
import com.bramerel.map.model.overlay.BitmapDescriptorFactory;
import com.bramerel.map.model.overlay.BramerelMarker;
import com.bramerel.positioning.provider.api.IndoorLocationProvider;
import com.bramerel.stubs.HeadlessMapViewProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The map facades through the headless map view stand-in, and the marker images.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Floor lists are ordered. Switching to a building selects its first entry, so LIBRARY lands
     * on B1.
     */
    private static final IndoorBuilding MALL = new IndoorBuilding("B001", "Riverside Mall", Arrays.asList("G", "1F", "2F"));
    private static final IndoorBuilding LIBRARY = new IndoorBuilding("B002", "Hillview Library", Arrays.asList("B1", "G", "1F"));

    private HeadlessMapViewProvider provider;
    private BramerelMap map;
    /**
     * Starts empty in every test, because JUnit makes a new instance for each test method.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void openMap() {
        BramerelMapState state = new BramerelMapState().indoorBuildingId("B001").floor("1F").style(7).setHiddenOutdoor(true);
        provider = new HeadlessMapViewProvider(state, Arrays.asList(MALL, LIBRARY));
        // The callback runs before getBramerelMapAsync returns, so map is already set when each
        // test starts.
        provider.getBramerelMapAsync(ready -> map = ready);
    }

    @Test
    public void openedMapShowsItsState() {
        assertNotNull(map);
        BramerelMap[] again = new BramerelMap[1];
        // A second request returns the same map object, not a new one.
        provider.getBramerelMapAsync(ready -> again[0] = ready);
        assertSame(map, again[0]);
        assertEquals("B001", map.getCurrentIndoorBuilding().getBuildingId());
        assertEquals("1F", map.getCurrentFloor());
        assertTrue(map.isHiddenOutdoor());
        assertEquals(Integer.valueOf(7), provider.getStyle());
        // Style is read and written on the provider; the 7 comes from the opening state.
        provider.setStyle(9);
        assertEquals(Integer.valueOf(9), provider.getStyle());

        map.addMarker(new BramerelMarkerOptions().title("a"));
        // onDestroy drops every marker, so the count falls from 1 to 0.
        provider.onDestroy();
        assertEquals(0, provider.getMarkerCount());
    }

    @Test
    public void markersAreAddedChangedAndRemoved() {
        // Each option set here is read back unchanged through the marker's getters.
        BramerelMarker marker = map.addMarker(new BramerelMarkerOptions().position(new LatLng(22.3, 114.17))
                .title("Gate").snippet("North").icon(5).buildingId("B001").floor("G"));
        assertEquals("Gate", marker.getTitle());
        assertEquals("North", marker.getSnippet());
        assertEquals(Integer.valueOf(5), marker.getIcon());
        assertEquals("B001", marker.getBuildingId());
        assertEquals("G", marker.getFloor());
        assertEquals(22.3, marker.getPosition().latitude, 0);
        marker.setPosition(new LatLng(1, 2));
        marker.setTitle("t");
        marker.setSnippet("s");
        // A null icon clears it, and getIcon then returns null.
        marker.setIcon(null);
        marker.setBuildingId("B002");
        marker.setFloor("B1");
        marker.setObject("payload");
        assertEquals(2, marker.getPosition().longitude, 0);
        assertEquals("t", marker.getTitle());
        assertEquals("s", marker.getSnippet());
        assertNull(marker.getIcon());
        assertEquals("B002", marker.getBuildingId());
        assertEquals("B1", marker.getFloor());
        assertEquals("payload", marker.getObject());

        // Two default options still give two markers with distinct ids, so the count is 1 + 2 = 3.
        List<BramerelMarker> more = map.addMarkers(Arrays.asList(new BramerelMarkerOptions(), new BramerelMarkerOptions()));
        assertEquals(2, more.size());
        assertFalse(more.get(0).getId().equals(more.get(1).getId()));
        assertEquals(3, provider.getMarkerCount());
        map.removeMarker(more.get(0));
        assertEquals(2, provider.getMarkerCount());
        // With no arguments, removeMarkers removes every marker left, 2 here.
        map.removeMarkers();
        assertEquals(0, provider.getMarkerCount());
    }

    @Test
    public void switchingBuildingAndFloorTellsTheListeners() {
        BramerelMap.OnBuildingChangeListener buildingListener = building -> told.add("building " + building.getBuildingId());
        BramerelMap.OnFloorChangeListener floorListener = (building, floor) -> told.add("floor " + floor);
        map.addOnBuildingChangeListener(buildingListener);
        map.addOnFloorChangeListener(floorListener);

        // A building switch also selects that building's first floor. It tells the building
        // listener before the floor listener, which gives the first two entries of told.
        map.switchBuilding("B002");
        assertSame(LIBRARY, map.getCurrentIndoorBuilding());
        assertEquals("B1", map.getCurrentFloor());
        map.switchFloor("1F");
        assertEquals("1F", map.getCurrentFloor());
        assertEquals(Arrays.asList("building B002", "floor B1", "floor 1F"), told);
    }

    @Test
    public void unknownBuildingOrFloorAndRemovedListenersChangeNothing() {
        BramerelMap.OnBuildingChangeListener buildingListener = building -> told.add("building");
        BramerelMap.OnFloorChangeListener floorListener = (building, floor) -> told.add("floor");
        map.addOnBuildingChangeListener(buildingListener);
        map.addOnFloorChangeListener(floorListener);
        // B999 is not among the provider's buildings, and B1 is not a floor of the mall (G, 1F,
        // 2F). Neither call changes state or tells anyone.
        map.switchBuilding("B999");
        map.switchFloor("B1");
        assertEquals("B001", map.getCurrentIndoorBuilding().getBuildingId());
        assertEquals("1F", map.getCurrentFloor());
        assertTrue(told.isEmpty());

        map.removeOnBuildingChangeListener(buildingListener);
        map.removeOnFloorChangeListener(floorListener);
        // After removal the switches still take effect, to B002 and then to its floor G, but no
        // listener is told.
        map.switchBuilding("B002");
        map.switchFloor("G");
        assertEquals("G", map.getCurrentFloor());
        assertTrue(told.isEmpty());
    }

    @Test
    public void mapEventsReachListenersUnlessPausedOrRemoved() {
        // The click listener gets the tapped position, the building and floor from the map's
        // current state, and the level id passed to tapMap.
        BramerelMap.OnMapClickListener click = (latLng, buildingId, floor, levelId) ->
                told.add("click " + buildingId + " " + floor + " " + levelId + " " + latLng.latitude);
        BramerelMap.OnIndoorPoiClickListener poiClick = poi -> told.add("poi " + poi.getId());
        BramerelMap.OnCentralBuildingCollectionChangeListener central = buildings -> told.add("central " + buildings.size());
        map.addOnMapClickListener(click);
        map.addOnIndoorPoiClickListener(poiClick);
        map.addOnCentralBuildingCollectionChangeListener(central);
        Collection<IndoorBuilding> centre = Collections.singletonList(MALL);

        // While the map is paused, taps and camera moves reach no listener; onResume restores
        // delivery.
        map.onPause();
        userActs(centre);
        assertTrue(told.isEmpty());
        map.onResume();
        userActs(centre);
        // B001 and 1F come from the opening state, L1 and 22.3 from userActs, and 1 is the size of
        // the singleton centre list.
        assertEquals(Arrays.asList("click B001 1F L1 22.3", "poi P001", "central 1"), told);

        told.clear();
        map.removeOnMapClickListener(click);
        map.removeOnIndoorPoiClickListener(poiClick);
        map.removeOnCentralBuildingCollectionChangeListener(central);
        userActs(centre);
        assertTrue(told.isEmpty());
    }

    @Test
    public void locationProviderAndFollowMode() {
        // An anonymous provider that overrides nothing is enough to set one.
        map.setLocationProvider(new IndoorLocationProvider() {
        });
        // The follow mode is still NONE after a provider is set.
        assertEquals(FollowUserMode.NONE, map.getFollowUserMode());
        map.setFollowUserMode(FollowUserMode.FOLLOW_USER_AND_HEADING);
        assertEquals(FollowUserMode.FOLLOW_USER_AND_HEADING, map.getFollowUserMode());
    }

    @Test
    public void cameraFollowsTheMoveAndOutdoorCanBeHidden() {
        // The map reports the camera last passed to moveCamera.
        provider.moveCamera(new CameraPosition(new LatLng(22.31, 114.18), 17), Collections.singletonList(LIBRARY));
        assertEquals(22.31, map.getCameraPosition().target.latitude, 0);
        assertEquals(17, map.getCameraPosition().zoom, 0);
        map.setHiddenOutdoor(false);
        assertFalse(map.isHiddenOutdoor());
    }

    @Test
    public void uiSettingsReachTheMap() {
        BramerelUiSettings settings = map.getBramerelUiSettings();
        // Each call returns the same settings object, so changes made through it persist.
        assertSame(settings, map.getBramerelUiSettings());
        assertTrue(settings.isSelectorEnabled());
        assertTrue(settings.isBuildingSelectorEnabled());
        settings.setSelectorEnabled(false);
        settings.setBuildingSelectorEnabled(false);
        // The selector position is set but never read back.
        settings.setSelectorPosition(1);
        assertFalse(settings.isSelectorEnabled());
        assertFalse(settings.isBuildingSelectorEnabled());
    }

    @Test
    public void defaultMarkersComeFromTheClassPathBeforeInitAndTheAssetsAfter() throws Exception {
        // Clears the static context by reflection, so the first check runs as if init had never
        // been called, even when an earlier test in the run called it.
        Field context = BramerelMapContext.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, null);
        assertDefaultMarkers();
        // The same hue checks are repeated once the context is set.
        BramerelMapContext.init(RuntimeEnvironment.getApplication());
        assertDefaultMarkers();
    }

    @Test
    public void markerImagesFromEverySourceAndNullWhenMissing() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BramerelMapContext.init(application);
        // The centre pixel of RED.png is exactly Color.RED. A missing asset gives null, not an
        // exception.
        assertEquals(Color.RED, centre(BitmapDescriptorFactory.fromAsset("RED.png")));
        assertNull(BitmapDescriptorFactory.fromAsset("PINK.png"));

        File file = new File(application.getFilesDir(), "marker.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 2 by 2 all-green PNG into the app's files directory. PNG is lossless, so
            // quality 100 changes nothing and the pixels read back exactly.
            Bitmap.createBitmap(new int[] {Color.GREEN, Color.GREEN, Color.GREEN, Color.GREEN}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Color.GREEN, BitmapDescriptorFactory.fromPath(file.getPath()).getBitmap().getPixel(0, 0));
        // fromFile takes a bare name and finds the file written to getFilesDir above, while
        // fromPath needs the full path.
        BitmapDescriptor fromFile = BitmapDescriptorFactory.fromFile("marker.png");
        // The bitmap must not be recycled, otherwise pixel (1, 1) could not be read.
        assertFalse(fromFile.getBitmap().isRecycled());
        assertEquals(Color.GREEN, fromFile.getBitmap().getPixel(1, 1));
        assertNull(BitmapDescriptorFactory.fromFile("none.png"));

        // A platform drawable id is enough; only a non-null result is checked.
        assertNotNull(BitmapDescriptorFactory.fromResource(android.R.drawable.star_on));
        TextView view = new TextView(application);
        view.setText("Gate");
        Bitmap viewBitmap = BitmapDescriptorFactory.fromView(view).getBitmap();
        // A TextView that was never laid out still gives a bitmap of positive width, so the view
        // is sized during the conversion.
        assertTrue(viewBitmap.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        assertEquals(3, BitmapDescriptorFactory.fromBitmap(bitmap).getBitmap().getWidth());
        // A null bitmap gives a null descriptor.
        assertNull(BitmapDescriptorFactory.fromBitmap(null));
    }

    /**
     * One tap on the map at level L1, one tap on a POI, and one camera move with the given
     * buildings as the centre. Each step fires one of the three listeners in the event test.
     */
    private void userActs(Collection<IndoorBuilding> centre) {
        provider.tapMap(new LatLng(22.3, 114.17), "L1");
        provider.tapPoi(new Poi("P001", "Noodle House", "B001", "G"));
        provider.moveCamera(new CameraPosition(new LatLng(22.3, 114.17), 18), centre);
    }

    /**
     * Each hue gives the image of its own colour; others round to the nearest 30 degrees, and past
     * ROSE stay ROSE.
     */
    private static void assertDefaultMarkers() {
        // The ten named hues, in order from red to rose.
        float[] hues = {BitmapDescriptorFactory.HUE_RED, BitmapDescriptorFactory.HUE_ORANGE, BitmapDescriptorFactory.HUE_YELLOW,
                BitmapDescriptorFactory.HUE_GREEN, BitmapDescriptorFactory.HUE_CYAN, BitmapDescriptorFactory.HUE_AZURE,
                BitmapDescriptorFactory.HUE_BLUE, BitmapDescriptorFactory.HUE_VIOLET, BitmapDescriptorFactory.HUE_MAGENTA,
                BitmapDescriptorFactory.HUE_ROSE};
        for (float hue : hues) {
            float[] hsv = new float[3];
            Color.colorToHSV(centre(BitmapDescriptorFactory.defaultMarker(hue)), hsv);
            // A tolerance of 1 degree, since the hue read back from an image pixel is only close
            // to the one asked for.
            assertEquals(hue, hsv[0], 1);
        }
        // 44 lies 14 from 30 and 16 from 60, so it gives 30's image. 46 lies 16 from 30 and 14
        // from 60, so it gives 60's image.
        assertEquals(centre(BitmapDescriptorFactory.defaultMarker(30)), centre(BitmapDescriptorFactory.defaultMarker(44)));
        assertEquals(centre(BitmapDescriptorFactory.defaultMarker(60)), centre(BitmapDescriptorFactory.defaultMarker(46)));
        // 359 is nearer 360 than 330, yet it gives 330's image.
        assertEquals(centre(BitmapDescriptorFactory.defaultMarker(330)), centre(BitmapDescriptorFactory.defaultMarker(359)));
    }

    private static int centre(BitmapDescriptor descriptor) {
        Bitmap bitmap = descriptor.getBitmap();
        // For a side of 3 the centre is (1, 1). For a side of 2, integer division also picks (1,
        // 1), just right of and below the true middle.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
