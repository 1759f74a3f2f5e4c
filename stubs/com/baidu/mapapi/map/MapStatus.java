// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Where the map looks: its centre and zoom level. */
public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
