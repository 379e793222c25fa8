/*
 * Shows a list of rule items by plugging a linear layout manager and a LayRuleAdapter into the
 * BaseDriverListMoreActivity list scaffold, with load-more on and pull-to-refresh off. Loading and
 * item clicks are handled by LayRulePresenter, which is built in initViewModel. The presenter's
 * init runs in onActivityStart after the title is set, and it reaches the adapter from
 * setRecyclerViewAdapter through getAdapter.
 */
package com.quaralix.czddsjdj.login.layrule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListMoreActivity;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;

import java.util.List;

public class LayRuleActivity extends BaseDriverListMoreActivity implements LayRuleActivityView {
    @Override
    protected BaseViewModel initViewModel() {
        // Delegates to createViewModel, so overriding that one method changes which presenter this
        // screen uses.
        return createViewModel();
    }

    @Override
    public int setHeaderResId() {
        return R.layout.layout_defalut;
    }
    @Override
    public boolean setRecyclerRefreshEnable() {
        return false;
    }

    @Override
    public boolean setRecyclerLoadMoreEnable() {
        return true;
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
    public void onActivityStart(Bundle savedInstanceState) {
        // Sets the title and then starts the first load; the cast holds because createViewModel is
        // declared to return a LayRulePresenter.
        setActionBarBean(getResources().getString(R.string.tv__lay_rule));
        ((LayRulePresenter) getmViewModel()).init();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new LayRuleAdapter();
    }


    protected LayRulePresenter createViewModel() {
        return new LayRulePresenter(binding, this);
    }

    @Override
    public LayRuleAdapter getAdapter() {
        // Narrows the base-class adapter field, which is valid because setRecyclerViewAdapter
        // always supplies a LayRuleAdapter.
        return (LayRuleAdapter) adapter;
    }

    /**
     * Plain start with no extras and no request code, so nothing comes back to the caller.
     */
    public static void startLayRule(Activity activity) {
        activity.startActivity(new Intent(activity, LayRuleActivity.class));
    }
}
