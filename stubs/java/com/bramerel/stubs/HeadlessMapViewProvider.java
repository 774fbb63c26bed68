/*
 * Builds one map object from the BramerelMapState when constructed and passes that same object
 * straight to every getImplMapAsync callback on the calling thread. The test hooks and the switch
 * methods call listeners from a copy of their list, so a listener may add or remove listeners
 * while being called. Buildings looked up by id come only from the list given to the constructor.
 */
package com.bramerel.stubs;

import com.bramerel.map.BramerelMap;
import com.bramerel.map.MapViewProvider;
import com.bramerel.map.interfaces.IBramerelMap;
import com.bramerel.map.interfaces.IUiSettings;
import com.bramerel.map.interfaces.OnImplementBramerelMapReadyCallback;
import com.bramerel.map.interfaces.overlay.IMarker;
import com.bramerel.map.model.BramerelMapState;
import com.bramerel.map.model.BramerelMarkerOptions;
import com.bramerel.map.model.CameraPosition;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.Poi;
import com.bramerel.map.model.overlay.BramerelMarker;
import com.bramerel.positioning.provider.api.IndoorLocationProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the map renderer, which is not rebuilt here: a MapViewProvider whose map draws
 * nothing and keeps its markers, listeners, building, floor, follow mode, location provider,
 * camera, outdoor visibility and UI settings in memory. tapMap, tapPoi and moveCamera stand in for
 * the user's hand; while the map is paused they deliver nothing.
 */
public class HeadlessMapViewProvider extends MapViewProvider {

    private final BramerelMapState state;
    private final List<IndoorBuilding> buildings;
    private HeadlessMap map;
    private Integer style;

    /**
     * A map showing the given buildings, opened at the state's style, building, floor and outdoor
     * visibility.
     */
    public HeadlessMapViewProvider(BramerelMapState state, List<IndoorBuilding> buildings) {
        this.state = state;
        this.buildings = buildings;
        // state and buildings are set first because init reads both.
        init();
    }

    @Override
    protected void init() {
        style = state.getStyle();
        map = new HeadlessMap();
        // A building object in the state is used as is; otherwise its id is looked up, giving null
        // when no listed building matches, a null id included.
        map.building = state.getIndoorBuilding() != null ? state.getIndoorBuilding() : find(state.getIndoorBuildingId());
        map.floor = state.getFloor();
        map.hiddenOutdoor = state.isHiddenOutdoor();
    }

    @Override
    protected void getImplMapAsync(OnImplementBramerelMapReadyCallback callback) {
        callback.onBramerelMapReady(map);
    }

    @Override
    public void onDestroy() {
        // Building, floor, camera and the paused flag stay, so the hooks still run afterwards but
        // reach no listener.
        map.removeMarkers();
        map.buildingListeners.clear();
        map.floorListeners.clear();
        map.centralListeners.clear();
        map.poiClickListeners.clear();
        map.mapClickListeners.clear();
    }

    @Override
    public void setStyle(Integer style) {
        this.style = style;
    }

    @Override
    public Integer getStyle() {
        return style;
    }

    /**
     * The user taps the map at latLng on the current building and floor.
     */
    public void tapMap(LatLng latLng, String levelId) {
        if (map.paused) {
            return;
        }
        // With no building selected the id is null; the floor goes out as it stands, possibly
        // null.
        String buildingId = map.building == null ? null : map.building.getBuildingId();
        for (BramerelMap.OnMapClickListener listener : new ArrayList<>(map.mapClickListeners)) {
            listener.onMapClick(latLng, buildingId, map.floor, levelId);
        }
    }

    /**
     * The user taps a POI.
     */
    public void tapPoi(Poi poi) {
        if (map.paused) {
            return;
        }
        for (BramerelMap.OnIndoorPoiClickListener listener : new ArrayList<>(map.poiClickListeners)) {
            listener.onIndoorPoiClick(poi);
        }
    }

