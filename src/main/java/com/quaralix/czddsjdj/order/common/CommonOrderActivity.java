/*
 * Screen for a single order. It reads the order from its launch intent and sets the toolbar title
 * from the order status. It forwards lifecycle events, back presses, new intents, saved state,
 * picked places and permission results to a CommonOrderPresenter built over the layout binding. A
 * broadcast receiver registered in onActivityStart and unregistered in onDestroy passes push
 * cancellations to the presenter. Most of these forwards are skipped while the presenter is null.
 * Callers should open the screen through start, which stores the order under the key that
 * getOrderBean reads.
 */
package com.quaralix.czddsjdj.order.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.binding.CommonOrderBinding;
import com.quaralix.czddsjdj.order.base.BaseOrderActivity;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

import java.util.List;

public class CommonOrderActivity extends BaseOrderActivity implements CommonOrderActivityView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }

    /**
     * Listens for the order-cancel push action and hands the order from the intent's extra named
     * bundle to the presenter. That key differs from the Bundle class-name key used by start.
     * Intents without that extra, or arriving while no presenter exists, are ignored.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.i(action);
            if ("PushManagerConstants_PUSH_ORDER_CANCEL".equals(action)) {
                if (intent.getBundleExtra("bundle") != null) {
                    TakeOrderBean bean = intent.getBundleExtra("bundle").getParcelable(TakeOrderBean.class.getName());
                    if (getmViewModel() != null) {
                        ((CommonOrderPresenter) getmViewModel()).onOrderUpdated(bean);
                    }
                }
            }
        }
    };

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The toolbar shows the app name, a back icon and a right-side text; tapping that text
        // reaches onRightTextClick, which asks the presenter for details.
        setActionBarBean(new ActionBarBean(getResources().getString(R.string.app_name), ContextCompat.getDrawable(this, R.drawable.ic_back_white), "详情", null));
        // Registered here and released only in onDestroy, so cancel pushes are delivered for the
        // whole life of the screen.
        registerCancelReceiver();
        ((CommonOrderPresenter) getmViewModel()).initOnStart(savedInstanceState);
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onDetailsClick(view);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getOrderBean calls read the order from the new
        // intent, not from the one that first launched the screen.
        setIntent(intent);
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // When a presenter exists, back asks for confirmation through its exit dialog instead of
        // leaving at once; without one, the default back handling runs.
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showNaviFrag(boolean show) {
        if (getmViewModel() != null) {
            // The toolbar is hidden while the navigation view is shown, and shown again when it is
            // hidden.
            showToolbar(!show);
            ((CommonOrderPresenter) getmViewModel()).showNaviFragment(show);
        }
    }

    @Override
    public TakeOrderBean getOrderBean() {
        // Looks up the Bundle that start stored under the Bundle class name, then the order inside
        // it under the TakeOrderBean class name; if either is missing, the result is null.
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return bundle.getParcelable(TakeOrderBean.class.getName());
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.i("onSaveInstanceState(Bundle outState)");
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.i("onRestoreInstanceState(Bundle savedInstanceState)");
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).logState(savedInstanceState);
        }
    }

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to initActionBar, which a subclass can override to supply its own presenter.
        return initActionBar();
    }

    protected CommonOrderPresenter initActionBar() {
        // Casts the content binding to CommonOrderBinding, so the layout from getLayoutId must
        // produce that binding type.
        return new CommonOrderPresenter((CommonOrderBinding) contentBinding, this);
    }

    @Override
    public void setUpOrderStatus(int orderStatus) {
        // 按订单状态设置标题
        switch (orderStatus) {
            // Statuses 1 to 12 each set a fixed title; for example, 9 sets 等待乘客上车. Any other value
            // leaves the title unchanged but is still passed to the presenter below.
            case 1:
                setActionBarBean("订单创建");
                break;
            case 2:
                setActionBarBean("等待出发");
                break;
            case 3:
                setActionBarBean("前往目的地");
                break;
            case 4:
                setActionBarBean("到达目的地");
                break;
            case 5:
                setActionBarBean("订单已支付");
                break;
            case 6:
                setActionBarBean("订单已取消");
                break;
            case 7:
                setActionBarBean("等待中");
                break;
            case 8:
                setActionBarBean("顺风车等待出发");
                break;
            case 9:
                setActionBarBean("等待乘客上车");
                break;
            case 10:
                setActionBarBean("去接乘客");
                break;
            case 11:
                setActionBarBean("完成结算");
                break;
            case 12:
                setActionBarBean("完成评价");
                break;

        }
        // The presenter learns the status after the title has been set, and it does so for every
        // status value.
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).setOrderStatus(orderStatus);
        }
    }

    public static void start(Context mContext, TakeOrderBean bean) {
        // The order is wrapped in a Bundle under the TakeOrderBean class name, and that Bundle is
        // stored under the Bundle class name; these are the two keys that getOrderBean reads back.
        Intent intent = new Intent(mContext, CommonOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), bean);
        intent.putExtra(Bundle.class.getName(), bundle);
        // For a non-null order, records its id and service type as the current order and saves the
        // bean before launching. A null bean still opens the screen, where getOrderBean then
        // returns null.
        if (bean != null) {
            DrApp.setCurrentOrderId(bean.getId(), bean.getServiceType());
            bean.insertOrReplace();
        }
        mContext.startActivity(intent);
    }

    private void registerCancelReceiver() {
        IntentFilter filter = new IntentFilter();
        // Uses the highest priority an app filter may take, so this receiver runs early among
        // ordered receivers of this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("PushManagerConstants_PUSH_ORDER_CANCEL");
        // From API level 33 the receiver is registered as not exported, so other apps cannot
        // deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, filter);
        }
    }

    private void unregisterCancelReceiver() {
        // Clearing the field after unregistering makes a second call do nothing, instead of
        // unregistering a receiver that was already released.
        if (cancelReceiver != null) {
            unregisterReceiver(cancelReceiver);
            cancelReceiver = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for request code 1115 that carries data. The picked
        // PoiItem is read from a Bundle under the Bundle class name, and null is passed on if that
        // Bundle is absent.
        if (resultCode == RESULT_OK && requestCode == 1115 && data != null) {
            if (getmViewModel() != null) {
                Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                PoiItem item = null;
                if (bundle != null) {
                    item = bundle.getParcelable(PoiItem.class.getName());
                }
                ((CommonOrderPresenter) getmViewModel()).onPoiSelected(item);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((CommonOrderPresenter) getmViewModel()).onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((CommonOrderPresenter) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((CommonOrderPresenter) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }

    @Override
    protected void onResume() {
        // Each lifecycle callback below runs the framework step first, then forwards to the
        // presenter if one exists.
        super.onResume();
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the registration in onActivityStart.
        unregisterCancelReceiver();
    }
}
