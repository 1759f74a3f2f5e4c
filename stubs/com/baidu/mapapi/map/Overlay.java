// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

/** A thing drawn on the map. */
public class Overlay {
    BaiduMap map;

    public void remove() {
        map.removeOverlay(this);
    }
}
