package com.bramerel.map.model.overlay;

import com.bramerel.map.interfaces.overlay.IMarker;
import com.bramerel.map.model.LatLng;

/**
 * A class which define a  marker's data and property
 */
public final class BramerelMarker {

    /**
     * Every accessor forwards to this marker, so all marker state lives there and not in this
     * wrapper.
     */
    private IMarker markerImpl;

    /**
     * The marker is not checked here; a null one fails on the first accessor call.
     */
    public BramerelMarker(IMarker marker) {
        this.markerImpl = marker;
    }


    /**
     * get id
     *
     * @return id
     */
    public String getId() {
        return markerImpl.getId();
    }

    /**
     * set the position of marker
     *
     * @param position
     */
    public void setPosition(LatLng position) {
        markerImpl.setPosition(position);
    }


    /**
     * get the position of marker
     */
    public LatLng getPosition() {
        return markerImpl.getPosition();
    }

    /**
     * get the snippet of marker
     */
    public String getSnippet() {
        return markerImpl.getSnippet();
    }

    /**
     * set the snippet of marker on infowindow
     *
     * @param snippet
     */
    public void setSnippet(String snippet) {
        markerImpl.setSnippet(snippet);
    }

    /**
     * get title of marker
     */
    public String getTitle() {
        return markerImpl.getTitle();
    }

    /**
     * set title of marker on infowindow
     *
     * @param title
     */
    public void setTitle(String title) {
        markerImpl.setTitle(title);
    }

    /**
     * get the icon of marker which format is DrawableResId
     *
     * @return icon
     */
    public Integer getIcon() {
        // Boxed, so a null icon is allowed and is passed through as is.
        return markerImpl.getIcon();
    }

    /**
     * set icon of marker which format is DrawableResId
     *
     * @param icon
     */
    public void setIcon(Integer icon) {
        markerImpl.setIcon(icon);
    }


    public String getBuildingId() {
        return markerImpl.getBuildingId();
    }

    public void setBuildingId(String buildingId) {
        markerImpl.setBuildingId(buildingId);
    }

    public String getFloor() {
        return markerImpl.getFloor();
    }

    public void setFloor(String floor) {
        markerImpl.setFloor(floor);
    }

    /**
     * Attaches any caller object to the marker for later retrieval through getObject.
     */
    public void setObject(Object object) {
        markerImpl.setObject(object);
    }

    public Object getObject() {
        return markerImpl.getObject();
    }


}
