/*
 * Holds an indoor position as latitude, longitude, floor and building id, built either from raw
 * values or copied from a positioning IndoorLocation. It is Parcelable: the two Doubles are
 * written with writeValue and the two strings with writeString, in one fixed order. It defines
 * value equality over all four fields, so instances can be compared or used as hash keys.
 */
package com.bramerel.services.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.positioning.provider.api.IndoorLocation;

import java.util.Objects;

/**
 *
 * IndoorLatLng, Entity classes for indoor mobile latitude, longitude and floor
 *
 */

public class IndoorLatLng implements Parcelable {

    /**
     *  latitude For indoor mobile
     */
    private Double lat;

    /**
     *   longitude For indoor mobile
     */
    private Double lon;

    /**
     *  floorId to indicates the floor level, such as 1etc.
     */
    private String floor;

    /**
     *  buildingId , Building id
     */
    private String buildingId;

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public IndoorLatLng(Double lat, Double lon, String floor, String buildingId) {
        this.lat = lat;
        this.lon = lon;
        this.floor = floor;
        this.buildingId = buildingId;
    }

    /**
     * Copies the four values once, so later changes to the IndoorLocation do not reach this
     * object; a null argument throws NullPointerException at the first getter.
     */
    public IndoorLatLng(IndoorLocation indoorLocation){
        this.lat = indoorLocation.getLatitude();
        this.lon = indoorLocation.getLongitude();
        this.floor = indoorLocation.getFloor();
        this.buildingId = indoorLocation.getBuilding();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor; writeValue keeps a null Double
        // and writeString keeps a null string.
        dest.writeValue(this.lat);
        dest.writeValue(this.lon);
        dest.writeString(this.floor);
        dest.writeString(this.buildingId);
    }

    public IndoorLatLng() {
    }

    protected IndoorLatLng(Parcel in) {
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
        this.floor = in.readString();
        this.buildingId = in.readString();
    }

    public static final Parcelable.Creator<IndoorLatLng> CREATOR = new Parcelable.Creator<IndoorLatLng>() {
        @Override
        public IndoorLatLng createFromParcel(Parcel source) {
            return new IndoorLatLng(source);
        }

        @Override
        public IndoorLatLng[] newArray(int size) {
            return new IndoorLatLng[size];
        }
    };

    /**
     * Uses getClass() rather than instanceof, so a subclass instance never equals an IndoorLatLng.
     * Objects.equals treats two nulls as equal, and floors compare as exact strings: (22.3, 114.1,
     * "1", "b1") equals a copy of itself but not the same point with floor "01".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IndoorLatLng that = (IndoorLatLng) o;
        return Objects.equals(this.lat, that.lat) &&
                Objects.equals(this.lon, that.lon) &&
                Objects.equals(this.floor, that.floor) &&
                Objects.equals(this.buildingId, that.buildingId);
    }

    /**
     * Hashes the same four fields as equals; calling a setter on an instance that is already a
     * HashSet entry or HashMap key changes its hash and strands it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.lat, this.lon, this.floor, this.buildingId);
    }

    @Override
    public String toString() {
        return "IndoorLatLng{" +
                "lat=" + lat +
                ", lon=" + lon +
                ", floor='" + floor + '\'' +
                ", buildingId='" + buildingId + '\'' +
                '}';
    }
}
