/*
 * Holds a building's id, display name and floor list, and can be sent through a Parcel. The
 * constructor and the Parcel constructor are the only places that set the fields.
 */
package com.bramerel.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A building shown on the map, with its floor names in order.
 */
public class IndoorBuilding implements Parcelable {

    private final String buildingId;
    private final String name;
    private final List<String> floors;

    public IndoorBuilding(String buildingId, String name, List<String> floors) {
        this.buildingId = buildingId;
        this.name = name;
        // The list is kept by reference, not copied, so later changes to the caller's list show
        // through getFloors.
        this.floors = floors;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getName() {
        return name;
    }

    public List<String> getFloors() {
        return floors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: id, then name,
        // then floors.
        dest.writeString(this.buildingId);
        dest.writeString(this.name);
        dest.writeStringList(this.floors);
    }

    protected IndoorBuilding(Parcel in) {
        this.buildingId = in.readString();
        this.name = in.readString();
        // If floors was null when written, createStringArrayList gives back null here as well.
        this.floors = in.createStringArrayList();
    }

    public static final Parcelable.Creator<IndoorBuilding> CREATOR = new Parcelable.Creator<IndoorBuilding>() {
        @Override
        public IndoorBuilding createFromParcel(Parcel source) {
            return new IndoorBuilding(source);
        }

        @Override
        public IndoorBuilding[] newArray(int size) {
            return new IndoorBuilding[size];
        }
    };
}
