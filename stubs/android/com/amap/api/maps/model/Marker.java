package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's Marker: a marker on the map. It is made by AMap.addMarker and sits
 * in the map's list of markers until remove() takes it off.
 */
public class Marker {

    private final List<Marker> onMap;
    private final LatLng position;
    private final String title;

    /** Made by AMap: onMap is the map's list of markers, which this marker is added to. */
    public Marker(List<Marker> onMap, MarkerOptions options) {
        this.onMap = onMap;
        this.position = options.position;
        this.title = options.title;
        onMap.add(this);
    }

    public void remove() {
        onMap.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
