package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviLocation: named by
 * INaviInfoCallback.onLocationChange; navigation is handed to the phone's map app, which reports
 * no locations back, so it carries nothing.
 */
public class AMapNaviLocation {
}
