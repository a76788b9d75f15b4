package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MarkerOptions: the position and title of a marker to add to the map.
 */
public class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
