/*
 * Base screen for pages with a toolbar and a content area that can switch between states. onCreate
 * sets the shared activity_base layout and inflates the subclass layout from getLayoutId into its
 * container. It then wires the state layout's retry tap to errorRefresh, tints the status bar,
 * builds a custom action bar and creates the view model before handing over to onActivityStart.
 * showContent remembers the last requested state in mContentType, so repeated calls with the same
 * code do nothing, and showProgress reuses it for in-page loading. Toolbar taps go through
 * overridable hooks, and onDestroy unbinds the view model.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.binding.ActivityBaseBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.ActivityView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.SnackbarHelper;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.statusbar.StatusBarUtils;

/**
 * Describe: 带AppBar的基类Activity
 */

public abstract class BaseActivity<AV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmActivity implements ActivityView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set first, because showContent, showTip and onNetChange all
        // reach into this binding and would fail before it exists.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        //用户数据绑定
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        // The subclass view is attached only when a binding came back, so otherwise the container
        // stays empty; MATCH_PARENT makes the attached view fill the container.
        if (contentBinding != null) {
            RelativeLayout.LayoutParams mLp = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentBinding.getRoot().setLayoutParams(mLp);
            binding.container.addView(contentBinding.getRoot());
        }
        //设置刷新的监听
        binding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                // Retry taps on the state layout go to errorRefresh, which is empty here, so a
                // subclass overrides it to reload.
                errorRefresh(binding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
        //初始胡主页面的显示状态
        showContent(1);
        setStatusBarColor();
        initActionBar();
        //初始化Viewmodel
        mViewModel = createViewModel();
        // The view model is created after the layout and action bar and before onActivityStart, so
        // subclasses can call getmViewModel there but not in createActionBarView or getLayoutId.
        onActivityStart(savedInstanceState);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor() {
        // Tints the status bar with colorPrimaryDark; subclasses override this method to use
        // another color or to skip tinting.
        StatusBarUtils.setColor(this,
                ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
    }

    /**
     * Binding of the subclass layout from getLayoutId; it stays null when inflation returned no
     * binding.
     */
    protected AV contentBinding;

    protected ActivityBaseBinding binding;

    /**
     * Set in onCreate and cleared in onDestroy, so getmViewModel returns null before creation and
     * after destruction.
     */
    private VM mViewModel;

    public VM getmViewModel() {
        return mViewModel;
    }

    /**
     * 获取布局id
     *
     * @return ResOut
     */
    protected abstract int getLayoutId();

    /**
     * 创建ViewModel
     *
     * @return ->VM
     */
    protected abstract VM createViewModel();

    /**
     * 获取ActionBar
     *
     * @return ActionBar
     */
    protected ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    private void initActionBar() {
        // The toolbar becomes the support action bar, and its default title and home icon are
        // switched off so that only the view from createActionBarView shows. If an override of
        // getToolbarActionBar returns null, none of this setup happens.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getToolbarActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(createActionBarView());
        }
    }

    /**
     * actionBar 的布局构造
     * <p>
     * 可在此拓展w
     *
     * @return 包含基础ActionBar Layout Root View
     */
    protected View createActionBarView() {
        // Each call inflates a fresh layout and replaces actionBarBinding and actionBarBean. The
        // bean starts with the app name and the white back icon, and subclasses change the title
        // or icons through it. The left image routes to onBackClick, the right image to
        // onRightClick and the right text to onRightTextClick.
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_actionbar_base, null, false);
        RelativeLayout.LayoutParams mLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionBarBinding.getRoot().setLayoutParams(mLp);
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        actionBarBinding.setActionbarBean(actionBarBean);
        initBackView(actionBarBinding.leftImage);
        actionBarBinding.leftImage.setOnClickListener(this::onBackButtonClick);
        actionBarBinding.rightImage.setOnClickListener(this::onRightButtonClick);
        actionBarBinding.rightText.setOnClickListener(this::onRightTextButtonClick);
        return actionBarBinding.getRoot();
    }

    protected LayoutActionbarBaseBinding actionBarBinding;

    private void onBackButtonClick(View v) {
        onBackClick(v);

    }

    private void onRightButtonClick(View v) {
        onRightClick(v);
    }

    private void onRightTextButtonClick(View v) {
        onRightTextClick(v);
    }

    /**
     * This is the default back tap. Taps on the right image and the right text do nothing unless
     * overridden.
     */
    protected void onBackClick(View view) {
        onBackPressed();
    }

    protected void onRightClick(View view) {

    }

    protected void onRightTextClick(View view) {

    }


    @Override
    public void showToolbar(boolean isShow) {
        // Does nothing when no support action bar has been set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isShow) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void errorRefresh(View view) {
    }

    @Override
    public void showTip(String msg) {

        // Null or empty messages are dropped, and the snackbar is anchored on the content
        // container.
        if (!TextUtils.isEmpty(msg)) {
            SnackbarHelper.LongSnackbar(binding.container, msg).show();
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }


    @Override
    public void showContent(int contentType) {
        // Codes: 0 loading, 1 content, 2 error, 3 empty, 4 login, 5 timeout, 6 no network. A code
        // outside 0–6 is still stored but leaves the view unchanged. For example, with the state
        // at 1, a call with 9 stores 9 and still shows content, and a following call with 1
        // switches to content again.
        if (mContentType != contentType) {
            mContentType = contentType;
            switch (contentType) {
                case 1:
                    binding.stateLayout.showContentView();
                    break;
                case 0:
                    binding.stateLayout.showLoadingView();
                    break;
                case 2:
                    binding.stateLayout.showErrorView();
                    break;
                case 3:
                    binding.stateLayout.showEmptyView();
                    break;
                case 4:
                    binding.stateLayout.showLoginView();
                    break;
                case 6:
                    binding.stateLayout.showNoNetworkView();
                    break;
                case 5:
                    binding.stateLayout.showTimeoutView();
                    break;


            }
        }
    }

    @Override
    public void noAuth() {
        this.showTip("未登录");


    }

    @Override
    public void onNetChange(boolean isConnect) {
        showNetworkTip(binding.container, isConnect);
    }

    @Override
    public void showProgress(boolean show, int progressType) {
        // Type 0 shows a loading dialog, type 1 swaps the page to its loading view, and any other
        // type shows nothing. Hiding always closes the dialog and forces the content view, so an
        // error or empty state set earlier is replaced.
        if (show) {
            switch (progressType) {
                case 0:
                    showLoadingDialog(true);
                    break;
                case 1:
                    showContent(0);
                    break;
            }
        } else {
            showLoadingDialog(false);
            showContent(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // super.onDestroy runs first, then the view model is unbound and the field cleared.
        if (mViewModel != null) {
            mViewModel.unBind();
            mViewModel = null;
        }
    }
}
