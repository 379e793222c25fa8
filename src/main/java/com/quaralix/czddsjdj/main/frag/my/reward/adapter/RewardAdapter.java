/*
 * Recycler adapter for RewardBean rows. Each view holder inflates item_reward, and on bind it
 * hands the row's bean to the generated RewardItemBinding so the layout's data expressions render
 * it.
 */
package com.quaralix.czddsjdj.main.frag.my.reward.adapter;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RewardItemBinding;
import com.quaralix.czddsjdj.main.frag.my.reward.bean.RewardBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class RewardAdapter extends BaseRecyclerViewAdapter<RewardBean>{
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same holder and layout, so viewType is not used.
        return new RewardViewHolder(viewGroup,R.layout.item_reward);
    }
    private class RewardViewHolder extends BaseRecylerViewHolder<RewardBean,RewardItemBinding>{

        public RewardViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        protected void onBindViewHolder(int i, RewardBean data) {

            // Only the bean is set and the position i is unused, so the layout must read
            // everything from rewardBean.
            binding.setRewardBean(data);

        }
    }
}
