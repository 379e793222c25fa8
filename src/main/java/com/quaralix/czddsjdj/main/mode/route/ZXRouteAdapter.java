/*
 * Shows each ZXRouteBean in a row bound to the item layout and turns a tap into a single
 * selection. The click handler marks the tapped bean, and every bean that shares its id, as
 * checked. It clears the rest, then passes the tapped bean to the registered listener.
 */
package com.quaralix.czddsjdj.main.mode.route;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemRouteZxBinding;
import com.quaralix.czddsjdj.main.bean.ZXRouteBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class ZXRouteAdapter extends BaseRecyclerViewAdapter<ZXRouteBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent, R.layout.item_route_zx);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        holder.onBaseBindViewHolder(position, getData().get(position));
        ((ItemViewHolder) holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and looked up in the current data when the
                // tap happens.
                if (EmptyUtils.isNotEmpty(getData())) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(position).getId() == getData().get(i).getId()) {
                            getData().get(i).setCheck(true);
                        } else {
                            getData().get(i).setCheck(false);
                        }
                    }
                    // The listener is told only after the check flags are updated, so it sees the
                    // new selection.
                    if (listener != null) {
                        listener.onClick(view, position, getData().get(position));
                    }
                }
            }
        });
    }

    class ItemViewHolder extends BaseRecylerViewHolder<ZXRouteBean, ItemRouteZxBinding> {

        public ItemViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        protected void onBindViewHolder(int position, ZXRouteBean bean) {
            binding.setBean(bean);
        }
    }
}
