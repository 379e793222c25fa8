/*
 * Shows the reward screen as a list activity. createViewModel supplies a RewardPresenter built on
 * the base binding, with this activity as its view. The base list setup asks for a vertical
 * LinearLayoutManager and a RewardAdapter. onActivityStart sets the action bar title and then runs
 * the presenter's init, and other screens open the activity through startReward.
 */
package com.quaralix.czddsjdj.main.frag.my.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverListActivity;
import com.quaralix.czddsjdj.main.frag.my.reward.adapter.RewardAdapter;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.presenter.BaseViewModel;
import com.zalnonix.utils.ResourceUtils;

import java.util.List;

public class RewardActivity extends BaseDriverListActivity implements RewardActivityView{
    @Override
    protected BaseViewModel createViewModel() {
        // The presenter comes from the overridable initStateLayout factory, so a subclass can
        // return its own RewardPresenter.
        return initStateLayout();
    }

    @Override
    public RewardAdapter getAdapter() {
        // The cast holds only while the inherited adapter field is the RewardAdapter made by
        // setRecyclerViewAdapter below.
        return (RewardAdapter) adapter;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
     // getmViewModel is cast to RewardPresenter, which is the type createViewModel returns.
     setActionBarBean(ResourceUtils.getString(this, R.string.tv_my_reward));
        ((RewardPresenter) getmViewModel()).init();
    }

    @Override
    public RecyclerView.LayoutManager setRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getmActivity());
    }

    @Override
    public BaseRecyclerViewAdapter setRecyclerViewAdapter() {
        return new RewardAdapter();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {

    }

    protected RewardPresenter initStateLayout(){
        return new RewardPresenter(binding,this);
    }
    public static void startReward(Activity activity) {
        activity.startActivity(new Intent(activity, RewardActivity.class));
    }
}
