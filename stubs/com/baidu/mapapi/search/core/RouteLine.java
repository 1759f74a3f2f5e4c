// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A planned route: its points from the start to the end. */
public class RouteLine {
    private final List<LatLng> wayPoints;

    protected RouteLine(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
