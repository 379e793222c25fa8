/*
 * Hosts the route picker: it creates a ZXRouteViewModel over the content binding, starts it once
 * the activity starts, and reloads the list from the error view. Callers open it through
 * startForResult, and the view model returns the chosen route with RESULT_OK.
 */
package com.quaralix.czddsjdj.main.mode.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.RouteZxBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * 选择专线
 */

public class ZXRouteActivity extends BaseDriverActivity implements ZXRouteView {

    @Override
    protected BaseViewModel createViewModel() {
        // The view model returned here is the one that onActivityStart and errorRefresh later cast
        // back to ZXRouteViewModel.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_zx;
    }

    protected ZXRouteViewModel initActionBar() {
        return new ZXRouteViewModel((RouteZxBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        ((ZXRouteViewModel) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            // Returns to the state that init shows before its first load, then re-requests the
            // current page.
            showContent(0);
            ((ZXRouteViewModel) getmViewModel()).loadRoutes();
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ZXRouteActivity.class), requestCode);
    }
}
