/*
 * Carries map display state: style URL, style resource, indoor building id and object, floor and
 * an outdoor-hidden flag. The fluent setters return this, so calls chain, as in new
 * BramerelMapState().style(s).floor(f). The state travels across Android Parcels. writeToParcel
 * and the Parcel constructor read and write the fields in one fixed order, so a new field must go
 * into both at the same position, or every later field is read from the wrong bytes.
 */
package com.bramerel.map.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BramerelMapState implements Parcelable {

    /**
     * The URL of the map style.
     */
    private String styleUrl = "";
    /**
     * The resource of the map style.
     */
    private Integer style = 105;

    /**
     * Bramerel building id.
     */
    private String indoorBuildingId = null;

    /**
     * Bramerel indoor building.
     */
    private IndoorBuilding indoorBuilding = null;

    /**
     * Current floor name in map screen.
     */
    private String floor = null;

    /**
     * Whether hiding the outdoor map.
     */
    private boolean hiddenOutdoor = false;

    public BramerelMapState() {
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public BramerelMapState styleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
        return this;
    }

    public Integer getStyle() {
        return style;
    }

    /**
     * Accepts null; the Parcel code below keeps a null style intact.
     */
    public BramerelMapState style(Integer style) {
        this.style = style;
        return this;
    }

    public String getIndoorBuildingId() {
        return indoorBuildingId;
    }

    public BramerelMapState indoorBuildingId(String selectedBuildingId) {
        this.indoorBuildingId = selectedBuildingId;
        return this;
    }

    public IndoorBuilding getIndoorBuilding() {
        return indoorBuilding;
    }

    public BramerelMapState indoorBuilding(IndoorBuilding indoorBuilding) {
        this.indoorBuilding = indoorBuilding;
        return this;
    }

    public String getFloor() {
        return floor;
    }

    public BramerelMapState floor(String floor) {
        this.floor = floor;
        return this;
    }

    public boolean isHiddenOutdoor() {
        return hiddenOutdoor;
    }

    /**
     * Unlike a usual setter, this returns this so it chains with the other fluent setters.
     */
    public BramerelMapState setHiddenOutdoor(boolean hiddenOutdoor) {
        this.hiddenOutdoor = hiddenOutdoor;
        return this;
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.styleUrl);
        // writeValue writes a type tag before the value, so a null Integer round-trips, which
        // writeInt could not do.
        dest.writeValue(this.style);
        dest.writeString(this.indoorBuildingId);
        // Nested Parcelable; the flags are passed on so the building writes itself with the same
        // options.
        dest.writeParcelable(this.indoorBuilding, flags);
        dest.writeString(this.floor);
        // The boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.hiddenOutdoor ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel wrote: styleUrl, style, indoorBuildingId,
     * indoorBuilding, floor, hiddenOutdoor.
     */
    protected BramerelMapState(Parcel in) {
        this.styleUrl = in.readString();
        // readValue returns Object, so the cast restores the Integer, which may be null.
        this.style = (Integer) in.readValue(Integer.class.getClassLoader());
        this.indoorBuildingId = in.readString();
        this.indoorBuilding = in.readParcelable(IndoorBuilding.class.getClassLoader());
        this.floor = in.readString();
        this.hiddenOutdoor = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BramerelMapState> CREATOR = new Parcelable.Creator<BramerelMapState>() {
        @Override
        public BramerelMapState createFromParcel(Parcel source) {
            return new BramerelMapState(source);
        }

        @Override
        public BramerelMapState[] newArray(int size) {
            return new BramerelMapState[size];
        }
    };
}
