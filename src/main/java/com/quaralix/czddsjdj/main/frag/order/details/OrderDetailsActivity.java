/*
 * Order details screen. It builds an OrderDetailsPresenter over the activity_order_details
 * binding; on start it sets the title, registers a receiver for payment result broadcasts and then
 * calls the presenter's init. Lifecycle and permission callbacks are passed on to the presenter:
 * onRestart reloads the order detail, and permission results go to handlePermissionResult,
 * onPermissionsGranted and onPermissionsDenied. Payment broadcasts reach handleWxPayResult. The
 * receiver is unregistered in onDestroy, which pairs with the registration here.
 */
package com.quaralix.czddsjdj.main.frag.order.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityOrderDetailsBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.wxapi.WxPayResultHandler;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

import java.util.List;

/*
 * *************************
 *
 *
 * 订单详情
 *
 * *************************
 */
public class OrderDetailsActivity extends BaseDriverActivity implements OrderDetailsActivityView {

    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.order_details));
        // Paired with unregisterPayReceiver in onDestroy; registration happens once per activity
        // instance.
        registerPayReceiver();
        ((OrderDetailsPresenter) getmViewModel()).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    protected OrderDetailsPresenter initActionBar() {
        return new OrderDetailsPresenter((ActivityOrderDetailsBinding) contentBinding, this);
    }

    /**
     * Sets only the "order_id" extra. The four-argument overload also adds orderBigType and
     * startActivityCode for the presenter to read.
     */
    public static void startOrderDetails(Activity activity, String orderId) {
        LogUtils.d("id:"+orderId);
        activity.startActivity(new Intent(activity, OrderDetailsActivity.class).putExtra("order_id",orderId));
    }

    public static void startOrderDetails(Activity activity, String orderId,int orderBigType,int startActivityCode) {
        LogUtils.d("id:"+orderId);
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("orderBigType",orderBigType);
        intent.putExtra("startActivityCode",startActivityCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back after being stopped, so the screen reflects
        // changes made in the meantime. It is null-guarded, unlike the other casts of the view
        // model.
        if(getmViewModel()!=null)((OrderDetailsPresenter) getmViewModel()).loadOrderDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((OrderDetailsPresenter) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((OrderDetailsPresenter) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((OrderDetailsPresenter) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPayReceiver();
    }

    /**
     * Runs on the main thread. It reacts only to the action named by WxPayResultHandler's class
     * name. It passes the result code to the presenter, and the code defaults to 2 when the extra
     * is absent.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(WxPayResultHandler.class.getName().equals(intent.getAction())){
                int code = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE",2);//支付结果
                ((OrderDetailsPresenter) OrderDetailsActivity.this.getmViewModel()).handleWxPayResult(code);
            }
        }
    };

    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        // Priority only affects ordered broadcasts. The filter listens for one action, the
        // WxPayResultHandler class name.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(WxPayResultHandler.class.getName());
        // From API 33 an export flag can be passed. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out, while older versions use the call without a flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    private void unregisterPayReceiver() {
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

}
