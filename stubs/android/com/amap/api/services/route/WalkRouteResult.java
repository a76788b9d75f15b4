package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's WalkRouteResult: named by RouteSearch.OnRouteSearchListener;
 * RouteSearch plans no walking routes, so it carries nothing.
 */
public class WalkRouteResult {
}
