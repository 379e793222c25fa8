/*
 * Base list screen that inflates a common layout, puts a subclass header and footer around an
 * XRecyclerView, and keeps the page number that refresh and load-more drive. Subclasses supply
 * layouts, the layout manager, the adapter and the view model; the loading listener calls
 * onRecyclerRefresh or onRecyclerLoadMore, which move page, and the fetched page comes back
 * through setRecyclerData, which fills the adapter and picks the state page. Page state goes
 * through showContent and the mContentType shared with BaseMvvmActivity.
 */
package com.zalnonix.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.binding.BaseListMoreBinding;
import com.zalnonix.ui.binding.LayoutActionbarBaseBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.ListActivityHeaderFooterView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.SnackbarHelper;
import com.zalnonix.utils.statusbar.StatusBarUtils;

import java.util.List;

/**
 * List screen with the base action bar, a header above and a footer below the list, paging,
 * pull-to-refresh and load-more.
 */
public abstract class BaseListMoreActivity<HV extends ViewDataBinding, FV extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseMvvmActivity implements ListActivityHeaderFooterView {

    /**
     * Binding of the common layout; its container, state layout, toolbar and list are used by
     * every helper here.
     */
    protected BaseListMoreBinding binding;
    /**
     * Null when the header layout has no data binding.
     */
    protected HV headerBinding;
    protected FV footerBinding;
    protected LayoutActionbarBaseBinding actionBarBinding;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Made by the subclass in initRecyclerView; set to null in onDestroy, after which
     * setRecyclerData returns early.
     */
    protected BaseRecyclerViewAdapter adapter;
    /**
     * One-based page to request next; refresh resets it to 1 and load-more raises it before the
     * fetch.
     */
    protected int page = 1;
    protected int pageSize = 10;
    private VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before the header, footer, action bar and list are set up,
        // since they all go through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_list_more);
        // Header and footer lose their XML layout params without a parent, so they get full width
        // and their own height. A layout without a binding leaves its slot empty.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), setHeaderResId(), null, false);
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), setFooterResId(), null, false);
        if (headerBinding != null) {
            headerBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.rlHeader.addView(headerBinding.getRoot());
        }
        if (footerBinding != null) {
            footerBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.rlFooter.addView(footerBinding.getRoot());
        }
        // Starts on the content page so the list shows even before any data arrives.
        showContent(1);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.colorPrimaryDark), 0);
        initActionBar();
        // The state layout's retry button goes to errorRefresh, which does nothing here, so a
        // subclass overrides it to reload.
        binding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                errorRefresh(binding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
        // The list is built before the view model, so setRecyclerViewAdapter runs while
        // getmViewModel is still null.
        initRecyclerView();
        // Created after the list and before onActivityStart, so subclass start code can reach the
        // view model.
        viewModel = initViewModel();
        onActivityStart(savedInstanceState);
    }

    /**
     * 创建ViewModel
     */
    protected abstract VM initViewModel();

    public VM getmViewModel() {
        return viewModel;
    }

    /**
     * Hides every stock action bar element and shows only the custom view built below.
     */
    private void initActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(createActionBarView());
        }
    }

    protected View createActionBarView() {
        actionBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_actionbar_base, null, false);
        actionBarBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Assigns a new bean on each call, so a title passed to setActionBarBean before this runs
        // is replaced by the app name.
        actionBarBean = new ActionBarBean(getResources().getString(R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white), null);
        actionBarBinding.setActionbarBean(actionBarBean);
        // The bean has a back icon, so the back view is shown.
        initBackView(actionBarBinding.leftImage);
        actionBarBinding.leftImage.setOnClickListener(this::onBackClick);
        actionBarBinding.rightImage.setOnClickListener(this::onRightClick);
        actionBarBinding.rightText.setOnClickListener(this::onRightTextClick);
        return actionBarBinding.getRoot();
    }

    protected void onBackClick(View view) {
        onBackPressed();
    }

    protected void onRightClick(View view) {

    }

    protected void onRightTextClick(View view) {

    }

    /**
     * Uses the subclass switches for refresh and load-more; both are read again later in
     * setRecyclerData.
     */
    private void initRecyclerView() {
        binding.xrecyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        binding.xrecyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        binding.xrecyclerView.setRefreshProgressStyle(22);
        binding.xrecyclerView.setLoadingMoreProgressStyle(7);
        binding.xrecyclerView.setArrowImageView(R.drawable.ic_xr_arrow_down);
        // When load-more is off, nested scrolling is turned off as well.
        if (!setRecyclerLoadMoreEnable()) {
            binding.xrecyclerView.setNestedScrollingEnabled(false);
            binding.xrecyclerView.setHasFixedSize(false);
        }
        binding.xrecyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = setRecyclerViewLayoutManager();
        binding.xrecyclerView.setLayoutManager(layoutManager);
        // The adapter comes from the subclass and is kept so setRecyclerData can fill it.
        adapter = setRecyclerViewAdapter();
        binding.xrecyclerView.setAdapter(adapter);
        binding.xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                onRecyclerRefresh();
            }

            @Override
            public void onLoadMore() {
                onRecyclerLoadMore();
            }
        });
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return binding.xrecyclerView;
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
        // Only resets the page; a subclass override is what fetches data.
        page = 1;
    }

    @Override
    public void onRecyclerLoadMore() {
        // Raised before the fetch, so a failed or empty result must step it back, as
        // setRecyclerData does for an empty list.
        page++;
    }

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
        // Zero or negative becomes page 1.
        this.page = page <= 0 ? 1 : page;
    }

    @Override
    public void setPageSize(int pageSize) {
        // Zero or negative sizes are ignored and the previous size stays.
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Page 1 replaces the items and later pages append. An empty page steps the page back (a
     * failure's null does not: its caller has stepped back already); with nothing shown yet it
     * shows the empty page, otherwise the list is marked as having no more.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setRecyclerData(List list) {
        // Stops the pull-to-refresh header first, so it ends even when the adapter is gone.
        binding.xrecyclerView.refreshComplete();
        if (adapter == null) {
            return;
        }
        if (list == null || list.size() == 0) {
            // Example: load-more raised page from 2 to 3 and page 3 came back empty, so page
            // returns to 2 and the next load-more asks for 3 again.
            if (list != null && page > 1) page--;
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                showContent(3);
            } else {
                // With items shown and load-more off, the empty page is shown instead of the
                // content.
                showContent(setRecyclerLoadMoreEnable() ? 1 : 3);
                binding.xrecyclerView.setNoMore(true);
            }
        } else {
            // Clears the no-more state an earlier empty page may have set.
            binding.xrecyclerView.reset();
            // Page 1 or below replaces the adapter's items, so a refresh drops the old rows.
            if (getPage() <= 1) {
                adapter.setData(list);
            } else {
                adapter.addAll(list);
            }
            showContent(1);
        }
    }

    @Override
    public void addRecyclerData(List list) {
        // Same path as setRecyclerData; whether data replaces or appends follows only the current
        // page.
        setRecyclerData(list);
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

    /**
     * 0 loading, 1 content, 2 error, 3 empty, 4 login, 5 timeout, 6 no network; repeating the
     * current state does nothing.
     */
    @Override
    public void showContent(int contentType) {
        // Any value is stored, but one outside 0 to 6 switches no view.
        if (mContentType != contentType) {
            mContentType = contentType;
            switch (contentType) {
                case 0:
                    binding.stateLayout.showLoadingView();
                    break;
                case 1:
                    binding.stateLayout.showContentView();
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
                case 5:
                    binding.stateLayout.showTimeoutView();
                    break;
                case 6:
                    binding.stateLayout.showNoNetworkView();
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
        // Only shows a snackbar tip; no login page is opened.
        showTip("未登录");
    }

    @Override
    public void onNetChange(boolean isConnect) {
        // Passes the container, so the snackbar branch of showNetworkTip is taken when it is not
        // null.
        showNetworkTip(binding.container, isConnect);
    }

    /**
     * Type 0 uses the dialog and type 1 the loading page; hiding closes the dialog and shows the
     * content.
     */
    @Override
    public void showProgress(boolean show, int progressType) {
        // Show with a type other than 0 or 1 does nothing.
        if (show) {
            if (progressType == 0) {
                showLoadingDialog(true);
            } else if (progressType == 1) {
                showContent(0);
            }
        } else {
            // Hiding ignores the type: it closes the dialog and shows the content page in every
            // case.
            showLoadingDialog(false);
            showContent(1);
        }
    }

    @Override
    protected void onDestroy() {
        // After this the adapter and view model are null, so getmViewModel returns null and
        // setRecyclerData returns early.
        super.onDestroy();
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
