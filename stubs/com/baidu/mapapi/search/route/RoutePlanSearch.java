// Stand-in for the Baidu route planning SDK, whose servers can't be reached here: it plans a straight route, later on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: answers not yet delivered are dropped. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** One route from the start to the end; an error when either has no location. */
    public void drivingSearch(DrivingRoutePlanOption option) {
        DrivingRouteResult result = new DrivingRouteResult();
        if (option.from.location == null || option.to.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.routeLines = Collections.singletonList(
                    new DrivingRouteLine(Arrays.asList(option.from.location, option.to.location)));
        }
        handler.post(() -> listener.onGetDrivingRouteResult(result));
    }
}
