/*
 * Hosts the dialogs for incoming orders on a screen with its toolbar hidden. On start it
 * initializes TakeOrderViewModel, shows a dialog for the order in the launch intent and registers
 * a receiver for cancel broadcasts; onNewIntent shows one more dialog per new order. Each dialog
 * reports show and dismiss back here, and the view model counts them and finishes the activity
 * once the last one is dismissed.
 */
package com.quaralix.czddsjdj.order.take;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.TakeOrderBinding;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.LogUtils;

/*
接单dialog  activity
 */

public class TakeOrderActivity extends BaseDriverActivity implements OrderDialogListener {

  /**
   * Handles cancel broadcasts. The order is read from the extra named "bundle", not the key
   * start() uses. A missing bundle is ignored, while a null bean is still passed on for
   * notifyOrderCanceled to drop.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      LogUtils.i(action);
      if ("PushManagerConstants_PUSH_ORDER_CANCEL".equals(action)) {
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
          TakeOrderBean bean = bundle.getParcelable(TakeOrderBean.class.getName());
          //通知dialog 取消订单
          if (getmViewModel() != null) {
            ((TakeOrderViewModel) getmViewModel()).notifyOrderCanceled(bean);
          }
        }
      }
    }
  };

  @Override
  protected BaseViewModel createViewModel() {
    // Builds the TakeOrderViewModel over the inflated layout binding, with this activity as its
    // view.
    return initActionBar();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_take_order;
  }

  protected TakeOrderViewModel initActionBar() {
    return new TakeOrderViewModel((TakeOrderBinding) contentBinding, this);
  }

  @Override
  public void onActivityStart(Bundle savedInstanceState) {
    showToolbar(false);
    ((TakeOrderViewModel) getmViewModel()).init();
    // init runs before the first dialog so the binding has its view model and the volume is raised
    // first.
    loadOrderFromIntent();
    registerCancelReceiver();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, getIntent would still return the first intent and loadOrderFromIntent
    // would show the old order again.
    setIntent(intent);
    loadOrderFromIntent();
  }

  private void loadOrderFromIntent() {
    // Reads the key pair written by start(): the outer extra keyed by Bundle's class name, the
    // bean keyed by TakeOrderBean's class name.
    Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
    TakeOrderBean bean = null;
    if (bundle != null) {
      bean = bundle.getParcelable(TakeOrderBean.class.getName());
    }
    if (bean != null) {
      ((TakeOrderViewModel) getmViewModel()).showDialog(bean);
    }
  }

  /**
   * 订单取消通知
   */
  private void registerCancelReceiver() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
    intentFilter.addAction("PushManagerConstants_PUSH_ORDER_CANCEL");
    // From API 33 the not-exported flag limits the receiver to broadcasts sent by this app; older
    // versions use the plain call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, intentFilter);
    }
  }

  private void unregisterCancelReceiver() {
    if (receiver != null) {
      // Clearing the field after unregistering makes a second call do nothing instead of
      // unregistering twice, which throws.
      unregisterReceiver(receiver);
      receiver = null;
    }
  }

  public static void start(Activity activity, TakeOrderBean bean) {
    Intent intent = new Intent(activity, TakeOrderActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable(TakeOrderBean.class.getName(), bean);
    intent.putExtra(Bundle.class.getName(), bundle);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
  }

  @Override
  public void onDialogShow(TakeOrderDialog dialog) {
    ((TakeOrderViewModel) getmViewModel()).addDialog(dialog);
  }

  @Override
  public void onDialogDismiss(TakeOrderDialog dialog) {
    if (getmViewModel() != null) {
      ((TakeOrderViewModel) getmViewModel()).removeDialog(dialog);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterCancelReceiver();
  }
}
