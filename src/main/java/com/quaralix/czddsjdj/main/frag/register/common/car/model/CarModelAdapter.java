/*
 * Shows a list of car models, one row per CarModelBean, inflating item_car_model and writing a
 * single line of text into tvRoot.
 */
package com.quaralix.czddsjdj.main.frag.register.common.car.model;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemCarModelBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarModelBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class CarModelAdapter extends BaseRecyclerViewAdapter<CarModelBean> {


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(parent, R.layout.item_car_model);
    }

    class ModelViewHolder extends BaseRecylerViewHolder<CarModelBean, ItemCarModelBinding> {

        public ModelViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        protected void onBindViewHolder(int position, CarModelBean bean) {
            // The row text starts with the name and adds the description after one space only when
            // the description is non-empty. For example, name "A4" with description "2.0T" gives
            // "A4 2.0T", and with null or "" it gives just "A4".
            StringBuilder sb = new StringBuilder(bean.getName());
            if (!TextUtils.isEmpty(bean.getDescription())) {
                sb.append(" ").append(bean.getDescription());
            }
            binding.tvRoot.setText(sb);
        }
    }

}
