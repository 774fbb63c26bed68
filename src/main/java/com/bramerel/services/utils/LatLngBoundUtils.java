/*
 * Converts a map LatLngBounds into a service Bbox, taking maximum latitude and longitude from the
 * northeast corner and minimums from the southwest corner.
 */
package com.bramerel.services.utils;

import com.bramerel.map.model.LatLng;
import com.bramerel.map.model.LatLngBounds;
import com.bramerel.services.model.Bbox;

public class LatLngBoundUtils {
    public static Bbox convertToBbox(LatLngBounds latLngBounds) {
        LatLng sw, ne;
        sw = latLngBounds.southwest;
        ne = latLngBounds.northeast;
        Bbox bbox = new Bbox();
        // Values are copied unchanged, with no reordering or range checks.
        bbox.setMaxLat(ne.latitude);
        bbox.setMaxLon(ne.longitude);
        bbox.setMinLat(sw.latitude);
        bbox.setMinLon(sw.longitude);
        return bbox;
    }
}