    /**
     * The user moves the camera; the buildings now in the centre of the view are reported.
     */
    public void moveCamera(CameraPosition camera, Collection<IndoorBuilding> centralBuildings) {
        if (map.paused) {
            return;
        }
        // A paused move is not stored either, so getCameraPosition keeps the last unpaused camera,
        // null before any.
        map.camera = camera;
        for (BramerelMap.OnCentralBuildingCollectionChangeListener listener : new ArrayList<>(map.centralListeners)) {
            listener.onCentralBuildingCollectionChange(centralBuildings);
        }
    }

    public int getMarkerCount() {
        return map.markers.size();
    }

    private IndoorBuilding find(String buildingId) {
        for (IndoorBuilding building : buildings) {
            if (building.getBuildingId().equals(buildingId)) {
                return building;
            }
        }
        return null;
    }

    private final class HeadlessMap implements IBramerelMap, IUiSettings {

        final List<IMarker> markers = new ArrayList<>();
        final List<BramerelMap.OnBuildingChangeListener> buildingListeners = new ArrayList<>();
        final List<BramerelMap.OnFloorChangeListener> floorListeners = new ArrayList<>();
        final List<BramerelMap.OnCentralBuildingCollectionChangeListener> centralListeners = new ArrayList<>();
        final List<BramerelMap.OnIndoorPoiClickListener> poiClickListeners = new ArrayList<>();
        final List<BramerelMap.OnMapClickListener> mapClickListeners = new ArrayList<>();
        IndoorBuilding building;
        String floor;
        boolean hiddenOutdoor;
        boolean paused;
        CameraPosition camera;
        IndoorLocationProvider locationProvider;
        int followUserMode;
        boolean selectorEnabled = true;
        boolean buildingSelectorEnabled = true;
        int selectorPosition;
        int nextMarkerId;

        @Override
        public IUiSettings getUiSettings() {
            return this;
        }

        @Override
        public BramerelMarker addMarker(BramerelMarkerOptions options) {
            // Ids count up per map from marker-1 and are not reused after removal or
            // removeMarkers.
            HeadlessMarker marker = new HeadlessMarker("marker-" + (++nextMarkerId), options);
            markers.add(marker);
            return new BramerelMarker(marker);
        }

        @Override
        public List<BramerelMarker> addMarkers(List<BramerelMarkerOptions> options) {
            List<BramerelMarker> added = new ArrayList<>();
            for (BramerelMarkerOptions option : options) {
                added.add(addMarker(option));
            }
            return added;
        }

        @Override
        public void removeMarker(BramerelMarker bramerelMarker) {
            // Matched by id; returning right after remove ends the loop before it steps over the
            // changed list.
            for (IMarker marker : markers) {
                if (marker.getId().equals(bramerelMarker.getId())) {
                    markers.remove(marker);
                    return;
                }
            }
        }

        @Override
        public void removeMarkers() {
            markers.clear();
        }

        @Override
        public void addOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener listener) {
            buildingListeners.add(listener);
        }

