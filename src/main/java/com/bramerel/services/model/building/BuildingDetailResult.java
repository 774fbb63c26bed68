/*
 * Carries one building's detail record on top of the shared search status and error, and moves it
 * between Android components as a Parcel. The parent's fields are written and read first, then the
 * building record, so writeToParcel and the Parcel constructor must keep the same order.
 */
package com.bramerel.services.model.building;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

/**
 * 建筑物详情结果返回类
 */
public class BuildingDetailResult extends SearchResult implements Parcelable {
    /** 建筑详细信息 **/
    private IndoorBuildingInfo indoorBuildingInfo;

    public IndoorBuildingInfo getIndoorBuildingInfo() {
        return indoorBuildingInfo;
    }

    public void setIndoorBuildingInfo(IndoorBuildingInfo indoorBuildingInfo) {
        this.indoorBuildingInfo = indoorBuildingInfo;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also stores the class name of the record, and a null record is written
        // as null and read back as null.
        dest.writeParcelable(this.indoorBuildingInfo, flags);
    }

    public BuildingDetailResult() {
    }

    protected BuildingDetailResult(Parcel in) {
        super(in);
        // The class loader of IndoorBuildingInfo is passed so the stored class name can be
        // resolved when the record is rebuilt.
        this.indoorBuildingInfo = in.readParcelable(IndoorBuildingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BuildingDetailResult> CREATOR = new Parcelable.Creator<BuildingDetailResult>() {
        @Override
        public BuildingDetailResult createFromParcel(Parcel source) {
            return new BuildingDetailResult(source);
        }

        @Override
        public BuildingDetailResult[] newArray(int size) {
            return new BuildingDetailResult[size];
        }
    };

    @Override
    public String toString() {
        return "BuildingDetailResult{" +
                "indoorBuildingInfo=" + indoorBuildingInfo +
                ", error=" + error +
                ", status=" + status +
                '}';
    }
}
