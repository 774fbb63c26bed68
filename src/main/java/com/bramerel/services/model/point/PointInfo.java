/*
 * Pairs one building with the POIs found in it and moves the pair through a Parcel. The building
 * goes in with writeParcelable, which also writes its class name. The POI list goes in as a typed
 * list, which writes no class names, so it is read back through PoiInfo.CREATOR directly.
 */
package com.bramerel.services.model.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.building.IndoorBuildingInfo;
import com.bramerel.services.model.poi.PoiInfo;

import java.util.List;

/**
 * A building near the point searched, with its POIs of the categories asked for.
 */
public class PointInfo implements Parcelable {

    private IndoorBuildingInfo building;
    private List<PoiInfo> pois;

    public IndoorBuildingInfo getBuilding() {
        return building;
    }

    /**
     * Null when the Parcel held no list; an empty list comes back empty.
     */
    public List<PoiInfo> getPois() {
        return pois;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.building, flags);
        dest.writeTypedList(this.pois);
    }

    protected PointInfo(Parcel in) {
        // IndoorBuildingInfo's class loader lets readParcelable resolve the class name written
        // before the building.
        this.building = in.readParcelable(IndoorBuildingInfo.class.getClassLoader());
        this.pois = in.createTypedArrayList(PoiInfo.CREATOR);
    }

    public static final Parcelable.Creator<PointInfo> CREATOR = new Parcelable.Creator<PointInfo>() {
        @Override
        public PointInfo createFromParcel(Parcel source) {
            return new PointInfo(source);
        }

        @Override
        public PointInfo[] newArray(int size) {
            return new PointInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PointInfo{" +
                "building=" + building +
                ", pois=" + pois +
                '}';
    }
}
