/*
 * Shows route time slots with check boxes and writes each box's state into the check flag of the
 * bean at that position in the adapter data. Each row binds its ZXRouteTimeBean to the
 * item_route_time_zx layout through RouteTimeViewHolder.
 */
package com.quaralix.czddsjdj.main.mode;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.RouteTimeItemBinding;
import com.quaralix.czddsjdj.main.bean.ZXRouteTimeBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class ZXRouteTimeAdapter extends BaseRecyclerViewAdapter<ZXRouteTimeBean> {


    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouteTimeViewHolder(parent, R.layout.item_route_time_zx);
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, getData().get(position));
        // Rows are never recycled, so each holder keeps the listener and the position it was bound
        // with for as long as the list is shown.
        holder.setIsRecyclable(false);
        RouteTimeViewHolder viewHolder = (RouteTimeViewHolder) holder;
        viewHolder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag follows the box in both directions, so unchecking clears a flag that
                // was set earlier.
                if (isChecked) {
                    getData().get(position).setCheck(true);
                } else {
                    getData().get(position).setCheck(false);
                }
            }
        });
    }

    class RouteTimeViewHolder extends BaseRecylerViewHolder<ZXRouteTimeBean, RouteTimeItemBinding> {

        public RouteTimeViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(final int position, ZXRouteTimeBean itemData) {
            binding.setBean(itemData);
        }
    }
}
