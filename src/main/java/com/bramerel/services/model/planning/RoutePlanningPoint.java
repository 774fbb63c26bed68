/*
 * Adds no state to IndoorLatLng, so its Parcel form is exactly the parent's. Its own CREATOR makes
 * a Parcel rebuild a RoutePlanningPoint rather than the parent type.
 */
package com.bramerel.services.model.planning;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.IndoorLatLng;

/**
 * A start or end point of a route: latitude, longitude, floor and building id.
 */
public class RoutePlanningPoint extends IndoorLatLng {

    public RoutePlanningPoint(Double lat, Double lon, String floor, String buildingId) {
        super(lat, lon, floor, buildingId);
    }

    protected RoutePlanningPoint(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RoutePlanningPoint> CREATOR = new Parcelable.Creator<RoutePlanningPoint>() {
        @Override
        public RoutePlanningPoint createFromParcel(Parcel source) {
            return new RoutePlanningPoint(source);
        }

        @Override
        public RoutePlanningPoint[] newArray(int size) {
            return new RoutePlanningPoint[size];
        }
    };
}
