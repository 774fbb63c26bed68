/*
 * Holds one planned route, its hints, length, travel time and encoded coordinate string, and moves
 * it through a Parcel. The fields are written and read in one fixed order, hints, distance, time,
 * coordinates; changing the order on one side alone would shift every later read.
 */
package com.bramerel.services.model.planning;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A planned route as the server sends it. coordinates is in the form RouteCoordinateDto.parse
 * reads.
 */
public class RouteResponseDto implements Parcelable {

    private HintDto hints;
    /** metres **/
    private double distance;
    /** milliseconds **/
    private long time;
    private String coordinates;

    public HintDto getHints() {
        return hints;
    }

    public double getDistance() {
        return distance;
    }

    public long getTime() {
        return time;
    }

    public String getCoordinates() {
        return coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.hints, flags);
        dest.writeDouble(this.distance);
        dest.writeLong(this.time);
        dest.writeString(this.coordinates);
    }

    protected RouteResponseDto(Parcel in) {
        // HintDto's class loader lets readParcelable resolve the class written by writeParcelable;
        // null hints come back as null.
        this.hints = in.readParcelable(HintDto.class.getClassLoader());
        this.distance = in.readDouble();
        this.time = in.readLong();
        this.coordinates = in.readString();
    }

    public static final Parcelable.Creator<RouteResponseDto> CREATOR = new Parcelable.Creator<RouteResponseDto>() {
        @Override
        public RouteResponseDto createFromParcel(Parcel source) {
            return new RouteResponseDto(source);
        }

        @Override
        public RouteResponseDto[] newArray(int size) {
            return new RouteResponseDto[size];
        }
    };

    @Override
    public String toString() {
        // The hints are left out of this text.
        return "RouteResponseDto{" +
                "distance=" + distance +
                ", time=" + time +
                ", coordinates='" + coordinates + '\'' +
                '}';
    }
}
