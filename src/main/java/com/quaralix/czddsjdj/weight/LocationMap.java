/*
 * Map view that restores a saved camera position from preferences when created, turns off rotate,
 * tilt and zoom-button controls, and reports each finished camera move to a CameraCallback.
 * Callers pass a first fix to onFirstLocation. That call animates the camera, places or reuses the
 * user marker and hands it to LocationSensorManager. It then drops a fresh center marker at the
 * pixel where the camera target is drawn and animates to the location held by LocationHolder. When
 * a callback is set, each finished move also passes the map and center marker to the info window
 * adapter's startJumpAnimation.
 */
package com.quaralix.czddsjdj.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.AttributeSet;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.sensor.LocationSensorManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.MapInfoWindowAdapter;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;

public class LocationMap extends MapView {
    /**
     * While this is null, finished camera moves are ignored entirely, including the
     * startJumpAnimation call on the center marker.
     */
    private CameraCallback parent;
    /**
     * Reused across updates by placeMarkerWithAnchor until it is removed from the map, then
     * recreated.
     */
    private Marker userMarker;
    /**
     * Replaced by a new marker on every addOrShowCenterMarker call rather than moved.
     */
    private Marker centerMarker;
    private MapInfoWindowAdapter infoWindowAdapter;


    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        // Only the end of a camera move is reported; the mid-move onCameraChange above does
        // nothing.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            if(parent != null){
                parent.onCameraChange(cameraPosition);
                LogUtils.i("LocationMap:cameraPosition.target:"+cameraPosition.target.toString());
                if(infoWindowAdapter != null){
                    infoWindowAdapter.startJumpAnimation(getMap() , centerMarker);
                }
            }
        }
    };

    public void setiParent(CameraCallback parent) {
        this.parent = parent;
    }

    /**
     * All three constructors run initMap right after the MapView constructor, so the adapter,
     * saved camera and listener are set before a caller can use the view.
     */
    public LocationMap(Context context) {
        super(context);
        initMap();
    }

    public LocationMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public LocationMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
    }

    private void initMap(){
        // The adapter is set on the map before any marker exists, so the info window that
        // addMarkerInScreenCenter shows is drawn by it; the field keeps it for startJumpAnimation.
        infoWindowAdapter = new MapInfoWindowAdapter(getContext(), 0);
        getMap().setInfoWindowAdapter(infoWindowAdapter);
        // A value of 0 marks "no saved position"; a NumberFormatException keeps whichever of the
        // two has not been assigned yet at 0.
        double latitude = 0;
        double longitude = 0;
        try {
            latitude = Double.valueOf(SpHelper.getInstance().getString("KEY_LAST_LATITUDE"));
            longitude = Double.valueOf(SpHelper.getInstance().getString("KEY_LAST_LONGITUDE"));
        } catch (NumberFormatException e) {
            LogUtils.i(e.getMessage());
        }
        // Both coordinates must be nonzero: if the latitude parses but the longitude throws,
        // longitude stays 0 and the camera stays where MapView starts.
        if (latitude != 0 && longitude != 0) {
            LatLng latLng = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng) //中心点
                    .zoom(16)       //缩放比例
                    .bearing(0)     //方向
                    .tilt(0)        //俯仰角
                    .build();
            LogUtils.i(cameraPosition.toString());
            // moveCamera jumps without animation, at zoom 16, facing north and with no tilt.
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        UiSettings uiSettings = getMap().getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        // The listener is registered last, after the saved-position move.
        getMap().setOnCameraChangeListener(cameraChangeListener);
    }

    public void onFirstLocation(AMapLocation location){
        if(location != null){
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Order: camera first at zoom 16, then the user marker, then the center marker, which
            // may animate again to zoom 17.
            onLocationChange(latLng , 16);
            updateUserMarker(latLng);
            addOrShowCenterMarker();
        }
    }

    public void addOrShowCenterMarker(){
        centerMarker = addMarkerInScreenCenter(getMap() , centerMarker);
        // When LocationHolder has no location, the camera stays at the zoom-16 position set by
        // onFirstLocation.
        AMapLocation location = LocationHolder.getmIntance().getmLocation();
        if(location !=null){
            LatLng center = new LatLng(location.getLatitude() , location.getLongitude());
            onLocationChange(center , 17);
        }
    }

    private void updateUserMarker(LatLng latLng){
        userMarker = placeMarker(userMarker, R.drawable.marker_user, latLng);
        // Listener registration runs on every user-marker update, and the sensor manager then
        // receives the current marker instance.
        LocationSensorManager.getInstance().registerSensorListener();
        LocationSensorManager.getInstance().setCurrentMarker(userMarker);
    }

    /**
     * Delegates to placeMarkerWithAnchor, which creates, shows and positions the marker.
     */
    private Marker placeMarker(Marker marker, int iconRes, LatLng loc) {
        return placeMarkerWithAnchor(marker, iconRes,
                0, 0, loc);
    }

    private Marker placeMarkerWithAnchor(Marker marker, int iconRes, int analog, int caliry, LatLng loc) {
        // A marker is built only when none exists or the old one was removed; the 0.5/0.5 anchor
        // centers the icon on the coordinate and its info window is turned off.
        if (marker == null || marker.isRemoved()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), iconRes);
            BitmapDescriptor userDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

            marker = getMap().addMarker(new MarkerOptions().icon(userDescriptor).anchor(0.5f, 0.5f).position(loc));
            marker.setInfoWindowEnable(false);
        }

        if (!marker.isVisible()) {
            marker.setVisible(true);
        }
        LatLng pos = marker.getPosition();
        // Exact double comparison: setPosition runs only when either coordinate differs from the
        // marker's current one.
        if (loc.latitude != pos.latitude || loc.longitude != pos.longitude) {
            marker.setPosition(loc);
        }
        return marker;
    }

    /**
     * Same as animateCamera with the given zoom.
     */
    public void onLocationChange(LatLng latLng , float zoom){
        animateCamera(latLng , zoom);
    }

    /**
     * 移动到某点
     *
     * @param latLng 点
     * @param zoom   缩放比例
     */
    public void animateCamera(LatLng latLng, float zoom) {
        // The camera animation is delegated to AMapLocationHelper with this view's map.
        AMapLocationHelper.animateCamera_position(getMap(), latLng, zoom);
    }

    /**
     * 在屏幕中心添加标记
     */
    public Marker addMarkerInScreenCenter(AMap aMap, Marker marker) {
        // The screen pixel of the current camera target is computed before the old marker is
        // removed.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start_pointer)));
        // The marker is positioned by screen pixels instead of by a LatLng, at the point where the
        // camera target is drawn.
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
        marker.setZIndex(1);
        // The empty title comes before showInfoWindow, whose content is drawn by the adapter set
        // in initMap; z-index 1 draws it above markers with a lower z-index.
        marker.setTitle("");
        marker.showInfoWindow();
        return marker;
    }

    public interface CameraCallback{
        void onCameraChange(CameraPosition cameraPosition);
    }
}
