/*
 * Base fragment for one paged list. It inflates frag_base_list, sets up its XRecyclerView with a
 * layout manager and adapter supplied by the subclass, and feeds loaded pages into that adapter.
 * By default pull-to-refresh is off and load-more is on. onActivityCreated wires the state layout
 * and the recycler, then creates the view model and calls onFragStart and lazyLoad. Refresh and
 * load-more gestures move page. Results passed to setRecyclerData replace or append items, step
 * page back after an empty page, and switch the state layout.
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.binding.FragBaseListBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.ListFragmentView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.SnackbarHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 单列表，默认无下拉刷新，有loadmore
 * 已实现请求数据后刷新界面adapter
 */

public abstract class BaseListFragFragment<VM extends BaseViewModel> extends BaseMvvmFragment implements ListFragmentView {
    protected FragBaseListBinding rootBinding;
    protected VM viewModel;
    protected RecyclerView.LayoutManager layoutManager;
    /**
     * Set from setRecyclerViewAdapter during initRecyclerView. setRecyclerData and addRecyclerData
     * return right after stopping the spinners while it is null.
     */
    protected BaseRecyclerViewAdapter adapter;


    /**
     * 1-based number of the page last asked for. setPage never lets it drop below 1, and an empty
     * result for a later page steps it back by one.
     */
    protected int page = 1;
    /**
     * Items per page, 10 by default. setPageSize ignores zero and negative values.
     */
    protected int pageSize = 10;

    //具体子类设置
    //初始化viewmodel
    public abstract VM setmViewModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootBinding = DataBindingUtil.inflate(inflater, R.layout.frag_base_list, container, false);
        return rootBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContent(1);
        initRefreshListener();

