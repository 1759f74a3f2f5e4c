// Stand-in for the Baidu map SDK, which no registry here serves: only the members that this project calls.
package com.baidu.mapapi.map;

/** What an overlay is to be; BaiduMap.addOverlay makes it. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
