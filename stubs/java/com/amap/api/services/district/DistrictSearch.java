/* Stand-in for AMap search: finds the cities and districts of the place data by name ("杭州市", "杭州",
   "西湖区"), city code or adcode; the result goes to the listener on the main looper. */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The search runs on the caller's thread and only the callback is posted to the main looper.
     * AMap does the lookup through its online service in the background.
     */
    public void searchDistrictAsyn() {
        String keywords = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        final ArrayList<DistrictItem> found = new ArrayList<>();
        for (DistrictItem city : cities()) {
            if (matches(city, keywords)) {
                found.add(city);
            }
            for (DistrictItem district : city.getSubDistrict()) {
                if (matches(district, keywords)) {
                    found.add(district);
                }
            }
        }
        final DistrictResult result = new DistrictResult(found);
        handler.post(() -> {
            if (listener != null) {
                listener.onDistrictSearched(result);
            }
        });
    }

    private static boolean matches(DistrictItem item, String keywords) {
        return !keywords.isEmpty() && (keywords.equals(item.getName()) || item.getName().equals(keywords + "市")
                || item.getName().equals(keywords + "区") || keywords.equals(item.getAdcode())
                || ("city".equals(item.getLevel()) && keywords.equals(item.getCitycode())));
    }

    /** Cities (adcode = first four digits + "00") with their districts, from the place data. */
    private static List<DistrictItem> cities() {
        Map<String, List<PoiItem>> byCity = new LinkedHashMap<>();
        Map<String, List<PoiItem>> byDistrict = new LinkedHashMap<>();
        for (PoiItem place : PlaceData.all()) {
            String cityAdcode = place.getAdCode().substring(0, 4) + "00";
            group(byCity, cityAdcode, place);
            group(byDistrict, place.getAdCode(), place);
        }
        List<DistrictItem> cities = new ArrayList<>();
        for (Map.Entry<String, List<PoiItem>> city : byCity.entrySet()) {
            PoiItem first = city.getValue().get(0);
            DistrictItem cityItem = new DistrictItem(first.getCityName(), city.getKey(), first.getCityCode(), "city",
                    center(city.getValue()));
            for (Map.Entry<String, List<PoiItem>> district : byDistrict.entrySet()) {
                if (district.getKey().startsWith(city.getKey().substring(0, 4))) {
                    PoiItem any = district.getValue().get(0);
                    cityItem.getSubDistrict().add(new DistrictItem(any.getAdName(), district.getKey(),
                            any.getCityCode(), "district", center(district.getValue())));
                }
            }
            cities.add(cityItem);
        }
        return cities;
    }

    private static void group(Map<String, List<PoiItem>> groups, String key, PoiItem place) {
        List<PoiItem> list = groups.get(key);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(key, list);
        }
        list.add(place);
    }

    private static LatLonPoint center(List<PoiItem> places) {
        double latitude = 0;
        double longitude = 0;
        for (PoiItem place : places) {
            latitude += place.getLatLonPoint().getLatitude();
            longitude += place.getLatLonPoint().getLongitude();
        }
        return new LatLonPoint(latitude / places.size(), longitude / places.size());
    }
}
