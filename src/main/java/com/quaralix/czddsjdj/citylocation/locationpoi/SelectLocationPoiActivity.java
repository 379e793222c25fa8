/*
 * Hosts the paged POI picker screen, with a header and a list whose rows come from
 * SelectLocationPoiAdapter. SelectLocationPoiViewModel does the searching and returns the chosen
 * item. Through the SelectLocationPoiActivityView interface the activity supplies that view model
 * with its header binding, adapter and paging flag. It forwards lifecycle events to the view
 * model: new intents, the city picker's result and permission callbacks. Callers open it through
 * start(), which packs the request code and city code that the view model reads back from the
 * intent.
 */
package com.quaralix.czddsjdj.citylocation.locationpoi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.quaralix.czddsjdj.binding.HeaderSelectLocationPoiBinding;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class SelectLocationPoiActivity extends BaseDriverListMoreActivity implements SelectLocationPoiActivityView {

    /**
     * Read only through pageEnable(). It starts true and nothing in this class changes it, so
     * load-more stays on for both the recycler and onRecyclerLoadMore.
     */
    private boolean pageEnabled = true;

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.header_select_location_poi;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public HeaderSelectLocationPoiBinding getHeaderBinding() {
        return (HeaderSelectLocationPoiBinding) headerBinding;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return pageEnable();
    }

    @Override
    public boolean pageEnable() {
        return pageEnabled;
    }

    @Override
    public void onRecyclerLoadMore() {
        super.onRecyclerLoadMore();
        // super runs first. The next page is requested only while paging is on, and the null check
        // keeps a load-more callback from failing when no view model exists.
        if (pageEnable() && getmViewModel() != null) {
            ((SelectLocationPoiViewModel) getmViewModel()).loadNextPage();
        }
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new SelectLocationPoiAdapter();
    }

    @Override
    public SelectLocationPoiAdapter getPoiAdapter() {
        return (SelectLocationPoiAdapter) adapter;
    }

    protected SelectLocationPoiViewModel createViewModel() {
        // Passes this activity as the view, so the view model reaches the adapter, header binding,
        // intent and finish() through it.
        return new SelectLocationPoiViewModel(binding, this);
    }

    @Override
    public void onActivityStart(Bundle bundle) {
        showToolbar(false);
        ((SelectLocationPoiViewModel) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initFromIntent, which reads getIntent(), sees the new
        // requestCode and adcode extras rather than the first launch's.
        setIntent(intent);
        if (getmViewModel() != null) {
            ((SelectLocationPoiViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    //打开搜索页面
    public static void start(Activity activity, int mRequestCode, @Nullable String cityCode) {
        Intent intent = new Intent(activity, SelectLocationPoiActivity.class);
        // The request code is stored as an extra as well, because initFromIntent picks the header
        // icon and hint from it.
        intent.putExtra("requestCode", mRequestCode);
        intent.putExtra("adcode", cityCode);
        // The caller gets its own mRequestCode back in onActivityResult and receives the PoiItem
        // result the view model sets.
        activity.startActivityForResult(intent, mRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1128 is the code openLimitedCityPicker passes when it opens the city picker, so only
        // that picker's successful result is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1128 && data != null && getmViewModel() != null) {
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            // The bean is expected inside a Bundle stored under Bundle's class name. A missing
            // bundle or bean becomes null, and onCityPicked then shows a tip instead of searching.
            final SelectLimitedCityBean cityBean = bundle != null ? (SelectLimitedCityBean) bundle.getParcelable(SelectLimitedCityBean.class.getName()) : null;
            ((SelectLocationPoiViewModel)getmViewModel()).onCityPicked(cityBean);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((SelectLocationPoiViewModel)getmViewModel()).handlePermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((SelectLocationPoiViewModel)getmViewModel()).onPermissionsGranted(requestCode,perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((SelectLocationPoiViewModel)getmViewModel()).handlePermissionsDenied(requestCode,perms);
    }
}
