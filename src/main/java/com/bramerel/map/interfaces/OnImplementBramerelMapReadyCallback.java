/*
 * Same shape as the public ready callback, but it hands over an IBramerelMap instead.
 */
package com.bramerel.map.interfaces;

public interface OnImplementBramerelMapReadyCallback {

    void onBramerelMapReady(IBramerelMap bramerelMap);
}
