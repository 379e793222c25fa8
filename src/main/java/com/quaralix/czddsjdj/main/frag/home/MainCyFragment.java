/*
 * Fragment that inflates fragment_main_cy and hands its logic to a MainCyViewModel, which is built
 * from the content binding and gets this fragment as its view. Start, lazy-load, new-intent and
 * error-refresh events are passed to the view model. The two isShow methods turn view requests
 * into calls on the hosting main activity, which is reached through the reference bound in the
 * base class.
 */
package com.quaralix.czddsjdj.main.frag.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.FragmentMainCyBinding;
import com.quaralix.czddsjdj.main.frag.base.BaseMainFragment;
import com.zalnonix.ui.presenter.BaseViewModel;

public class MainCyFragment extends BaseMainFragment implements MainCyView {

    @Override
    protected BaseViewModel createViewModel() {
        // The view model is built through initRefreshListener, so a subclass can override that
        // method to supply a different one.
        return initRefreshListener();
    }

    @Override
    public int setContentResId() {
        return R.layout.fragment_main_cy;
    }

    protected MainCyViewModel initRefreshListener() {
        // The cast to FragmentMainCyBinding holds only while setContentResId returns
        // fragment_main_cy.
        return new MainCyViewModel(((FragmentMainCyBinding) contentBinding), this);
    }

    @Override
    public void onFragStart(Bundle savedInstanceState) {
        ((MainCyViewModel) getmViewModel()).init();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The reload runs only when the base class does not ask to skip it.
        if (!shouldSkipLoad()) {
            if (getmViewModel() != null) {
                ((MainCyViewModel) getmViewModel()).showContentAndReload();
                // The flag is cleared only after a reload has been started; if the view model is
                // still null, it is left unchanged.
                lazyLoadEnabled = false;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getmViewModel() != null) {
            ((MainCyViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            ((MainCyViewModel) getmViewModel()).errorRefresh(view);
        }
    }

    /**
     * 通知主界面显示或隐藏模式图层
     */
    @Override
    public void isShowModeLayout(boolean show) {
        // The reference is null when the host is not a MainActivityView or has been unbound, and
        // then the request is dropped.
        if (getMainActivityView() != null) {
            getMainActivityView().showModeLayout(show);
        }
    }

    /**
     * 通知主界面显示或隐藏监听模式
     */
    @Override
    public void isShowModeView(boolean show) {
        if (getMainActivityView() != null) {
            getMainActivityView().showListenerMode(show);
        }
    }

}
