package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation SDK's AmapNaviType: the kind of navigation asked for.
 */
public enum AmapNaviType {
    DRIVER
}
