/*
 * Runs a started service that asks the AMap client for a fresh location every 10 seconds and
 * routes each result through one listener. Successful fixes that pass the accuracy filter are
 * stored in LocationHolder and uploaded while the driver is online. They are also recorded as
 * distance points for a current order with status 3. Failures are logged, and a permission failure
 * while the screen is off wakes the screen and may warn the driver. The client and option are kept
 * in fields so startLocation can restart tracking on the same client and onDestroy can release it.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.db.entity.DistanceTimeEntity;
import com.quaralix.czddsjdj.main.MainActivity;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.thridparty.amaplocation.AMapLocationHelper;
import com.quaralix.czddsjdj.thridparty.amaplocation.LocationHolder;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.PowerManagerUtil;

public class LocationService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i("onCreate");
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private long lastStartTime;
    private long lastLocationTime;

    private int locationCount;

    /**
     * Example: with the last accepted start at 10000 ms, a start at 12000 is ignored and one at
     * 13500 restarts location. START_STICKY asks the system to recreate the service after it is
     * killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long now = System.currentTimeMillis();
        // ignore start requests that arrive within 3 seconds of the previous one
        if (now - lastStartTime > 3000) {
            lastStartTime = now;
            startLocation();
        }
        return START_STICKY;
    }

    /**
     * Stops updates before destroying the client and nulls the field, so a later startLocation
     * builds a new client.
     */
    @Override
    public void onDestroy() {
        stopLocation();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();

    }

    /**
     * Stops any running request first. It then reuses the existing client but applies a fresh
     * option: high accuracy, repeated fixes, a 10 s interval and address lookup. Calling it again
     * restarts the request with the same listener.
     */
    void startLocation() {
        LogUtils.i("startLocation：" + lastLocationTime + "(System.currentTimeMillis() - ):" + (System.currentTimeMillis() - lastLocationTime));
        stopLocation();

        if (locationClient == null) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
        }

        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(false);
        locationOption.setInterval(10 * 1000);
        locationOption.setNeedAddress(true);

        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Every fix, success or failure, arrives here. Only successes can reach handleLocation, and
     * only failures are counted and logged by logLocation.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // GPS fixes are always used, WiFi and cell fixes only when accurate enough
                if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {
                    handleLocation(aMapLocation);
                } else {
                    // Example: a WiFi fix with accuracy 150 is handled and one at 250 is dropped.
                    // Any other non-GPS type is dropped whatever its accuracy.
                    if ((aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI
                            || aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_CELL)
                            && (aMapLocation.getAccuracy() < 200 )) {
                        handleLocation(aMapLocation);
                    }
                }
            } else {
                if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION ){
                    LogUtils.i("aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION");
                    checkScreenAndAlert();
                }
                logLocation(aMapLocation);
            }
        }
    };

    /**
     * Acts only while the screen is off. It wakes the screen every time, but shows the toast and
     * the notification only when the current order, looked up by id and type, exists with status
     * 3.
     */
    private void checkScreenAndAlert(){

        if (!PowerManagerUtil.getInstance().isScreenOn(this.getApplicationContext())){
            LogUtils.i("!PowerManagerUtil.getInstance().isScreenOn(this.getApplicationContext())");

            PowerManagerUtil.getInstance().wakeUpScreen(this.getApplicationContext());
            TakeOrderBean orderBean = TakeOrderBean.getByOrderIdAndType(DrApp.getCurrentOrderId(),DrApp.getCurrentOrderBigType());
            if (orderBean != null && orderBean.getStatus() == 3){
                LogUtils.i(orderBean.toString());
                ToastUtils.showLongSafe("定位失败：行程中请确保导航界面正常展示且不要锁屏");
                showLocationFailureNotification();
            }

        }

    }

    private NotificationManager notificationManager ;

    /**
     * The notification manager is fetched once and reused. The fixed id 1111 makes each new notice
     * replace the previous one instead of stacking, and tapping it opens MainActivity and
     * dismisses it.
     */
    private void showLocationFailureNotification(){
        if (notificationManager == null){
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        PendingIntent intent = PendingIntent.getActivity(this,0,new Intent(this, MainActivity.class),PendingIntent.FLAG_UPDATE_CURRENT);

        // From API 26 a notification is shown only on a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists leaves a single channel, so
            // repeating this on every call adds none.
            notificationManager.createNotificationChannel(new NotificationChannel("location_failure", "定位失败", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification notification = new NotificationCompat.Builder(this.getApplication(), "location_failure")
                .setContentTitle("定位失败")
                .setContentText("行程中请确保导航界面正常展示且不要锁屏")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build();
        notificationManager.notify(1111, notification);

    }

    /**
     * lastLocationTime is read only by the log in startLocation. Distance points are written only
     * when the in-service calculation flag is on and the current order has status 3.
     */
    private void handleLocation(AMapLocation aMapLocation) {
        lastLocationTime = System.currentTimeMillis();
        LocationHolder.getmIntance().setmLocation(aMapLocation);
        if (DrApp.isOnline()) {
            uploadLocation(aMapLocation);
        }
        if (DrApp.isNeedCalDistanceInService()) {
            TakeOrderBean currentOrder = TakeOrderBean.getByOrderIdAndType(DrApp.getCurrentOrderId(),DrApp.getCurrentOrderBigType());

            if (currentOrder != null && currentOrder.getStatus() == 3) {
                LogUtils.i(currentOrder.toString());
                DistanceTimeEntity.insert(currentOrder, aMapLocation.getLatitude(),
                        aMapLocation.getLongitude(), aMapLocation.getTime());
            }
        }
    }

    /**
     * Sends the upload on the io scheduler and returns at once; the success callback is empty, so
     * this code does nothing with the response.
     */
    private void uploadLocation(AMapLocation aMapLocation) {
        DriverApi.ApiService.getInstance()
                .updateLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                        aMapLocation.getLocationType(), aMapLocation.getAccuracy(),
                        aMapLocation.getSpeed(), aMapLocation.getBearing(), aMapLocation.getTime())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new HttpSubscriber<HttpResponse, BaseView>() {

                    @Override
                    protected void onSuccess(HttpResponse baseResponse) {
                    }
                });
    }

    /**
     * Counts and logs failed fixes only, since the listener calls it only on error. A null
     * location gets a fixed message instead of its details.
     */
    private void logLocation(AMapLocation location) {
        locationCount++;
        long now = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer();
        sb.append("定位完成 第" + locationCount + "次\n");
        if (null == location) {
            sb.append("定位失败：" + "location is null!!!!!!!");
        } else {
            sb.append(AMapLocationHelper.getLocationStr(location));
        }
        LogUtils.i(sb.toString());
    }
}
