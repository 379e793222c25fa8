/*
 * Gathers a start and end point, prices the trip and submits a designated-driver order. The start
 * point comes from a cached fix, then a fresh single location fix, or from a picker; the end point
 * only from a picker. Each endpoint change calls getAmount, which plans a driving route; the route
 * callback stores distance and duration and calls fetchEstimate for a server price, guarded by
 * estimateGeneration against stale replies. submitOrder validates the form, createOrder posts it
 * with the route figures and estimate, and navigateUnfinishedOrder opens the resulting order and
 * closes the screen.
 */
package com.quaralix.czddsjdj.main.frag.cygo.createorder;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityCreateOrderDjBinding;
import com.quaralix.czddsjdj.citylocation.locationmap.SelectLocationMapActivity;
import com.quaralix.czddsjdj.main.frag.cygo.bean.EstimatePriceBean;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.order.common.CommonOrderActivity;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.quaralix.czddsjdj.thridparty.amaplocation.AmapLocationManager;
import com.quaralix.czddsjdj.thridparty.amaplocation.GeoSearchUtil;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteListener;
import com.quaralix.czddsjdj.thridparty.amaplocation.navi.route.DriveRouteSearcher;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.zalnonix.utils.crypto.CryptoUtils;
import com.zalnonix.utils.permission.PermissionHelper;
import com.zalnonix.utils.ValidateUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class CreateDjOrderViewModel extends BaseViewModel<ActivityCreateOrderDjBinding, CreateDjOrderActivityView> {
    /**
     * Counts retries after fixes that were too imprecise to use; reset to 0 once a fix is accepted
     * or the retries run out.
     */
    private int locationSuccessCount;
    /**
     * Counts retries after failed fixes; it is reset only when the retries run out, not on a later
     * success.
     */
    private int locationFailureCount;
    private String startAddress;
    private String startAddressDetail;
    private String startLatitude;
    private String startLongitude;
    private String startCityCode;

    private String endAddress;
    private String endAddressDetail;
    private String endLatitude;
    private String endLongitude;
    private String endCityCode;
    /**
     * Last priced total, sent with the order; setEstimateVisible(false) resets it to 0 while a new
     * estimate is pending.
     */
    private double estimatedAmount;
    /**
     * Bumped on every endpoint change; an estimate reply is applied only if it still matches.
     */
    private int estimateGeneration;

    /**
     * Most recent accepted fix, used as a fallback when new fixes are unusable.
     */
    private AMapLocation lastLocation;
    /**
     * Client returned by the location manager, kept so the next fix can reuse it and unBind can
     * stop it.
     */
    private AMapLocationClient locationClient;
    private AmapLocationManager locationManager;
    private DriveRouteSearcher driveRouteSearcher;


    /**
     * Counts reverse geocoding attempts for a start point that has only the placeholder name; see
     * setStartAddress.
     */
    private int geoSearchCount;
    private GeoSearchUtil.PoiSearchListener poiSearchListener = new GeoSearchUtil.PoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode, long workTime) {

        }

        @Override
        public void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int rCode, long workTime) {
            // A found POI replaces the placeholder with a real title, so setStartAddress stores it
            // instead of searching again, and the attempt count starts over; a null POI leaves the
            // count as is.
            if (null != poiItem) {
                setStartAddress(poiItem.getTitle(), poiItem.getSnippet(),
                        String.valueOf(poiItem.getLatLonPoint().getLatitude()),
                        String.valueOf(poiItem.getLatLonPoint().getLongitude()),
                        poiItem.getAdCode());
                geoSearchCount = 0;
            }
        }
    };

    /**
     * Commands bound from the layout to the submit button and the two endpoint pickers.
     */
    public ReplyCommand submitCommand = new ReplyCommand<>(() -> {
        submitOrder();
    });
    public ReplyCommand selectStartCommand = new ReplyCommand<>(() -> {
        selectStartLocation();
    });
    public ReplyCommand selectEndCommand = new ReplyCommand<>(() -> {
        selectEndLocation();
    });

    /**
     * Route figures from the last successful search; 0 means no route yet, which stops
     * fetchEstimate.
     */
    private int routeDistance = 0;
    private int routeDuration = 0;
    private DriveRouteListener driveRouteListener = new DriveRouteListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            super.onDriveRouteSearched(driveRouteResult, errorCode);
            LogUtils.d("driveRouteResult : " + driveRouteResult);
            // Only result code 1000 with at least one path counts as a route; any other result
            // keeps the old figures and hides nothing extra.
            if (errorCode == 1000) {
                if (null != driveRouteResult && null != driveRouteResult.getPaths()) {
                    if (EmptyUtils.isNotEmpty(driveRouteResult.getPaths())) {
                        // Only the first path is used for pricing.
                        DrivePath drivePath = driveRouteResult.getPaths().get(0);
                        routeDistance = (int) drivePath.getDistance();
                        // The cast applies before the multiplication, so the whole-number duration
                        // is scaled by 1000; createOrder divides it back, e.g. 1530 becomes
                        // 1,530,000 and then 25 minutes.
                        routeDuration = (int) drivePath.getDuration()*1000;
                        fetchEstimate();
                    } else {
                        LogUtils.i("未获取到搜索路径");
                    }
                } else {
                    LogUtils.i("未获取到搜索路径");
                }
            } else {
                LogUtils.i("未获取到搜索路径：errorCode");
            }
        }
    };
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils.i("onLocationChanged:" + aMapLocation.getAccuracy() + aMapLocation.toString());
            // Error code 0 is treated as a fix; anything else goes to the failure retries below.
            if (aMapLocation.getErrorCode() == 0) {

                // gps定位结果
                // 网络定位结果
                if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                        || (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI
                        || aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_CELL)
                        && aMapLocation.getAccuracy() < 200) {

                    // The accepted fix is stored in LocationHolder, where restoreLastLocation
                    // reads it the next time this screen opens.
                    LocationHolder.getmIntance().setmLocation(aMapLocation);
                    lastLocation = aMapLocation;
                    CreateDjOrderViewModel.this.locationSuccessCount = 0;
                    applyLocation(lastLocation);
                } else {
                    // 定位结果不是GPS，也不是精度足够的网络定位
                    if (CreateDjOrderViewModel.this.locationSuccessCount++ < 3) {
                        LogUtils.i("mLocationSuccessTimes:" + CreateDjOrderViewModel.this.locationSuccessCount);
                        requestLocationPermission();// 请求定位
                    } else {
                        CreateDjOrderViewModel.this.locationSuccessCount = 0;
                        // After three retries the older fix is preferred if it has a nonzero
                        // latitude and accuracy under 500; otherwise the imprecise fix is still
                        // applied, with a warning toast.
                        if (null != lastLocation && 0.0 != lastLocation.getLatitude() && lastLocation.getAccuracy() < 500) {
                            LogUtils.i("null != mAMapLocation && mAMapLocation.getAccuracy() < 500");
                            applyLocation(lastLocation);
                        } else {
                            getmView().showToast("当前位置信息可能有偏差，请确认位置无误");
                            applyLocation(aMapLocation);
                        }
                    }
                }
            } else {
                // Same three-retry rule as above, but when no usable older fix exists nothing is
                // applied and the user is told to pick a start manually.
                if (CreateDjOrderViewModel.this.locationFailureCount++ < 3) {
                    LogUtils.i("mLocationFailureTimes:" + CreateDjOrderViewModel.this.locationFailureCount);
                    requestLocationPermission();
                } else {
                    CreateDjOrderViewModel.this.locationFailureCount = 0;
                    if (null != lastLocation && 0.0 != lastLocation.getLatitude() && lastLocation.getAccuracy() < 500) {
                        LogUtils.i("null != mAMapLocation && mAMapLocation.getAccuracy() < 500");
                        applyLocation(lastLocation);
                    } else {
                        getmView().showToast("未获取到位置信息，请手动选择位置");
                    }
                }
            }
        }
    };

    public CreateDjOrderViewModel(ActivityCreateOrderDjBinding mBinding, CreateDjOrderActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // Binding first lets the layout's commands reach this view model before any location
        // result updates the views.
        getmBinding().setCreatedjVM(this);
        restoreLastLocation();
    }

    private void restoreLastLocation() {
        // A cached fix fills the start point at once, and a fresh fix is still requested to
        // replace it.
        lastLocation = LocationHolder.getmIntance().getmLocation();
        if (null != lastLocation) {
            LogUtils.i(lastLocation.getAccuracy() + lastLocation.toString());
        }
        if (null != lastLocation && 0.0 != lastLocation.getLatitude()) {
            setStartAddress(lastLocation.getPoiName(), lastLocation.getAddress(),
                    String.valueOf(lastLocation.getLatitude()),
                    String.valueOf(lastLocation.getLongitude()),
                    lastLocation.getAdCode());
        }
        requestLocationPermission();
    }

    void setStartAddress(String address, String addressDetail, String lat, String lng, String cityCode) {
        // An empty name changes nothing and only shows a toast; this also covers a zero-latitude
        // fix with no POI name from applyLocation.
        if (!TextUtils.isEmpty(address)) {
            // This is the placeholder name that applyLocation gives a fix without a POI name; lat
            // and lng must parse as doubles here.
            if ("当前位置".equals(address)) {
                // Post-increment allows two reverse geocoding searches (counts 0 and 1); the third
                // call shows a toast and resets the count.
                if (this.geoSearchCount++ < 2) {
                    GeoSearchUtil.doGeoSearch(getmView().getmActivity(), Double.parseDouble(lat),
                            Double.parseDouble(lng), 0, poiSearchListener);
                } else {
                    getmView().showToast("未知位置，请手动选择起点");
                    geoSearchCount = 0;
                }
            } else {
                getmBinding().backText.setText(address);
                CreateDjOrderViewModel.this.startAddress = address;
                CreateDjOrderViewModel.this.startAddressDetail = addressDetail;
                CreateDjOrderViewModel.this.startLatitude = lat;
                CreateDjOrderViewModel.this.startLongitude = lng;
                CreateDjOrderViewModel.this.startCityCode = cityCode;
                // Every accepted start point triggers a new route and estimate.
                getAmount();
            }
        } else {
            getmView().showToast("未知位置");
        }
    }

    /**
     * Unlike setStartAddress, a picked POI is stored without the placeholder check or geocoding; a
     * null POI is ignored.
     */
    void setStartPoi(PoiItem poiItem) {
        if (null != poiItem) {
            CreateDjOrderViewModel.this.startAddress = poiItem.getTitle();
            CreateDjOrderViewModel.this.startAddressDetail = poiItem.getSnippet();
            CreateDjOrderViewModel.this.startLatitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            CreateDjOrderViewModel.this.startLongitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            CreateDjOrderViewModel.this.startCityCode = poiItem.getAdCode();

            getmBinding().backText.setText(CreateDjOrderViewModel.this.startAddress);
            getAmount();
        }
    }

    /**
     * Stores the values as given, with no empty check, then reprices; the caller sets the end
     * label.
     */
    void setEndAddress(String address, String addressDetail, String lat, String lng, String cityCode) {
        CreateDjOrderViewModel.this.endAddress = address;
        CreateDjOrderViewModel.this.endAddressDetail = addressDetail;
        CreateDjOrderViewModel.this.endLatitude = lat;
        CreateDjOrderViewModel.this.endLongitude = lng;
        CreateDjOrderViewModel.this.endCityCode = cityCode;

        getAmount();
    }

    void setEndPoi(PoiItem poiItem) {
        if (null != poiItem) {
            CreateDjOrderViewModel.this.endAddress = poiItem.getTitle();
            CreateDjOrderViewModel.this.endAddressDetail = poiItem.getSnippet();
            CreateDjOrderViewModel.this.endLatitude = String.valueOf(poiItem.getLatLonPoint().getLatitude());
            CreateDjOrderViewModel.this.endLongitude = String.valueOf(poiItem.getLatLonPoint().getLongitude());
            CreateDjOrderViewModel.this.endCityCode = poiItem.getAdCode();

            getmBinding().actionText.setText(CreateDjOrderViewModel.this.endAddress);
            getAmount();
        }
    }

    /**
     * Requires only a non-empty start label and a phone number that passes isChinaPhoneLegal,
     * checked in that order, so at most one toast appears.
     */
    final void submitOrder() {
        hideKeyboard();
        if (TextUtils.isEmpty(getmBinding().backText.getText().toString())) {
            getmView().showToast(getmView().getmActivity().getResources().getString(R.string.please_choose_start));
        } else if (!TextUtils.isEmpty(getmBinding().phoneEdit.getText().toString())) {
            if (!ValidateUtils.isChinaPhoneLegal(getmBinding().phoneEdit.getText().toString())) {
                getmView().showToast("请输入正确的手机号");
            } else {
                createOrder();
            }
        } else {
            getmView().showToast(getmView().getmActivity().getResources().getString(R.string.phone_is_null));
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the window's decor view token, so it works whichever
        // field has focus.
        if (manager != null)
            manager.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    final void selectStartLocation() {
        // The current city code is passed to the picker, and the result returns to the activity
        // under code 1114 (1115 for the end).
        SelectLocationMapActivity.start(getmView().getmActivity(), 1114, startCityCode);
    }

    final void selectEndLocation() {
        SelectLocationMapActivity.start(getmView().getmActivity(), 1115, endCityCode);
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        int distance = 0;
        int duration = 0;
        // The guards keep both values at 0 if a figure is negative; integer division truncates,
        // e.g. 12,345 becomes 12 and 1,530,000 becomes 25.
        if (routeDistance >= 0) {
            distance = routeDistance / 1000;
        }
        if (routeDuration >= 0) {
            duration = routeDuration / 1000 / 60;
        }
        // The progress indicator is hidden here only on failure.
        getmView().showProgress(true, 0);
        add(DriverApi.ApiService.getInstance()
                .createDjOrder(startAddress, startAddressDetail, startLatitude, startLongitude,
                        endAddress, endAddressDetail, endLatitude, endLongitude,
                        CryptoUtils.encrypt(getmBinding().phoneEdit.getText().toString()),
                        String.valueOf(distance),
                        String.valueOf(duration),
                        null, estimatedAmount,null,null,null,null),
                new HttpSubscriber<HttpResponse, CreateDjOrderActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse httpResponse) {
                        LogUtils.d(httpResponse.toString());
                        // After a successful create, the open order is fetched so the order screen
                        // can be shown.
                        navigateUnfinishedOrder();
                    }

                    @Override
                    protected void onFailure(int stateCode, String code, String message) {
                        super.onFailure(stateCode, code, message);
                        getmView().showProgress(false, 0);

                    }
                }
        );
    }

    private void navigateUnfinishedOrder() {
        add(DriverApi.ApiService.getInstance().getUnfinishOrder(),
                new HttpSubscriber<HttpResponse<TakeOrderBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<TakeOrderBean> httpResponse) {
                        TakeOrderBean takeOrderBean = httpResponse.getData();
                        // A null order leaves the user on this screen with no message.
                        if (takeOrderBean != null) {
                            LogUtils.i(takeOrderBean.toString());
                            CommonOrderActivity.start(getmView().getmActivity(), takeOrderBean);
                            getmView().getmActivity().finish();
                        }
                    }
                }, true);
    }

    public void getAmount() {
        // Bumping first makes any estimate reply still in flight fail the generation check in
        // fetchEstimate.
        estimateGeneration++;
        setEstimateVisible(false);
        if (driveRouteSearcher == null) {
            driveRouteSearcher = new DriveRouteSearcher();
        }
        // The searcher is created once but re-initialised with the activity and listener on every
        // call.
        driveRouteSearcher.init(getmView().getmActivity(), driveRouteListener);
        // No search runs until both endpoints have coordinates, so the estimate stays hidden while
        // only the start is known.
        if (!TextUtils.isEmpty(startLatitude) && !TextUtils.isEmpty(startLongitude)) {
            driveRouteSearcher.setStartPoint(new LatLonPoint(Double.parseDouble(startLatitude),
                    Double.parseDouble(startLongitude)));
            if (!TextUtils.isEmpty(endLatitude) && !TextUtils.isEmpty(CreateDjOrderViewModel.this.endLongitude)) {
                driveRouteSearcher.setEndPoint(new LatLonPoint(Double.parseDouble(endLatitude),
                        Double.parseDouble(endLongitude)));
                driveRouteSearcher.searchRouteResult();
            }
        }
    }

    private void fetchEstimate() {
        // Both figures must be nonzero, so a failed or missing route never requests a price.
        if (routeDuration != 0 && routeDistance != 0) {
            // The generation is captured when the route result arrives; e.g. start set (generation
            // 1), request sent, end changed (generation 2): the generation 1 reply then fails the
            // check and is dropped.
            final int generation = estimateGeneration;
            // The scaled duration and whole kilometres are sent, so a 800-unit route distance is
            // sent as 0; the vehicle type comes from SpHelper under KEY_BIG_TYPE.
            add(DriverApi.ApiService.getInstance().estimatedAmount(SpHelper.getInstance().getInt("KEY_BIG_TYPE"),
                    endCityCode, null, String.valueOf(routeDuration), String.valueOf(routeDistance / 1000)),
                    new HttpSubscriber<HttpResponse<EstimatePriceBean>, CreateDjOrderActivityView>(getmView(), false) {
                        @Override
                        protected void onSuccess(HttpResponse<EstimatePriceBean> estimatePriceBeanHttpResponse) {
                            LogUtils.d(estimatePriceBeanHttpResponse.toString());
                            if (generation == estimateGeneration && estimatePriceBeanHttpResponse.getData() != null) {
                                setEstimateVisible(true);
                                // Only the first estimate item's total is used, and it is
                                // formatted by AmountFormatter for display.
                                estimatedAmount = estimatePriceBeanHttpResponse.getData().getEstimatePriceItemBeans().get(0).getTotalAmount();
                                getmBinding().estimatedAmountText.setText(AmountFormatter.scaleNumberString(estimatedAmount));
                            }
                        }
                    });
        }
    }

    private void setEstimateVisible(boolean visible) {
        if (visible) {
            getmBinding().amountLayout.setVisibility(View.VISIBLE);
        } else {
            estimatedAmount = 0.00;
            // INVISIBLE keeps the row's space in the layout, so the form does not shift while
            // repricing.
            getmBinding().amountLayout.setVisibility(View.INVISIBLE);
        }
    }

    private AmapLocationManager getLocationManager() {
        // Created lazily on the first granted location request and reused afterwards.
        if (null == locationManager) {
            locationManager = new AmapLocationManager();
        }
        return locationManager;
    }

    private void requestLocationPermission() {
        // Request code 1112 ties this request to the handling in onPermissionGranted and
        // onPermissionDenied; it is also how each location retry gets a new fix.
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }


    void onPermissionGranted(int requestCode, List<String> listener) {
        switch (requestCode) {
            case 1112:
                // The previous client is passed in and the returned one replaces it, so unBind
                // stops the latest client.
                locationClient = getLocationManager().startSingleLocation(locationClient, locationListener);
                break;
        }
    }

    private void applyLocation(AMapLocation location) {
        if (null != location) {
            // A fix with coordinates but no POI name gets the placeholder name, which makes
            // setStartAddress start reverse geocoding instead of showing it.
            if (0.0 != location.getLatitude() && TextUtils.isEmpty(location.getPoiName())) {
                location.setPoiName("当前位置");
            }
            setStartAddress(location.getPoiName(),
                    location.getAddress(),
                    String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()),
                    location.getAdCode());
        }
    }

    void onPermissionDenied(int requestCode, List<String> listener) {

        // Denying location leads to a settings dialog whose click closes the screen, since no
        // start point can be located.
        if (requestCode == 1112) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> {
                        finishOnDialogClick(dialog, which);
                    }, listener);
        } else if (requestCode == 1118) {
            // For code 1118 the dialog click does nothing.
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting, android.R.string.cancel,
                    (dialog, which) -> {
                        ignoreDialogClick(dialog, which);
                    }, listener);

        }
    }

    final void finishOnDialogClick(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    @Override
    public void unBind() {
        super.unBind();
        // Stops location updates so a late fix cannot update a screen that is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
