/*
 * Drives the settings screen. Public ReplyCommand fields, bound into the layout by SetActivity,
 * route taps to methods that open other screens, show the about page, check for updates or confirm
 * logout. init loads the saved screen-light flag into the switch and listens for changes, which go
 * straight to SpHelper. onStop compares the stored value with the snapshot taken at init and
 * publishes any change under token 1214. The update check and logout call DriverApi through add
 * with HttpSubscriber callbacks.
 */
package com.quaralix.czddsjdj.main.frag.my.set;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.SetBinding;
import com.quaralix.czddsjdj.login.LoginActivity;
import com.quaralix.czddsjdj.main.frag.my.set.advice.AdviceActivity;
import com.quaralix.czddsjdj.main.frag.my.set.appupdate.AppInfo;
import com.quaralix.czddsjdj.main.frag.my.set.appupdate.AppUpdater;
import com.quaralix.czddsjdj.main.frag.my.set.changephone.ChangePhoneActivity;
import com.quaralix.czddsjdj.main.frag.my.set.changephone.ChangePwdActivity;
import com.quaralix.czddsjdj.main.frag.my.set.cotactus.ContactUsActivity;
import com.quaralix.czddsjdj.main.frag.my.set.naviset.NaviSetActivity;
import com.quaralix.czddsjdj.utils.AppUtils;
import com.quaralix.czddsjdj.weight.SureDialog;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.flyco.dialog.widget.MaterialDialog;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SetPresenter extends BaseViewModel<SetBinding,SetView> {

    /**
     * Snapshot of the stored screen-light flag, taken in init and refreshed only in onStop. The
     * switch listener never changes it, which lets onStop detect a change.
     */
    private boolean keepScreenOn ;
    /**
     * Built on first use in showLogoutDialog and reused after that, so its listeners are attached
     * only once.
     */
    private SureDialog logoutDialog;
    /**
     * Created on the first check that finds a newer version, then reused by later checks.
     */
    MaterialDialog updateDialog;
    /**
     * localAppInfo is set before the update request and remoteAppInfo from its response; the
     * download callbacks later read remoteAppInfo.
     */
    AppInfo remoteAppInfo;
    AppInfo localAppInfo;

    public SetPresenter(SetBinding binding, SetView view) {
        super(binding, view);
    }
    /**
     * Each command only forwards to one final method, so the layout binds to fields while the
     * behaviour lives in plain methods.
     */
    public ReplyCommand changePwdCommand = new ReplyCommand(()->{
        openChangePassword();
    });
    public ReplyCommand adviceCommand = new ReplyCommand(()->{
        openAdvice();
    });
    public ReplyCommand naviCommand = new ReplyCommand(()->{
        openNaviSettings();
    });
    public ReplyCommand contactCommand = new ReplyCommand(()->{
        openContactUs();
    });
    public ReplyCommand aboutCommand = new ReplyCommand(()->{
        showAbout();
    });
    public ReplyCommand checkUpdateCommand = new ReplyCommand(()->{
        checkUpdate();
    });
    public ReplyCommand logoutCommand = new ReplyCommand(()->{
        showLogoutDialog();
    });
    public ReplyCommand changePhoneCommand = new ReplyCommand(()->{
        openChangePhone();
    });
    @Override
    protected void init() {
        // The saved value is applied before the listener is attached, so restoring the switch
        // cannot fire onScreenLightChanged or rewrite the preference.
        initScreenLight();
        bindScreenLightSwitch();
    }

    private void initScreenLight() {
        // Defaults to false when SCREEN_LIGHT has never been saved.
        keepScreenOn = SpHelper.getInstance().getBoolean("SCREEN_LIGHT", false);
        getmBinding().stvScreenLight.setSwitchIsChecked(keepScreenOn);
    }
    private void bindScreenLightSwitch() {
        getmBinding().stvScreenLight.setSwitchCheckedChangeListener((buttionView,isChecked)->{
            onScreenLightChanged(buttionView, isChecked);
        });
    }

    /**
     * Stores the new state at once but does not apply it; onStop publishes it on leaving. Turning
     * the switch off shows no tip.
     */
    final void onScreenLightChanged(CompoundButton buttionView, boolean isChecked){
        SpHelper.getInstance().put("SCREEN_LIGHT", isChecked);
        if (isChecked) {
            getmView().showTip("退出设置界面后 屏幕常亮生效");
        }
    }

    final void openChangePassword(){
        // Result code 1114 comes back to SetActivity.onActivityResult, which sends the user to
        // login after a successful change.
        ChangePwdActivity.startModity(getmView().getmActivity(),1114);
    }
    final void openAdvice(){
        AdviceActivity.startAdvice(getmView().getmActivity());
    }
    final void openNaviSettings(){
        NaviSetActivity.startNavi(getmView().getmActivity());
    }
    final void openContactUs(){
        ContactUsActivity.startContact(getmView().getmActivity());
    }
    final void showAbout(){
        AppInfo appInfo = AppUtils.getLocalAppInfo();
        String ves = appInfo != null ? appInfo.getVersionName() : "";
        // The version follows a literal "V " with a space: versionName 2.1 gives ves=V 2.1, and
        // null local info leaves the query ending in "V ".
        String url = "https://app.example/html/about.html?ves=V " + ves;
        WebViewActivity.loadUrl(getmView().getmActivity(), url, "关于我们");
    }
    final void checkUpdate(){
        requestAppUpdate();
    }

    private void requestAppUpdate() {
        localAppInfo = AppUtils.getLocalAppInfo();
        // With no local info the request sends version 0, but onSuccess then reports missing
        // version info because localAppInfo is still null.
        int versionCode = localAppInfo != null ? localAppInfo.getVersionCode() : 0;
        add(DriverApi.ApiService.getInstance().appUpdate(versionCode),
                new HttpSubscriber<HttpResponse<AppInfo>, BaseView>(getmView(),false){

                    @Override
                    protected void onSuccess(HttpResponse<AppInfo> appInfoHttpResponse) {
                        LogUtils.i(appInfoHttpResponse.toString());
                        remoteAppInfo = appInfoHttpResponse.getData();
                        // Both sides are needed for the comparison; a null in either gives the
                        // missing-info tip.
                        if (remoteAppInfo != null && localAppInfo != null){
                            // Only a strictly higher remote code prompts. Remote 12 against local
                            // 11 shows the dialog, while 11 against 11 shows the up-to-date tip.
                            if (remoteAppInfo.getVersionCode() > localAppInfo.getVersionCode()){
                                if (updateDialog == null){
                                    updateDialog = new MaterialDialog(SetPresenter.this.getmView().getmActivity());
                                }
                                // Not cancelable in either mode, so the user must press a button.
                                updateDialog.setCancelable(false);
                                // Force 1 gives a single upgrade button with no way to postpone.
                                // Any other value adds a later button that only dismisses the
                                // dialog.
                                if (remoteAppInfo.getForce() == 1) {
                                    updateDialog.title("发现新版本")
                                            .content(remoteAppInfo.getDescription()).btnNum(1).btnText("立即升级").show();
                                    updateDialog.setOnBtnClickL(()->{
                                        downloadAndInstall();
                                    });
                                } else {
                                    updateDialog.title("发现新版本")
                                            .content(remoteAppInfo.getDescription()).btnNum(2).btnText("回头再说", "立即升级").show();
                                    updateDialog.setOnBtnClickL(()->{
                                        dismissDialog();
                                    },()->{
                                        downloadAndInstallFromDialog();
                                    });
                                }

                                if (updateDialog != null) {
                                    if (!updateDialog.isShowing()) {
                                        updateDialog.show();
                                    }
                                }
                            }else {
                                SetPresenter.this.getmView().showTip("已是最新版本");
                            }
                        }else {
                            SetPresenter.this.getmView().showTip("未获取到版本信息");
                        }
                    }
                    // Dismisses the dialog before starting the download of the remoteAppInfo kept
                    // on the presenter.
                    final void downloadAndInstall() {
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                        LogUtils.i("立即升级");
                        AppUpdater.getInstance().downloadAndInstallApp(SetPresenter.this.getmView().getmActivity(), remoteAppInfo);
                    }
                    final void dismissDialog() {
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                    }
                    // Same steps as downloadAndInstall, reached from the optional dialog's second
                    // button; only the log text differs.
                    final void downloadAndInstallFromDialog() {
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                        }
                        LogUtils.i("立即升级0");
                        AppUpdater.getInstance().downloadAndInstallApp(SetPresenter.this.getmView().getmActivity(), remoteAppInfo);
                    }
                },true);
    }

    final void showLogoutDialog(){
        // Built once; the listeners read the field, so they act on this same dialog each time it
        // is shown.
        if (logoutDialog == null) {
            logoutDialog = new SureDialog(getmView().getmActivity());
            logoutDialog.getmTvContent().setText("确认退出？");
            logoutDialog.getmTvContent().getPaint().setFakeBoldText(true);
            logoutDialog.getmTvCancel().setText("取消");
            logoutDialog.getmTvCancel().setTextColor(Color.BLACK);
            logoutDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logoutDialog != null && logoutDialog.isShowing()) {
                        logoutDialog.dismiss();
                    }
                }
            });
            logoutDialog.getmTvSure().setText("确定");
            logoutDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logoutDialog != null && logoutDialog.isShowing()) {
                        logoutDialog.dismiss();
                    }
                    // The logout request starts only after confirm, once the dialog is dismissed;
                    // cancel never reaches it.
                    logout2();
                }
            });
        }
        if (logoutDialog != null) {
            if (!logoutDialog.isShowing()) {
                logoutDialog.show();
            }
        }
    }

    private void logout2() {
        add(DriverApi.ApiService.getInstance().logout(),
                new HttpSubscriber<HttpResponse, BaseView>(getmView(),true){
                    @Override
                    protected void onSuccess(HttpResponse httpResponse) {
                        // Only code 200 counts as success; any other code shows nothing and the
                        // user stays here.
                        if (httpResponse.getCode() == 200){
                            SetPresenter.this.getmView().showTip("退出成功");
                            Messenger.getDefault().sendNoMsg(1212);

                            // Login opens one second after the tip and the 1212 broadcast, on the
                            // main thread; the emitted 0 is ignored.
                            SetPresenter.this.addSubscription(Observable.just(0).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    navigateToLogin((Integer) o);
                                }
                            }));

                        }
                    }

                    void navigateToLogin(Integer o) {
                        LoginActivity.startLogin(SetPresenter.this.getmView().getmActivity());
                    }

                },true);
    }

    final void openChangePhone(){
        ChangePhoneActivity.startChangePhone(getmView().getmActivity(),1113);
    }
    /**
     * Suppose init reads false and the user turns the switch on, so the store holds true. Here
     * false differs from true, true is sent under 1214 and becomes the snapshot. Turning the
     * switch on and back off before stopping sends nothing, and so does a later stop with no
     * change.
     */
    @Override
    public void onStop() {
        super.onStop();
        boolean lastKeep = SpHelper.getInstance().getBoolean("SCREEN_LIGHT", false);
        LogUtils.i("mKeepScreenOn:"+keepScreenOn+" lastKeep:"+lastKeep);
        if (keepScreenOn != lastKeep){
            // The local copy shadows the field. The field is updated after sending, so the next
            // onStop compares against the value just published.
            boolean keepScreenOn = lastKeep;
            Messenger.getDefault().send(keepScreenOn, 1214);
            this.keepScreenOn = keepScreenOn;
        }
    }
}
