/*
 * Holds two visited-node statistics taken from a JSON response by Gson, kept as strings, and can
 * be passed through a Parcel.
 */
package com.bramerel.services.model.planning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HintDto implements Parcelable {
    /**
     * Gson treats the dotted name as one literal JSON key rather than a nested path, so the
     * response must contain a key spelled exactly this way.
     */
    @SerializedName("visited_nodes.average")
    private String average;

    @SerializedName("visited_nodes.sum")
    private String sum;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two strings back in this same order, average first
        // and then sum.
        dest.writeString(this.average);
        dest.writeString(this.sum);
    }

    public HintDto() {
    }

    protected HintDto(Parcel in) {
        this.average = in.readString();
        this.sum = in.readString();
    }

    public static final Parcelable.Creator<HintDto> CREATOR = new Parcelable.Creator<HintDto>() {
        @Override
        public HintDto createFromParcel(Parcel source) {
            return new HintDto(source);
        }

        @Override
        public HintDto[] newArray(int size) {
            return new HintDto[size];
        }
    };
}