        // initRefreshListener has already built the recycler at this point. So
        // setRecyclerViewLayoutManager and setRecyclerViewAdapter run before viewModel is assigned
        // and cannot rely on it.
        viewModel = setmViewModel();
        initialized = true;
        onFragStart(savedInstanceState);
        lazyLoad();
    }

    private void initRefreshListener() {
        rootBinding.stateLayout.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                errorRefresh(rootBinding.stateLayout);
            }

            @Override
            public void loginClick() {

            }
        });
        // Recycler setup is chained here, so it runs once from onActivityCreated, right after the
        // state layout listener is set.
        initRecyclerView();
    }

    private void initRecyclerView() {
        rootBinding.xrecyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
        rootBinding.xrecyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
        // set loadingview progress style
        rootBinding.xrecyclerView.setRefreshProgressStyle(22);
        rootBinding.xrecyclerView.setLoadingMoreProgressStyle(7);
        rootBinding.xrecyclerView.setArrowImageView(R.drawable.ic_xr_arrow_down);
        // These three settings apply only when load-more is turned off.
        if (!setRecyclerLoadMoreEnable()) {
            rootBinding.xrecyclerView.setNestedScrollingEnabled(false);
            rootBinding.xrecyclerView.setHasFixedSize(false);
            rootBinding.xrecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        layoutManager = setRecyclerViewLayoutManager();
        rootBinding.xrecyclerView.setLayoutManager(layoutManager);
        adapter = setRecyclerViewAdapter();
        rootBinding.xrecyclerView.setAdapter(adapter);
        // Both gestures go through onRecyclerRefresh and onRecyclerLoadMore. An override that
        // calls super therefore sees page already adjusted.
        rootBinding.xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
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


    public VM getmViewModel() {
        return viewModel;
    }

    @Override
    public void errorRefresh(View view) {

    }

    @Override
    public Fragment getmFragment() {
        return this;
    }

    @Override
    public FragmentActivity getmActivity() {
        return getActivity();
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return rootBinding.xrecyclerView;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public void onRecyclerRefresh() {
        // Only resets the counter. Data returned while page is 1 replaces the adapter contents in
        // setRecyclerData.
        page = 1;
    }

    @Override
    public void onRecyclerLoadMore() {
        // Only moves the counter forward. If that page comes back empty, setRecyclerData steps it
        // back: page 2 becomes 3, an empty result makes it 2 again, and the next load-more asks
        // for 3 once more.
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
        // Zero or below clamps to 1. For example, setPage(0) and setPage(-4) both leave page at 1.
        if (page <= 0) {
            this.page = 1;
        } else {
            this.page = page;
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    @Override
    public void setRecyclerData(List data) {
        // Done first, so the refresh and load-more spinners stop even when the adapter is null or
        // the data is empty.
        rootBinding.xrecyclerView.refreshComplete();
        if (adapter == null) {
            return;
        }
        if (data == null || data.size() == 0) {
            // Undoes the step taken by onRecyclerLoadMore so the same page is asked for next time.
            // Page 1 stays 1.
            if (page > 1) {
                page--;
            }
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                if (setRecyclerLoadMoreEnable()) {
                    showContent(1);
                } else {
                    showContent(3);
                }
                // With items already shown, setNoMore(true) marks the end of the list so load-more
                // stops offering more.
                rootBinding.xrecyclerView.setNoMore(true);
            } else {
                // Nothing loaded and nothing already shown, so the empty view appears.
                showContent(3);
            }
        } else {
            // reset() clears a no-more state left by an earlier empty page, so load-more works
            // again after new data arrives.
            rootBinding.xrecyclerView.reset();
            // Page 1 replaces the list and later pages append. After a refresh, page is 1 and 10
            // items replace the list. After one load-more, page is 2 and the next 10 are added
            // behind them.
            if (getPage() <= 1) {
                adapter.setData(data);
            } else {
                adapter.addAll(data);
            }
            showContent(1);
        }
    }

    @Override
    public void addRecyclerData(List data) {
        // Same steps as setRecyclerData, including replacing the list rather than appending when
        // page is 1.
        rootBinding.xrecyclerView.refreshComplete();
        if (adapter == null) {
            return;
        }
        if (data == null || data.size() == 0) {
            if (page > 1) {
                page--;
            }
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                if (setRecyclerLoadMoreEnable()) {
                    showContent(1);
                } else {
                    showContent(3);
                }
                rootBinding.xrecyclerView.setNoMore(true);
            } else {
                showContent(3);
            }
        } else {
            rootBinding.xrecyclerView.reset();
            if (getPage() <= 1) {
                adapter.setData(data);
            } else {
                adapter.addAll(data);
            }
            showContent(1);
        }
    }

    @Override
    public void showContent(int show) {//0.loading 1.内容 2.加载失败 3.空数据 4.需登录

        // contentState keeps the last code shown, so repeating a code changes nothing. An unknown
        // code is stored but leaves the state layout as it was. Codes 5 and 6 show the timeout and
        // no-network views.
        if (contentState != show) {
            contentState = show;
            switch (show) {
                case 0:
                    rootBinding.stateLayout.showLoadingView();
                    break;
                case 1:
                    rootBinding.stateLayout.showContentView();
                    break;
                case 2:
                    rootBinding.stateLayout.showErrorView();
                    break;
                case 3:
                    rootBinding.stateLayout.showEmptyView();
                    break;
                case 4:
                    rootBinding.stateLayout.showLoginView();
                    break;
                case 5:
                    rootBinding.stateLayout.showTimeoutView();
                    break;
                case 6:
                    rootBinding.stateLayout.showNoNetworkView();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SnackbarHelper.LongSnackbar(rootBinding.coordinatorLayout, msg).show();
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

    }

    @Override
    public void onNetChange(boolean isNetAvailable) {
        showNetworkSnackbar(rootBinding.coordinatorLayout, isNetAvailable);
    }

    @Override
    public void showProgress(boolean active, int progressType) {
        if (active) {
            // Type 0 uses the inherited one-argument showProgress and type 1 shows the loading
            // view. Deactivating hides progress and returns to content.
            switch (progressType) {
                case 0:
                    showProgress(true);
                    break;
                case 1:
                    showContent(0);
                    break;
                default:
                    break;
            }
        } else {
            showProgress(false);
            showContent(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is cleared and dropped before the view model is unbound.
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
