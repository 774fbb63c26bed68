/*
 * Wraps a list of point-location results in a SearchResult so it can be sent as a Parcelable.
 * Unlike the typed-list results, it parcels the list with writeList, which records each element's
 * class so that readList can rebuild it with PointInfo's class loader.
 */
package com.bramerel.services.model.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 点定位搜索结果
 */
public class PointResult extends SearchResult implements Parcelable {
    //点定位结果列表
    private List<PointInfo> pointList;

    public PointResult() {
    }

    public PointResult(List<PointInfo> pointList) {
        this.pointList = pointList;
    }

    public List<PointInfo> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointInfo> pointList) {
        this.pointList = pointList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.pointList);
    }

    protected PointResult(Parcel in) {
        super(in);
        // A fresh ArrayList is created first because readList fills an existing list instead of
        // returning one.
        this.pointList = new ArrayList<PointInfo>();
        in.readList(this.pointList, PointInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PointResult> CREATOR = new Parcelable.Creator<PointResult>() {
        @Override
        public PointResult createFromParcel(Parcel source) {
            return new PointResult(source);
        }

        @Override
        public PointResult[] newArray(int size) {
            return new PointResult[size];
        }
    };

    @Override
    public String toString() {
        // Only the list is printed; the status and error from SearchResult do not appear.
        return "PointResult{" +
                "pointList=" + pointList +
                '}';
    }
}
