/*
 * Base fragment with shared UI helpers: error and loading beans with resource defaults, a progress
 * dialog, network state feedback and visibility tracking for lazy loading. setUserVisibleHint
 * records visibility and calls onVisible, which calls lazyLoad, or onInvisible; shouldSkipLoad
 * combines that visibility with the initialized flag, which a subclass must set, and
 * lazyLoadEnabled. onDestroy dismisses both dialogs and stops the loading animation.
 */
package com.zalnonix.ui.fragment;

import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SnackbarUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ErrorBean;
import com.zalnonix.ui.bean.LoadBean;
import com.zalnonix.ui.dialog.NetChangeDialog;
import com.zalnonix.utils.NetUtils;
import com.zalnonix.utils.ResourceUtils;

import java.lang.ref.SoftReference;

public class BaseMvvmFragment extends Fragment {
  //是否对用户可见
  protected boolean userVisible = false;
  //fragment是否初始化完毕
  protected boolean initialized = false;
  //是否允许加载数据
  protected boolean lazyLoadEnabled = true;
  protected ProgressDialog progressDialog;
  protected NetChangeDialog loadingDialog;
  protected SoftReference<AnimationDrawable> loadingAnimation;
  protected int contentState;
  protected ErrorBean errorBean;
  protected LoadBean loadBean;

  /**
   * The default bean is built from resources on first use, so the fragment must be attached; bean
   * must be non-null, and only a non-empty message or a non-null image overwrites the current
   * value.
   */
  public void setErrorBean(ErrorBean bean) {
    //保证errorBean初始化
    if (errorBean == null) {
      errorBean = new ErrorBean(
          getResources().getString(R.string.load_error),
          ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error)
      );
    }
    //设置文字提示
    if (!TextUtils.isEmpty(bean.getMsg())) {
      errorBean.setMsg(bean.getMsg());
    }
    //如果需要设置图标，传入图标
    if (bean.getImg() != null) {
      errorBean.setImg(bean.getImg());
    }
  }

  public void setErrorBean(String msg) {
    //保证errorBean初始化
    if (errorBean == null) {
      errorBean = new ErrorBean(
          getResources().getString(R.string.load_error),
          ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error)
      );
    }
    //设置文字提示
    if (!TextUtils.isEmpty(msg)) {
      errorBean.setMsg(msg);
    }
  }

  /**
   * The message is read through ResourceUtils with the activity; if it comes back empty the old
   * message stays.
   */
  public void setErrorBean(@StringRes int resId) {
    //保证errorBean初始化
    if (errorBean == null) {
      errorBean = new ErrorBean(
          getResources().getString(R.string.load_error),
          ContextCompat.getDrawable(getActivity(), R.drawable.ic_load_error)
      );
    }
    //设置文字提示
    String msg = ResourceUtils.getString(getActivity(), resId);
    if (!TextUtils.isEmpty(msg)) {
      errorBean.setMsg(msg);
    }
  }

  /**
   * Same merge rule as setErrorBean: the default text and loading animation are built once, then
   * only a non-empty message or a non-null image from bean replaces them.
   */
  public void setLoadBean(LoadBean bean) {
    //保证loadBean初始化
    if (loadBean == null) {
      loadBean = new LoadBean(
          getResources().getString(R.string.loading),
          ContextCompat.getDrawable(getActivity(), R.drawable.bg_anim_common_loading)
      );
    }
    //设置文字提示
    if (!TextUtils.isEmpty(bean.getMsg())) {
      loadBean.setMsg(bean.getMsg());
    }
    //如果需要设置图标，传入图标
    if (bean.getImg() != null) {
      loadBean.setImg(bean.getImg());
    }
  }

  public void setMargins(View view, int left, int top, int right, int bottom) {
    // Margins change only when the current params support margins; otherwise the call does
    // nothing.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      p.setMargins(left, top, right, bottom );
      view.requestLayout();
    }
  }

  public void showProgress(boolean show) {
    if (show) {
      // The dialog is created once and reused; the back key can cancel it, a touch outside cannot.
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");
      }
      // Checking isShowing keeps repeated show requests from calling show again on a dialog
      // already open.
      if (progressDialog != null && !progressDialog.isShowing()) {
        progressDialog.show();
      }
    } else {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  /**
   * 监听到网络状态改变后处理
   */
  protected void showNetworkSnackbar(View view, boolean isConnected) {
    // With a view, a lost connection shows an indefinite snackbar whose action opens network
    // settings, and a restored one dismisses it; with no view, the NetChangeDialog is toggled
    // instead, posted to the UI thread, which needs an attached activity.
    if (view != null) {
      if (!isConnected) {
        SnackbarUtils.with(view)
            .setMessage("当前网络连接不可用")
            .setMessageColor(-1)
            .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
            .setAction("去打开", ResourceUtils.getColor(getActivity(), R.color.colorAccent),
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    onNetSettingClick(v);
                  }
                })
            .show();
      } else {
        SnackbarUtils.dismiss();
      }
    } else {
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          toggleLoading(isConnected);
        }
      });
    }
  }

  private void onNetSettingClick(View view) {
    // The snackbar is dismissed before leaving for the settings screen.
    SnackbarUtils.dismiss();
    NetUtils.openNetIntent(getActivity());
  }

  /**
   * isShow is the connection state, so false shows the dialog and true hides it; hide keeps the
   * dialog object for reuse, and onDestroy dismisses it.
   */
  private void toggleLoading(boolean isShow) {
    if (!isShow) {
      if (loadingDialog == null) {
        loadingDialog = new NetChangeDialog(getActivity());
      }
      if (loadingDialog != null && !loadingDialog.isShowing()) {
        loadingDialog.show();
      }
    } else {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.hide();
      }
    }
  }

  /**
   * 区分只对当前可用和不可用的两个方法
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // getUserVisibleHint reads back the value just stored by super, so userVisible always matches
    // the hint.
    if (getUserVisibleHint()) {
      userVisible = true;
      onVisible();
    } else {
      userVisible = false;
      onInvisible();
    }
  }

  /**
   * 当标签页显示给用户时调用
   */
  protected void onVisible() {
    lazyLoad();
  }

  /**
   * 当标签页不再显示时的回调方法
   */
  protected void onInvisible() {

  }

  /**
   * Empty by default; subclasses put their data fetch here and guard it with shouldSkipLoad.
   */
  protected void lazyLoad() {

  }

  /**
   * 判断是否不具备获取数据的条件
   *
   * @return 条件未准备好时返回true
   */
  protected boolean shouldSkipLoad() {
    // For example, a visible tab whose fragment has not yet set initialized returns true, so the
    // load is skipped.
    return !userVisible || !initialized || !lazyLoadEnabled;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (progressDialog != null) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      progressDialog = null;
    }
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    if (loadingAnimation != null) {
      // The soft reference may already be cleared, so its target is checked before stopping the
      // animation.
      if (loadingAnimation.get() != null) {
        if (loadingAnimation.get().isRunning()) {
          loadingAnimation.get().stop();
        }
      }
      loadingAnimation = null;
    }
  }

}
