/*
 * Drives a home tab: it fetches the driver's last service type and licence record, then shows one
 * of four ViewStub layouts according to whether a licence record exists and its review status.
 * Only the layout for PASSED holds a pull-to-refresh list, and inflating it sets up the adapter
 * and header and starts paging. Each page first asks for order rows, and when that page is empty
 * or fails it asks for a system-message page instead, with two page counters that displayList and
 * checkLoadMore step back when nothing arrives. A messenger token or a new intent reloads both the
 * service type and the first page, while the retry paths reload only the service type.
 */
package com.quaralix.czddsjdj.main.frag.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.FragmentMainCyBinding;
import com.quaralix.czddsjdj.binding.LayoutTypeDjBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisterInReviewBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisterNotPassBinding;
import com.quaralix.czddsjdj.binding.VsMainRegisteredBinding;
import com.quaralix.czddsjdj.binding.VsMainUnregisterBinding;
import com.quaralix.czddsjdj.util.AmountFormatter;
import com.quaralix.czddsjdj.main.frag.cygo.bean.DriverLicenseInfoBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.LastServiceTypeBean;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MainCyBean;
import com.quaralix.czddsjdj.main.frag.cygo.createorder.CreateDjOrderActivity;
import com.quaralix.czddsjdj.main.frag.cygo.register.type.RegisterTypeActivity;
import com.quaralix.czddsjdj.main.frag.my.assessment.AssessmentActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.bill.BillActivity;
import com.quaralix.czddsjdj.main.frag.order.details.OrderDetailsActivity;
import com.quaralix.czddsjdj.webview.WebViewActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.utils.DateUtils;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.sp.SpHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class MainCyViewModel extends BaseViewModel<FragmentMainCyBinding, MainCyView> {

    /**
     * Latest body from loadLastServiceType. updateTypeHeader reads it for the daily totals and
     * onPendingLicenseInflated for the licence details. It is null before the first success and
     * after unBind.
     */
    private LastServiceTypeBean lastServiceType;

    // 各状态布局
    private VsMainUnregisterBinding ordersEmptyBinding; // 注册
    /**
     * Set only when the vsRegistered stub inflates. Every list method checks that it is non-null
     * before touching xrvOrder.
     */
    private VsMainRegisteredBinding contentBinding; // 订单
    /**
     * Bound from the vsRegisterInReview stub and shown when the licence status is REJECTED.
     */
    private VsMainRegisterInReviewBinding noLicenseBinding; // 未通过
    /**
     * Bound from the vsRegisterNotPass stub and shown when the licence status is PENDING. Its
     * scrollView, not a rootLayout, is what gets shown or hidden.
     */
    private VsMainRegisterNotPassBinding pendingLicenseBinding; // 待审核
    /**
     * Built once by updateTypeHeader and added to xrvOrder as a header view. It does not come from
     * a ViewStub.
     */
    private LayoutTypeDjBinding typeHeaderBinding; // 列表 header

    // 默认不显示
    private boolean systemMessageMode = false;

    // 是否优先加载约约订单列表, 第一次进来时，优先取约约订单列表数据，无数据再取系统消息列表
    // 当 请求更多的约约订单数据时，只要没有接口没有返回数据就都去取系统消息列表
    private boolean loadOrdersFirst = true;

    private int requestCount;

    // 约约订单分页
    private int pageNumber;

    // 系统消息分页
    private int pendingPageCount;

    /**
     * Created once in setupRecyclerView. While it is null, both list loads and displayList return
     * at once.
     */
    private MainCyFragmentAdapter orderAdapter;

    // 第一次有效数据加载
    private boolean dataLoaded;

    /**
     * Public so that layouts given this view model through setViewModel can bind to it.
     */
    public ReplyCommand registerCommand = new ReplyCommand(() -> onRegisterClick());

    public ReplyCommand refreshCommand = new ReplyCommand(() -> retryLoad());

    public MainCyViewModel(FragmentMainCyBinding binding, MainCyView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The inflate listeners must be in place before any stub is inflated, or the binding
        // fields would stay null once a stub turns into a view. The messenger registration that
        // follows is keyed on the fragment and undone in unBind.
        bindInflateListeners();
        // 通知刷新
        Messenger.getDefault().register(getmView().getmFragment(), Integer.valueOf(1211), () -> refreshAll());
    }

    /**
     * Runs both loads side by side. Until the list layout exists, reloadFirstPage only resets
     * counters, because loadYueyueOrders returns early. If the service-type response then inflates
     * the list layout, that inflation starts its own first-page load.
     */
    final void refreshAll() {
        loadLastServiceType();
        reloadFirstPage();
    }

    /**
     * Puts the view in state 0 before the request. The request's callbacks then switch it to 1 on
     * success or 2 on failure.
     */
    void showContentAndReload() {
        getmView().showContent(0);
        loadLastServiceType();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same pair of loads as refreshAll, run when the host receives a new intent.
        loadLastServiceType();
        reloadFirstPage();
    }

    public void errorRefresh(View view) {
        // Repeats only the service-type request. The list reloads only if that response inflates
        // the list layout for the first time.
        loadLastServiceType();
    }

    /**
     * 加载上次服务类型
     */
    private void loadLastServiceType() {
        // On success the cached big type and service type are written to SpHelper before
        // updateLicenseView runs. That order matters because updateTypeHeader reads KEY_BIG_TYPE
        // back from SpHelper.
        add(DriverApi.ApiService.getInstance().getLastServiceType(SpHelper.getInstance().getString("KEY_LOGIN_ID"),
                0, ""),
                new HttpSubscriber<HttpResponse<LastServiceTypeBean>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<LastServiceTypeBean> response) {
                        LogUtils.i(response.toString());
                        lastServiceType = response.getData();
                        LogUtils.d("big_type" + SpHelper.getInstance().getInt("KEY_BIG_TYPE"));
                        // 更新 大类型 和 子类型
                        if (response.getData().getServiceTypeItemBean() != null) {
                            // 设置 大类型
                            int mainBigType = response.getData().getServiceTypeItemBean().getType();
                            // Writes only when the value changed. KEY_SERVICE_TYPE follows the
                            // same compare-then-put rule below.
                            if (mainBigType != SpHelper.getInstance().getInt("KEY_BIG_TYPE")) {
                                SpHelper.getInstance().put("KEY_BIG_TYPE", mainBigType);
                            }
                            // 设置 子类型
                            int serverTypeCode = response.getData().getServiceTypeItemBean().getId();
                            if (serverTypeCode != SpHelper.getInstance().getInt("KEY_SERVICE_TYPE")) {
                                SpHelper.getInstance().put("KEY_SERVICE_TYPE", serverTypeCode);
                            }
                        }
                        // State 1 is set before the layout switch. A failure sets state 2 instead
                        // and leaves the current layout as it is.
                        getmView().showContent(1);
                        updateLicenseView(lastServiceType);
                    }

                    @Override
                    protected void onFailure(int ret, String msg, String source) {
                        super.onFailure(ret, msg, source);
                        getmView().showContent(2);
                    }
                });
    }

    /**
     * 加载系统消息
     */
    private void loadSystemMessages(final int pageNo) {
        // Both guards pass only after the PASSED layout was inflated and setupRecyclerView ran.
        // Before that, or after unBind, no request goes out.
        if (contentBinding == null || orderAdapter == null) {
            return;
        }
        // Rows get show type 2 from prepareSystemMessages and go to displayList as type 2. A
        // failure is passed on as an empty page, so pendingPageCount is stepped back.
        add(DriverApi.ApiService.getInstance().sysMessInMain(pageNo),
                new HttpSubscriber<HttpResponse<List<MainCyBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<MainCyBean>> response) {
                        LogUtils.d(response.toString());
                        List<MainCyBean> messageBeans = prepareSystemMessages(response.getData());
                        displayList(messageBeans, 2);
                    }

                    @Override
                    protected void onFailure(int ret, String msg, String source) {
                        super.onFailure(ret, msg, source);
                        displayList(null, 2);
                    }
                });
    }

    /**
     * 加载约约订单
     */
    private void loadYueyueOrders(final int pageNo) {
        if (contentBinding == null || orderAdapter == null) {
            return;
        }
        // pageNo is pageNumber: 0 after reloadFirstPage, raised by one for each loadNextPage.
        add(DriverApi.ApiService.getInstance().getYyueOrderList(pageNo),
                new HttpSubscriber<HttpResponse<List<MainCyBean>>, BaseView>(getmView(), false) {
                    @Override
                    protected void onSuccess(HttpResponse<List<MainCyBean>> response) {
                        LogUtils.d(response.toString());
                        List<MainCyBean> orders = prepareOrders(response.getData());
                        displayList(orders, 1);
                        // displayList must run before checkLoadMore. For an empty page it first
                        // rolls pageNumber back by one, and checkLoadMore then falls back to
                        // system messages. Example: page 1 of orders comes back empty, pageNumber
                        // drops from 1 to 0, and system messages page 1 (pendingPageCount) is
                        // requested.
                        checkLoadMore(orders);
                    }

                    @Override
                    protected void onFailure(int ret, String msg, String source) {
                        super.onFailure(ret, msg, source);
                        // A failed order page is treated like an empty one: pageNumber goes back,
                        // then checkLoadMore asks for system messages.
                        displayList(null, 1);
                        checkLoadMore(null);
                    }
                });
    }

    /**
     * 根据订单结果决定是否继续请求系统消息列表
     */
    private void checkLoadMore(List<MainCyBean> orders) {
        // While systemMessageMode is true, every order response is followed by a system-message
        // request, whatever the order page held.
        if (systemMessageMode) {
            // 如果已经确认当前是系统消息模式，则直接请求系统消息列表
            loadSystemMessages(pendingPageCount);
            return;
        }
        // A non-empty order page steps pendingPageCount back, because loadNextPage raised it for a
        // request that is not sent. Example: after reloadFirstPage a full order page 0 takes
        // pendingPageCount from 0 to -1. The next loadNextPage brings it back to 0, a system page
        // not yet asked for.
        if (loadOrdersFirst) {
            // 非 系统消息模式
            if (EmptyUtils.isEmpty(orders)) {
                // 第一次进来没有获取到约约订单列表，请求系统消息列表
                loadSystemMessages(pendingPageCount);
            } else {
                // 有订单数据时不请求系统消息，系统消息页码回退
                pendingPageCount--;
            }
            return;
        }
        // Same split as the branch above, applied when loadOrdersFirst is false.
        if (EmptyUtils.isEmpty(orders)) {
            loadSystemMessages(pendingPageCount);
        } else {
            pendingPageCount--;
        }
    }

    /**
     * 转化系统消息模式显示
     */
    private List<MainCyBean> prepareSystemMessages(List<MainCyBean> messageBeans) {
        // Tags each row with show type 2 and uses getCreateTime as its sort key. A null or empty
        // list passes through unchanged.
        if (EmptyUtils.isNotEmpty(messageBeans)) {
            for (int i = 0; i < messageBeans.size(); i++) {
                MainCyBean mainCyBean = messageBeans.get(i);
                mainCyBean.setShowType(2);
                mainCyBean.setRangeMillis(mainCyBean.getCreateTime());
            }
        }
        return messageBeans;
    }

    /**
     * 转化订单模式显示
     */
    private List<MainCyBean> prepareOrders(List<MainCyBean> orders) {
        // Tags each row with show type 1 and uses getSetouttime as its sort key. A null or empty
        // list passes through unchanged.
        if (EmptyUtils.isNotEmpty(orders)) {
            for (int i = 0; i < orders.size(); i++) {
                MainCyBean mainCyBean = orders.get(i);
                mainCyBean.setShowType(1);
                mainCyBean.setRangeMillis(mainCyBean.getSetouttime());
            }
        }
        return orders;
    }

    /**
     * Shared by both sources: type 1 means order rows and type 2 means system-message rows. The
     * type decides which counter steps back on an empty page. Both counters decide whether rows
     * replace the adapter contents or are appended.
     */
    private void displayList(List<MainCyBean> items, int type) {
        if (contentBinding == null || orderAdapter == null)
            return;
        // 1 . 刷新或者加载 结束
        contentBinding.xrvOrder.refreshComplete();

        // 2. 判断数据
        if (items == null || items.size() == 0) {
            // 第一页没有数据 刷新
            if (pageNumber < 1 && pendingPageCount < 1 && orderAdapter != null) {
                // The adapter is cleared only when both counters are below 1, that is, on an empty
                // first page of a fresh load. Later empty pages keep the rows already shown.
                orderAdapter.setData(items);
            }
            // 回退页码
            switch (type) {
                // An empty order page is not counted. Example: asking for page 1 and getting
                // nothing puts pageNumber back to 0, so the next loadNextPage asks for page 1
                // again.
                case 1:
                    if (pageNumber >= 1)
                        pageNumber--;
                    break;
                case 2:
                    // Same rule for system messages. The >= 1 check stops this step from taking a
                    // counter below 0.
                    if (pendingPageCount >= 1)
                        pendingPageCount--;
                    break;
            }
            return;
        }
        // Runs only for a page that brought rows.
        contentBinding.xrvOrder.reset();

        // 开始填充数据
        if (pageNumber < 1 && pendingPageCount < 1) {
            // 第一页数据
            if (dataLoaded)
                orderAdapter.addAll(items);
            else {
                // dataLoaded separates two kinds of first page. The first one with rows replaces
                // the adapter contents. A later one is appended, such as system-message page 0
                // fetched after order page 1 came back empty and pageNumber fell to 0.
                // reloadFirstPage clears the flag, so a pull-to-refresh replaces the list again.
                dataLoaded = true;
                orderAdapter.setData(items);
            }
        } else {
            // Every page past the first is appended.
            orderAdapter.addAll(items);
        }

        // 系统消息模式下，按照时间规则排序
        if (systemMessageMode) {
            // Sorts only in systemMessageMode and only when the adapter holds more than two rows.
            // The sort runs in place on the list the adapter returns, largest rangeMillis first.
            if (EmptyUtils.isNotEmpty(orderAdapter.getData()) && orderAdapter.getData().size() > 2) {
                Collections.sort(orderAdapter.getData(), new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        return compareByRangeMillis((MainCyBean) o, (MainCyBean) t1);
                    }
                });
            }
        }
        getmView().showContent(1);
    }

    /**
     * Descending by rangeMillis, because the second argument is compared to the first. Example:
     * keys 100 and 300 give Long.compare(300, 100) = 1, so the row keyed 100 sorts after the row
     * keyed 300.
     */
    private static int compareByRangeMillis(MainCyBean bigOrderBean, MainCyBean t1) {
        return Long.compare(t1.getRangeMillis(), bigOrderBean.getRangeMillis());
    }

    /**
     * 根据证件审核状态切换布局
     */
    private void updateLicenseView(LastServiceTypeBean lastServiceType) {
        // Picks one of four layouts from the licence record. No record gives the register layout,
        // and PENDING, REJECTED and PASSED each get their own. Other layouts that already exist
        // are hidden. A status matching none of the three constants changes nothing.
        if (lastServiceType.getDriverLicenseInfoBean() != null) { //有证
            int licenseStatus = lastServiceType.getDriverLicenseInfoBean().getStatus();
            if (licenseStatus == DriverLicenseInfoBean.LicenseStatus.PENDING) {  //待审核
                getmView().isShowModeLayout(false);
                if (contentBinding != null) contentBinding.rootLayout.setVisibility(View.GONE);
                if (ordersEmptyBinding != null) ordersEmptyBinding.rootLayout.setVisibility(View.GONE);
                if (noLicenseBinding != null) noLicenseBinding.rootLayout.setVisibility(View.GONE);
                // The first PENDING response inflates the stub, and onPendingLicenseInflated fills
                // it from lastServiceType, which is already assigned. Later responses update the
                // existing binding here.
                if (pendingLicenseBinding == null) {
                    inflatePendingLayout();
                } else {
                    pendingLicenseBinding.scrollView.setVisibility(View.VISIBLE);
                    pendingLicenseBinding.setDriverlicenseBean(lastServiceType.getDriverLicenseInfoBean());
                    pendingLicenseBinding.createTimeText.setText("申请提交时间 :" + DateUtils.getStrTimes(lastServiceType.getDriverLicenseInfoBean().getCreateTime()));
                }
            } else if (licenseStatus == DriverLicenseInfoBean.LicenseStatus.REJECTED) {//未通过
                getmView().isShowModeLayout(false);
                if (contentBinding != null) contentBinding.rootLayout.setVisibility(View.GONE);
                if (ordersEmptyBinding != null) ordersEmptyBinding.rootLayout.setVisibility(View.GONE);
                if (noLicenseBinding == null) {
                    inflateNoLicenseLayout();
                } else {
                    noLicenseBinding.rootLayout.setVisibility(View.VISIBLE);
                }
                if (pendingLicenseBinding != null) pendingLicenseBinding.scrollView.setVisibility(View.GONE);
            } else if (licenseStatus == DriverLicenseInfoBean.LicenseStatus.PASSED) { //通过
                // The first inflation of the list layout runs setupRecyclerView, which draws the
                // header and loads page 0. A layout that already exists only gets its header
                // redrawn and keeps its rows.
                getmView().isShowModeLayout(true);

                if (contentBinding == null) {
                    inflateContentLayout();
                } else {
                    contentBinding.rootLayout.setVisibility(View.VISIBLE);
                    // 刷新 header
                    updateTypeHeader(SpHelper.getInstance().getInt("KEY_BIG_TYPE"), lastServiceType);
                }
                if (ordersEmptyBinding != null) ordersEmptyBinding.rootLayout.setVisibility(View.GONE);
                if (noLicenseBinding != null) noLicenseBinding.rootLayout.setVisibility(View.GONE);
                if (pendingLicenseBinding != null) pendingLicenseBinding.scrollView.setVisibility(View.GONE);
            }
        } else {//无证
            // No licence record: the register layout is shown, and it is inflated on first use.
            getmView().isShowModeLayout(false);
            if (contentBinding != null) contentBinding.rootLayout.setVisibility(View.GONE);
            if (ordersEmptyBinding == null) {
                inflateRegisterLayout();
            } else {
                ordersEmptyBinding.rootLayout.setVisibility(View.VISIBLE);
            }
            if (noLicenseBinding != null) noLicenseBinding.rootLayout.setVisibility(View.GONE);
            if (pendingLicenseBinding != null) pendingLicenseBinding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新列表 HeaderView
     */
    private void updateTypeHeader(int bigType, LastServiceTypeBean lastServiceType) {
        // Nothing is drawn until the list layout exists.
        if (contentBinding == null) return;

        // The header is built, wired and added to xrvOrder only once. Later calls only change its
        // visibility and texts.
        if (typeHeaderBinding == null) {
            typeHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getmView().getmActivity())
                    , R.layout.layout_type_dj, null, false);

            // 顺风车 包括代客下单 UI 通用
            typeHeaderBinding.layoutTypeCommon.completeOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAssessmentClick(view);
                }
            });
            typeHeaderBinding.layoutTypeCommon.dailyOrderAmountLayout.setOnClickListener(this::onBillClick);
            // 代客下单
            typeHeaderBinding.btnCreateDj.setOnClickListener(this::onCreateOrderClick);
            // 顺风车发布
            typeHeaderBinding.cvShunfengchePublish.setOnClickListener(MainCyViewModel::onPlaceholderClick);
            // 顺风车下单
            typeHeaderBinding.cvCreateByDriver.setOnClickListener(MainCyViewModel::onPlaceholderTap);

            contentBinding.xrvOrder.addHeaderView(typeHeaderBinding.getRoot());
        }

        // 默认不展示
        getmView().isShowModeView(false);

        // isShowModeView(false) runs first, so only case 6 turns the mode view on. Big type 2
        // shows btnCreateDj. Case 6 hides both areas. Any other value shows llTypeNotDj with
        // cvShunfengchePublish hidden. Only the default branch touches cvShunfengchePublish, so in
        // cases 2 and 6 it keeps its earlier visibility.
        switch (bigType) {
            case 2:
                typeHeaderBinding.btnCreateDj.setVisibility(View.VISIBLE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.GONE);
                break;
            case 6:
                getmView().isShowModeView(true);
                typeHeaderBinding.btnCreateDj.setVisibility(View.GONE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.GONE);
                break;
            default:
                typeHeaderBinding.btnCreateDj.setVisibility(View.GONE);
                typeHeaderBinding.llTypeNotDj.setVisibility(View.VISIBLE);
                typeHeaderBinding.cvShunfengchePublish.setVisibility(View.GONE);
                break;
        }

        // Today by the device clock, written as month, day and weekday name in the Chinese locale.
        typeHeaderBinding.layoutTypeCommon.departureTimeText.setText(DateTime.now().toString("MM月dd日 EE", Locale.CHINESE));
        int orderNumber = 0 ;
        double moneyCount = 0 ;
        String onLineTime = "0.0小时";
        // Without a service-type response the totals show 0 orders, amount 0 and "0.0小时". An empty
        // online-time string also keeps that default.
        if (lastServiceType != null){
            orderNumber = lastServiceType.getOrderNumber();
            moneyCount = lastServiceType.getOrderAllAmount();
            if (!TextUtils.isEmpty(lastServiceType.getOnlineTime())){
                onLineTime = lastServiceType.getOnlineTime();
            }
        }
        typeHeaderBinding.layoutTypeCommon.completeOrderText.setText(String.valueOf(orderNumber));
        // The amount goes through AmountFormatter.scaleNumberString with scale 1.
        typeHeaderBinding.layoutTypeCommon.dailyOrderAmountText.setText(AmountFormatter.scaleNumberString(moneyCount, 1));
        LogUtils.d("onLineTime :" + onLineTime);
        typeHeaderBinding.layoutTypeCommon.onlineOrderText.setText("已出车" + onLineTime);
    }

    /**
     * 评价
     */
    final void onAssessmentClick(View view) {
        // Bound to the header's complete-order area. It starts the assessment screen from the
        // fragment's activity.
        AssessmentActivity.startAssess(getmView().getmActivity());
    }

    /**
     * 账单
     */
    final void onBillClick(View view) {
        BillActivity.startBill(getmView().getmActivity());
    }

    /**
     * 代客下单
     */
    final void onCreateOrderClick(View view) {
        CreateDjOrderActivity.startCreateDj(getmView().getmActivity());
    }

    static void onPlaceholderClick(View view) {
    }

    private static void onPlaceholderTap(View view) {
    }

    /**
     * Called from onContentInflated. orderAdapter stays non-null until unBind, so the guard limits
     * setup to one run per inflated layout.
     */
    private void setupRecyclerView() {
        if (contentBinding == null || orderAdapter != null) {
            return;
        }

        contentBinding.xrvOrder.setPullRefreshEnabled(true);
        contentBinding.xrvOrder.setLoadingMoreEnabled(true);
        contentBinding.xrvOrder.setRefreshProgressStyle(22);
        contentBinding.xrvOrder.setLoadingMoreProgressStyle(7);
        contentBinding.xrvOrder.setArrowImageView(R.drawable.ic_xr_arrow_down);
        contentBinding.xrvOrder.setNestedScrollingEnabled(false);
        contentBinding.xrvOrder.setHasFixedSize(false);
        contentBinding.xrvOrder.setItemAnimator(new DefaultItemAnimator());
        contentBinding.xrvOrder.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        orderAdapter = new MainCyFragmentAdapter();
        contentBinding.xrvOrder.setAdapter(orderAdapter);
        orderAdapter.setXRecyclerView(contentBinding.xrvOrder);

        // Pull-to-refresh restarts both sources from page 0. Reaching the end advances both
        // counters through loadNextPage.
        contentBinding.xrvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position, Object data) {
                onItemClick(view, position, (MainCyBean) data);
            }
        });

        // 刷新 header
        updateTypeHeader(SpHelper.getInstance().getInt("KEY_BIG_TYPE"), lastServiceType);
        // lastServiceType was assigned before the PASSED branch inflated this layout, so the
        // header shows the fresh totals before the first page is requested.
        reloadFirstPage();
    }

    final void onItemClick(View view, int position, MainCyBean item) {
        try {
            if (view != null) {
                switch (view.getId()) {
                    // The delete icon removes the row from the adapter's list, tells xrvOrder
                    // which position went, and marks the message read. The return skips the
                    // navigation below.
                    case R.id.iv_main_sys_delete:
                        // 删除一条信息
                        orderAdapter.getData().remove(position);
                        contentBinding.xrvOrder.notifyItemRemoved(orderAdapter.getData(), position);
                        // 已读
                        markMessageRead(item.getSysId());
                        return;
                }
            }

            // The show type set by prepareOrders or prepareSystemMessages picks the target. Type 1
            // opens order details with the id as a string. Type 2 marks the message read and opens
            // its url only when one is set.
            switch (item.getShowType()) {
                case 1:
                    // 进入指定订单详情
                    LogUtils.i(item.toString());
                    OrderDetailsActivity.startOrderDetails(getmView().getmActivity(),
                            String.valueOf(item.getId()));
                    break;
                case 2:
                    // 已读
                    markMessageRead(item.getSysId());
                    // 进入指定url
                    if (!TextUtils.isEmpty(item.getUrl()))
                        WebViewActivity.loadUrl(getmView().getmActivity(), item.getUrl(), "系统消息详情");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An exception from any step above, such as a position outside the list, is logged and
            // dropped.
            LogUtils.i(e.getMessage());
        }
    }

    /**
     * 系统消息 置为已读
     */
    private void markMessageRead(int message) {
        // Success is only logged, and the displayed list does not change because of the response.
        add(DriverApi.ApiService.getInstance().messageRead(message),
                new HttpSubscriber<HttpResponse, MainCyView>() {
                    @Override
                    protected void onSuccess(HttpResponse response) {
                        LogUtils.d(response.toString());
                    }
                });
    }

    /**
     * 重新加载第一页
     */
    private void reloadFirstPage() {
        LogUtils.i();
        // Clearing dataLoaded makes the next non-empty first page replace the adapter contents
        // instead of appending to them.
        dataLoaded = false;
        requestCount = 0;
        pageNumber = 0;
        pendingPageCount = 0;
        loadYueyueOrders(pageNumber);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        LogUtils.i();
        // Both counters rise together, but only the order page is requested here. System-message
        // page pendingPageCount follows only if that order page is empty or fails. Otherwise
        // checkLoadMore takes pendingPageCount back by one.
        requestCount++;
        pageNumber++;
        pendingPageCount++;
        loadYueyueOrders(pageNumber);
    }

    /**
     * 点击注册
     */
    final void onRegisterClick() {
        // Bound through registerCommand.
        RegisterTypeActivity.start(getmView().getmActivity());
    }

    /**
     * 点击重试加载
     */
    final void retryLoad() {
        // Same as showContentAndReload, bound through refreshCommand.
        getmView().showContent(0);
        loadLastServiceType();
    }

    private void bindInflateListeners() {
        // Each listener turns its stub's inflated view into a binding field. ViewStub calls the
        // listener inside inflate, so each field is set by the time the matching inflate method
        // below returns.
        getmBinding().vsRegistered.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                onContentInflated(viewStub, view);
            }
        });
        getmBinding().vsUnregister.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                onTypeInflated(viewStub, view);
            }
        });
        getmBinding().vsRegisterInReview.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                onNoLicenseInflated(viewStub, view);
            }
        });
        getmBinding().vsRegisterNotPass.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                onPendingLicenseInflated(viewStub, view);
            }
        });
    }

    final void onContentInflated(ViewStub viewStub, View view) {
        // Binding the list layout sets up the list at once, and that setup loads the first page.
        contentBinding = DataBindingUtil.bind(view);
        setupRecyclerView();
    }

    final void onTypeInflated(ViewStub viewStub, View view) {
        ordersEmptyBinding = DataBindingUtil.bind(view);
        // Hands this view model to the layout so it can reach the public commands.
        ordersEmptyBinding.setViewModel(this);
    }

    private void onNoLicenseInflated(ViewStub viewStub, View view) {
        noLicenseBinding = DataBindingUtil.bind(view);
        noLicenseBinding.setViewModel(this);
    }

    private void onPendingLicenseInflated(ViewStub viewStub, View view) {
        pendingLicenseBinding = DataBindingUtil.bind(view);
        pendingLicenseBinding.setViewModel(this);
        // Inflation is started from the service-type success callback, so lastServiceType is
        // normally already set.
        if (lastServiceType != null) {
            pendingLicenseBinding.setDriverlicenseBean(lastServiceType.getDriverLicenseInfoBean());
            pendingLicenseBinding.createTimeText.setText("申请提交时间 :" + DateUtils.getStrTimes(lastServiceType.getDriverLicenseInfoBean().getCreateTime()));
        }
    }

    private void inflateRegisterLayout() {
        // A ViewStub can be inflated only once, because it removes itself from its parent. The
        // isInflated check keeps a repeated layout switch from calling inflate on it again.
        if (!getmBinding().vsUnregister.isInflated()) {
            getmBinding().vsUnregister.getViewStub().inflate();
        }
    }

    private void inflatePendingLayout() {
        // Backs pendingLicenseBinding, the layout shown for PENDING.
        if (!getmBinding().vsRegisterNotPass.isInflated()) {
            getmBinding().vsRegisterNotPass.getViewStub().inflate();
        }
    }

    private void inflateNoLicenseLayout() {
        // Backs noLicenseBinding, the layout shown for REJECTED.
        if (!getmBinding().vsRegisterInReview.isInflated()) {
            getmBinding().vsRegisterInReview.getViewStub().inflate();
        }
    }

    private void inflateContentLayout() {
        // Backs contentBinding. Inflating it runs setupRecyclerView through onContentInflated.
        if (!getmBinding().vsRegistered.isInflated()) {
            getmBinding().vsRegistered.getViewStub().inflate();
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // Unregisters the refresh token for this fragment, then nulls every binding, the adapter
        // and the cached response. A list response arriving after this stops at the null guards in
        // loadYueyueOrders, loadSystemMessages and displayList.
        Messenger.getDefault().unregister(getmView().getmFragment());

        ordersEmptyBinding = null;
        contentBinding = null;
        noLicenseBinding = null;
        pendingLicenseBinding = null;
        lastServiceType = null;
        typeHeaderBinding = null;
        orderAdapter = null;
    }

}
