// Stand-in for the Baidu location SDK, whose location service does not run here: it hands on Android's own GPS fixes.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final LocationListener gpsListener = this::onFix;

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        // A scan span under 1000 ms keeps GPS fixes coming here. The Baidu SDK locates only once
        // for such a span.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, gpsListener, Looper.getMainLooper());
    }

    public void stop() {
        locationManager.removeUpdates(gpsListener);
    }

    private void onFix(Location fix) {
        String city = null;
        String addrStr = null;
        // The address is taken from the nearest KnownPlaces entry, however far away it is. The
        // Baidu SDK instead looks the address up on its servers.
        if (option.isNeedAddress) {
            // The address is that of the nearest known place.
            PoiInfo nearest = KnownPlaces.near(new LatLng(fix.getLatitude(), fix.getLongitude()), Double.MAX_VALUE).get(0);
            city = nearest.city;
            addrStr = nearest.city + nearest.address;
        }
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), city, addrStr);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
