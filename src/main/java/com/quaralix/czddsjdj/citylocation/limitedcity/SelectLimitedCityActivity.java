/*
 * Screen that lists the limited cities and returns the one the user picks to the activity that
 * started it. It supplies the header and footer layouts, the adapter and the layout manager, and
 * turns off pull-to-refresh and load-more, because the list is fetched in one request. Lifecycle
 * events, new intents, error retries and permission results are all forwarded to
 * SelectLimitedCityPresenter, which does the work. Callers open it through start, which passes a
 * request code and an optional adcode.
 */
package com.quaralix.czddsjdj.citylocation.limitedcity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.quaralix.czddsjdj.binding.HeaderSelectLimitedCityBinding;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class SelectLimitedCityActivity extends BaseDriverListMoreActivity
        implements SelectLimitedCityActivityView {

    /**
     * The parent calls this to create the view model. The presenter is built from the binding, so
     * the binding must already be set.
     */
    @Override
    protected BaseViewModel initViewModel() {
        return newPresenter();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.header_select_limited_city;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    /**
     * Casts the header binding to the type inflated from header_select_limited_city. The presenter
     * writes the current city name through it.
     */
    @Override
    public HeaderSelectLimitedCityBinding getHeaderBinding() {
        return (HeaderSelectLimitedCityBinding) headerBinding;
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new SelectLimitedCityAdapter();
    }

    /**
     * The cast holds because setRecyclerViewAdapter always creates a SelectLimitedCityAdapter.
     */
    @Override
    public SelectLimitedCityAdapter getAdapter() {
        return (SelectLimitedCityAdapter) adapter;
    }

    /**
     * Refresh is off, so a reload happens only through errorRefresh.
     */
    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    /**
     * Load-more is off, because the presenter receives the whole city list in one response.
     */
    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    protected SelectLimitedCityPresenter newPresenter() {
        return new SelectLimitedCityPresenter(binding, this);
    }

    /**
     * Starts the presenter once the screen is up. It reads the intent, loads the list and sets the
     * row click handler.
     */
    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        ((SelectLimitedCityPresenter) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one before the presenter runs, because the presenter
        // reads its arguments through getIntent. Without this it would read the old extras again.
        setIntent(intent);
        if (getmViewModel() != null) ((SelectLimitedCityPresenter) getmViewModel()).onNewIntent(intent);
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // The null check skips the retry if no presenter exists yet.
        if (getmViewModel() != null) ((SelectLimitedCityPresenter) getmViewModel()).errorRefresh(view);
    }

    /**
     * The request code is sent both to startActivityForResult and as an extra. A null or empty
     * adcode makes the presenter locate the device instead.
     */
    public static void start(Activity activity, int requestCode, @Nullable String adcode) {
        Intent intent = new Intent(activity, SelectLimitedCityActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("adcode", adcode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands the raw permission result to the presenter. Its PermissionHelper then calls back
     * onPermissionsGranted or onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((SelectLimitedCityPresenter) getmViewModel()).forwardPermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        ((SelectLimitedCityPresenter) getmViewModel()).onPermissionsGranted(requestCode,list);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        ((SelectLimitedCityPresenter) getmViewModel()).onPermissionsDenied(requestCode,list);
    }
}
