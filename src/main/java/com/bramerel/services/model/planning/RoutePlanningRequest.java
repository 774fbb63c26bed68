/*
 * Describes a route query between two positions, each given by longitude, latitude and an optional
 * building and floor, plus options for ending at a door, the language and the travel mode.
 * Instances are built through a constructor or setters, checked with validate, and can be passed
 * between components as a Parcel. The three option fields start as true, "en" and "foot", and the
 * constructors that don't take them keep those values. Reading from a Parcel must follow the exact
 * order used by writeToParcel.
 */
package com.bramerel.services.model.planning;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RoutePlanningRequest implements Parcelable {

    private String fromBuilding;
    private String fromFloor;
    /**
     * Coordinates are boxed so that an unset value stays null and validate can detect it.
     */
    private Double fromLon;
    private Double fromLat;
    private String toBuilding;
    private String toFloor;
    private Double toLon;
    private Double toLat;
    /**
     * These starting values hold until a setter or the eleven-argument constructor replaces them,
     * and that constructor stores whatever it is given, null included.
     */
    private Boolean toDoor = true;
    private String locale = "en";
    private String vehicle = "foot";

    public boolean validate() {
        if(null == fromLat || null == fromLon || null == toLat || null == toLon
            || null == toDoor || TextUtils.isEmpty(vehicle) || TextUtils.isEmpty(locale)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromBuilding);
        dest.writeString(this.fromFloor);
        // writeValue tags each value with its type, which lets the boxed Double and Boolean fields
        // survive the round trip, null ones included.
        dest.writeValue(this.fromLon);
        dest.writeValue(this.fromLat);
        dest.writeString(this.toBuilding);
        dest.writeString(this.toFloor);
        dest.writeValue(this.toLon);
        dest.writeValue(this.toLat);
        dest.writeValue(this.toDoor);
        dest.writeString(this.locale);
        dest.writeString(this.vehicle);
    }

    public RoutePlanningRequest() {
    }

    public RoutePlanningRequest(String fromBuilding, String fromFloor, Double fromLon, Double fromLat,
                                String toBuilding, String toFloor, Double toLon, Double toLat) {
        this.fromBuilding = fromBuilding;
        this.fromFloor = fromFloor;
        this.fromLon = fromLon;
        this.fromLat = fromLat;
        this.toBuilding = toBuilding;
        this.toFloor = toFloor;
        this.toLon = toLon;
        this.toLat = toLat;
    }

    public RoutePlanningRequest(String fromBuilding, String fromFloor, Double fromLon, Double fromLat,
                                String toBuilding, String toFloor, Double toLon, Double toLat, Boolean toDoor,
                                String locale, String vehicle) {
        this.fromBuilding = fromBuilding;
        this.fromFloor = fromFloor;
        this.fromLon = fromLon;
        this.fromLat = fromLat;
        this.toBuilding = toBuilding;
        this.toFloor = toFloor;
        this.toLon = toLon;
        this.toLat = toLat;
        this.toDoor = toDoor;
        this.locale = locale;
        this.vehicle = vehicle;
    }

    public RoutePlanningRequest(RoutePlanningPoint fromPoint, RoutePlanningPoint toPoint) {
        if(null != fromPoint) {
            this.setFromBuilding(fromPoint.getBuildingId());
            this.setFromFloor(fromPoint.getFloor());
            this.setFromLat(fromPoint.getLat());
            this.setFromLon(fromPoint.getLon());
        }

        if(null != toPoint) {
            this.setToBuilding(toPoint.getBuildingId());
            this.setToFloor(toPoint.getFloor());
            this.setToLat(toPoint.getLat());
            this.setToLon(toPoint.getLon());
        }
    }

    protected RoutePlanningRequest(Parcel in) {
        this.fromBuilding = in.readString();
        this.fromFloor = in.readString();
        // readValue returns an Object, hence the casts, and a value written as null comes back as
        // null.
        this.fromLon = (Double) in.readValue(Double.class.getClassLoader());
        this.fromLat = (Double) in.readValue(Double.class.getClassLoader());
        this.toBuilding = in.readString();
        this.toFloor = in.readString();
        this.toLon = (Double) in.readValue(Double.class.getClassLoader());
        this.toLat = (Double) in.readValue(Double.class.getClassLoader());
        this.toDoor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.locale = in.readString();
        this.vehicle = in.readString();
    }

    public static final Creator<RoutePlanningRequest> CREATOR = new Creator<RoutePlanningRequest>() {
        @Override
        public RoutePlanningRequest createFromParcel(Parcel source) {
            return new RoutePlanningRequest(source);
        }

        @Override
        public RoutePlanningRequest[] newArray(int size) {
            return new RoutePlanningRequest[size];
        }
    };

    public String getFromBuilding() {
        return fromBuilding;
    }

    public void setFromBuilding(String fromBuilding) {
        this.fromBuilding = fromBuilding;
    }

    public String getFromFloor() {
        return fromFloor;
    }

    public void setFromFloor(String fromFloor) {
        this.fromFloor = fromFloor;
    }

    public Double getFromLon() {
        return fromLon;
    }

    public void setFromLon(Double fromLon) {
        this.fromLon = fromLon;
    }

    public Double getFromLat() {
        return fromLat;
    }

    public void setFromLat(Double fromLat) {
        this.fromLat = fromLat;
    }

    public String getToBuilding() {
        return toBuilding;
    }

    public void setToBuilding(String toBuilding) {
        this.toBuilding = toBuilding;
    }

    public String getToFloor() {
        return toFloor;
    }

    public void setToFloor(String toFloor) {
        this.toFloor = toFloor;
    }

    public Double getToLon() {
        return toLon;
    }

    public void setToLon(Double toLon) {
        this.toLon = toLon;
    }

    public Double getToLat() {
        return toLat;
    }

    public void setToLat(Double toLat) {
        this.toLat = toLat;
    }

    public Boolean getToDoor() {
        return toDoor;
    }

    public void setToDoor(Boolean toDoor) {
        this.toDoor = toDoor;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }
}
