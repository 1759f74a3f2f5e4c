// Stand-in data for the Baidu location and search SDK, whose servers can't be reached here: the places they know.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class KnownPlaces {
    private static final String[][] TABLE = {
            // name, address, city, latitude, longitude
            {"天安门", "东城区东长安街", "北京市", "39.915119", "116.403963"},
            {"故宫博物院", "东城区景山前街4号", "北京市", "39.924091", "116.403414"},
            {"王府井", "东城区王府井大街", "北京市", "39.914810", "116.417580"},
            {"国家大剧院", "西城区西长安街2号", "北京市", "39.910925", "116.395040"},
            {"前门", "东城区前门大街", "北京市", "39.906010", "116.404050"},
            {"景山公园", "西城区景山西街44号", "北京市", "39.931380", "116.403550"},
            {"北海公园", "西城区文津街1号", "北京市", "39.932520", "116.395080"},
            {"北京站", "东城区毛家湾胡同甲13号", "北京市", "39.909652", "116.434236"},
            {"天坛公园", "东城区天坛东里甲1号", "北京市", "39.888020", "116.417950"},
            {"北京西站", "丰台区莲花池东路118号", "北京市", "39.901250", "116.328140"},
    };

    public static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<>();
        for (String[] row : TABLE) {
            PoiInfo poi = new PoiInfo();
            poi.name = row[0];
            poi.address = row[1];
            poi.city = row[2];
            poi.location = new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
            places.add(poi);
        }
        return places;
    }

    /** The places within maxMetres of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double maxMetres) {
        List<PoiInfo> places = new ArrayList<>();
        for (PoiInfo poi : all()) {
            if (DistanceUtil.getDistance(point, poi.location) <= maxMetres) {
                places.add(poi);
            }
        }
        places.sort(Comparator.comparingDouble(poi -> DistanceUtil.getDistance(point, poi.location)));
        return places;
    }
}
