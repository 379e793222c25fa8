package com.quaralix.czddsjdj.citylocation.limitedcity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.quaralix.czddsjdj.db.CityDatabase;
import com.quaralix.czddsjdj.db.entity.AMapCityEntity;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.permission.PermissionHelper;

import java.util.List;

/**
 * Presenter for the limited-city screen. On init and on each new intent it reads the launch
 * arguments, shows a current city and fetches the city list. A known adcode is looked up in the
 * city database. With no adcode, or one not found, it asks for location permission, takes a single
 * location fix and resolves the fix's adcode the same way. Picking a row returns the bean to the
 * caller and closes the screen. A permission denial can close the screen too.
 */
public class SelectLimitedCityPresenter extends BaseViewModel<BaseListMoreBinding, SelectLimitedCityActivityView> {

    /**
     * Released in unBind. While it is null, the location start in onPermissionsGranted receives
     * null.
     */
    private AMapLocationClient locationClient;
    /**
     * Read from the intent extra "requestCode". It is 0 when the extra is missing.
     */
    private int requestCode;//请求数据码

    public SelectLimitedCityPresenter(BaseListMoreBinding binding, SelectLimitedCityActivityView view) {
        super(binding, view);
    }

    /**
     * The city database is prepared before readIntentArgs, because resolveCityByAdcode looks
     * adcodes up in it.
     */
    @Override
    protected void init() {
        CityDatabase.getInstance().initAMapCityEntityIfNeeded();
        readIntentArgs();

        if (getmView().getAdapter() != null) {
            getmView().getAdapter().setOnItemClickListener(new OnItemClickListener<SelectLimitedCityBean>() {
                @Override
                public void onClick(View v, int position, SelectLimitedCityBean bean) {
                    // A null bean is ignored, so the screen stays open.
                    if (bean != null) {
                        Intent result = new Intent();
                        Bundle bundle = new Bundle();
                        // The bean is stored under its class name inside a Bundle, and that Bundle
                        // is stored under Bundle's class name. The caller must unwrap both levels.
                        bundle.putParcelable(SelectLimitedCityBean.class.getName(), bean);
                        result.putExtra(Bundle.class.getName(), bundle);

                        // RESULT_OK together with finish sends the pick back to the caller's
                        // onActivityResult.
                        getmView().getmActivity().setResult(Activity.RESULT_OK, result);//将请求数据返回
                        getmView().getmActivity().finish();
                    }
                }
            });

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent resolves the city again and reloads the list with the new extras.
        readIntentArgs();
    }

    public void errorRefresh(View v) {
        // Retrying after a failed load repeats only the list request, not the city lookup.
        loadLimitedCities();
    }

    /**********
     * 获取传参
     ***********/

    private void readIntentArgs() {
        // The activity's current intent is used, which onNewIntent has already replaced.
        Intent intent = getmView().getmActivity().getIntent();
        requestCode = intent.getIntExtra("requestCode", 0);
        String adcode = intent.getStringExtra("adcode");
        LogUtils.i("mRequestCode:" + requestCode + " adcode:" + adcode);
        resolveCityByAdcode(adcode);
        loadLimitedCities();
    }

    private void resolveCityByAdcode(String adcode) {
        // For example, "" or null skips the lookup and goes straight to the location permission
        // request.
        if (!TextUtils.isEmpty(adcode)) { // 定位到指定名称
            AMapCityEntity entity = AMapCityEntity.getCityAMapCityEntity(adcode);
            if (entity != null) {
                LogUtils.i(entity.toString());
                // Only the header text changes. The list does not depend on the adcode.
                getmView().getHeaderBinding().tvCurrentCity.setText(entity.getName());
            } else {
                // An adcode missing from the database falls back to locating the device.
                requestLocationPermission();
            }
        } else {
            requestLocationPermission();
        }
    }

   /**********************
    * 获取城市信息接口请求
    **********************/


    /**
     * 获取限制城市
     */
    private void loadLimitedCities() {
        // State 0 is set before the request. The callbacks below switch to 1 on success or 3 on
        // failure.
        getmView().showContent(0);
        add(DriverApi.ApiService.getInstance().limitedCitiesDj(), new HttpSubscriber<HttpResponse<List<SelectLimitedCityBean>>, BaseView>(getmView(), false, true) {

            @Override
            protected void onSuccess(HttpResponse<List<SelectLimitedCityBean>> response) {
                LogUtils.d(response.toString());
                // The whole response list replaces the recycler data. No pages are added.
                getmView().setRecyclerData(response.getData());
                getmView().showContent(1);
            }

            @Override
            protected void onFailure(int errorCode, String responseString, String message) {
                super.onFailure(errorCode, responseString, message);
                // The parent's failure handling runs first, then the screen switches to state 3,
                // from which errorRefresh can retry.
                getmView().showContent(3);
            }
        });
    }

    /*******************
     * 获取权限
     ******************/
    private void requestLocationPermission() {
        // Code 1112 identifies this request. onPermissionsGranted and onPermissionsDenied react
        // only to that code.
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1112,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    void forwardPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * Results for other request codes are ignored.
     */
    void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1112) {//没有定位权限
            // If the permission was denied for good, the helper offers the settings screen. The
            // callback given here closes the activity.
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> finishOnDenied(dialog, which),
                    perms
            );
        }
    }

    /**
     * Closes the screen, since no city can be picked without a location when none was passed in.
     */
    private void finishOnDenied(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1112) {
            // Takes a single fix and reports it to locationListener.
            AMapLocationHelper.startSingleLocation(locationClient, locationListener);
        }
    }

    /**
     * 定位变化监听器
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            LogUtils.i("onLocationChanged: " + amapLocation);
            // Error code 0 means a fix was obtained. Any other code, or a null location, leaves
            // the current city unchanged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Only fixes accurate to under 100 are stored in the shared holder, but the adcode
                // of a less accurate fix is still resolved.
                if (amapLocation.getAccuracy() < 100)
                    LocationHolder.getmIntance().setmLocation(amapLocation);
                // If this adcode is not in the database, resolveCityByAdcode requests permission
                // again.
                resolveCityByAdcode(amapLocation.getAdCode());
            } else {
                // A null location shows no tip. Any other failure shows its error code and
                // message.
                if (amapLocation != null)
                    getmView().showTip("定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    };

    @Override
    public void unBind() {
        super.unBind();
        // Stops any running location updates and drops the client, so it is not kept after the
        // view is unbound.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
    }
}
