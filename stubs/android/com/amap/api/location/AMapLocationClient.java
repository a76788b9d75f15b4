package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient: startLocation reads the phone's last
 * known fix (gps, then network) from Android's LocationManager and hands it to the listener, with
 * the address from Android's Geocoder when the phone has one; no fix (or no permission) is handed
 * on as a failure. After onDestroy no fix reaches the listener.
 */
public class AMapLocationClient {

    private static final int ERROR_NO_FIX = 12;

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        Location fix = lastKnownFix();
        AMapLocation location;
        if (fix == null) {
            location = new AMapLocation(ERROR_NO_FIX, "没有定位结果，请检查定位权限和定位服务", 0, 0, "");
        } else {
            location = new AMapLocation(0, "", fix.getLatitude(), fix.getLongitude(),
                    addressOf(fix.getLatitude(), fix.getLongitude()));
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return fix;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String addressOf(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getMaxAddressLineIndex() < 0) {
                return "";
            }
            return addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            return "";
        }
    }
}
