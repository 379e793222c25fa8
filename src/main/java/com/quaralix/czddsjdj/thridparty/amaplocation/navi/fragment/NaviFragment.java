/*
 * Hosts the map navigation screen inside an order flow. The fragment builds a NaviViewModel over
 * the fragment_navi binding, passes it the saved state when the fragment starts, and forwards
 * pause and resume to it. The order screen that owns it registers itself through
 * bindOrderActivityView, so the view model can reach that screen later.
 */
package com.quaralix.czddsjdj.thridparty.amaplocation.navi.fragment;

import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.fragment.BaseDriverFrag;
import com.quaralix.czddsjdj.binding.FragmentNaviBinding;
import com.quaralix.czddsjdj.order.base.BaseOrderView;
import com.zalnonix.ui.presenter.BaseViewModel;

public class NaviFragment extends BaseDriverFrag implements NaviFragmentView {

    /**
     * Null until bindOrderActivityView is called, so readers must check it, as the back-click
     * handler does.
     */
    BaseOrderView orderActivityView;

    @Override
    protected BaseViewModel createViewModel() {
        return initRefreshListener();
    }

    @Override
    public int setContentResId() {
        return R.layout.fragment_navi;
    }

    /**
     * The cast assumes contentBinding was inflated from fragment_navi, the layout that
     * setContentResId returns.
     */
    protected NaviViewModel initRefreshListener() {
        return new NaviViewModel((FragmentNaviBinding) contentBinding, this);
    }


    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((NaviViewModel) getmViewModel()).initNaviView(savedInstanceState);
    }

    @Override
    public void bindOrderActivityView(BaseOrderView orderActivityView) {
        this.orderActivityView = orderActivityView;
    }

    @Override
    public BaseOrderView getOrderActivityView() {
        return orderActivityView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getmViewModel() != null) {
            getmViewModel().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getmViewModel() != null) {
            getmViewModel().onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
