/*
 * Holds the date TextView of one section header from item_order_title, found once so OrderAdapter
 * only sets its text on each bind.
 */
package com.quaralix.czddsjdj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public SectionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_order_date);
    }
}
