/*
 * Shows the registration types in a refreshable list screen with a header layout and a default
 * footer. The base list activity gets the adapter and the presenter through the overridden hooks.
 * onActivityStart sets the action bar and calls the presenter's init, which wires up item clicks
 * and loads the types. Pull-to-refresh and the error retry both load the list again, and load-more
 * is turned off.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.HeaderRegisterTypeBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.bean.ActionBarBean;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

public class RegisterTypeActivity extends BaseDriverListMoreActivity implements RegisterTypeView {
    @Override
    protected BaseViewModel initViewModel() {
        return createPresenter();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.header_register_type;
    }

    @Override
    public HeaderRegisterTypeBinding getHeaderBinding() {
        return (HeaderRegisterTypeBinding) headerBinding;
    }

    @Override
    public int setFooterResId() {
        return R.layout.layout_defalut;
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public boolean setRecyclerRefreshEnable() {
        return true;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return false;
    }

    @Override
    public void onRecyclerRefresh() {
        super.onRecyclerRefresh();
        // If there is no presenter when a refresh arrives, the reload is skipped.
        if (getmViewModel() != null) {
            ((RegisterTypePresenter) getmViewModel()).loadRegisterTypes();
        }
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new RegisterTypeAdapter();
    }

    @Override
    public RegisterTypeAdapter getAdapter() {
        // The cast matches the type that setRecyclerViewAdapter creates.
        return (RegisterTypeAdapter) adapter;
    }

    protected RegisterTypePresenter createPresenter() {
        // binding is the base activity's list binding, which matches the presenter's
        // BaseListMoreBinding parameter.
        return new RegisterTypePresenter(binding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean("加入" + ResourceUtils.getString(getmActivity(), R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white), "客服", null));
        ((RegisterTypePresenter) getmViewModel()).init();
    }

    @Override
    public void errorRefresh(View v) {
        super.errorRefresh(v);
        // Runs the same reload as pull-to-refresh, here in response to the error view's retry.
        if (getmViewModel() != null) {
            ((RegisterTypePresenter) getmViewModel()).loadRegisterTypes();
        }
    }

    public static void start(Activity activity) {
        // No extras are passed, because everything the screen shows is fetched by the presenter.
        activity.startActivity(new Intent(activity, RegisterTypeActivity.class));
    }
}
