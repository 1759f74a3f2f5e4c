// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A named place. */
public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