        @Override
        public void removeOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener listener) {
            buildingListeners.remove(listener);
        }

        @Override
        public void addOnFloorChangeListener(BramerelMap.OnFloorChangeListener listener) {
            floorListeners.add(listener);
        }

        @Override
        public void removeOnFloorChangeListener(BramerelMap.OnFloorChangeListener listener) {
            floorListeners.remove(listener);
        }

        @Override
        public void addOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener listener) {
            centralListeners.add(listener);
        }

        @Override
        public void removeOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener listener) {
            centralListeners.remove(listener);
        }

        @Override
        public void addOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener listener) {
            poiClickListeners.add(listener);
        }

        @Override
        public void removeOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener listener) {
            poiClickListeners.remove(listener);
        }

        @Override
        public void addOnMapClickListener(BramerelMap.OnMapClickListener listener) {
            mapClickListeners.add(listener);
        }

        @Override
        public void removeOnMapClickListener(BramerelMap.OnMapClickListener listener) {
            mapClickListeners.remove(listener);
        }

        @Override
        public void setLocationProvider(IndoorLocationProvider indoorLocationProvider) {
            locationProvider = indoorLocationProvider;
        }

        @Override
        public int getFollowUserMode() {
            return followUserMode;
        }

        @Override
        public void setFollowUserMode(int mode) {
            followUserMode = mode;
        }

        @Override
        public CameraPosition getCameraPosition() {
            return camera;
        }

        /**
         * A floor of the current building is selected and reported; any other is ignored.
         */
        @Override
        public void switchFloor(String floor) {
            if (building == null || !building.getFloors().contains(floor)) {
                return;
            }
            this.floor = floor;
            for (BramerelMap.OnFloorChangeListener listener : new ArrayList<>(floorListeners)) {
                listener.onFloorChange(building, floor);
            }
        }

        /**
         * A shown building is selected at its first floor and reported; any other is ignored.
         */
        @Override
        public void switchBuilding(String buildingId) {
            IndoorBuilding found = find(buildingId);
            if (found == null) {
                return;
            }
            building = found;
            // A building without floors leaves the floor null, and floor listeners still get that
            // null.
            floor = found.getFloors().isEmpty() ? null : found.getFloors().get(0);
            for (BramerelMap.OnBuildingChangeListener listener : new ArrayList<>(buildingListeners)) {
                listener.onBuildingChange(building);
            }
            for (BramerelMap.OnFloorChangeListener listener : new ArrayList<>(floorListeners)) {
                listener.onFloorChange(building, floor);
            }
        }

        @Override
        public IndoorBuilding getCurrentIndoorBuilding() {
            return building;
        }

        @Override
        public String getCurrentFloor() {
            return floor;
        }

        @Override
        public void onPause() {
            paused = true;
        }

        @Override
        public void onResume() {
            paused = false;
        }

        @Override
        public void setHiddenOutdoor(boolean hiddenOutdoor) {
            this.hiddenOutdoor = hiddenOutdoor;
        }

        @Override
        public boolean isHiddenOutdoor() {
            return hiddenOutdoor;
        }

        @Override
        public void setSelectorEnabled(boolean enabled) {
            selectorEnabled = enabled;
        }

        @Override
        public void setBuildingSelectorEnabled(boolean enabled) {
            buildingSelectorEnabled = enabled;
        }

        @Override
        public boolean isSelectorEnabled() {
            return selectorEnabled;
        }

        @Override
        public boolean isBuildingSelectorEnabled() {
            return buildingSelectorEnabled;
        }

        @Override
        public void setSelectorPosition(int selectorPosition) {
            this.selectorPosition = selectorPosition;
        }
    }

    private static final class HeadlessMarker implements IMarker {

        private final String id;
        private LatLng position;
        private String title;
        private String snippet;
        private Integer icon;
        private String buildingId;
        private String floor;
        private Object object;

        HeadlessMarker(String id, BramerelMarkerOptions options) {
            this.id = id;
            this.position = options.getPosition();
            this.title = options.getTitle();
            this.snippet = options.getSnippet();
            this.icon = options.getIcon();
            this.buildingId = options.getBuildingId();
            this.floor = options.getFloor();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public void setPosition(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        @Override
        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public Integer getIcon() {
            return icon;
        }

        @Override
        public void setIcon(Integer icon) {
            this.icon = icon;
        }

        @Override
        public String getBuildingId() {
            return buildingId;
        }

        @Override
        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        @Override
        public String getFloor() {
            return floor;
        }

        @Override
        public void setFloor(String floor) {
            this.floor = floor;
        }

        @Override
        public void setObject(Object object) {
            this.object = object;
        }

        @Override
        public Object getObject() {
            return object;
        }
    }
}
