package com.amap.api.maps;

/**
 * Stand-in for the AMap SDK's UiSettings: the map's control settings; keeps whether the
 * my-location button is shown.
 */
public class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
