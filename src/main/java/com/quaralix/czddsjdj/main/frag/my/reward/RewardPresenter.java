/*
 * Presenter for the reward list that joins the shared list binding to a RewardActivityView. Its
 * init hook, which RewardActivity calls on start, does no work.
 */
package com.quaralix.czddsjdj.main.frag.my.reward;

import com.zalnonix.ui.binding.ActivityBaseListBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

public class RewardPresenter extends BaseViewModel<ActivityBaseListBinding,RewardActivityView>{

    public RewardPresenter(ActivityBaseListBinding binding, RewardActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {

    }


}
