/*
 * Holds a latitude and longitude bounding box as four nullable Double edges and makes it
 * Parcelable for passing between Android components. Values come in through the constructor or
 * setters with no check that each maximum exceeds its minimum.
 */
package com.bramerel.services.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * Bounding box given by maximum and minimum latitude and longitude
 *
 */
public class Bbox implements Parcelable {
    /**
     * These are boxed Doubles, so an unset edge is null rather than 0.0; the no-argument
     * constructor leaves all four null.
     */
    private Double maxLat;
    private Double maxLon;
    private Double minLat;
    private Double minLon;

    /**
     * The argument order is maxLat, maxLon, minLat, minLon, with maximums first; passing them in
     * the wrong order still compiles.
     */
    public Bbox(Double maxLat, Double maxLon, Double minLat, Double minLon) {
        this.maxLat = maxLat;
        this.maxLon = maxLon;
        this.minLat = minLat;
        this.minLon = minLon;
    }

    public Double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(Double maxLat) {
        this.maxLat = maxLat;
    }

    public Double getMaxLon() {
        return maxLon;
    }

    public void setMaxLon(Double maxLon) {
        this.maxLon = maxLon;
    }

    public Double getMinLat() {
        return minLat;
    }

    public void setMinLat(Double minLat) {
        this.minLat = minLat;
    }

    public Double getMinLon() {
        return minLon;
    }

    public void setMinLon(Double minLon) {
        this.minLon = minLon;
    }

    @Override
    public String toString() {
        return "Bbox{" +
                "maxLat=" + maxLat +
                ", maxLon=" + maxLon +
                ", minLat=" + minLat +
                ", minLon=" + minLon +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null edge survives the round trip;
        // this order must match the reads in the Parcel constructor.
        dest.writeValue(this.maxLat);
        dest.writeValue(this.maxLon);
        dest.writeValue(this.minLat);
        dest.writeValue(this.minLon);
    }

    public Bbox() {
    }

    protected Bbox(Parcel in) {
        this.maxLat = (Double) in.readValue(Double.class.getClassLoader());
        this.maxLon = (Double) in.readValue(Double.class.getClassLoader());
        this.minLat = (Double) in.readValue(Double.class.getClassLoader());
        this.minLon = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild a Bbox from a Parcel.
     */
    public static final Parcelable.Creator<Bbox> CREATOR = new Parcelable.Creator<Bbox>() {
        @Override
        public Bbox createFromParcel(Parcel source) {
            return new Bbox(source);
        }

        @Override
        public Bbox[] newArray(int size) {
            return new Bbox[size];
        }
    };
}
