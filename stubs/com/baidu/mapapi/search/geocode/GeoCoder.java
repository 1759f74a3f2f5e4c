// Stand-in for the Baidu search SDK, whose servers can't be reached here: it answers from KnownPlaces, later on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    /** How far around a location reverseGeoCode lists places. */
    private static final double NEARBY_METRES = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: answers not yet delivered are dropped. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Finds the first known place in the city whose name or address holds the text. */
    public void geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (PoiInfo poi : KnownPlaces.all()) {
            if (poi.city.equals(option.city) && !option.address.isEmpty()
                    && (poi.name.contains(option.address) || poi.address.contains(option.address))) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.address = poi.address;
                result.location = poi.location;
                break;
            }
        }
        handler.post(() -> listener.onGetGeoCodeResult(result));
    }

    /** Lists the known places near the location, nearest first. */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.poiList = KnownPlaces.near(option.location, NEARBY_METRES);
        handler.post(() -> listener.onGetReverseGeoCodeResult(result));
    }
}
