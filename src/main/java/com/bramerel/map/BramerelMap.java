/*
 * Exposes an indoor map to app code by forwarding each call to the IBramerelMap implementation
 * passed to its package-private constructor, which MapViewProvider calls once the implementation
 * is ready. The nested interfaces are the callback types that apps register here; each add and
 * remove call hands the listener straight to the implementation, which decides when it fires. The
 * only state kept is the implementation reference and a lazily built BramerelUiSettings wrapper.
 */
package com.bramerel.map;

import com.bramerel.map.interfaces.IBramerelMap;
import com.bramerel.map.model.CameraPosition;
import com.bramerel.map.model.IndoorBuilding;
import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.BramerelMarkerOptions;
import com.bramerel.map.model.Poi;
import com.bramerel.map.model.overlay.BramerelMarker;
import com.bramerel.positioning.provider.api.IndoorLocationProvider;

import java.util.Collection;
import java.util.List;

/**
 * Thin facade over IBramerelMap. Listener methods catch every Throwable, print it, and return
 * normally, so the caller never learns that a registration failed. Marker, camera, floor, building
 * and lifecycle calls have no such guard, and their exceptions reach the caller.
 */
public final class BramerelMap {

  /**
   * Callback interface for when the current building changed.
   */
  public interface OnBuildingChangeListener {

    /**
     * on current building changed.
     */
    void onBuildingChange(IndoorBuilding currBuilding);

  }

  /**
   * Callback interface for when the current building or floor changed.
   */
  public interface OnFloorChangeListener {

    /**
     * on current floor changed.
     */
    void onFloorChange(IndoorBuilding currBuilding,String currFloor);

  }

  /**
   * Callback interface for central building collection changes.
   */
  public interface OnCentralBuildingCollectionChangeListener {
    /**
     * on central building collection change.
     *
     */
    void onCentralBuildingCollectionChange(Collection<IndoorBuilding> buildings);
  }

  /**
   * Callback interface to listen for when a tapped map POI.
   */
  public interface OnIndoorPoiClickListener {
    /**
     * on indoor map poi clicked.
     *
     * @param indoorPoi The POI clicked.
     */
    void onIndoorPoiClick(Poi indoorPoi);
  }

  /**
   * The implementation supplies all four arguments (position, building id, floor and level id);
   * this class passes them on without filtering or checking them.
   */
  public interface OnMapClickListener {
    void onMapClick(LatLng latLng,String buildingId,String floor,String levelId);
  }

  /**
   * Set once at construction and never checked for null, so a null implementation shows up as a
   * NullPointerException on first use, and that exception is printed only where a try block
   * catches it.
   */
  private final IBramerelMap bramerelMap;
  /**
   * Built by getBramerelUiSettings and cached there, so repeated calls return the same wrapper
   * instance.
   */
  private BramerelUiSettings bramerelUiSettings;

  /**
   * Package-private, so only classes in this package, such as MapViewProvider, can wrap an
   * implementation.
   */
  BramerelMap(IBramerelMap bramerelMap) {
    this.bramerelMap = bramerelMap;
  }

  /**
   * If getUiSettings or the wrapper constructor throws, the error is printed and null is returned;
   * the field stays null, so the next call tries again.
   */
  public final BramerelUiSettings getBramerelUiSettings() {
    try {
      if (bramerelUiSettings == null) {
        bramerelUiSettings = new BramerelUiSettings(bramerelMap.getUiSettings());
      }
      return bramerelUiSettings;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return null;
  }

  public BramerelMarker addMarker(BramerelMarkerOptions bramerelMarkerOptions) {
    return bramerelMap.addMarker(bramerelMarkerOptions);
  }

  /**
   * The whole options list goes to the implementation in one call, and the list it returns is
   * handed back unchanged.
   */
  public List<BramerelMarker> addMarkers(List<BramerelMarkerOptions> bramerelMarkerOptions) {

    return bramerelMap.addMarkers(bramerelMarkerOptions);
  }

  public void removeMarker(BramerelMarker bramerelMarker) {
    bramerelMap.removeMarker(bramerelMarker);
  }

  /**
   * Takes no argument; which markers are removed is left entirely to the implementation.
   */
  public void removeMarkers() {
    bramerelMap.removeMarkers();
  }

  /**
   * No listener list is kept here, so a later remove call must pass an instance the implementation
   * can match against the one added.
   */
  public final void addOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener indoorBuildingChangeListener) {
    try {
      bramerelMap.addOnBuildingChangeListener(indoorBuildingChangeListener);
    } catch (Throwable th) {
        th.printStackTrace();
    }
  }

