/*
 * Draws one driving route with the AMap API and can later remove it. addToMap builds a single
 * polyline from start through every step's points to end, plus step, via, start and end markers,
 * and keeps each handle it adds. removeFromMap removes exactly those handles. zoomToSpan fits the
 * camera to the same points. The start/end/through points and the drive path are fixed at
 * construction, and the two setters only take effect if called before addToMap.
 */
package com.cj.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：在地图上画出起点、终点、途经点和路线，可移除，可把镜头移到整条路线。
 * Written for this project from its caller (GaoDeLocationActivity).
 */
public class DrivingRouteOverlay {
    /**
     * ARGB colors; the leading FF makes the line fully opaque.
     */
    private static final int LINE_COLOR = 0xFF537EDC;
    private static final int COLORFUL_LINE_COLOR = 0xFF00B050;
    /**
     * Line width and the bounds padding below are passed straight to the map API with no dp
     * conversion.
     */
    private static final float LINE_WIDTH = 18f;
    private static final int BOUNDS_PADDING = 100;

    private Context context;
    private AMap aMap;
    private DrivePath drivePath;
    private LatLonPoint start;
    private LatLonPoint end;
    /**
     * May be null, meaning no via points; both users of it check for null.
     */
    private List<LatLonPoint> through;

    private boolean nodeIconVisible = true;
    private boolean colorfulline = false;

    /**
     * Handles of everything this overlay added. Calling addToMap twice without removeFromMap draws
     * everything twice and keeps both sets.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> through) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.through = through;
    }

    /**
     * 是否显示每一段路的节点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否使用彩色路线
     */
    public void setIsColorfulline(boolean colorfulline) {
        this.colorfulline = colorfulline;
    }

    /**
     * 把起点、终点、途经点和路线加到地图上
     */
    public void addToMap() {
        // Order matters: start, then each step's points in step order, then end, so the line is
        // one continuous path.
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(start));
        int index = 0;
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> stepPoints = step.getPolyline();
            // Steps with an empty polyline get no marker and do not advance the count. For
            // example, steps with 3, 0 and 2 points produce markers 第1段 and 第2段 on the first and
            // third steps.
            if (nodeIconVisible && stepPoints.size() > 0) {
                index++;
                markers.add(aMap.addMarker(new MarkerOptions()
                        .position(toLatLng(stepPoints.get(0)))
                        .title("第" + index + "段")));
            }
            for (LatLonPoint point : stepPoints) {
                points.add(toLatLng(point));
            }
        }
        points.add(toLatLng(end));

        // The whole route is a single polyline, so the two-color choice applies to all of it.
        polylines.add(aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(LINE_WIDTH)
                .color(colorfulline ? COLORFUL_LINE_COLOR : LINE_COLOR)));

        if (through != null) {
            for (LatLonPoint point : through) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")));
            }
        }
        // Start and end markers are added last, on top of any step marker at the same spot.
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(start)).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(end)).title("终点")));
    }

    /**
     * 移除本图层加到地图上的所有标记和路线
     */
    public void removeFromMap() {
        // Removes each added marker and polyline, then clears the lists so a later addToMap starts
        // fresh.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * 移动镜头，让整条路线都在屏幕内
     */
    public void zoomToSpan() {
        // Includes the same points the line uses, so the drawn route is fully in view.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(toLatLng(start));
        builder.include(toLatLng(end));
        if (through != null) {
            for (LatLonPoint point : through) {
                builder.include(toLatLng(point));
            }
        }
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                builder.include(toLatLng(point));
            }
        }
        // An instant camera jump, not an animation, with BOUNDS_PADDING pixels of margin on each
        // side.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
    }

    /**
     * Converts the route service's point type to the map's coordinate type, latitude first.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
