/*
 * Base for providers that load a map implementation asynchronously and give app code a BramerelMap
 * facade. Subclasses supply init, getImplMapAsync and the destroy and style hooks, while
 * getBramerelMapAsync passes the ready implementation through one cached wrapper to the caller's
 * callback.
 */
package com.bramerel.map;

import com.bramerel.map.interfaces.IBramerelMap;
import com.bramerel.map.interfaces.OnImplementBramerelMapReadyCallback;
import com.bramerel.map.interfaces.OnBramerelMapReadyCallback;

public abstract class MapViewProvider {


  private BramerelMap mBramerelMap;

  protected abstract void init();

  public void getBramerelMapAsync(final OnBramerelMapReadyCallback onBramerelMapReadyCallback) {
    getImplMapAsync(new OnImplementBramerelMapReadyCallback() {
      @Override
      public void onBramerelMapReady(IBramerelMap bramerelMapImpl) {
        // Wrap only once, so every caller gets the same BramerelMap even if the implementation
        // reports ready more than once.
        if (mBramerelMap == null) {
          mBramerelMap = new BramerelMap(bramerelMapImpl);
        }
        // A null callback is allowed; the wrapper is still created and cached.
        if (onBramerelMapReadyCallback != null) {
          onBramerelMapReadyCallback.onBramerelMapReady(mBramerelMap);
        }
      }
    });
  }

  protected abstract void getImplMapAsync(OnImplementBramerelMapReadyCallback callback);

  public abstract void onDestroy();

  public abstract void setStyle(Integer style);

  public abstract Integer getStyle();

}
