/*
 * Drives a map screen where the user picks a point. It tracks camera moves with reverse geocoding
 * and keeps the nearest POI and the current city ready to confirm. initMap runs first and init
 * second. onMapLoaded centres the map on a cached fix, places the markers and asks for location
 * permission, and a grant starts one fix, which locationListener handles. Each finished camera
 * move reverse geocodes the centre, and showPoiInfo stores the POI it finds in nearbyPoi and
 * updates the labels and city. Every chosen POI, whether confirmed here or returned by search,
 * leaves through setResultAndFinish.
 */
package com.quaralix.czddsjdj.citylocation.locationmap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.SelectLocationMapBinding;
import com.quaralix.czddsjdj.sensor.LocationSensorManager;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.quaralix.czddsjdj.citylocation.limitedcity.SelectLimitedCityActivity;
import com.quaralix.czddsjdj.citylocation.locationpoi.SelectLocationPoiActivity;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.MapInfoWindowAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectLocationMapViewModel
        extends BaseViewModel<SelectLocationMapBinding, SelectLocationMapActivityView> {

    /**
     * Assigned in initMap from the binding's mapView; the map listeners and camera moves all act
     * on it, so initMap must run first.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    private Marker userMarker, centerMarker;
    /**
     * Read from the launching intent, defaulting to 0: 1115 selects the destination images and
     * hint, and 1114 makes POI search use 1126 instead of 1127.
     */
    private int requestCode;
    /**
     * Current city adcode, which loadCity replaces only with a non-empty, different value; the
     * city picker, POI search and district callback all read it.
     */
    private String adcode;
    private MapInfoWindowAdapter infoWindowAdapter;
    //当移动地图时不需要重新定位，在onCameraChangeFinish重置为false
    private AtomicBoolean skipCameraChange = new AtomicBoolean(false);
    /**
     * POI found by the most recent reverse geocode at the map centre; it stays null until the
     * first geocode returns, and confirmNearbyPoi returns it.
     */
    private PoiItem nearbyPoi;

    //布局绑定的点击命令
    public ReplyCommand cityClickCommand = new ReplyCommand<>(this::openLimitedCityPicker);
    public ReplyCommand backClickCommand = new ReplyCommand<>(this::closeActivity);
    public ReplyCommand searchClickCommand = new ReplyCommand<>(this::openPoiSearch);
    public ReplyCommand locationClickCommand = new ReplyCommand<>(this::requestLocation);
    public ReplyCommand confirmClickCommand = new ReplyCommand<>(this::confirmNearbyPoi);


    public SelectLocationMapViewModel(SelectLocationMapBinding contentBinding,
            SelectLocationMapActivityView mView) {
        super(contentBinding, mView);
    }

    @Override
    protected void init() {
        // Binds this view model to the layout so its commands and bound fields reach the views.
        getmBinding().setViewModel(this);
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        updateTitleByRequestCode();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can carry a different request code and adcode, so the images, hint and city
        // are applied again.
        updateTitleByRequestCode();
    }

    /**
     * 根据mRequestCode显示标题
     */
    private void updateTitleByRequestCode() {
        Intent intent = getmView().getmActivity()
                .getIntent();
        // A missing extra gives 0, which falls into the default branch below.
        requestCode = intent.getIntExtra("requestCode", 0);
        String adcode = intent.getStringExtra("adcode");
        switch (requestCode) {
            case 1115:
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_end_text,
                        R.drawable.ic_end_text, getmBinding().ivMarker);
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_order_end,
                        R.drawable.ic_order_end, getmBinding().ivCircle);
                getmBinding().tvAction4.setHint(ResourceUtils.getString(getmView().getmActivity(),
                        R.string.where_are_you_go));
                // Still null if initMap has not run; initMap also passes the request code to the
                // adapter when it creates it.
                if (infoWindowAdapter != null)
                    infoWindowAdapter.setTitle("到这儿去");
                break;
            default:
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_start_text,
                        R.drawable.ic_start_text, getmBinding().ivMarker);
                ImageLoaderUtils.showImageView(getmView().getmActivity(), R.drawable.ic_order_start,
                        R.drawable.ic_order_start, getmBinding().ivCircle);
                getmBinding().tvAction4.setHint(ResourceUtils.getString(getmView().getmActivity(),
                        R.string.where_are_you_from));
                if (infoWindowAdapter != null)
                    infoWindowAdapter.setTitle("这里出发");
                break;
        }
        LogUtils.i("mRequestCode:" + this.requestCode + " mAdcode:" + adcode);
        // Uses the intent's adcode, so a missing or empty extra keeps the current city.
        loadCity(adcode);
    }

    private void loadCity(String adcode) {
        // Goes on only when the new value is non-empty and differs from the stored one: stored X
        // and new X is skipped, stored X or empty with new Y goes on, and an empty new value never
        // clears the city.
        if ((TextUtils.isEmpty(this.adcode) || TextUtils.isEmpty(adcode) ||
                !this.adcode.equals(adcode)) &&
                //城市发生变动
                !TextUtils.isEmpty(adcode)) {
            this.adcode = adcode;
            // The field is set before the lookup, so an unknown code is still kept; a found entity
            // replaces it with the entity's own adcode and puts the entity's name in the city
            // label.
            AMapCityEntity cityAMapCityEntity = AMapCityEntity.getCityAMapCityEntity(adcode);
            if (cityAMapCityEntity != null) {
                LogUtils.i(cityAMapCityEntity.toString());
                this.adcode = cityAMapCityEntity.getAdcode();
                getmBinding().tvAction2.setText(cityAMapCityEntity.getName());
            }
        }
    }

    /**
     * 城市点击
     */
    final void openLimitedCityPicker() {
        // 1128 is the code the activity sends to onCitySelected, and the current adcode goes along
        // to the picker.
        SelectLimitedCityActivity.start(getmView().getmActivity(),
                1128, adcode);
    }

    void onCitySelected(SelectLimitedCityBean selectLimitedCityBean) {
        // A null bean and an empty city code both lead to the tip below.
        if (selectLimitedCityBean != null && !TextUtils.isEmpty(selectLimitedCityBean.getCitycode
                ())) {
            // Passes the city code through loadCity, which may swap the field for the matching
            // entity's adcode; the district callback below compares against that field.
            loadCity(selectLimitedCityBean.getCitycode());
            GeoSearchUtil.doDistrictSearch(
                    getmView().getmActivity(), selectLimitedCityBean.getCitycode(),
                    new GeoSearchUtil
                            .DistrictSearchListener() {
                        @Override
                        public void onDistrictSearched(DistrictResult districtResult,
                                ArrayList<DistrictItem> districtItemList, int rCode) {
                            if (EmptyUtils.isNotEmpty(districtItemList)) {
                                for (int index = 0; index < districtItemList.size(); index++) {
                                    LogUtils.i(districtItemList.get(index).toString());
                                    // Each district's adcode is compared, ignoring case, with the
                                    // field as it is when the callback runs; every match moves the
                                    // camera to that district's centre without changing zoom, so
                                    // the last match wins.
                                    if (districtItemList.get(index).getAdcode().equalsIgnoreCase
                                            (adcode))
                                        AMapLocationHelper.moveCameraWithoutZoom(aMap, AMapLocationHelper.convertToLatLng
                                                (districtItemList.get(index).getCenter()));
                                }
                            }
                        }
                    });
        } else {
            getmView().showTip("未获取到城市信息");
        }
    }

    /**
     * 点击标题栏返回
     */
    final void closeActivity() {
        getmView().getmActivity().finish();
    }

    /**
     * 搜索poi<br><br>
     * poi返回时，{@link SelectLocationMapActivity#onActivityResult(int, int, Intent)}接受数据
     */
    final void openPoiSearch() {
        int requestCode;
        // 1114 maps to 1126 and every other code to 1127.
        if (this.requestCode == 1114)
            requestCode = 1126;
        else
            requestCode = 1127;
        LogUtils.i("mAdcode:" + adcode);
        SelectLocationPoiActivity.start(getmView().getmActivity(), requestCode, adcode);
    }

    final void requestLocation() {
        // The fix is not started here: it begins in onPermissionsGranted once the request below
        // succeeds.
        requestLocationPermission();
    }

    final void confirmNearbyPoi() {
        // Null until a reverse geocode has returned a POI, for example before the camera has
        // finished its first move.
        if (nearbyPoi == null) {
            getmView().showTip("未获取到附近位置点");
        } else {
            setResultAndFinish(nearbyPoi);
        }
    }

    /**
     * 返回坐标
     */
    private void setResultAndFinish(PoiItem poiItem) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The keys are the class names of PoiItem and Bundle, the same keys the activity reads
        // from POI search results, so the caller must unpack with them.
        bundle.putParcelable(PoiItem.class.getName(), poiItem);
        intent.putExtra(Bundle.class.getName(), bundle);
        getmView().getmActivity().setResult(Activity.RESULT_OK, intent);
        getmView().getmActivity().finish();
    }

    void initMap(Bundle savedInstanceState) {
        if (getmBinding().mapView != null) {
            // The saved state must go to mapView.onCreate before getMap is used.
            getmBinding().mapView.onCreate(savedInstanceState);
            aMap = getmBinding().mapView.getMap();
        }

        UiSettings uiSettings = aMap.getUiSettings();
        // Rotation, tilt and the zoom buttons are turned off, so the map stays north-up and flat.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);

        // Read here as well as in init, because the adapter is built before init runs and needs
        // the code.
        requestCode = getmView().getmActivity().getIntent().getIntExtra("requestCode", 0);
        infoWindowAdapter = new MapInfoWindowAdapter(getmView().getmActivity(), requestCode);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // The camera listener drives reverse geocoding, and the map-loaded callback places the
        // markers for the first time.
        aMap.setOnCameraChangeListener(cameraChangeListener);
        aMap.setOnMapLoadedListener(this::onMapLoaded);
    }

    final void onMapLoaded() {
        AMapLocation aMapLocation = LocationHolder.getmIntance().getmLocation();
        LatLng latLng = null;
        // A latitude of exactly 0.0 counts as no cached fix, and then the camera does not move.
        if (aMapLocation != null && 0.0 != aMapLocation.getLatitude()) {
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            AMapLocationHelper.moveCamera(aMap, latLng);
        }
        // With a null position the user marker is left as it is.
        updateUserMarker(latLng);
        // Places the centre marker at screen centre; onCameraChangeFinish places it again if it is
        // missing or has drifted.
        centerMarker = AMapLocationHelper.addMarkerInScreenCenter(aMap, centerMarker, R.drawable.ic_start_pointer);
        // Permission is asked for each time the map loads, and a grant leads to a fresh fix.
        requestLocationPermission();
    }

    private void updateUserMarker(LatLng latLng) {
        // The first non-null position creates the marker and registers the sensor listener once;
        // later positions only move it, so the sensor manager keeps the same marker.
        if (latLng != null)
            if (userMarker == null) {
                userMarker = AMapLocationHelper.addOrShowMarker(aMap, userMarker, R.drawable.marker_user, latLng);
                LocationSensorManager.getInstance().registerSensorListener();
                LocationSensorManager.getInstance().setCurrentMarker(userMarker);
            } else {
                userMarker.setPosition(latLng);
            }
    }

    /**
     * 处理poi选择结果
     */
    void onPoiSelected(PoiItem poiItem) {
        // Null when the activity found no bundle or no PoiItem in the search result.
        if (poiItem == null) {
            getmView().showTip("未获取到位置点信息");
        } else {
            //返回数据
            setResultAndFinish(poiItem);
        }
    }

    /**
     * 地图移动监听
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // A set flag absorbs this one move and is then cleared, so the next move is geocoded
            // as usual.
            if (skipCameraChange.get()) {
                skipCameraChange.set(false);
            } else {
                // Reverse geocodes the camera target with 0L as the time flag, and the result
                // comes back to poiSearchListener; after the marker check below, the centre marker
                // is given a jump animation.
                GeoSearchUtil.doGeoSearch(
                        getmView().getmActivity(), cameraPosition.target.latitude,
                        cameraPosition.target.longitude, 0L
                        , poiSearchListener);
                //设置坐标点
                if (centerMarker != null) {
                    // Example: a marker latitude of 30.0 and a target of 31.5 differ by 1.5
                    // degrees, which is over 1, so the marker is placed again at screen centre;
                    // differences up to 1 degree on both axes keep it.
                    if (Math.abs(centerMarker.getPosition().latitude - cameraPosition.target.latitude) > 1 ||
                            Math.abs(centerMarker.getPosition().longitude - cameraPosition.target
                                    .longitude) > 1) {
                        LogUtils.i("mCenterMarker.getPosition() - cameraPosition.target > 1");
                        centerMarker = AMapLocationHelper.addMarkerInScreenCenter(aMap, centerMarker, R.drawable
                                .ic_start_pointer);
                    }
                } else {
                    centerMarker = AMapLocationHelper.addMarkerInScreenCenter(aMap, centerMarker, R.drawable
                            .ic_start_pointer);
                }
                //中心标记跳动动画
                if (infoWindowAdapter != null)
                    infoWindowAdapter.startJumpAnimation(aMap,centerMarker);
            }

        }
    };

    private GeoSearchUtil.PoiSearchListener poiSearchListener = new GeoSearchUtil
            .PoiSearchListener() {


        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode, long requestTimeFlag) {

        }

        @Override
        public void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int rCode,
                long requestTimeFlag) {
            // A null POI keeps the previous nearbyPoi and labels.
            if (poiItem != null) {
                showPoiInfo(poiItem);
            }
        }
    };

    void showPoiInfo(PoiItem poiItem) {
        if (poiItem != null) {
            LogUtils.i("poiItem.getAdCode():" + poiItem.getAdCode());
            LogUtils.i("poiItem.getCityName():" + poiItem.getCityName());
            LogUtils.i("poiItem.getDirection():" + poiItem.getDirection());
            LogUtils.i("poiItem.getDistance():" + poiItem.getDistance());
            LogUtils.i(poiItem.getTitle() + poiItem.getLatLonPoint().toString());
            nearbyPoi = poiItem;
            // The POI's ad code changes the city label only when it is non-empty and differs from
            // the stored adcode.
            loadCity(nearbyPoi.getAdCode());
            getmBinding().tvLocName.setText(nearbyPoi.getTitle());
            getmBinding().tvLocDetail.setText(nearbyPoi.getSnippet());
        }
    }

    private void requestLocationPermission() {
        // Asks only for fine location under 1112, the code that onPermissionsGranted and
        // handlePermissionDenied check.
        PermissionUtils.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel, 1112, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
    }

    void onPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Gives the raw grant results and the activity to PermissionUtils to sort out.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults,
                getmView().getmActivity());
    }

    void handlePermissionDenied(int requestCode, List<String> list) {
        // Other codes are ignored; for 1112 the dialog's cancel button is wired to
        // onPermissionDialogCancel.
        if (requestCode == 1112) {
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel, this::onPermissionDialogCancel, list);
        }
    }

    private void onPermissionDialogCancel(DialogInterface dialog, int which) {
        // Declining to grant location from the dialog closes the whole screen.
        getmView().getmActivity().finish();
    }

    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only 1112 starts a single fix, whose result arrives in locationListener.
        if (requestCode == 1112) {
            //单次定位
            AMapLocationHelper.startSingleLocation(locationClient, locationListener);
        }
    }

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtils.i("onLocationChanged: " + location);
            // Error code 0 means success; on success the city, user marker and camera all follow
            // the fix.
            if (location != null && location.getErrorCode() == 0) {
                // A fix with accuracy of 100 metres or worse is not cached, but it still updates
                // the city and moves the map.
                if (location.getAccuracy() < 100)
                    LocationHolder
                            .getmIntance()
                            .setmLocation(location);
                // loadCity changes the city only when the fix's ad code is non-empty and differs
                // from the stored one.
                loadCity(location.getAdCode());
                LatLng latLng = new LatLng(location.getLatitude(), location
                        .getLongitude());
                updateUserMarker(latLng);
                AMapLocationHelper.moveCamera(aMap, latLng);
            } else if (location != null) {
                // A null location shows nothing; any other failure shows its error code and error
                // text.
                getmView().showTip(
                        "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };

    @Override
    public void unBind() {
        super.unBind();
        // Stops the client on unbind and drops it, so no more location results reach this view
        // model.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }
}
