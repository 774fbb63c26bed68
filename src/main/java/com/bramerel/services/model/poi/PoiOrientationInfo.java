package com.bramerel.services.model.poi;

/**
 * A POI ahead: its distance in metres and its angle, in degrees, to the orientation searched.
 */
public class PoiOrientationInfo {

    private String id;
    private String name;
    private double angle;
    private double distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAngle() {
        return angle;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "PoiOrientationInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", angle=" + angle +
                ", distance=" + distance +
                '}';
    }
}
