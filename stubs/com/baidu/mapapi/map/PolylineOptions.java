// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A line through points. */
public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    @Override
    Overlay newOverlay() {
        // No line is drawn here, unlike the real SDK.
        return new Overlay();
    }
}
