/* Stand-in for AMap location: fixes come from android.location.LocationManager's GPS provider (the last known
   fix first, then updates every option interval; a run or test sets them, e.g. on Robolectric's
   ShadowLocationManager). Each fix goes to the listener on the main looper as an AMapLocation; a once-only
   option stops after the first. Without the location permission the listener gets error 12. */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {
    /** A fix farther than this from every known place gets no address. */
    private static final double ADDRESS_RANGE_METRES = 30000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            fail();
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                handler.post(() -> deliver(last));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            // Updates come only from the GPS provider, with no minimum distance; AMap's SDK also
            // locates through Wi-Fi and cell networks.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, updates,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            fail();
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            // Address fields come from the nearest stored place within 30 km, not from AMap's
            // reverse geocoding, so a fix far from every place keeps empty address fields.
            PoiItem place = PlaceData.nearest(fix.getLatitude(), fix.getLongitude(), ADDRESS_RANGE_METRES);
            if (place != null) {
                location.setPlace(place.getTitle(), place.getSnippet(), place.getCityName(), place.getAdCode());
            }
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void fail() {
        handler.post(() -> {
            if (started && option.isOnceLocation()) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                        "no location permission"));
            }
        });
    }
}
