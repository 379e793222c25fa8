/*
 * Base fragment for a paged list screen, built from a shared layout with a state layout, an
 * XRecyclerView and optional header and footer views. onActivityCreated sets up the state layout
 * and recycler, creates the view model, marks the fragment initialized, then calls onFragStart and
 * lazyLoad. Pull-to-refresh resets the page counter to 1 and load-more raises it by one; the
 * subclass fetches with getPage and getPageSize and passes results to setRecyclerData or
 * addRecyclerData, which replace the list on page 1 and append on later pages. showContent maps
 * the integer states 0 to 6 onto state layout views and uses the contentState field from
 * BaseMvvmFragment to skip repeats.
 */
package com.zalnonix.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnonix.ui.R;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.binding.FragBaseListMoreBinding;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.view.ListFragmentHeaderFooterView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.SnackbarHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

public abstract class BaseListMoreFragment<HV extends ViewDataBinding,
    FV extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment
    implements ListFragmentHeaderFooterView {
  protected FragBaseListMoreBinding binding;
  protected HV headerBinding;
  protected FV footerBinding;
  //RecyclerView布局管理器
  protected RecyclerView.LayoutManager layoutManager;
  //RecyclerView适配器
  protected BaseRecyclerViewAdapter adapter;
  protected VM viewModel;
  //页码
  protected int page = 1;
  //页尺寸，默认10条
  protected int pageSize = 10;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.frag_base_list_more, container,
        false);
    // Header and footer are inflated with no parent, so the root layout params from their XML are
    // not kept; explicit full-width, wrap-height RelativeLayout params are set before each is
    // added, and each is added only when its binding and root are non-null.
    headerBinding = DataBindingUtil.inflate(inflater, setHeaderResId(), null, false);
    footerBinding = DataBindingUtil.inflate(inflater, setFooterResId(), null, false);
    if (headerBinding != null && headerBinding.getRoot() != null) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      headerBinding.getRoot().setLayoutParams(params);
      binding.rlHeader.addView(headerBinding.getRoot());
    }
    if (footerBinding != null && footerBinding.getRoot() != null) {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      footerBinding.getRoot().setLayoutParams(params);
      binding.rlFooter.addView(footerBinding.getRoot());
    }
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // contentState starts at 0 in the base class, so this call really switches to the content
    // view.
    showContent(1);
    initStateLayout();
    // The view model exists before initialized is set and before onFragStart, so subclass start
    // code can use it.
    viewModel = createViewModel();
    initialized = true;
    // lazyLoad may already have run from setUserVisibleHint before initialized was true; calling
    // it again here lets a load that shouldSkipLoad blocked earlier go ahead.
    onFragStart(savedInstanceState);
    //onFragStart执行完后再获取一次数据
    lazyLoad();
  }

  protected abstract VM createViewModel();


  //初始化状态布局、RecyclerView等
  private void initStateLayout() {
    binding.stateLayout.setRefreshListener(new StateLayoutListener() {
      @Override
      public void refreshClick() {
        errorRefresh(binding.stateLayout);
      }

      @Override
      public void loginClick() {
        //错误页点击登陆
      }
    });
    initRecyclerView();
  }

  private void initRecyclerView() {
    // Both flags come from overridable methods that return true by default.
    binding.xrecyclerView.setPullRefreshEnabled(setRecyclerRefreshEnable());
    binding.xrecyclerView.setLoadingMoreEnabled(setRecyclerLoadMoreEnable());
    binding.xrecyclerView.setRefreshProgressStyle(22);
    binding.xrecyclerView.setLoadingMoreProgressStyle(7);
    binding.xrecyclerView.setArrowImageView(R.drawable.ic_xr_arrow_down);
    // Only when load-more is turned off are nested scrolling, fixed size and the default item
    // animator changed.
    if (!setRecyclerLoadMoreEnable()) {
      binding.xrecyclerView.setNestedScrollingEnabled(false);
      binding.xrecyclerView.setHasFixedSize(false);
      binding.xrecyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    //创建布局管理器
    layoutManager = setRecyclerViewLayoutManager();
    binding.xrecyclerView.setLayoutManager(layoutManager);

    //创建适配器
    adapter = setRecyclerViewAdapter();

    binding.xrecyclerView.setAdapter(adapter);
    // The default onRecyclerRefresh and onRecyclerLoadMore only move the page counter, so an
    // override that fetches data must keep that change before reading getPage.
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

  /**
   * 设置XRecyclerView数据
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setRecyclerData(List data) {
    // refreshComplete runs first so the pull indicator stops even when the adapter is gone or the
    // page is empty.
    binding.xrecyclerView.refreshComplete();
    if (adapter == null) {
      return;
    }
    // On an empty page the counter steps back, so the next load-more asks for the same page again.
    // For example, if page 3 is empty, page becomes 2, and the next onLoadMore raises it back to
    // 3. Page 1 is never lowered; an empty page 1 clears the list and shows the empty view.
    if (data == null || data.size() == 0) {
      if (page > 1) {
        page--;
        showContent(1);
      } else {
        adapter.clear();
        showContent(3);
      }
      showTip("没有更多数据啦");
      binding.xrecyclerView.setNoMore(true);
      return;
    }
    // reset clears the no-more flag left by an earlier empty page, so load-more works again after
    // new data arrives.
    binding.xrecyclerView.reset();
    // For example, after a refresh page is 1 and the list is replaced; after two load-mores page
    // is 3 and the items are appended.
    if (getPage() <= 1) {
      adapter.setData(data);
    } else {
      adapter.addAll(data);
    }
    showContent(1);
  }

  /**
   * 添加XRecyclerView数据
   */
  @SuppressWarnings("unchecked")
  @Override
  public void addRecyclerData(List data) {
    binding.xrecyclerView.refreshComplete();
    if (adapter == null) {
      return;
    }
    // Unlike setRecyclerData, an empty result never clears the adapter or shows the empty view; an
    // empty page 1 keeps the current items and shows the content view.
    if (data == null || data.size() == 0) {
      if (page > 1) {
        page--;
      }
      showContent(1);
      showTip("没有更多数据啦");
      binding.xrecyclerView.setNoMore(true);
      return;
    }
    binding.xrecyclerView.reset();
    if (getPage() <= 1) {
      adapter.setData(data);
    } else {
      adapter.addAll(data);
    }
    showContent(1);
  }

  public VM getmViewModel() {
    return viewModel;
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
    // Page 1 is what makes the next setRecyclerData replace the list instead of appending.
    page = 1;
  }

  @Override
  public void onRecyclerLoadMore() {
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
    // Any value of 0 or below becomes 1, so setPage(0) and setPage(-3) both give page 1.
    if (page <= 0) {
      this.page = 1;
    } else {
      this.page = page;
    }
  }

  @Override
  public void setPageSize(int pageSize) {
    // A zero or negative size is ignored and the previous size, 10 by default, stays.
    if (pageSize > 0) {
      this.pageSize = pageSize;
    }
  }

  /**
   * Called from the state layout's retry click with the state layout view; it does nothing unless
   * a subclass overrides it.
   */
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
  public void showContent(int state) {
    // Asking for the state already shown is a no-op, which also skips re-showing that view.
    if (contentState == state) {
      return;
    }
    contentState = state;
    switch (state) {
      case 0:
        //转圈圈
        binding.stateLayout.showLoadingView();
        break;
      case 1:
        binding.stateLayout.showContentView();
        break;
      case 2:
        binding.stateLayout.showErrorView();
        break;
      case 3:
        //空页面
        binding.stateLayout.showEmptyView();
        break;
      case 4:
        //错误页点击登陆
        binding.stateLayout.showLoginView();
        break;
      case 5:
        //超时页面
        binding.stateLayout.showTimeoutView();
        break;
      case 6:
        //无网络
        binding.stateLayout.showNoNetworkView();
        break;
      // An unknown value still updates contentState but changes no view.
      default:
        break;
    }
  }

  @Override
  public void showTip(String msg) {
    // Empty or null messages show nothing.
    if (!TextUtils.isEmpty(msg)) {
      SnackbarHelper.LongSnackbar(binding.coordinatorLayout, msg).show();
    }
  }

  @Override
  public void showToast(String toast) {
    if (!TextUtils.isEmpty(toast)) {
      ToastUtils.showLong(toast);
    }
  }

  @Override
  public void noAuth() {

  }

  @Override
  public void onNetChange(boolean isAvailable) {
    // The view passed is never null here, so the snackbar path of showNetworkSnackbar is taken,
    // not the dialog path.
    showNetworkSnackbar(binding.coordinatorLayout, isAvailable);
  }

  @Override
  public void showProgress(boolean isShow, int style) {
    // Style 0 uses the progress dialog and style 1 the in-page loading view; hiding always closes
    // the dialog and returns to the content view, whatever style was used to show.
    if (isShow) {
      switch (style) {
        case 0:
          //显示Alert对话框，加载数据 等等
          showProgress(true);
          break;
        case 1:
          //查询状态 显示页内数据刷新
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
    // After this adapter is null, so a late setRecyclerData or addRecyclerData stops right after
    // refreshComplete.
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
