package com.zalnonix.ui.activity;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blankj.utilcode.util.SnackbarUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.dialog.NetChangeDialog;
import com.zalnonix.utils.NetUtils;
import com.zalnonix.utils.ResourceUtils;

/**
 * Base of the activity bases: page state, the observed action bar bean, the loading dialog and
 * the no-network tip.
 */
public class BaseMvvmActivity extends AppCompatActivity {

    /**
     * Page state last shown by showContent. It starts at -1, so the first showContent(1) in
     * onCreate takes effect.
     */
    protected int mContentType = -1;

    /**
     * Bean the action bar binding observes; set when the action bar is built.
     */
    protected ActionBarBean actionBarBean;

    private View backView;
    private ProgressDialog progressDialog;
    private NetChangeDialog netChangeDialog;

    /**
     * Keeps the action bar's back view, which is shown only while the bean has a left icon.
     */
    protected void initBackView(View backView) {
        this.backView = backView;
        updateBackView();
    }

    private void updateBackView() {
        if (backView != null) {
            backView.setVisibility(actionBarBean != null && actionBarBean.getLeft() != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setActionBarBean(String title) {
        if (actionBarBean == null) {
            actionBarBean = new ActionBarBean(title, null, null);
        } else {
            actionBarBean.setTitle(title);
        }
    }

    public void setActionBarBean(@StringRes int titleRes) {
        setActionBarBean(getString(titleRes));
    }

    /**
     * Copies the bean's fields into the observed bean, so the shown action bar changes.
     */
    public void setActionBarBean(ActionBarBean bean) {
        if (actionBarBean == null) {
            actionBarBean = bean;
        } else if (bean != null) {
            actionBarBean.setTitle(bean.getTitle());
            actionBarBean.setLeft(bean.getLeft());
            actionBarBean.setRight(bean.getRight());
            actionBarBean.setRightTv(bean.getRightTv());
        }
        updateBackView();
    }

    public AppCompatActivity getmActivity() {
        return this;
    }

    /**
     * The dialog is built once and reused; back cancels it, a touch outside does not.
     */
    protected void showLoadingDialog(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("加载中...");
            }
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * With a view, a lost connection shows a snackbar on it that stays until the network returns
     * or its action opens the network settings. Without a view, a NetChangeDialog is shown.
     */
    protected void showNetworkTip(View view, final boolean isConnected) {
        if (view != null) {
            if (!isConnected) {
                SnackbarUtils.with(view)
                        .setMessage("当前网络连接不可用")
                        .setMessageColor(-1)
                        .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                        .setAction("去打开", ResourceUtils.getColor(this, R.color.colorAccent),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SnackbarUtils.dismiss();
                                        NetUtils.openNetIntent(BaseMvvmActivity.this);
                                    }
                                })
                        .show();
            } else {
                SnackbarUtils.dismiss();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected) {
                        if (netChangeDialog == null) {
                            netChangeDialog = new NetChangeDialog(BaseMvvmActivity.this);
                        }
                        if (!netChangeDialog.isShowing()) {
                            netChangeDialog.show();
                        }
                    } else if (netChangeDialog != null && netChangeDialog.isShowing()) {
                        netChangeDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (netChangeDialog != null && netChangeDialog.isShowing()) {
            netChangeDialog.dismiss();
        }
    }
}
