package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's MyLocationStyle: the style of the map's own-location layer; it keeps
 * the interval between fixes in continuous mode (milliseconds).
 */
public class MyLocationStyle {

    private long interval;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
