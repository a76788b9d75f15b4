package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's BusRouteResult: named by RouteSearch.OnRouteSearchListener;
 * RouteSearch plans no bus routes, so it carries nothing.
 */
public class BusRouteResult {
}
