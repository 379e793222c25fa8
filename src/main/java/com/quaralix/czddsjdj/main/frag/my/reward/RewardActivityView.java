/*
 * Contract the reward presenter uses to reach its screen, adding typed access to the RewardAdapter
 * on top of the base list view.
 */
package com.quaralix.czddsjdj.main.frag.my.reward;

import com.quaralix.czddsjdj.baseui.view.BaseDriverListActivityView;
import com.quaralix.czddsjdj.main.frag.my.reward.adapter.RewardAdapter;

public interface RewardActivityView extends BaseDriverListActivityView {
    public RewardAdapter getAdapter();
}
