// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

public class DrivingRouteLine extends RouteLine {
    DrivingRouteLine(List<LatLng> wayPoints) {
        super(wayPoints);
    }
}
