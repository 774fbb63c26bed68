/*
 * Groups what a displayed map offers: marker overlays, listener registration, camera and indoor
 * building state, and pause and resume handling. Listener types are nested in BramerelMap, so this
 * interface and the facade share one set of callback types. Every add method for a listener has a
 * remove counterpart that takes the same listener type.
 */
package com.bramerel.map.interfaces;

import com.bramerel.map.BramerelMap;
import com.bramerel.map.model.BramerelMarkerOptions;
import com.bramerel.map.model.CameraPosition;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.overlay.BramerelMarker;
import com.bramerel.positioning.provider.api.IndoorLocationProvider;

import java.util.List;

/**
 * The map that BramerelMap forwards to.
 */
public interface IBramerelMap {

    IUiSettings getUiSettings();

    /**
     * Returns the marker object that removeMarker later accepts, so a caller keeps it to remove
     * that one marker.
     */
    BramerelMarker addMarker(BramerelMarkerOptions bramerelMarkerOptions);

    List<BramerelMarker> addMarkers(List<BramerelMarkerOptions> bramerelMarkerOptions);

    void removeMarker(BramerelMarker bramerelMarker);

    void removeMarkers();

    void addOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener listener);

    void removeOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener listener);

    void addOnFloorChangeListener(BramerelMap.OnFloorChangeListener listener);

    void removeOnFloorChangeListener(BramerelMap.OnFloorChangeListener listener);

    void addOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener listener);

    void removeOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener listener);

    void addOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener listener);

    void removeOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener listener);

    void addOnMapClickListener(BramerelMap.OnMapClickListener listener);

    void removeOnMapClickListener(BramerelMap.OnMapClickListener listener);

    /**
     * Location comes in from an IndoorLocationProvider of the positioning API rather than being
     * produced by the map itself.
     */
    void setLocationProvider(IndoorLocationProvider indoorLocationProvider);

    int getFollowUserMode();

    void setFollowUserMode(int mode);

    CameraPosition getCameraPosition();

    void switchFloor(String floor);

    void switchBuilding(String buildingId);

    IndoorBuilding getCurrentIndoorBuilding();

    String getCurrentFloor();

    void onPause();

    void onResume();

    void setHiddenOutdoor(boolean hiddenOutdoor);

    boolean isHiddenOutdoor();
}