  public final void removeOnBuildingChangeListener(BramerelMap.OnBuildingChangeListener indoorBuildingChangeListener) {
    try {
      bramerelMap.removeOnBuildingChangeListener(indoorBuildingChangeListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public final void addOnFloorChangeListener(BramerelMap.OnFloorChangeListener indoorBuildingFloorChangeListener) {
    try {
      bramerelMap.addOnFloorChangeListener(indoorBuildingFloorChangeListener);
    } catch (Throwable th) {
        th.printStackTrace();
    }
  }

  public final void removeOnFloorChangeListener(BramerelMap.OnFloorChangeListener indoorBuildingFloorChangeListener) {
    try {
      bramerelMap.removeOnFloorChangeListener(indoorBuildingFloorChangeListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public final void addOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener onCentralBuildingCollectionChangeListener) {
    try {
      bramerelMap.addOnCentralBuildingCollectionChangeListener(onCentralBuildingCollectionChangeListener);
    } catch (Throwable th) {
        th.printStackTrace();
    }
  }

  public final void removeOnCentralBuildingCollectionChangeListener(BramerelMap.OnCentralBuildingCollectionChangeListener onCentralBuildingCollectionChangeListener) {
    try {
      bramerelMap.removeOnCentralBuildingCollectionChangeListener(onCentralBuildingCollectionChangeListener);
    } catch (Throwable th) {
        th.printStackTrace();
    }
  }

  public final void addOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener indoorPoiClickListener) {
    try {
      bramerelMap.addOnIndoorPoiClickListener(indoorPoiClickListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public final void removeOnIndoorPoiClickListener(BramerelMap.OnIndoorPoiClickListener indoorPoiClickListener) {
    try {
      bramerelMap.removeOnIndoorPoiClickListener(indoorPoiClickListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public final void addOnMapClickListener(BramerelMap.OnMapClickListener onMapClickListener) {
    try {
      bramerelMap.addOnMapClickListener(onMapClickListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  public final void removeOnMapClickListener(BramerelMap.OnMapClickListener onMapClickListener) {
    try {
      bramerelMap.removeOnMapClickListener(onMapClickListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  /**
   * Forwards the provider without keeping a reference, so the implementation alone owns it after
   * this call.
   */
  public final void setLocationProvider(IndoorLocationProvider indoorLocationProvider) {
    bramerelMap.setLocationProvider(indoorLocationProvider);
  }

  /**
   * Returns the implementation's int as is; callers should compare it with the FollowUserMode
   * constants, since nothing here maps or checks it.
   */
  public final int getFollowUserMode() {
    return bramerelMap.getFollowUserMode();
  }

  /**
   * The Mode annotation has source retention and lists no values, so any int compiles here and
   * reaches the implementation unchecked.
   */
  public final void setFollowUserMode(@FollowUserMode.Mode int mode) {
    bramerelMap.setFollowUserMode(mode);
  }

  public final CameraPosition getCameraPosition(){
    return bramerelMap.getCameraPosition();
  }

  /**
   * The floor is a String, the same type getCurrentFloor returns and OnFloorChangeListener
   * receives, so those values can be passed back in.
   */
  public void switchFloor(String floor){
    bramerelMap.switchFloor(floor);
  }

  /**
   * Takes a building id, the same form of value that OnMapClickListener reports as buildingId.
   */
  public void switchBuilding(String buildingId){
    bramerelMap.switchBuilding(buildingId);
  }

  public IndoorBuilding getCurrentIndoorBuilding(){
    return bramerelMap.getCurrentIndoorBuilding();
  }

  public String getCurrentFloor(){
    return bramerelMap.getCurrentFloor();
  }

  /**
   * Lifecycle calls are forwarded without a guard and without any paused flag kept here.
   */
  public void onPause() {
    bramerelMap.onPause();
  }

  public void onResume() {
    bramerelMap.onResume();
  }

  /**
   * The flag lives only in the implementation; isHiddenOutdoor reads it back from there.
   */
  public void setHiddenOutdoor(boolean hiddenOutdoor){
    bramerelMap.setHiddenOutdoor(hiddenOutdoor);
  }

  public boolean isHiddenOutdoor(){
    return bramerelMap.isHiddenOutdoor();
  }


}
