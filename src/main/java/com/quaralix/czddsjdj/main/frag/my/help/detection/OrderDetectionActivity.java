/*
 * Hosts the order-detection screen: it supplies the layout and builds an OrderDetectionViewModel
 * over the inflated binding, with itself as the view. Once the activity starts, it sets the title
 * and calls init. Every permission callback it receives is forwarded to that view model, which
 * drives the network and location checks.
 */
package com.quaralix.czddsjdj.main.frag.my.help.detection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityOrderDetectionBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class OrderDetectionActivity extends BaseDriverActivity implements OrderDetectionActivityView {
    @Override
    protected BaseViewModel createViewModel() {
        return buildViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detection;
    }

    /**
     * Protected so a subclass can supply its own view model. The cast assumes the content binding
     * was inflated from activity_order_detection.
     */
    protected OrderDetectionViewModel buildViewModel() {
        return new OrderDetectionViewModel((ActivityOrderDetectionBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.tv_detection_listens);
        ((OrderDetectionViewModel) getmViewModel()).init();
    }

    /**
     * Launches the screen from any activity and passes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OrderDetectionActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // After super, the raw result goes to the view model, which passes it to PermissionUtils
        // together with this activity. This activity implements FcPermissionsCallbacks through
        // OrderDetectionActivityView, which declares the two methods below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((OrderDetectionViewModel) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissionList) {
        ((OrderDetectionViewModel) getmViewModel()).onPermissionsGranted(requestCode, permissionList);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissionList) {
        ((OrderDetectionViewModel) getmViewModel()).handleDeniedPermissions(requestCode, permissionList);
    }
}
