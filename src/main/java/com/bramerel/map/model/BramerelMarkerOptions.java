/*
 * Collects the settings for one marker before IBramerelMap.addMarker takes it. Each setter
 * overwrites the earlier value, and anything never set reads back as null.
 */
package com.bramerel.map.model;

/**
 * What a new marker shows and where. Setters return this so calls can be chained.
 */
public class BramerelMarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;
    /**
     * A boxed Integer, so null can mean that no icon was chosen, which an int field could not
     * express.
     */
    private Integer icon;
    private String buildingId;
    private String floor;

    /**
     * Example: new BramerelMarkerOptions().position(p).title("Gate").floor("2") leaves snippet,
     * icon and buildingId null.
     */
    public BramerelMarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public BramerelMarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public BramerelMarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * A drawable resource id.
     */
    public BramerelMarkerOptions icon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public BramerelMarkerOptions buildingId(String buildingId) {
        this.buildingId = buildingId;
        return this;
    }

    public BramerelMarkerOptions floor(String floor) {
        this.floor = floor;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }
}
