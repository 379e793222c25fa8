/*
 * Shows a pull-to-refresh, load-more list of system messages in a vertical RecyclerView backed by
 * a SystemAdapter. The base list activity calls initViewModel, which builds a SystemPresenter with
 * this activity as its view. onActivityStart then sets the title and calls the presenter's init,
 * which loads the first page and wires item clicks. After that, each refresh or load-more gesture
 * passes the view's current page number to the presenter's loadPage.
 */
package com.quaralix.czddsjdj.main.frag.my.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.quaralix.czddsjdj.main.frag.my.system.adapter.SystemAdapter;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.system </p>
 * <p><b>Class:</b> SystemActivity </p>
 * <p><b>Description:</b> 系统消息 </p>
 */
public class SystemActivity extends BaseDriverListMoreActivity implements SystemActivityView {

    /**
     * Starts the screen with a plain Intent that carries no extras, so nothing needs to be passed
     * in.
     */
    public static void startSys(Activity activity) {
        activity.startActivity(new Intent(activity, SystemActivity.class));
    }

    @Override
    protected BaseViewModel initViewModel() {
        // The presenter gets this activity as its view, so its callbacks reach getAdapter, getPage
        // and the recycler data methods defined here and in the base class.
        return createPresenter();
    }

    @Override
    public int setHeaderResId() {
        // The header and the footer both use the same default layout.
        return R.layout.layout_defalut;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public SystemAdapter getAdapter() {
        // The cast expects adapter to hold a SystemAdapter, such as the one setRecyclerViewAdapter
        // returns.
        return (SystemAdapter) adapter;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The title is set before init, and init only attaches the click listener if getAdapter()
        // is already non-null at this point.
        setActionBarBean(getResources().getString(R.string.tv_my_sys));
        ((SystemPresenter) getmViewModel()).init();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new SystemAdapter();
    }

    protected SystemPresenter createPresenter() {
        return new SystemPresenter(binding, this);
    }

    @Override
    public void onRecyclerRefresh() {
        // super runs before getPage() is read, so loadPage gets the page number the base class
        // leaves after its own refresh handling.
        super.onRecyclerRefresh();
        ((SystemPresenter) getmViewModel()).loadPage(getPage());
    }

    @Override
    public void onRecyclerLoadMore() {
        // The same order applies here: the base load-more handling runs first, then the resulting
        // page is requested.
        super.onRecyclerLoadMore();
        ((SystemPresenter) getmViewModel()).loadPage(getPage());
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        // Refresh and load-more are both enabled, so both gestures reach the two callbacks above.
        return true;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }
}
