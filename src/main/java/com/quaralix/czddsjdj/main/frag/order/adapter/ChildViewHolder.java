/*
 * Holds the four TextViews of one order row inflated from item_order_content. They are looked up
 * once at construction, so OrderAdapter can set time, start, destination and state on each bind
 * without searching the view again.
 */
package com.quaralix.czddsjdj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    TextView timeView, startView, endView, stateView;

    public ChildViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.tv_order_time);
        startView = (TextView) itemView.findViewById(R.id.tv_startAdd);
        endView = (TextView) itemView.findViewById(R.id.tv_endAdd);
        stateView = (TextView) itemView.findViewById(R.id.tv_orderState);
    }
}
