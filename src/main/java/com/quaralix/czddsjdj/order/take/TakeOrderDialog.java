/*
 * Wraps one full-screen, non-cancelable Dialog for a new order, built from the dialog_take_order
 * binding and driven by a TakeOrderViewModel2 that receives this object as its view. It borrows
 * the host activity from its listener, and it reports show and dismiss to that listener so the
 * host can track open dialogs. Most DriverActivityView methods are left empty, and tips and toasts
 * both become long toasts.
 */
package com.quaralix.czddsjdj.order.take;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.TakeOrderDialogBinding;
import com.quaralix.czddsjdj.order.bean.TakeOrderBean;
import com.zalnonix.utils.permission.floatwindow.PermissionUtils;

/*
新订单 dialog
 */

public class TakeOrderDialog implements TakeOrderDialogView {

    private Dialog dialog;
    private TakeOrderDialogBinding binding;
    private TakeOrderViewModel2 presenter;
    private OrderDialogListener listener;

    public TakeOrderDialog(OrderDialogListener listener, TakeOrderBean bean) {
        // Must be set before initDialog, since getmActivity reads the activity from the listener.
        this.listener = listener;
        initDialog(bean);
    }

    private void initDialog(TakeOrderBean bean) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getmActivity()), R.layout.dialog_take_order, null, false);
        // If inflation returns null, dialog and presenter stay null, and show and onOrderCanceled
        // do nothing.
        if (binding != null) {
            dialog = new Dialog(getmActivity(), R.style.dialog_full_screen);
            dialog.setCancelable(false);
            //对话框的宽高
            DisplayMetrics dm = new DisplayMetrics();
            getmActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;  //宽度
            int height = dm.heightPixels;  //高度
            // Content is sized to the whole screen in pixels, for example 1080 by 2340 on such a
            // display.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
            dialog.setContentView(binding.getRoot(), layoutParams);
            if (dialog.getWindow() != null) {
                // With the float-window permission the window becomes an overlay
                // (TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT before) so it can
                // appear above other apps; without the permission the window type is left
                // unchanged.
                if (PermissionUtils.checkFloatWindowPermission()) {
                    if (Build.VERSION.SDK_INT >= 26) {// 8.0新特性
                        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
            }
            // The presenter is created last, once the binding and the dialog exist.
            presenter = new TakeOrderViewModel2(binding, this, bean);
            presenter.init();
        }
    }

    @Override
    public void onOrderCanceled(int id, int type) {
        if (presenter != null) {
            presenter.onOrderCanceled2(id, type);
        }
    }

    //显示 dialog
    @Override
    public void show() {
        // The isShowing guard means the listener is told only once per real show.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            listener.onDialogShow(this);
        }
    }

    //关闭
    @Override
    public void dismiss() {
        // The presenter is unbound first and the listener is told last, because onDialogDismiss
        // can finish the host activity.
        if (presenter != null) {
            presenter.unBind();
        }
        binding = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (listener != null) {
            listener.onDialogDismiss(this);
        }
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {

    }

    @Override
    public void showContent(int errotCode) {

    }

    @Override
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void showProgress(boolean show, int loadType) {

    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public void noAuth() {

    }

    @Override
    public void showToolbar(boolean show) {

    }

    @Override
    public void onNetChange(boolean netSwitch) {

    }

    @Override
    public AppCompatActivity getmActivity() {
        return listener.getmActivity();
    }
}
