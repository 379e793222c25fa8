/*
 * Loads the saved mode from DriverApi, lets the user switch between an all mode and an optional
 * mode bound to one route and its start times, and sends the choice back. The route, its time list
 * and the adapter are shared state: loadMode, setRoute2 and loadRouteTimes replace them, while the
 * radio listener, updateModeView and showRouteTimes only redraw from them. submit reads the check
 * flags on routeTimes, and updateMode closes the activity once the server accepts. init must run
 * first because it binds this object to the layout and installs the listeners.
 */
package com.quaralix.czddsjdj.main.mode;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityModeZxBinding;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.main.bean.ZXModeBean;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.quaralix.czddsjdj.main.bean.ZXRouteTimeBean;
import com.quaralix.czddsjdj.main.mode.route.ZXRouteActivity;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.zalnonix.ui.widget.statelayout.listener.StateLayoutListener;
import com.zalnonix.utils.LogUtils;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

public class ZXModeViewModel extends BaseViewModel<ActivityModeZxBinding, ZXModeView> {

    /**
     * Bound from the layout through setViewModel in init; they forward clicks to onRouteClick and
     * submit.
     */
    public ReplyCommand routeClickCommand = new ReplyCommand<>(() -> onRouteClick());
    public ReplyCommand submitCommand = new ReplyCommand<>(() -> submit());
    private ZXModeBean modeBean;
    private ZXRouteBean routeBean;
    /**
     * Time slots of routeBean; null whenever no list has loaded for the current route, which
     * submit treats as not ready.
     */
    private List<ZXRouteTimeBean> routeTimes;
    /**
     * Created lazily by initRouteTimeList on the first non-empty list and reused afterwards.
     */
    private ZXRouteTimeAdapter routeTimeAdapter;

