/*
 * Describes one point of interest: its id, name, the building and floor it is on, a category id
 * and a map position. It moves through a Parcel. The five strings are written and read first, in
 * the same order, and the LatLng last. The only constructor reads from a Parcel.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.map.model.LatLng;

/**
 * A POI as the server sends it; category is a PoiCategory id.
 */
public class PoiInfo implements Parcelable {

    private String id;
    private String name;
    private String buildingId;
    private String floor;
    private String category;
    private LatLng location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Null when no location was written to the Parcel.
     */
    public LatLng getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.buildingId);
        dest.writeString(this.floor);
        dest.writeString(this.category);
        dest.writeParcelable(this.location, flags);
    }

    protected PoiInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.buildingId = in.readString();
        this.floor = in.readString();
        this.category = in.readString();
        // LatLng's class loader lets readParcelable resolve the class name written with the
        // location.
        this.location = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Parcelable.Creator<PoiInfo> CREATOR = new Parcelable.Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            return new PoiInfo(source);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };

    @Override
    public String toString() {
        // The location is left out of this text.
        return "PoiInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", buildingId='" + buildingId + '\'' +
                ", floor='" + floor + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
