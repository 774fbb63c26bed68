/*
 * Holds a POI's id, display name, and the building and floor it is on. All four values are fixed
 * at construction and may be null, since nothing checks them.
 */
package com.bramerel.map.model;

/**
 * A POI shown on the map.
 */
public class Poi {

    private final String id;
    private final String name;
    private final String buildingId;
    private final String floor;

    public Poi(String id, String name, String buildingId, String floor) {
        this.id = id;
        this.name = name;
        this.buildingId = buildingId;
        this.floor = floor;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }
}
