/*
 * Static helpers around the AMap location and map SDKs, keeping no state between calls.
 * startSingleLocation runs one high-accuracy fix with address lookup and returns the client so the
 * caller can reuse or stop it. getLocationStr turns the result into log text. Converters move
 * points between the search type LatLonPoint, the map type LatLng and trace-correction
 * TraceLocation. Camera, bounds and marker helpers act on the AMap the caller passes, and two text
 * helpers format distances and durations in Chinese units.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation;

import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.trace.TraceLocation;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.order.bean.OrderTraceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 高德定位/地图工具：单次定位、坐标转换、相机移动、标记、距离和时间的显示文字
 */
public class AMapLocationHelper {

    /**
     * Zoom of moveCamera/animateCamera without an explicit zoom (street level).
     */
    public static final int DEFAULT_ZOOM = 16;

    /**
     * 单次定位：client为空时新建一个(结束后自行停止)，返回所用的client
     */
    public static AMapLocationClient startSingleLocation(AMapLocationClient client, AMapLocationListener listener) {
        // A passed-in client is reused and gets its option and listener replaced; a new one is
        // built on the application context, not an activity.
        if (client == null) {
            client = new AMapLocationClient(DrApp.getInstance());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        // Option and listener are set first, since the single answer goes to whatever listener is
        // set when it arrives.
        client.startLocation();
        return client;
    }

    /**
     * 定位结果的说明文字(用于日志)
     */
    public static String getLocationStr(AMapLocation location) {
        if (location == null) return "location is null";
        StringBuilder sb = new StringBuilder();
        // Success and failure log different fields; the time line is appended in both cases.
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            sb.append("定位成功\n");
            sb.append("定位类型: ").append(location.getLocationType()).append("\n");
            sb.append("经    度: ").append(location.getLongitude()).append("\n");
            sb.append("纬    度: ").append(location.getLatitude()).append("\n");
            sb.append("精    度: ").append(location.getAccuracy()).append("米\n");
            sb.append("速    度: ").append(location.getSpeed()).append("米/秒\n");
            sb.append("角    度: ").append(location.getBearing()).append("\n");
            sb.append("城    市: ").append(location.getCity()).append("\n");
            sb.append("区域 码: ").append(location.getAdCode()).append("\n");
            sb.append("地    址: ").append(location.getAddress()).append("\n");
            sb.append("兴趣 点: ").append(location.getPoiName()).append("\n");
        } else {
            sb.append("定位失败\n");
            sb.append("错误码: ").append(location.getErrorCode()).append("\n");
            sb.append("错误信息: ").append(location.getErrorInfo()).append("\n");
        }
        // A fresh SimpleDateFormat per call means no formatter is shared between threads.
        sb.append("定位时间: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(location.getTime())));
        return sb.toString();
    }

    /**
     * GPS是否打开
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False both when the location service is missing and when GPS is off; network location is
        // not checked.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        // Both types hold degrees, latitude first, so values copy across unchanged.
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static List<LatLng> convertLatLngList(List<LatLonPoint> latLonPoints) {
        List<LatLng> latLngs = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (latLonPoints != null) {
            for (LatLonPoint point : latLonPoints) {
                latLngs.add(convertToLatLng(point));
            }
        }
        return latLngs;
    }

    /**
     * 轨迹点转为轨迹纠偏的定位点(速度和方向未记录，为0)
     */
    public static List<TraceLocation> convertTraceLocationListByTraceBean(List<OrderTraceBean> traceBeans) {
        List<TraceLocation> traceLocations = new ArrayList<>();
        if (traceBeans != null) {
            for (OrderTraceBean bean : traceBeans) {
                // Output keeps input order one to one, so index i of both lists is the same point.
                traceLocations.add(new TraceLocation(bean.getLatitude(), bean.getLongitude(), 0, 0, bean.getTime()));
            }
        }
        return traceLocations;
    }

    public static void moveCamera(AMap aMap, LatLng latLng) {
        // Uses DEFAULT_ZOOM, 16.
        moveCamera(aMap, latLng, DEFAULT_ZOOM);
    }

    public static void moveCamera(AMap aMap, LatLng latLng, int zoom) {
        // newLatLngZoom sets centre and zoom together and jumps without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 移动到某点，保持当前缩放
     */
    public static void moveCameraWithoutZoom(AMap aMap, LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public static void animateCamera(AMap aMap, LatLng latLng) {
        // Animated counterpart of moveCamera at DEFAULT_ZOOM.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    /**
     * 以正北、不倾斜的视角移动到某点
     */
    public static void animateCamera_position(AMap aMap, LatLng latLng, float zoom) {
        // Resetting bearing and tilt undoes any rotation or tilt the user applied.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(zoom).bearing(0).tilt(0).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * 包含所有点的范围，没有点时为null(相机不动)
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> latLngs) {
        if (latLngs == null || latLngs.isEmpty()) return null;
        // Each include widens the box; a single point gives a zero-size box on it.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        return builder.build();
    }

    public static void moveCameraNewLatLngBoundsRect(AMap aMap, LatLngBounds bounds, int padding) {
        // The same padding in pixels on all four sides.
        moveCameraNewLatLngBoundsRect(aMap, bounds, padding, padding, padding, padding);
    }

    public static void moveCameraNewLatLngBoundsRect(AMap aMap, LatLngBounds bounds, int paddingLeft,
                                                     int paddingRight, int paddingTop, int paddingBottom) {
        // Lets callers pass getLatLngBounds' result straight in; an empty point list leaves the
        // camera where it is.
        if (bounds == null) return;
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingRight, paddingTop,
                paddingBottom));
    }

    public static void animateCameraNewLatLngBoundsRect(AMap aMap, LatLngBounds bounds, int paddingLeft,
                                                        int paddingRight, int paddingTop, int paddingBottom) {
        // Same null rule as the move variant, but animated.
        if (bounds == null) return;
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, paddingLeft, paddingRight, paddingTop,
                paddingBottom));
    }

