/*
 * Renders registration type beans as list rows, using one holder class for every view type and
 * laying out each row through data binding from the whole bean.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.type;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RegisterTypeItemBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.RegisterTypeBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class RegisterTypeAdapter extends BaseRecyclerViewAdapter<RegisterTypeBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RegisterTypeViewHolder(parent, R.layout.item_register_type);
    }

    class RegisterTypeViewHolder extends BaseRecylerViewHolder<RegisterTypeBean, RegisterTypeItemBinding> {

        public RegisterTypeViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, RegisterTypeBean bean) {
            // The whole bean goes to the layout's binding variable, so item_register_type decides
            // which fields appear, not this class.
            binding.setBean(bean);
        }
    }
}
