/*
 * Turns a list of plain strings into recycler rows for the province picker, one text per row; the
 * base adapter holds the data and calls onCreateViewHolder and then onBindViewHolder for each row.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.province;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ProvinceItemBinding;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class RegisterProvinceAdapter extends BaseRecyclerViewAdapter<String> {


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and row layout, since the list has only one kind of
        // item.
        return new ProvinceViewHolder(parent, R.layout.item_register_province);
    }


    class ProvinceViewHolder extends BaseRecylerViewHolder<String, ProvinceItemBinding> {

        public ProvinceViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, String bean) {
            // The string is shown as it is; binding is inherited from the base holder and is typed
            // as ProvinceItemBinding by its second type argument.
            binding.tvProvince.setText(bean);
        }
    }
}
