/*
 * Loads the route list page by page from DriverApi, shows it through a ZXRouteAdapter, remembers
 * the last tapped route and, on confirm, hands it back to the calling activity. The page field is
 * shared by the loader, the paging listener and the empty and failure handlers. Those handlers
 * step page back so that a retry asks for the same index. The adapter and the list setup are
 * created on the first successful response.
 */
package com.quaralix.czddsjdj.main.mode.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.api.DriverApi;
import com.quaralix.czddsjdj.binding.RouteZxBinding;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.zalnonix.http.bean.HttpResponse;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.ui.presenter.HttpSubscriber;
import com.zalnonix.ui.view.BaseView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kelin.mvvmlight.command.ReplyCommand;

import java.util.List;

/**
 * 专线
 */

public class ZXRouteViewModel extends BaseViewModel<RouteZxBinding,ZXRouteView> {
    /**
     * Runs confirmSelection; init sets this view model on the binding.
     */
    public ReplyCommand confirmCommand = new ReplyCommand(()->{
        confirmSelection();
    });
    public ZXRouteViewModel(RouteZxBinding binding, ZXRouteView view) {
        super(binding, view);
    }

    private ZXRouteAdapter adapter;
    private int page;
    private ZXRouteBean selectedRoute;

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        getmView().showContent(0);
        loadRoutes();
    }

    void loadRoutes(){
        // Requests the current page index; page starts at 0 for the first load.
        add(DriverApi.ApiService.getInstance().getZXRouteList(page), new HttpSubscriber<HttpResponse<List<ZXRouteBean>>, BaseView>(getmView()) {
            @Override
            protected void onSuccess(HttpResponse<List<ZXRouteBean>> response) {
                // initRecycler sets up the list only once, so calling it on every success just
                // ensures the adapter exists before setRecyclerData checks it.
                initRecycler();
                setRecyclerData(response.getData());
            }

            @Override
            protected void onFailure(int code, String message, String data) {
                super.onFailure(code, message, data);
                // A failed first page shows content state 2. A failed later page undoes the
                // increment from onLoadMore: page 2 failing drops it to 1, so the next load-more
                // asks for 2 again.
                if (page == 0) {
                    getmView().showContent(2);
                } else {
                    page--;
                    getmBinding().routeList.refreshComplete();
                }
            }
        });
    }

    final void confirmSelection(){
        // selectedRoute stays null until an item is tapped, so confirming before that only shows a
        // tip.
        if(selectedRoute == null){
            getmView().showTip("请选择路线");
        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The route is stored under its class name inside a Bundle, which is itself stored
            // under Bundle's class name; the caller must read both keys.
            bundle.putParcelable(ZXRouteBean.class.getName(),selectedRoute);
            intent.putExtra(Bundle.class.getName(),bundle);
            getmView().getmActivity().setResult(Activity.RESULT_OK,intent);
            getmView().getmActivity().finish();
        }
    }

    /**
     * An empty page steps page back, so the next load-more asks for the same index again; for
     * example, page 3 empty drops it to 2. Page 0 (the first, as refresh sets it) replaces the data
     * and later pages append. Nothing happens before the adapter exists.
     */
    public void setRecyclerData(List list) {
        getmBinding().routeList.refreshComplete();
        if (adapter != null) {
            if (list == null || list.size() == 0) {
                if (page > 0) {
                    page--;
                }
                // With rows already shown, an empty page means the end of the list, so load-more
                // is turned off; with no rows, state 3 is shown instead.
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    getmView().showContent(1);
                    getmBinding().routeList.setNoMore(true);
                } else {
                    getmView().showContent(3);
                }
            } else {
                getmBinding().routeList.reset();
                if (page == 0) {
                    adapter.setData(list);
                } else {
                    adapter.addAll(list);
                }
                getmView().showContent(1);
            }
        }
    }

    private void initRecycler() {
        if (adapter == null) {
            getmBinding().routeList.setLayoutManager(new GridLayoutManager(getmView().getmActivity(), 3));
            getmBinding().routeList.setPullRefreshEnabled(false);
            getmBinding().routeList.setLoadingMoreEnabled(true);
            getmBinding().routeList.setRefreshProgressStyle(22);
            getmBinding().routeList.setLoadingMoreProgressStyle(7);
            getmBinding().routeList.setArrowImageView(R.drawable.ic_xr_arrow_down);
            getmBinding().routeList.setNestedScrollingEnabled(false);
            getmBinding().routeList.setHasFixedSize(false);
            getmBinding().routeList.setItemAnimator(new DefaultItemAnimator());
            getmBinding().routeList.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
            getmBinding().routeList.setAdapter(adapter = new ZXRouteAdapter());
            getmBinding().routeList.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Resetting to 0 makes setRecyclerData replace the data instead of appending.
                    page = 0;
                    loadRoutes();
                }

                @Override
                public void onLoadMore() {
                    // Incremented before the request; empty or failed responses step it back.
                    page++;
                    loadRoutes();
                }
            });
            adapter.setOnItemClickListener((view, potions, item) -> {
               onItemSelected(view,potions, (ZXRouteBean) item);
            });
        }
    }

    final void onItemSelected(View view, int potions, ZXRouteBean item) {
        selectedRoute = item;
    }
}
