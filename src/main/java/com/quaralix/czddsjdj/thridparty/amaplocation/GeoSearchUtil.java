/*
 * Wraps four asynchronous AMap searches behind static calls: reverse geocoding that reports the
 * first nearby POI, district lookup, keyword POI search and driving routes. Each call builds its
 * own search object and listener, starts the request and returns at once. The result arrives later
 * through one of the nested listener interfaces, and the wrappers first pick values out of the raw
 * result: the POI, the district list or the first path. Each wrapper other than the POI search
 * still calls its listener after a failed search, passing the code with null or empty values. All
 * of them accept a null listener.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteSearcher;
import com.zalnonix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德搜索：逆地理编码(附近POI)、行政区域、关键字POI、驾车路径。结果回调在主线程，1000为成功
 */
public class GeoSearchUtil {

    /**
     * Radius in metres of the reverse geocode around the point.
     */
    private static final float GEO_SEARCH_RADIUS = 200;

    /**
     * Shared by two searches: doPoiSearch answers through onPoiSearched and doGeoSearch through
     * onPoiItemSearched. Each echoes the caller's flag, so one listener can tell overlapping
     * requests apart.
     */
    public interface PoiSearchListener {
        /**
         * @param flag the flag passed to the search
         */
        void onPoiSearched(PoiResult result, int code, long flag);

        /**
         * @param item the POI nearest the point, null when there is none
         */
        void onPoiItemSearched(RegeocodeResult result, PoiItem item, int code, long flag);
    }

    /**
     * districtItems is never null; it is an empty list when the search failed or found nothing.
     */
    public interface DistrictSearchListener {
        void onDistrictSearched(DistrictResult result, ArrayList<DistrictItem> districtItems, int code);
    }

    /**
     * Unlike the navi.route DriveRouteListener class, this interface receives the path already
     * taken out of the result.
     */
    public interface DriveRouteListener {
        /**
         * @param path the first path of the result, null when there is none
         */
        void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int code);
    }

    /**
     * Second name of {@link DriveRouteListener}.
     */
    public interface RouteSearchListener extends DriveRouteListener {
    }

    /**
     * 逆地理编码：回调该点附近最近的POI(其adCode为空时取该点的行政区域编码)
     */
    public static void doGeoSearch(Context context, double lat, double lng, final long flag,
                                   final PoiSearchListener listener) {
        // A new GeocodeSearch is made on each call, so overlapping calls each keep their own
        // listener and flag.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                PoiItem poiItem = null;
                // Any failure leaves poiItem null: another code, a null result, no address or no
                // POIs. The listener below is still called with rCode.
                if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getPois() != null
                        && !result.getRegeocodeAddress().getPois().isEmpty()) {
                    poiItem = result.getRegeocodeAddress().getPois().get(0);
                    // A missing adCode is filled from the address's own adCode. This changes the
                    // PoiItem inside result, so the listener sees the same value through either
                    // argument.
                    if (poiItem.getAdCode() == null || poiItem.getAdCode().isEmpty()) {
                        poiItem.setAdCode(result.getRegeocodeAddress().getAdCode());
                    }
                }
                LogUtils.i("doGeoSearch:" + rCode + " " + poiItem);
                if (listener != null) listener.onPoiItemSearched(result, poiItem, rCode, flag);
            }
        });
        // Searches 200 m around the point, which is read as AMap coordinates (GeocodeSearch.AMAP).
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), GEO_SEARCH_RADIUS,
                GeocodeSearch.AMAP));
    }

    /**
     * 行政区域搜索(关键字可为名称或adcode)
     */
    public static void doDistrictSearch(Context context, String keyword, final DistrictSearchListener listener) {
        // As in doGeoSearch, each call owns its search object and listener.
        DistrictSearch districtSearch = new DistrictSearch(context);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(keyword);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult result) {
                ArrayList<DistrictItem> items = new ArrayList<>();
                // Stays 0 when no result arrives, so a null result can never be taken for the
                // success code 1000.
                int code = 0;
                if (result != null) {
                    // The search reports its outcome through the result's exception, 1000 when none.
                    code = result.getAMapException() == null ? 1000 : result.getAMapException().getErrorCode();
                    // Copied into a fresh list, so callers always get a non-null list they can
                    // change.
                    if (result.getDistrict() != null) items.addAll(result.getDistrict());
                }
                LogUtils.i("doDistrictSearch:" + code + " " + items.size());
                if (listener != null) listener.onDistrictSearched(result, items, code);
            }
        });
        districtSearch.searchDistrictAsyn();
    }

    /**
     * 关键字POI搜索
     *
     * @param category  POI类别，可为空
     * @param city      城市(名称、citycode或adcode)
     * @param showChild 是否返回子POI
     * @param pageNum   页码(首页为0)
     */
    public static void doPoiSearch(Context context, final long flag, String keyword, String category, String city,
                                   boolean showChild, int pageNum, int pageSize, final PoiSearchListener listener) {
        // category and city narrow the keyword; for example, pageSize 20 with pageNum 1 asks for
        // the second twenty POIs.
        PoiSearch.Query query = new PoiSearch.Query(keyword, category, city);
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);
        query.requireSubPois(showChild);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // The raw result and code are passed on unchanged, together with the flag given to
                // this call.
                if (listener != null) listener.onPoiSearched(result, rCode, flag);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 驾车路径规划，回调第一条路径
     */
    public static void doRouteSearch(Context context, LatLonPoint from, LatLonPoint to, List<LatLonPoint> passPoints,
                                     final DriveRouteListener listener) {
        // A fresh searcher is made on each call, so the listener below serves this route only.
        DriveRouteSearcher searcher = new DriveRouteSearcher();
        searcher.init(context, new com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // Keeps the logging of the base listener.
                super.onDriveRouteSearched(result, errorCode);
                DrivePath path = null;
                // path stays null on any code other than 1000, or when the result holds no paths.
                if (errorCode == 1000 && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
                    path = result.getPaths().get(0);
                }
                if (listener != null) listener.onDriveRouteSearched(result, path, errorCode);
            }
        });
        // With a null from or to, the searcher only logs and returns, so the listener is then
        // never called.
        searcher.searchRouteResult(from, to, passPoints);
    }

    /**
     * 子POI沿用父POI的行政区域信息
     *
     * @param poiItem   子POI
     * @param parentPoi 父POI
     */
    public static void copyParams(PoiItem poiItem, PoiItem parentPoi) {
        // Overwrites the child's four district fields with the parent's, even where the parent's
        // values are null or empty.
        poiItem.setAdCode(parentPoi.getAdCode());
        poiItem.setAdName(parentPoi.getAdName());
        poiItem.setCityCode(parentPoi.getCityCode());
        poiItem.setCityName(parentPoi.getCityName());
    }
}
