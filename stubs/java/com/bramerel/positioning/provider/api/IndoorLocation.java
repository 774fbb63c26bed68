/*
 * Keeps the four constructor values and returns each unchanged from its getter.
 */
package com.bramerel.positioning.provider.api;

/**
 * Stand-in for the positioning SDK's location type: a position with its floor and building.
 */
public class IndoorLocation {

    private final double latitude;
    private final double longitude;
    private final String floor;
    private final String building;

    public IndoorLocation(double latitude, double longitude, String floor, String building) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floor = floor;
        this.building = building;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFloor() {
        return floor;
    }

    public String getBuilding() {
        return building;
    }
}
