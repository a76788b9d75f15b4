package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Polyline: a line on the map. It is made by AMap.addPolyline and
 * sits in the map's list of lines until remove() takes it off.
 */
public class Polyline {

    private final List<Polyline> onMap;
    private final List<LatLng> points;

    /** Made by AMap: onMap is the map's list of lines, which this line is added to. */
    public Polyline(List<Polyline> onMap, PolylineOptions options) {
        this.onMap = onMap;
        this.points = new ArrayList<>(options.getPoints());
        onMap.add(this);
    }

    public void remove() {
        onMap.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
