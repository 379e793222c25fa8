/*
 * Renders orders as sections on top of SectionRecyclerViewAdapter, which maps sections and their
 * children to list positions. Each OrderBean becomes a date header built from item_order_title and
 * SectionViewHolder. Each OrderItemBean becomes a row built from item_order_content and
 * ChildViewHolder, showing time, start, destination and a status label. A row tap reports its
 * section index, child index and status to the listener registered through
 * setChildOnItemClickListener, which OrderViewModel uses to open the order details.
 */
package com.quaralix.czddsjdj.main.frag.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderBean;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderItemBean;
import com.zalnonix.utils.TimeUtils;

import java.util.List;

public class OrderAdapter extends SectionRecyclerViewAdapter<OrderBean, OrderItemBean, SectionViewHolder, ChildViewHolder> {

    /**
     * Optional. Rows that were bound before it was set still reach it, because the click handler
     * reads this field at tap time.
     */
    private OnChildItemClickListener childClickListener;
    /**
     * Used to inflate both layouts and to look up the status strings.
     */
    private Context context;

    public OrderAdapter(Context context, List<OrderBean> sectionList) {
        super(context, sectionList);
        this.context = context;
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_title, parent, false);
        return new SectionViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_content, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder holder, int sectionPosition, OrderBean section) {
        // The header text is the section's date string, shown as given.
        holder.titleView.setText(section.getDate());
        holder.getItemId();
    }

    /**
     * Empty time and address fields clear their TextViews, so a recycled row shows no stale
     * text.
     */
    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, final int sectionPosition, final int childPosition, final OrderItemBean item) {
        if (!TextUtils.isEmpty(item.getSetouttime())) {
            // The set-out time goes through TimeUtils.getTimes before it is shown.
            holder.timeView.setText(TimeUtils.getTimes(item.getSetouttime()));
        } else {
            holder.timeView.setText("");
        }
        if (!TextUtils.isEmpty(item.getReservation_address())) {
            holder.startView.setText(item.getReservation_address());
        } else {
            holder.startView.setText("");
        }
        if (!TextUtils.isEmpty(item.getDestination())) {
            holder.endView.setText(item.getDestination());
        } else {
            holder.endView.setText("");
        }
        // Maps each status code to a string resource, and several codes share a label: 1 and 2
        // both give order_no_begain, while 3, 7, 9 and 10 give order_have_hand. A code not listed,
        // such as 8, leaves the label empty.
        String orderState = "";
        switch (item.getStatus()) {
            case 1:
                orderState = context.getResources().getString(R.string.order_no_begain);
                break;
            case 2:
                orderState = context.getResources().getString(R.string.order_no_begain);
                break;
            case 3:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 4:
                orderState = context.getResources().getString(R.string.order_no_paid);
                break;
            case 5:
                orderState = context.getResources().getString(R.string.order_paid);
                break;
            case 6:
                orderState = context.getResources().getString(R.string.order_cancel);
                break;
            case 7:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 9:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 10:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 11:
                orderState = context.getResources().getString(R.string.order_no_paid);
                break;
            case 12:
                orderState = context.getResources().getString(R.string.order_complete);
                break;
            default:
                break;
        }
        holder.stateView.setText(orderState);
        // A new listener is set on every bind and captures this row's positions and item, so a
        // recycled view reports the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onItemClick(sectionPosition, childPosition, item.getStatus());
                }
            }
        });
        // Tags the row view with its child position inside its section.
        holder.itemView.setTag(childPosition);
    }

    public void setChildOnItemClickListener(OrderAdapter.OnChildItemClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public int setSectionPosition() {
        return 0;
    }

    /**
     * Receives the section index, the child index within that section, and the item's status code.
     */
    public interface OnChildItemClickListener {
        void onItemClick(int sectionPosition, int childPosition, int status);
    }
}
