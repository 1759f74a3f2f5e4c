/*
 * Draws one driving route on a Baidu map as a line with start and end markers, and can zoom the
 * map to fit it. setData must come before addToMap or zoomToSpan, because both read the route's
 * way points. The overlays that addToMap adds are kept in one list, which removeFromMap empties
 * and onMarkerClick checks against.
 */
package com.solvebex.bamin.changtukepiao.Cdachezuche.utill_dachezuche;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.solvebex.bamin.changtukepiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点图标和路线
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    /**
     * Filled only by addToMap; calling it twice without removeFromMap adds a second set.
     */
    private final List<Overlay> mOverlayList = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    /**
     * 起点图标，为null时用默认图标
     */
    public BitmapDescriptor getStartMarker() {
        // Overriding this to return an icon replaces the default start icon used in addToMap.
        return null;
    }

    /**
     * 终点图标，为null时用默认图标
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        // The first and last way points place the markers, so the route needs at least one point.
        List<LatLng> points = mRouteLine.getWayPoints();
        BitmapDescriptor start = getStartMarker();
        if (start == null) {
            start = BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
        }
        BitmapDescriptor end = getTerminalMarker();
        if (end == null) {
            end = BitmapDescriptorFactory.fromResource(R.mipmap.icon_en);
        }
        mOverlayList.add(mBaiduMap.addOverlay(new PolylineOptions().points(points)));
        mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(start)));
        mOverlayList.add(mBaiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(end)));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // Cleared so a second call removes nothing twice and onMarkerClick no longer claims the
        // old markers.
        mOverlayList.clear();
    }

    /**
     * 缩放地图，使路线全部显示
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : mRouteLine.getWayPoints()) {
            builder.include(point);
        }
        // The bounds cover every way point; for a two-point route the map centres on their
        // midpoint.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * 只处理本图层的起点、终点图标的点击
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // True only for overlays this object added and has not yet removed; any other marker gets
        // false.
        return mOverlayList.contains(marker);
    }
}
