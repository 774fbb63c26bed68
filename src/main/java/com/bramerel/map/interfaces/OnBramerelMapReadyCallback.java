/*
 * Callback interface whose single method receives the BramerelMap facade.
 */
package com.bramerel.map.interfaces;

import com.bramerel.map.BramerelMap;

public interface OnBramerelMapReadyCallback {

    void onBramerelMapReady(BramerelMap bramerelMap);
}
