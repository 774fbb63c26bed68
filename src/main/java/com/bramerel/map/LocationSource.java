/*
 * activate hands over a listener that receives Location objects through onLocationChanged;
 * deactivate takes no listener.
 */
package com.bramerel.map;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
