/*
 * Bundles a route answer with the start and end points it was computed for, on top of the shared
 * search status and error, and carries it through a Parcel. The parent's state goes first, then
 * the route data, the start point and the end point. The Parcel constructor reads in the same
 * sequence, so the two methods must change together.
 */
package com.bramerel.services.model.planning;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.services.model.SearchResult;

public class RoutePlanningResult extends SearchResult implements Parcelable {

    private RoutePlanningPoint fromPoint;
    private RoutePlanningPoint toPoint;
    private RouteResponseDto routeResponseDto;

    public RouteResponseDto getRouteResponseDto() {
        return routeResponseDto;
    }

    public void setRouteResponseDto(RouteResponseDto routeResponseDto) {
        this.routeResponseDto = routeResponseDto;
    }

    public RoutePlanningPoint getFromPoint() {
        return fromPoint;
    }

    public void setFromPoint(RoutePlanningPoint fromPoint) {
        this.fromPoint = fromPoint;
    }

    public RoutePlanningPoint getToPoint() {
        return toPoint;
    }

    public void setToPoint(RoutePlanningPoint toPoint) {
        this.toPoint = toPoint;
    }

    @Override
    public String toString() {
        return "RoutePlanningResult{"
            + "routeResponseDto=" + routeResponseDto
            + ", fromPoint=" + fromPoint
            + ", toPoint=" + toPoint
            + ", error=" + error
            + ", status=" + status
            + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each nested value is written with its class name, so a field that is null is read back
        // as null.
        dest.writeParcelable(this.routeResponseDto, flags);
        dest.writeParcelable(this.fromPoint, flags);
        dest.writeParcelable(this.toPoint, flags);
    }

    public RoutePlanningResult() {
    }

    protected RoutePlanningResult(Parcel in) {
        super(in);
        // The reading order mirrors writeToParcel, route data first, then start, then end. Because
        // both points share one type, swapping the last two reads would silently exchange start
        // and end.
        this.routeResponseDto = in.readParcelable(RouteResponseDto.class.getClassLoader());
        this.fromPoint = in.readParcelable(RoutePlanningPoint.class.getClassLoader());
        this.toPoint = in.readParcelable(RoutePlanningPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoutePlanningResult> CREATOR = new Parcelable.Creator<RoutePlanningResult>() {
        @Override
        public RoutePlanningResult createFromParcel(Parcel source) {
            return new RoutePlanningResult(source);
        }

        @Override
        public RoutePlanningResult[] newArray(int size) {
            return new RoutePlanningResult[size];
        }
    };
}
