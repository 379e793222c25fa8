/*
 * Runs a step-by-step check of whether the driver can receive orders and shows the result.
 * startDetection disables the main button and, one second later, asks for the network-state
 * permission (request code 1125). Either answer records the network status and schedules the
 * location permission request (1112) a second later. Either answer there records the location
 * status and starts the orderDetection call, whose success or failure fills in the driver and
 * server status, re-enables the button, switches to the finished view and computes readiness. All
 * status lands in detectionState, which is bound to the layout.
 */
package com.quaralix.czddsjdj.main.frag.my.help.detection;

import android.Manifest;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.ActivityOrderDetectionBinding;
import com.quaralix.czddsjdj.main.frag.my.bean.OrderDetectionBean;
import com.quaralix.czddsjdj.main.frag.my.bean.OrderDetectionShowBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DimenUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.NetUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.permission.PermissionUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderDetectionViewModel extends BaseViewModel<ActivityOrderDetectionBinding,
        OrderDetectionActivityView> {

    /**
     * Bound to the layout as the show bean. The four set...Status methods write into it,
     * refreshReadiness reads its four flags, and unBind sets it to null.
     */
    private OrderDetectionShowBean detectionState = new OrderDetectionShowBean();
    /**
     * Kept so reset can hand each one to unsubscribeSubscription. Each stays null until its step
     * has run once.
     */
    private Subscription detectionSubscription,networkRetrySubscription,locationRetrySubscription;

    public OrderDetectionViewModel(ActivityOrderDetectionBinding mBinding,
                                    OrderDetectionActivityView mView) {
        super(mBinding, mView);
    }

    /**
     * Public so the layout, which receives this view model in init, can bind its reset and start
     * actions.
     */
    public ReplyCommand resetCommand = new ReplyCommand(this::reset);
    public ReplyCommand startCommand = new ReplyCommand(this::startDetection);

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        getmBinding().setShowBean(detectionState);
        // The screen opens in the pre-detection view.
        updateViewState(0);
    }

    /**
     * Maps a step to panel visibility: 0 is before detection, 1 is while detecting (all three
     * status rows show the in-progress text), and 2 is finished. Any other value changes nothing.
     */
    private void updateViewState(int state){
        switch (state){
            // 初始化UI
            case 0:
                getmBinding().rlDetect.setVisibility(View.VISIBLE);
                getmBinding().tvPrimaryAction.setText("开始检测");

                getmBinding().llDetecting.setVisibility(View.GONE);
                getmBinding().llPreDetect.setVisibility(View.VISIBLE);
                getmBinding().llDetecting.setVisibility(View.GONE);
                getmBinding().llAfterDetect.setVisibility(View.GONE);
                break;
            // 检测中的UI
            case 1:
                getmBinding().rlDetect.setVisibility(View.VISIBLE);
                getmBinding().tvPrimaryAction.setText("检测中");

                getmBinding().llDetecting.setVisibility(View.VISIBLE);
                getmBinding().llPreDetect.setVisibility(View.GONE);
                getmBinding().llDetecting.setVisibility(View.VISIBLE);

                getmBinding().stvNetStatus.setRightString("检测中");
                getmBinding().stvLocationPermission.setRightString("检测中");
                getmBinding().stvDriverStatus.setRightString("检测中");
                getmBinding().llAfterDetect.setVisibility(View.GONE);
                break;
            // 检测完的UI
            case 2:
                getmBinding().rlDetect.setVisibility(View.VISIBLE);
                getmBinding().tvPrimaryAction.setText("检测完毕");

                getmBinding().llDetecting.setVisibility(View.GONE);
                getmBinding().llPreDetect.setVisibility(View.GONE);
                getmBinding().llDetecting.setVisibility(View.GONE);

                getmBinding().llAfterDetect.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Passes the three pending steps to unsubscribeSubscription, re-enables the button that
     * startDetection disabled, and returns to state 0. The values already in detectionState are
     * left as they were.
     */
    final void reset(){
        unsubscribeSubscription(detectionSubscription);
        unsubscribeSubscription(networkRetrySubscription);
        unsubscribeSubscription(locationRetrySubscription);
        getmBinding().tvPrimaryAction.setEnabled(true);
        updateViewState(0);
    }

    /**
     * The button stays disabled until the server call finishes or reset runs, so a second run
     * cannot start on top of this one.
     */
    final void startDetection(){
        getmBinding().tvPrimaryAction.setEnabled(false);
        updateViewState(1);
        scheduleNetworkCheck();
    }

    private void subscribeDetection(){
        // The subscription is stored as well as added, so reset can reach a request that is still
        // in flight.
        addSubscription(detectionSubscription = DriverApi.ApiService.getInstance().orderDetection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<HttpResponse<OrderDetectionBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<OrderDetectionBean> response) {
                        LogUtils.i(response.toString());
                        OrderDetectionBean bean = response.getData();
                        getmBinding().setBean(bean);
                        // Maps the server's fail code to the driver row: 0 is normal, and 1 to 4
                        // are distinct reasons. Any other value leaves the driver fields
                        // unchanged.
                        switch (bean.getFail()){
                            case 0:
                                setDriverStatus(true,"正常","");
                                break;
                            case 1:
                                setDriverStatus(false,"司机未注册服务类型","请注册服务类型");
                                break;
                            case 2:
                                setDriverStatus(false,"司机未出车","出车后才能收听订单播报。");
                                break;
                            case 3:
                                setDriverStatus(false,"有订单进行中","订单进行过程中无法听单，请先完成订单。");
                                break;
                            case 4:
                                setDriverStatus(false,"推送通道异常","推送通道未正常连接");
                                break;
                        }
                        // A successful response means the server was reached, so the server flag
                        // is set true with no text.
                        setServerStatus(true,"","");
                        getmBinding().tvPrimaryAction.setEnabled(true);
                        updateViewState(2);

                        // Readiness is computed last, after every status for this run has been
                        // written.
                        refreshReadiness();
                    }

                    @Override
                    protected void onFailure(int code, String msg, String exception) {
                        // With no driver result, the driver flag is set true with empty text so
                        // that only the server row reports the problem. Readiness still comes out
                        // false through the server flag.
                        super.onFailure(code, msg, exception);
                        setServerStatus(false,"无法连接到服务器","请尝试重启应用，若仍无法连接请联系客服。");
                        setDriverStatus(true,"","");
                        getmBinding().tvPrimaryAction.setEnabled(true);
                        updateViewState(2);
                        refreshReadiness();
                    }
                }));
    }

    /**
     * Ready only when the network, server, location and driver flags are all true. For example, a
     * granted network permission with a connection, a denied location permission and a normal
     * server reply gives false and shows the failure panel. The null check covers a call after
     * unBind.
     */
    private void refreshReadiness(){
        if (detectionState != null) {
            boolean isReady = detectionState.isNetEnable() &&
                    detectionState.isServerEnable() &&
                    detectionState.isLocationEnable() &&
                    detectionState.isDriverStatusEnable();
            if (isReady) {
                getmBinding().llDetectSuccess.setVisibility(View.VISIBLE);
                getmBinding().llDetectFailure.setVisibility(View.GONE);
                getmBinding().tvDetectResult.setText("当前可以收到满足以下条件的订单");
            } else {
                getmBinding().llDetectSuccess.setVisibility(View.GONE);
                getmBinding().llDetectFailure.setVisibility(View.VISIBLE);
                getmBinding().tvDetectResult.setText("当前无法收听到订单，原因是");
            }
        }
    }

    private void scheduleNetworkCheck() {
        // Emits one value after a one-second delay and delivers it on the main thread, where the
        // permission request is made. The stored handle lets reset reach the pending step.
        addSubscription(networkRetrySubscription = Observable.just(1)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> requestNetworkPermission(value)));
    }

    /**
     * The argument only lets this method serve as the delayed subscriber. Request code 1125 must
     * match the checks in handleDeniedPermissions and onPermissionsGranted.
     */
    final void requestNetworkPermission(Integer ignored) {
        PermissionUtils.requestPermissions(
                getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_access_network_state),
                android.R.string.ok,
                R.string.cancel,
                1125,
                new String[]{Manifest.permission.ACCESS_NETWORK_STATE});
    }

    /**
     * Uses the same one-second main-thread delay as the network step, once the network result is
     * recorded.
     */
    private void scheduleLocationCheck() {
        addSubscription(locationRetrySubscription = Observable.just(1)
                .delay(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> requestLocationPermission(value)));
    }

    /**
     * Request code 1112 ties this request to the location branches in handleDeniedPermissions and
     * onPermissionsGranted.
     */
    private void requestLocationPermission(Integer ignored) {
        PermissionUtils.requestPermissions(
                getmView().getmActivity(),
                DimenUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the raw result to PermissionUtils along with the activity, which implements
        // FcPermissionsCallbacks.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this.getmView().getmActivity());
    }

    void handleDeniedPermissions(int requestCode, List<String> perms){

        // A denied location permission still leads on to the server call, so the finished view
        // lists location as a failure alongside the server and driver results.
        if (requestCode == 1112){
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                    getmView().getmActivity(), DimenUtils.getString(R.string.permission_request_location),
                    R.string.setting, android.R.string.cancel, (dialog, which) ->onLocationDenyClick(dialog, which), perms);
            setLocationStatus(false,"未获取到定位权限","请在系统设置中打开定位服务，并允许" +
                    ResourceUtils.getString(getmView().getmActivity() ,R.string.app_name)+"使用定位。");
            subscribeDetection();
        }
        else if (requestCode == 1125){
            // A denied network permission still moves on to the location step, so one denial does
            // not stop the remaining checks.
            PermissionUtils.checkDeniedPermissionsNeverAskAgain(
                    getmView().getmActivity(), DimenUtils.getString(R.string.permission_request_access_network_state),
                    R.string.setting, android.R.string.cancel, (dialog, which) ->onNetworkDenyClick(dialog, which), perms);
            setNetworkStatus(false,"没有访问网络相关的权限","请在系统设置中打开访问网络相关的权限");
            scheduleLocationCheck();

        }
    }


    /**
     * Closes the screen whenever the never-ask-again dialog invokes it. The dialog and button
     * arguments are ignored.
     */
    final void onLocationDenyClick(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private void onNetworkDenyClick(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1125){
            // A granted permission says nothing about connectivity, so NetUtils decides whether
            // the row reads as normal or failed.
            if (NetUtils.isNetworkConnected(getmView().getmActivity())){
                setNetworkStatus(true,"网络正常","");
            }else {
                setNetworkStatus(false,"无法连接到网络","请检查您的4G/3G/WiFi网络连接是否正常。");
            }

            scheduleLocationCheck();
        }else if (requestCode == 1112){
            // A granted location permission sets the row true and starts the server call, the same
            // next step as after a denial.
            setLocationStatus(true,"获取到定位权限","");
            subscribeDetection();
        }
    }

    /**
     * Each setter updates the bound state and, except the server one (no row), its item's
     * right-hand label. It recreates the state if unBind cleared it.
     */
    private void setNetworkStatus(boolean isEnable,String text,String detailText){
        if (detectionState == null){
            detectionState = new OrderDetectionShowBean();
            getmBinding().setShowBean(detectionState);
        }
        getmBinding().stvNetStatus.setRightString(isEnable?"正常":"异常");
        detectionState.setNetEnable(isEnable);
        detectionState.setNetText(text);
        detectionState.setNetDetailText(detailText);
    }

    private void setServerStatus(boolean isEnable,String text,String detailText){
        if (detectionState == null){
            detectionState = new OrderDetectionShowBean();
            getmBinding().setShowBean(detectionState);
        }
        detectionState.setServerEnable(isEnable);
        detectionState.setServerText(text);
        detectionState.setServerDetailText(detailText);
    }

    private void setLocationStatus(boolean isEnable,String text,String detailText){
        if (detectionState == null){
            detectionState = new OrderDetectionShowBean();
            getmBinding().setShowBean(detectionState);
        }
        getmBinding().stvLocationPermission.setRightString(isEnable?"正常":"异常");
        detectionState.setLocationEnable(isEnable);
        detectionState.setLocationText(text);
        detectionState.setLocationDetailText(detailText);
    }

    private void setDriverStatus(boolean isEnable,String text,String detailText){
        if (detectionState == null){
            detectionState = new OrderDetectionShowBean();
            getmBinding().setShowBean(detectionState);
        }
        getmBinding().stvDriverStatus.setRightString(isEnable?"正常":"异常");
        detectionState.setDriverStatusEnable(isEnable);
        detectionState.setDriverStatusEnableText(text);
        detectionState.setDriverStatusEnableDetailText(detailText);
    }

    @Override
    public void unBind() {
        // After the base unbind, the state is dropped. A later setter recreates it and rebinds it
        // to the layout.
        super.unBind();

        detectionState = null;
    }
}
