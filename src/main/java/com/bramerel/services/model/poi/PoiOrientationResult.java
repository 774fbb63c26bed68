/*
 * Holds a search result's list of POI orientation entries on top of the status and error kept by
 * SearchResult, and lets the whole object cross process boundaries as an Android Parcelable. The
 * parent's fields are flattened first and the list after them, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

import java.util.List;

public class PoiOrientationResult extends SearchResult implements Parcelable {
    private List<PoiOrientationInfo> poiOrientationInfos;

    public List<PoiOrientationInfo> getPoiOrientationInfos() {
        return poiOrientationInfos;
    }

    public void setPoiOrientationInfos(List<PoiOrientationInfo> poiOrientationInfos) {
        this.poiOrientationInfos = poiOrientationInfos;
    }

    @Override
    public String toString() {
        return "PoiOrientationResult{" +
                "poiOrientationInfos=" + poiOrientationInfos +
                ", error=" + error +
                ", status=" + status +
                '}';
    }

    public PoiOrientationResult() {
    }

    /**
     * Reads SearchResult's fields, then the orientation list, as writeToParcel wrote them.
     */
    protected PoiOrientationResult(Parcel in) {
        super(in);
        this.poiOrientationInfos = in.createTypedArrayList(PoiOrientationInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a negative count, which createTypedArrayList on the reading
        // side turns back into null rather than an empty list.
        dest.writeTypedList(this.poiOrientationInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<PoiOrientationResult> CREATOR = new Parcelable.Creator<PoiOrientationResult>() {
        @Override
        public PoiOrientationResult createFromParcel(Parcel in) {
            return new PoiOrientationResult(in);
        }

        @Override
        public PoiOrientationResult[] newArray(int size) {
            return new PoiOrientationResult[size];
        }
    };
}
