package com.bramerel.map.model;

/**
 * Where the map camera looks, and how close.
 */
public class CameraPosition {

    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
