/*
 * Describes a POI that lies ahead: its id, its name, how far it is turned from the searched
 * direction and how far away it is. It moves through a Parcel. The two doubles are written and
 * read in the same order, angle then distance; swapping them on one side would silently exchange
 * the two values, since both have the same type.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A POI ahead: its distance in metres and its angle, in degrees, to the orientation searched.
 */
public class PoiOrientationInfo implements Parcelable {

    private String id;
    private String name;
    /**
     * A plain double, so it is never absent; an unset value reads as 0.
     */
    private double angle;
    private double distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAngle() {
        return angle;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.angle);
        dest.writeDouble(this.distance);
    }

    protected PoiOrientationInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.angle = in.readDouble();
        this.distance = in.readDouble();
    }

    public static final Parcelable.Creator<PoiOrientationInfo> CREATOR = new Parcelable.Creator<PoiOrientationInfo>() {
        @Override
        public PoiOrientationInfo createFromParcel(Parcel source) {
            return new PoiOrientationInfo(source);
        }

        @Override
        public PoiOrientationInfo[] newArray(int size) {
            return new PoiOrientationInfo[size];
        }
    };

    @Override
    public String toString() {
        // Angle and distance are printed as bare numbers, with no units.
        return "PoiOrientationInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", angle=" + angle +
                ", distance=" + distance +
                '}';
    }
}
