/*
 * Holds one building's id, name, ordered floor list and bounding box, and moves them through an
 * Android Parcel. The class's only constructor reads a Parcel, and values leave through the
 * getters. writeToParcel and that constructor must take the fields in the same order, id, name,
 * floors, bbox, because a Parcel stores no field names and a mismatch would misread every later
 * value.
 */
package com.bramerel.services.model.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.Bbox;

import java.util.List;

/**
 * A building as the server sends it: its floors in order and its bounding box.
 */
public class IndoorBuildingInfo implements Parcelable {

    private String buildingId;
    private String name;
    private List<String> floors;
    private Bbox bbox;

    public String getBuildingId() {
        return buildingId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this object. A null list
     * written by writeStringList is read back as null, not as an empty list.
     */
    public List<String> getFloors() {
        return floors;
    }

    public Bbox getBbox() {
        return bbox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildingId);
        dest.writeString(this.name);
        dest.writeStringList(this.floors);
        // writeParcelable also writes the Bbox's class name; a null bbox is written as absent and
        // read back as null.
        dest.writeParcelable(this.bbox, flags);
    }

    protected IndoorBuildingInfo(Parcel in) {
        this.buildingId = in.readString();
        this.name = in.readString();
        this.floors = in.createStringArrayList();
        // Bbox's class loader lets readParcelable resolve the class name written before the Bbox.
        this.bbox = in.readParcelable(Bbox.class.getClassLoader());
    }

    public static final Parcelable.Creator<IndoorBuildingInfo> CREATOR = new Parcelable.Creator<IndoorBuildingInfo>() {
        @Override
        public IndoorBuildingInfo createFromParcel(Parcel source) {
            return new IndoorBuildingInfo(source);
        }

        @Override
        public IndoorBuildingInfo[] newArray(int size) {
            return new IndoorBuildingInfo[size];
        }
    };

    @Override
    public String toString() {
        return "IndoorBuildingInfo{" +
                "buildingId='" + buildingId + '\'' +
                ", name='" + name + '\'' +
                ", floors=" + floors +
                ", bbox=" + bbox +
                '}';
    }
}
