/*
 * Declares a recycler adapter over the shared base adapter, typed on OrderBean, that supplies only
 * the view-holder factory the base class requires.
 */
package com.quaralix.czddsjdj.main.frag.order;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.main.frag.order.bean.OrderBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;

public class MainOrderAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
