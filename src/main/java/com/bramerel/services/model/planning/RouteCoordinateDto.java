/*
 * A route point made of latitude, longitude and an optional building id and floor. A point without
 * a building id counts as outdoor. parse builds a list of these points from a semicolon-separated
 * string.
 */
package com.bramerel.services.model.planning;

import java.util.ArrayList;
import java.util.List;

public class RouteCoordinateDto {

    // 纬度
    private double lat;
    // 经度
    private double lon;
    // 建筑id
    private String buildingId;
    // 楼层名称
    private String floor;

    /**
     * Leaves the building id and floor null, so the point is outdoor.
     */
    public RouteCoordinateDto(double lat, double lon) {
        this(lat, lon, null, null);
    }

    public RouteCoordinateDto(double lat, double lon, String buildingId, String floor) {
        this.lon = lon;
        this.lat = lat;
        this.buildingId = buildingId;
        this.floor = floor;
    }

    /**
     * Depends only on buildingId; floor is not checked.
     */
    public boolean isOutdoor() {
        return this.buildingId == null;
    }

    /**
     * Each ';' item is "lon,lat" or "lon,lat,buildingId,floor", with longitude first. For example,
     * "116.3,39.9;116.4,40.0,B1,F2" gives an outdoor point and then an indoor one. An empty string
     * splits to one empty item and throws. Bad numbers throw NumberFormatException.
     */
    public static List<RouteCoordinateDto> parse(String coordinates) throws Exception {
        List<RouteCoordinateDto> coordinateDtos = new ArrayList<>();
        String[] coors = coordinates.split(";");
        for (String coor : coors) {
            RouteCoordinateDto coordinateDto;
            String[] entry = coor.split(",");
            if (entry.length == 2) {
                // entry[1] holds the latitude, so it goes into the first (lat) parameter.
                coordinateDto = new RouteCoordinateDto(Double.parseDouble(entry[1]), Double.parseDouble(entry[0]));
            } else if (entry.length == 4) {
                coordinateDto = new RouteCoordinateDto(Double.parseDouble(entry[1]), Double.parseDouble(entry[0]), entry[2], entry[3]);
            } else {
                throw new Exception("Coordinates error");
            }
            coordinateDtos.add(coordinateDto);
        }
        return coordinateDtos;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
