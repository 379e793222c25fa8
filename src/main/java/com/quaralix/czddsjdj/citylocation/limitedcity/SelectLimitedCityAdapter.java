/*
 * Recycler adapter that shows each SelectLimitedCityBean with the item_select_limited_city layout,
 * through a data-bound view holder.
 */
package com.quaralix.czddsjdj.citylocation.limitedcity;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemSelectLimitedCityBinding;
import com.quaralix.czddsjdj.citylocation.bean.SelectLimitedCityBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class SelectLimitedCityAdapter extends BaseRecyclerViewAdapter<SelectLimitedCityBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout, because the list has only one kind of
        // row.
        return new SelectLimitedCityViewHolder(parent, R.layout.item_select_limited_city);
    }

    class SelectLimitedCityViewHolder extends BaseRecylerViewHolder<SelectLimitedCityBean, ItemSelectLimitedCityBinding> {

        public SelectLimitedCityViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Gives the bean to the row binding, which fills the row from it. The position is not
         * used.
         */
        @Override
        protected void onBindViewHolder(int position, SelectLimitedCityBean bean) {
            binding.setBean(bean);
        }
    }
}
