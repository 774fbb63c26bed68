/*
 * Adds a floor label to a latitude/longitude point and makes it Parcelable, appending the floor
 * after the superclass fields so both sides of parceling use the same order.
 */
package com.bramerel.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带楼层的经纬度类，一般用在室内
 */
public final class LatLngFloor extends LatLng implements Parcelable, Cloneable {

    /**
     * 楼层
     */
    public String getFloor() {
        return floor;
    }

    protected final String floor;

    public LatLngFloor(double latitude, double longitude, String floor) {
        super(latitude, longitude);
        this.floor = floor;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields; the Parcel constructor must read them in this same
        // order.
        dest.writeString(this.floor);
    }


    protected LatLngFloor(Parcel in) {
        super(in);
        // Reads after super(in) consumed the coordinates, matching the write order.
        this.floor = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LatLngFloor> CREATOR = new Parcelable.Creator<LatLngFloor>() {
        @Override
        public LatLngFloor createFromParcel(Parcel source) {
            return new LatLngFloor(source);
        }

        @Override
        public LatLngFloor[] newArray(int size) {
            return new LatLngFloor[size];
        }
    };
}
