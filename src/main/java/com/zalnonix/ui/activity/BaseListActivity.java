/*
 * Base screen built around a single XRecyclerView list with paging. onCreate sets
 * activity_base_list, shows content, tints the status bar, builds the custom action bar, wires the
 * state layout and configures the list with the subclass's layout manager and adapter. It then
 * creates the view model and calls onActivityStart. Pull-to-refresh resets page to 1 and load-more
 * increments it; the subclass fetches data for getPage and getPageSize and passes results to
 * setRecyclerData. That method replaces rows on page 1, appends them on later pages, steps page
 * back after an empty result and switches the state layout between content and empty.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.binding.ActivityBaseListBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.ListActivityView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.SnackbarHelper;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.statusbar.StatusBarUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Describe: 带列表的基类Activity
 */

public abstract class BaseListActivity<VM extends BaseViewModel> extends BaseMvvmActivity implements ListActivityView {


    /**
     * Root binding; no subclass layout is inflated, because the list in activity_base_list is the
     * page body.
     */
    protected ActivityBaseListBinding binding;

    /**
     * Null before createViewModel runs in onCreate and after onDestroy; subclasses may read it
     * directly.
     */
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_list);
        showContent(1);
        setStatusBarColor();
        initActionBar();
        // initStateLayout also configures the recycler view, so the adapter exists before
        // createViewModel and onActivityStart run, and a subclass can start loading in
        // onActivityStart.
        initStateLayout();
        viewModel = createViewModel();
        onActivityStart(savedInstanceState);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor() {
        StatusBarUtils.setColor(this,
                ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
    }

    private void initStateLayout() {
        binding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                // Retry taps go to errorRefresh, which is empty here.
                errorRefresh(binding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
        initRecyclerView();
    }

    /**
     * xrv实现的初始化,对于非刷新\非加载更多的可通过设置按需屏蔽
     */
    private void initRecyclerView() {
        // Refresh and load-more come from setRecyclerRefreshEnable and setRecyclerLoadMoreEnable,
        // both true by default; when load-more is off, nested scrolling and fixed size are
        // switched off as well.
        binding.recyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        binding.recyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        binding.recyclerView.setRefreshProgressStyle(22);
        binding.recyclerView.setLoadingMoreProgressStyle(7);
        binding.recyclerView.setArrowImageView(R.drawable.ic_xr_arrow_down);
        if (!setRecyclerLoadMoreEnable()) {
            //关闭嵌套滚动
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setHasFixedSize(false);
        }
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setRecyclerViewLayoutManager and setRecyclerViewAdapter are called here during onCreate,
        // before the view model exists. If the adapter comes back null, setRecyclerData ignores
        // every result.
        layoutManager = setRecyclerViewLayoutManager();
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = setRecyclerViewAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Gestures reach onRecyclerRefresh and onRecyclerLoadMore. Overrides that fetch
                // data still need the page update the defaults make, because setRecyclerData
                // chooses between replacing and appending from page.
                LogUtils.i("xrv");
                onRecyclerRefresh();
            }

            @Override
            public void onLoadMore() {
                onRecyclerLoadMore();
            }
        });
    }

    /**
     * 获取ViewModel
     *
     * @return vm
     */
    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * 创建ViewModel
     *
     * @return VM
     */
    protected abstract VM createViewModel();

    /**
     * actionBar 的初始化
     */
    private void initActionBar() {
        setSupportActionBar(binding.toolbar);
        // The toolbar's default title and home icon are switched off so only the custom view from
        // createActionBarView shows; nothing is set up when getToolbarActionBar returns null.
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
     * 获取ActionBar
     *
     * @return ActionBar
     */
    protected ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    /**
     * actionBar 的布局构造
     * <p>
     * 可在此拓展w
     *
     * @return 包含基础ActionBar Layout Root View
     */
    protected View createActionBarView() {
        // Each call inflates a fresh layout and replaces actionBarBinding and actionBarBean, which
        // starts with the app name and the white back icon. The left image routes to onBackClick,
        // the right image to onRightClick and the right text to onRightTextClick.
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
     * By default the back tap acts as onBackPressed, while the right image and right text do
     * nothing unless overridden.
     */
    protected void onBackClick(View view) {
        onBackPressed();
    }

    protected void onRightClick(View view) {

    }

    protected void onRightTextClick(View view) {

    }

    @Override
    public AppCompatActivity getmActivity() {
        return this;
    }

    /**
     * Set once in initRecyclerView during onCreate.
     */
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * 适配器
     */
    protected BaseRecyclerViewAdapter adapter;

    @Override
    public XRecyclerView getXRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public void onRecyclerRefresh() {
        // Back to the first page, so the next setRecyclerData replaces the rows.
        page = 1;
    }

    @Override
    public void onRecyclerLoadMore() {
        // Advances before the request is made; an empty result undoes the step in setRecyclerData.
        page++;
    }

    /**
     * 当前页
     */
    protected int page = 1;
    /**
     * 每页条数
     */
    protected int pageSize = 10;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setPage(int page) {
        // Values below 1 become 1; for example, setPage(0) or setPage(-3) gives page 1.
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    @Override
    public void setPageSize(int size) {
        // Zero or negative sizes are ignored, and the previous pageSize is kept.
        if (size > 0) {
            this.pageSize = size;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setRecyclerData(List list) {

        // The refresh state is finished first, even when the adapter is null and nothing else
        // happens.
        binding.recyclerView.refreshComplete();
        //刷新和加载的状态需设置
        if (adapter != null) {
            // For a null or empty result, page steps back but not below 1, so the same page is
            // requested again; for example, an empty page 3 goes back to 2 and the next load-more
            // asks for 3 again. With no rows at all, the empty view shows. With rows already
            // shown, the list is set to no more data and shows content, or the empty view when
            // load-more is disabled.
            if (list == null || list.size() == 0) {
                if (page > 1) page--;
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    //本来数据就为空。
                    showContent(3);
                } else {
                    //加载更多无数据
                    if (setRecyclerLoadMoreEnable()) {
                        showContent(1);
                    } else {
                        showContent(3);
                    }
                    binding.recyclerView.setNoMore(true);
                }
            } else {
                // For a non-empty result, reset() runs on the list first. Page 1 or below replaces
                // the adapter data and any later page appends; for example, after two load-mores
                // page is 3 and the rows go to the end.
                binding.recyclerView.reset();
                if (getPage() <= 1) {
                    adapter.setData(list);
                } else {
                    adapter.addAll(list);
                }
                showContent(1);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addRecyclerData(List list) {
        // Same steps and branches as setRecyclerData, so either one handles both refresh and
        // load-more results.
        binding.recyclerView.refreshComplete();
        //刷新和加载的状态需设置
        if (adapter != null) {
            if (list == null || list.size() == 0) {
                if (page > 1) page--;
                if (adapter.getData() == null || adapter.getData().size() <= 0) {
                    //本来数据就为空。
                    showContent(3);
                } else {
                    //加载更多无数据
                    if (setRecyclerLoadMoreEnable()) {
                        showContent(1);
                    } else {
                        showContent(3);
                    }
                    binding.recyclerView.setNoMore(true);
                }
            } else {
                binding.recyclerView.reset();
                if (getPage() <= 1) {
                    adapter.setData(list);
                } else {
                    adapter.addAll(list);
                }
                showContent(1);
            }
        }
    }

    @Override
    public void showToolbar(boolean isShow) {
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
    public void showContent(int contentType) {
        // Logs every request, including those ignored because the code equals mContentType. Codes:
        // 0 loading, 1 content, 2 error, 3 empty, 4 login, 5 timeout, 6 no network.
        LogUtils.i("mContentType:" + mContentType + " contentType:" + contentType);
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
    public void showTip(String msg) {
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
    public void noAuth() {
        this.showTip("未登录");

    }

    @Override
    public void onNetChange(boolean isConnect) {
        showNetworkTip(binding.container, isConnect);
    }

    @Override
    public void showProgress(boolean show, int progressType) {
        // Type 0 shows a loading dialog and type 1 the in-page loading view; hiding closes the
        // dialog and forces the content view.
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
        // The adapter is cleared and dropped, then the view model is unbound; both fields are null
        // after this.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        if (viewModel != null) {
            viewModel.unBind();
            viewModel = null;
        }
    }
}
