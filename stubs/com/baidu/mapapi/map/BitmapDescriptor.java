// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

/** An image for the map, named by its resource. */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
