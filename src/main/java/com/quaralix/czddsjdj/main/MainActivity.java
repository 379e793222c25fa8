/*
 * Main screen that hands almost all of its behaviour to a MainPresenter created as its view model.
 * Lifecycle events (start, new intent, restart) and permission results are forwarded to the
 * presenter, and the MainActivityView calls toggle presenter layouts. Leaving by Back needs two
 * presses within three seconds, and the second press turns off both push services before the
 * activity closes.
 */
package com.quaralix.czddsjdj.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityMainBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;
import com.igexin.sdk.PushManager;

import java.util.List;

public class MainActivity
        extends BaseDriverActivity
        implements MainActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        // Builds the presenter from contentBinding cast to ActivityMainBinding, so the layout
        // given by getLayoutId must produce that binding type.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    protected MainPresenter initActionBar() {
        return new MainPresenter((ActivityMainBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        //隐藏toolbar
        showToolbar(false);
        ((MainPresenter) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.d("onNewIntent");
        // Storing the new intent lets later getIntent calls see its extras before the presenter
        // handles it.
        setIntent(intent);
        if (getmViewModel() != null) {
            ((MainPresenter) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void showModeLayout(boolean isShow) {
        if (getmViewModel() != null) {
            ((MainPresenter) getmViewModel()).setModeLayoutVisible(isShow);
        }
    }

    @Override
    public void showListenerMode(boolean show) {
        if (getmViewModel() != null) {
            ((MainPresenter) getmViewModel()).setTrackViewVisible(show);
        }
    }

    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getmViewModel() != null) {
            ((MainPresenter) getmViewModel()).onRestart();
        }
    }

    /**
     * 返回键
     */
    long lastBackPressTime = 0L;

    /**
     * lastBackPressTime starts at 0, so the first press always falls outside the window and only
     * shows the tip.
     */
    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: presses at 10,000 and 12,500 ms differ by 2,500, which is under 3,000, so the
        // app exits. A gap of 3,000 or more only shows the tip again and restarts the window.
        if (currentTimeMillis - lastBackPressTime < 3 * 1000L) {
            // 关闭个推服务
            PushManager.getInstance().turnOffPush(getmActivity());
            // 关闭极光推送
            JPushInterface.stopPush(getmActivity());
            finish();
            super.onBackPressed();
        } else {
            showTip("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The superclass sees the results first, then the presenter receives them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((MainPresenter) getmViewModel()).onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * FcPermissionsCallbacks results are handed to the presenter unchanged.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        ((MainPresenter) getmViewModel()).onPermissionsGranted(i, list);
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        ((MainPresenter) getmViewModel()).onPermissionsDenied(i, list);
    }
}
