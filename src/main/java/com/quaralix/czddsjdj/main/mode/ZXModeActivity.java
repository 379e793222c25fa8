/*
 * Hosts the mode screen, where the user chooses between an all mode and an optional mode tied to
 * one route, and hands nearly all work to ZXModeViewModel built on the activity's content binding.
 * onActivityStart hides the toolbar and runs the view model's init, which loads the current mode.
 * An error-page refresh reloads the mode, and the route picker's result returns through
 * onActivityResult into setRoute2.
 */
package com.quaralix.czddsjdj.main.mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ActivityModeZxBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.zalnonix.ui.presenter.BaseViewModel;

public class ZXModeActivity extends BaseDriverActivity implements ZXModeView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mode_zx;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        ((ZXModeViewModel) getmViewModel()).init();
    }

    /**
     * Casts contentBinding to ActivityModeZxBinding, so the layout from getLayoutId has to stay
     * activity_mode_zx.
     */
    protected ZXModeViewModel newViewModel() {
        return new ZXModeViewModel((ActivityModeZxBinding) contentBinding, this);
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        if (getmViewModel() != null) {
            ((ZXModeViewModel) getmViewModel()).loadMode();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ZXModeActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1131 is the request code that ZXModeViewModel.onRouteClick passes when it opens
            // ZXRouteActivity; a missing bundle or route gives null, which setRoute2 answers with
            // a tip.
            if (requestCode == 1131) {
                ZXRouteBean routeBean = null;
                Bundle bundle = data.getBundleExtra(Bundle.class.getName());
                if (bundle != null) {
                    routeBean = bundle.getParcelable(ZXRouteBean.class.getName());
                }
                if (getmViewModel() != null) {
                    ((ZXModeViewModel) getmViewModel()).setRoute2(routeBean);
                }
            }
        }
    }
}
