/*
 * Drives a paged order list. init wires the XRecyclerView and registers for message 1211. Every
 * load path sets pageIndex and then calls loadOrders, which fetches that page and passes the
 * result to showOrders. showOrders replaces the adapter data on page 0, appends it on later pages,
 * and picks state 0, 1 or 3 for the view. pageIndex is the state shared by the refresh listeners,
 * the reload entry points and the response handler. unBind drops the Messenger registration made
 * in init.
 */
package com.quaralix.czddsjdj.main.frag.order;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.FragmentMainOrderBinding;
import com.quaralix.czddsjdj.main.frag.order.adapter.OrderAdapter;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderItemBean;
import com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.List;

public class OrderViewModel extends BaseViewModel<FragmentMainOrderBinding, OrderView> {

    /**
     * Created in setupRecyclerView. If it is still null when a response arrives, ensureAdapter
     * creates it.
     */
    private OrderAdapter adapter;
    /**
     * Zero-based page that loadOrders requests next. Refresh and reload set it to 0, load-more
     * raises it, and an empty later page lowers it.
     */
    private int pageIndex;

    public OrderViewModel(FragmentMainOrderBinding binding, OrderView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        setupRecyclerView();
        // 收到刷新消息后重新加载订单
        Messenger.getDefault().register(getmView().getmFragment(), 1211, () -> refreshFromMessage());

    }

    /**
     * Handler for message 1211. It reuses the error-refresh path, which reloads from page 0.
     */
    final void refreshFromMessage() {
        errorRefresh(getmBinding().xrvOrder);
    }

    /**
     * Read once by setupRecyclerView to turn pull-to-refresh on. It is public and non-final, so a
     * subclass can change the choice.
     */
    public boolean setRecyclerRefreshEnable() {//可否刷新
        return true;
    }

    /**
     * @return true 如果支持加载更多，默认支持
     */
    private boolean isLoadMoreEnabled() {
        return true;
    }

    private void setupRecyclerView() {
        getmBinding().xrvOrder.setPullRefreshEnabled(setRecyclerRefreshEnable());
        getmBinding().xrvOrder.setLoadingMoreEnabled(isLoadMoreEnabled());
        getmBinding().xrvOrder.setRefreshProgressStyle(22);
        getmBinding().xrvOrder.setLoadingMoreProgressStyle(7);
        getmBinding().xrvOrder.setArrowImageView(R.drawable.ic_xr_arrow_down);
        // Only with load-more off does the list give up nested scrolling and take a default item
        // animator. Because isLoadMoreEnabled returns true, this block is skipped.
        if (!isLoadMoreEnabled()) {
            getmBinding().xrvOrder.setNestedScrollingEnabled(false);
            getmBinding().xrvOrder.setHasFixedSize(false);
            getmBinding().xrvOrder.setItemAnimator(new DefaultItemAnimator());
        }
        getmBinding().xrvOrder.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        // The adapter starts with no sections, and the first page-0 response that has data fills
        // it through setData.
        adapter = new OrderAdapter(getmView().getmActivity(), null);
        getmBinding().xrvOrder.setAdapter(adapter);
        getmBinding().xrvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 0, so showOrders replaces the list instead of
                // appending to it.
                pageIndex = 0;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. An empty page beyond page 0 steps it back in
                // showOrders.
                pageIndex++;
                loadOrders();
            }
        });

        adapter.setChildOnItemClickListener(new OrderAdapter.OnChildItemClickListener() {
            @Override
            public void onItemClick(int sectionPosition, int childPosition, int status) {
                try {
                    LogUtils.d("所选择的item位置 sectionPosition : " + sectionPosition + "childPosition : " + childPosition);
                    // Resolves the tapped row through the adapter's current data: first the
                    // section, then that section's item list, then the item id turned into a
                    // string.
                    String id = String.valueOf(adapter.getData().get(sectionPosition).getOrderItemBeans().get(childPosition).getId());
                    OrderDetailsActivity.startOrderDetails(getmView().getmActivity(), id);
                } catch (IndexOutOfBoundsException e) {
                    getmView().showTip("未获取到数据");
                }
            }
        });

    }

    /**
     * onNewIntent, errorRefresh and reload all show state 0, reset pageIndex and request page 0,
     * which replaces the list instead of appending a page already shown.
     */
    @Override
    public void onNewIntent(Intent intent) {
        getmView().showContent(0);
        pageIndex = 0;
        loadOrders();
    }

    public void errorRefresh(View view) {
        getmView().showContent(0);
        pageIndex = 0;
        loadOrders();
    }

    void reload() {
        getmView().showContent(0);
        pageIndex = 0;
        loadOrders();
    }

    /**
     * Requests page pageIndex filtered by the stored KEY_SERVICE_TYPE. A success with null data
     * and a failure are both handled like an empty page.
     */
    private void loadOrders() {//获取订单
        // The service type stored under KEY_SERVICE_TYPE is read afresh on every request, so a
        // changed value applies to the next load. The subscriber is registered through add.
        add(DriverApi.ApiService.getInstance().getMyTrip(pageIndex, SpHelper.getInstance().getInt("KEY_SERVICE_TYPE")), new HttpSubscriber<HttpResponse<List<OrderBean>>, BaseView>(getmView(), true) {
            @Override
            protected void onSuccess(HttpResponse<List<OrderBean>> response) {//成功
                LogUtils.d("myTrip:" + response.toString());
                showOrders(response.getData());
            }

            @Override
            protected void onFailure(int code, String message, String picUrl) {
                // Base failure handling runs first. The list is then settled as if the page were
                // empty, which also steps pageIndex back.
                super.onFailure(code, message, picUrl);
                showOrders(null);
            }
        });
    }

    private OrderAdapter ensureAdapter() {
        if (adapter == null) {
            adapter = new OrderAdapter(getmView().getmActivity(), null);
        }
        return adapter;
    }

    private void showOrders(List<OrderBean> orders) {
        // Ends the refresh or load-more indicator for every outcome, before any branch runs.
        getmBinding().xrvOrder.refreshComplete();//结束刷新
        if (ensureAdapter() == null) {//适配器 null
            return;
        }
        if (orders == null || orders.size() == 0) {//null 处理
            // Steps back from any page after page 0. Example: page 3 comes back empty, pageIndex
            // becomes 2, and the next load-more asks for page 3 again.
            if (pageIndex > 0)
                pageIndex--;
            // An empty page while rows are already shown marks the end of the list. Example: pages
            // 0 and 1 had rows and page 2 is empty, so the view gets state 1 and setNoMore(true)
            // stops further load-more.
            if (ensureAdapter().getItemCount() > 0) {
                if (isLoadMoreEnabled()) {
                    getmView().showContent(1);
                } else {
                    getmView().showContent(3);
                }
                getmBinding().xrvOrder.setNoMore(true);
            } else {
                // When nothing was returned and the list holds no rows, the view gets state 3.
                getmView().showContent(3);
            }
        } else {
            // A page with data resets the list's load-more footer, which undoes an earlier
            // setNoMore(true).
            getmBinding().xrvOrder.reset();
            // Page 0 replaces the sections and any later page is appended. Example: a refresh
            // loads 5 sections, then a load-more with pageIndex 1 adds 4, giving 9.
            if (pageIndex < 1)
                ensureAdapter().setData(orders);
            else
                ensureAdapter().addData(orders);

            getmView().showContent(1);
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // Unregisters the Messenger registrations keyed by this fragment, including the 1211
        // handler from init.
        Messenger.getDefault().unregister(getmView().getmFragment());
    }
}
