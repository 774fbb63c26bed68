/*
 * Declares a marker's readable and writable state: position, title, snippet, icon resource,
 * building and floor. It also exposes an id with no setter and lets a caller attach any object to
 * the marker.
 */
package com.bramerel.map.interfaces.overlay;

import com.bramerel.map.model.LatLng;

public interface IMarker {

    String getId();

    void setPosition(LatLng position);

    LatLng getPosition();

    String getSnippet();

    void setSnippet(String snippet);

    String getTitle();

    void setTitle(String title);

    Integer getIcon();

    void setIcon(Integer icon);

    String getBuildingId();

    void setBuildingId(String buildingId);

    String getFloor();

    void setFloor(String floor);

    void setObject(Object object);

    Object getObject();
}
