/*
 * Screen where the driver settles a finished trip. It builds a FinishOrderViewModel over its
 * binding and forwards start-up, retry, permission and WeChat-pay events to it. The order arrives
 * in a Bundle extra written by start, and onNewIntent replaces the stored intent so getOrderBean
 * reads the newest one. The pay-result receiver is registered in onActivityStart, just before the
 * view model's init, and removed in onDestroy. Every cast of getmViewModel relies on
 * createViewModel returning a FinishOrderViewModel.
 */
package com.quaralix.czddsjdj.order.finish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityFinishOrderBinding;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.quaralix.czddsjdj.wxapi.WxPayHelper;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class FinishOrderActivity extends BaseDriverActivity implements FinishOrderActivityView {

    /**
     * Reacts only to the action named after WxPayHelper's class. A missing result extra defaults
     * to 2, which handleWxPayResult ignores, so such a broadcast neither finishes the order nor
     * shows a toast.
     */
    private BroadcastReceiver wxPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WxPayHelper.class.getName().equals(intent.getAction())) {
                int resultCode = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE", 2);
                ((FinishOrderViewModel) getmViewModel()).handleWxPayResult(resultCode);
            }
        }
    };

    @Override
    protected BaseViewModel createViewModel() {
        return createFinishViewModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_order;
    }

    /**
     * createViewModel delegates here, so a subclass can override this to supply its own
     * FinishOrderViewModel.
     */
    protected FinishOrderViewModel createFinishViewModel() {
        return new FinishOrderViewModel((ActivityFinishOrderBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean("结算");
        registerWxPayReceiver();
        ((FinishOrderViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // The view model's errorRefresh repeats the order-amount request.
        if (getmViewModel() != null) {
            ((FinishOrderViewModel) getmViewModel()).errorRefresh();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public TakeOrderBean getOrderBean() {
        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra(Bundle.class.getName());
        // Returns null when the intent carries no bundle. FinishOrderViewModel.init then shows a
        // toast and closes the screen.
        return extras != null ? extras.getParcelable(TakeOrderBean.class.getName()) : null;
    }

    public static void start(Activity activity, TakeOrderBean orderBean) {
        Intent intent = new Intent(activity, FinishOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), orderBean);
        intent.putExtra(Bundle.class.getName(), bundle);
        // A null order still launches the screen, where init closes it again. Only a non-null
        // order is passed to insertOrReplace first.
        if (orderBean != null) {
            orderBean.insertOrReplace();
        }
        activity.startActivity(intent);
    }

    private void registerWxPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(1000);
        intentFilter.addAction(WxPayHelper.class.getName());
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayResultReceiver, intentFilter);
        }
    }

    private void unregisterWxPayReceiver() {
        if (wxPayResultReceiver != null) {
            unregisterReceiver(wxPayResultReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((FinishOrderViewModel) getmViewModel()).onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((FinishOrderViewModel) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((FinishOrderViewModel) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterWxPayReceiver();
    }
}