    /**
     * 标记不存在(或已移除)时新建，否则显示并移到该点
     */
    public static Marker addOrShowMarker(AMap aMap, Marker marker, int drawable, LatLng latLng) {
        // A removed marker cannot be shown again, so a fresh one is added; anchor 0.5, 0.5 centres
        // the icon on the point.
        if (marker == null || marker.isRemoved()) {
            marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(drawable))
                    .anchor(0.5f, 0.5f)
                    .position(latLng));
            // Tapping the marker then opens no info window.
            marker.setInfoWindowEnable(false);
        }
        // A reused marker may have been hidden, so it is made visible before being moved.
        if (!marker.isVisible()) marker.setVisible(true);
        marker.setPosition(latLng);
        return marker;
    }

    public static Marker addMarkerInScreenCenter(AMap aMap, Marker marker, int drawable) {
        return addMarkerInScreenCenter(aMap, marker, drawable, true);
    }

    /**
     * 在屏幕中心添加标记(替换旧标记)，标记固定在屏幕中心，地图在其下移动
     *
     * @param showInfoWindow 是否显示信息窗口(由地图的InfoWindowAdapter提供)
     */
    public static Marker addMarkerInScreenCenter(AMap aMap, Marker marker, int drawable, boolean showInfoWindow) {
        // The camera target is read and converted to screen pixels before the old marker is
        // removed.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(drawable)));
        // Pixel positioning ties the marker to a screen spot, not a map coordinate; z-index 1
        // draws it above markers with a lower index.
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
        marker.setZIndex(1);
        if (showInfoWindow) {
            // A marker with no title may not show its info window, so an empty title is set first.
            marker.setTitle("");
            marker.showInfoWindow();
        } else {
            marker.setInfoWindowEnable(false);
        }
        return marker;
    }

    /**
     * 距离显示，例如 800米、12.5公里
     */
    public static String getFriendlyLength(int lenMeter) {
        // Below 1000, whole metres: 800 gives 800米.
        if (lenMeter < 1000) {
            return lenMeter + "米";
        }
        // Otherwise kilometres to one decimal: 12500 gives 12.5公里, 1049 gives 1.0公里.
        return String.format(Locale.CHINA, "%.1f公里", lenMeter / 1000.0);
    }

    /**
     * 时间显示，例如 45秒、12分钟、1小时5分钟
     */
    public static String getFriendlyTime(int second) {
        // Negative input also lands here and prints as seconds.
        if (second < 60) {
            return second + "秒";
        }
        if (second < 3600) {
            // Integer division drops leftover seconds: 725 gives 12分钟.
            return second / 60 + "分钟";
        }
        // Minutes left after whole hours, seconds dropped: 3900 gives 1小时5分钟, 3600 gives 1小时 with
        // no minute part.
        int minute = second % 3600 / 60;
        return second / 3600 + "小时" + (minute > 0 ? minute + "分钟" : "");
    }
}
