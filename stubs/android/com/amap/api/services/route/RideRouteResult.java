package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's RideRouteResult: named by RouteSearch.OnRouteSearchListener;
 * RouteSearch plans no riding routes, so it carries nothing.
 */
public class RideRouteResult {
}
