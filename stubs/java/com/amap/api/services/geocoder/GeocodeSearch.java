/* Stand-in for AMap search: reverse geocoding over the place data; the result goes to the listener on the
   main looper with code 1000 (success). */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /** Addresses come from the nearest place within this range. */
    private static final double ADDRESS_RANGE_METRES = 30000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double latitude = query.point.getLatitude();
        double longitude = query.point.getLongitude();
        PoiItem nearest = PlaceData.nearest(latitude, longitude, ADDRESS_RANGE_METRES);
        List<PoiItem> pois = PlaceData.nearby(latitude, longitude, query.radius);
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(nearest, pois));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