    public ZXModeViewModel(ActivityModeZxBinding mBinding, ZXModeView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        getmBinding().rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mode_optional:
                        // Switching back to optional redraws from the route and times already
                        // held, with no network call; switching to all keeps routeBean and
                        // routeTimes, so a later switch back restores them.
                        updateModeView(1, routeBean, routeTimes);
                        break;
                    case R.id.rb_mode_all:
                        updateModeView(-1, routeBean, null);
                        break;
                }
            }
        });
        getmBinding().stateLayoutRange.setRefreshListener(new StateLayoutListener() {
            @Override
            public void refreshClick() {
                // Retry from the range state layout reloads the time list for the current route,
                // or shows the no-route tip when none is set.
                setRoute2(routeBean);
            }

            @Override
            public void loginClick() {

            }
        });
        loadMode();
    }

    void loadMode() {
        getmView().showContent(0);
        add(DriverApi.ApiService.getInstance().getZXMode(), new HttpSubscriber<HttpResponse<ZXModeBean>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(final HttpResponse<ZXModeBean> response) {
                modeBean = response.getData();
                // The response replaces the route; times and their checks are taken only when a
                // route exists, so a mode without a route leaves routeTimes null.
                routeBean = modeBean.getRouteBean();
                routeTimes = null;
                if (routeBean != null) {
                    routeTimes = modeBean.getRouteTimes();
                    List<ZXRouteTimeBean> checkedRouteTimes = modeBean.getCheckedRouteTimes();
                    if (EmptyUtils.isNotEmpty(routeTimes) && EmptyUtils.isNotEmpty(checkedRouteTimes)) {
                        // Marks each slot whose start time matches any checked start time,
                        // ignoring case; for slots 08:00, 09:30 and 11:00 with 09:30 checked, only
                        // the second is marked. Slots with no match keep the flag the response
                        // gave them.
                        for (int i = 0; i < routeTimes.size(); i++) {
                            for (int j = 0; j < checkedRouteTimes.size(); j++) {
                                if (routeTimes.get(i).getStartTime().equalsIgnoreCase(checkedRouteTimes.get(j).getStartTime())) {
                                    routeTimes.get(i).setCheck(true);
                                }
                            }
                        }
                    }
                }
                // Any mode value other than -1 or 1 leaves the radio group and the views as they
                // are.
                updateModeView(modeBean.getMode(), routeBean, routeTimes);
            }

            @Override
            protected void onFailure(final int code, final String error, final String msg) {
                super.onFailure(code, error, msg);
                getmView().showContent(2);
            }
        });
    }

    /**
     * The routeBean and routeTimes parameters shadow the fields, so this only draws what it is
     * given and never changes the stored state.
     */
    private void updateModeView(int mode, ZXRouteBean routeBean, List<ZXRouteTimeBean> routeTimes) {
        switch (mode) {
            case -1:
                getmBinding().rbModeAll.setChecked(true);
                getmBinding().tvSelectStart.setVisibility(View.VISIBLE);
                getmBinding().llRoute.setVisibility(View.GONE);
                getmBinding().stateLayoutRange.setVisibility(View.GONE);
                break;
            case 1:
                getmBinding().rbModeOptional.setChecked(true);
                if (routeBean != null) {
                    getmBinding().tvSelectStart.setVisibility(View.GONE);
                    getmBinding().llRoute.setVisibility(View.VISIBLE);
                    getmBinding().setRoute(routeBean);
                    showRouteTimes(routeTimes);
                } else {
                    getmBinding().tvSelectStart.setVisibility(View.VISIBLE);
                    getmBinding().llRoute.setVisibility(View.GONE);
                    getmBinding().stateLayoutRange.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * routeId is captured by the callback, so a response for an earlier route is dropped once the
     * user has picked a different one.
     */
    private void loadRouteTimes(int routeId) {
        getmBinding().stateLayoutRange.showLoadingView();
        add(DriverApi.ApiService.getInstance().getZXRouteTimeList(routeId), new HttpSubscriber<HttpResponse<List<ZXRouteTimeBean>>, BaseView>(getmView()) {
            @Override
            protected void onSuccess(final HttpResponse<List<ZXRouteTimeBean>> response) {
                if (routeBean == null || routeBean.getId() != routeId) {
                    return;
                }
                routeTimes = response.getData();
                showRouteTimes(response.getData());
            }

            @Override
            protected void onFailure(final int code, final String error, final String msg) {
                super.onFailure(code, error, msg);
                // Failure clears the list even if the route has changed in the meantime, so submit
                // refuses until a new load succeeds.
                routeTimes = null;
                showRouteTimes(null);
            }
        });
    }

    /**
     * Always makes the range layout visible, showing the grid for a non-empty list and the empty
     * state for null or empty.
     */
    private void showRouteTimes(List<ZXRouteTimeBean> routeTimes) {
        getmBinding().stateLayoutRange.setVisibility(View.VISIBLE);
        if (EmptyUtils.isNotEmpty(routeTimes)) {
            initRouteTimeList();
            routeTimeAdapter.setData(routeTimes);
            getmBinding().stateLayoutRange.showContentView();
        } else {
            getmBinding().stateLayoutRange.showEmptyView();
        }
    }

    final void onRouteClick() {
        // In all mode no route is needed, so only a tip is shown; otherwise the picker opens with
        // request code 1131, which ZXModeActivity matches before calling setRoute2.
        if (getmBinding().rgMode.getCheckedRadioButtonId() == R.id.rb_mode_all) {
            getmView().showTip("全选可收听所有订单，无需选择路线");
        } else {
            ZXRouteActivity.startForResult(getmView().getmActivity(), 1131);
        }
    }

    /**
     * Takes the route picked in ZXRouteActivity or the current route on retry; the old times are
     * cleared before reloading so that submit cannot pair the new route with the previous route's
     * slots.
     */
    void setRoute2(ZXRouteBean route) {
        this.routeBean = route;
        if (this.routeBean != null) {
            getmBinding().setRoute(this.routeBean);
            getmBinding().tvSelectStart.setVisibility(View.GONE);
            getmBinding().llRoute.setVisibility(View.VISIBLE);
            routeTimes = null;
            loadRouteTimes(this.routeBean.getId());
        } else {
            getmView().showTip("未获取到路线");
            getmBinding().tvSelectStart.setVisibility(View.VISIBLE);
            getmBinding().llRoute.setVisibility(View.GONE);
            getmBinding().stateLayoutRange.setVisibility(View.GONE);
        }
    }

    final void submit() {
        switch (getmBinding().rgMode.getCheckedRadioButtonId()) {
            // All mode is sent as mode 0 with no ids, while optional sends the route id in the
            // mode argument together with the selected start times.
            case R.id.rb_mode_all:
                updateMode(0, null);
                break;
            case R.id.rb_mode_optional:
                if (routeBean == null) {
                    getmView().showTip("请先选择路线");
                    return;
                }
                // routeTimes is null until loadRouteTimes succeeds and empty when the route has no
                // slots; both block submission.
                if (EmptyUtils.isEmpty(routeTimes)) {
                    getmView().showTip("请先获取路线班次");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < routeTimes.size(); i++) {
                    if (routeTimes.get(i).isCheck()) {
                        ids.append(routeTimes.get(i).getStartTime()).append(",");
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    getmView().showTip("请先选择路线班次");
                    return;
                }
                // Drops the trailing comma, so with 08:00 and 10:00 checked the builder goes from
                // 08:00,10:00, to 08:00,10:00. The empty check above guarantees there is a
                // character to delete.
                ids.deleteCharAt(ids.length() - 1);
                LogUtils.i(ids.toString());
                updateMode(routeBean.getId(), ids.toString());
                break;
        }
    }

    private void updateMode(int mode, String ids) {
        // The confirm button stays disabled during the request to block repeat submissions; it is
        // re-enabled only on failure, since success finishes the activity.
        getmBinding().tvConfirm.setEnabled(false);
        add(DriverApi.ApiService.getInstance().updateZXMode(mode, ids), new HttpSubscriber<HttpResponse, BaseView>(getmView()) {
            @Override
            protected void onSuccess(final HttpResponse response) {
                getmView().showToast(response.getMsg());
                getmView().getmActivity().finish();
            }

            @Override
            protected void onFailure(final int code, final String error, final String msg) {
                super.onFailure(code, error, msg);
                getmBinding().tvConfirm.setEnabled(true);
            }
        }, true);
    }

    private void initRouteTimeList() {
        if (routeTimeAdapter == null) {
            // Set up only once; the grid shows three time slots per row, with pull refresh and
            // load-more turned off and nested scrolling disabled.
            getmBinding().xrvRange.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), 3));
            getmBinding().xrvRange.setPullRefreshEnabled(false);
            getmBinding().xrvRange.setLoadingMoreEnabled(false);
            getmBinding().xrvRange.setRefreshProgressStyle(22);
            getmBinding().xrvRange.setLoadingMoreProgressStyle(7);
            getmBinding().xrvRange.setArrowImageView(R.drawable.ic_xr_arrow_down);
            getmBinding().xrvRange.setNestedScrollingEnabled(false);
            getmBinding().xrvRange.setHasFixedSize(false);
            getmBinding().xrvRange.setItemAnimator(new DefaultItemAnimator());
            getmBinding().xrvRange.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), 3));
            getmBinding().xrvRange.setAdapter(routeTimeAdapter = new ZXRouteTimeAdapter());
            routeTimeAdapter.setOnItemClickListener((v, position, item) -> onRouteTimeClick(v, position, (ZXRouteTimeBean) item));
        }
    }

    // Item clicks do nothing; selection is handled by the item's check box
    static void onRouteTimeClick(View v, int position, ZXRouteTimeBean item) {
    }

}
