package com.amap.api.navi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.Poi;

/**
 * Stand-in for the AMap navigation SDK's AmapNaviPage: the route page is handed over to the
 * phone's map app with an ACTION_VIEW route-planning URI holding the start and end names and
 * coordinates; when no app takes it the callback's onInitNaviFailure is called.
 */
public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Poi start = params.getStart();
        Poi end = params.getEnd();
        Uri uri = new Uri.Builder()
                .scheme("amapuri")
                .authority("route")
                .path("/plan/")
                .appendQueryParameter("slat", String.valueOf(start.getCoordinate().latitude))
                .appendQueryParameter("slon", String.valueOf(start.getCoordinate().longitude))
                .appendQueryParameter("sname", start.getName())
                .appendQueryParameter("dlat", String.valueOf(end.getCoordinate().latitude))
                .appendQueryParameter("dlon", String.valueOf(end.getCoordinate().longitude))
                .appendQueryParameter("dname", end.getName())
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            callback.onInitNaviFailure();
        }
    }
}
