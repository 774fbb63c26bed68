/*
 * Carries the one POI a detail search returned, together with the inherited status and error,
 * through a Parcel. Status and error are written and read before the PoiInfo, so both sides keep
 * the same order.
 */
package com.bramerel.services.model.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

/**
 * Result of a POI detail search.
 */
public class PoiDetailResult extends SearchResult implements Parcelable {

    private PoiInfo poiInfo;

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.poiInfo, flags);
    }

    /**
     * Starts with status 0 and with no error or POI; these are filled through the public fields
     * and setPoiInfo.
     */
    public PoiDetailResult() {
    }

    protected PoiDetailResult(Parcel in) {
        super(in);
        // A null poiInfo written by writeParcelable is read back as null.
        this.poiInfo = in.readParcelable(PoiInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PoiDetailResult> CREATOR = new Parcelable.Creator<PoiDetailResult>() {
        @Override
        public PoiDetailResult createFromParcel(Parcel source) {
            return new PoiDetailResult(source);
        }

        @Override
        public PoiDetailResult[] newArray(int size) {
            return new PoiDetailResult[size];
        }
    };

    @Override
    public String toString() {
        return "PoiDetailResult{" +
                "poiInfo=" + poiInfo +
                ", error=" + error +
                ", status=" + status +
                '}';
    }
}
