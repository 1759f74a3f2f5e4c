// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.LatLng;

/** A change of the map's centre, zoom or both; null parts stay as they are. */
public class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Centres the bounds, at the closest zoom level (3 to 21) whose width of 360 / 2^zoom degrees holds them. */
    static MapStatusUpdate of(LatLngBounds bounds) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        double zoom = span > 0 ? Math.floor(Math.log(360 / span) / Math.log(2)) : 21;
        return new MapStatusUpdate(bounds.getCenter(), (float) Math.max(3, Math.min(21, zoom)));
    }

    MapStatus apply(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom);
    }
}
