/*
 * Pages a list of PresentRecordBean records on top of the base list activity. The base class owns
 * the recycler, the adapter field and the page number. This class supplies the layout manager,
 * adapter, header and footer layouts, and title. On each refresh or load-more it runs the base
 * handler and then asks PresentRecordViewModel to load getPage(). The view model fills or appends
 * the list and opens RecordDetailActivity when a row is tapped.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.quaralix.czddsjdj.main.frag.my.wallet.adapter.PresentRecordAdapter;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

/**
 * 类描述：提现记录Activity
 */
public class PresentRecordActivity extends BaseDriverListMoreActivity implements PresentRecordActivityView {

    @Override
    protected BaseViewModel initViewModel() {
        // Built from the base class binding and this view; getmViewModel returns it for the casts
        // below.
        return createPresentRecordViewModel();
    }



    @Override
    public int setHeaderResId() {
        // The header and footer both use the same default layout.
        return R.layout.layout_defalut;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public PresentRecordAdapter getAdapter() {
        // Casts the base adapter field, which holds what setRecyclerViewAdapter created.
        return (PresentRecordAdapter) adapter;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // init loads the current page and attaches the row click listener through getAdapter.
        setActionBarBean(getString(R.string.tv__present_record));
        ((PresentRecordViewModel) getmViewModel()).init();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new PresentRecordAdapter();
    }

    protected PresentRecordViewModel createPresentRecordViewModel() {
        return new PresentRecordViewModel(binding, this);
    }

    @Override
    public void onRecyclerLoadMore() {
        // The base handler runs first, so the page passed here is read after the base class has
        // handled the event.
        super.onRecyclerLoadMore();
        ((PresentRecordViewModel) getmViewModel()).loadRecords(getPage());
    }

    @Override
    public void onRecyclerRefresh() {
        super.onRecyclerRefresh();
        ((PresentRecordViewModel) getmViewModel()).loadRecords(getPage());
    }

    /**
     * Load-more and refresh are both enabled, and both end in loadRecords.
     */
    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    /**
     * Required by the permission callbacks in PresentRecordActivityView. Both methods do nothing
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Starts the screen without extras or a request code.
     */
    public static void startRecord(Activity activity) {
        activity.startActivity(new Intent(activity, PresentRecordActivity.class));
    }
}
