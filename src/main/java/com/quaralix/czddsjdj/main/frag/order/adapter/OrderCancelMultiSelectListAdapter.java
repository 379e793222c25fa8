/*
 * Shows a list of OrderCancelBean titles, each a toggle row inflated from item_order_cancle, and
 * keeps one boolean per position in selections. Both the listener set in onBindViewHolder and the
 * one given to the base MultiChoiceAdapter through a run the same steps. They flip the flag,
 * refresh the row's selected look, and pass the selected positions as strings plus their count to
 * OnSelectChangeListener. The selections array is sized once, from the list the constructor
 * receives.
 */
package com.quaralix.czddsjdj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordemex.multichoicerecyclerview.MultiChoiceAdapter;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.order.bean.OrderCancelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderCancelMultiSelectListAdapter extends MultiChoiceAdapter<OrderCancelMultiSelectListAdapter.ChoiceViewHolder> {

    /**
     * Parallel to items, with every entry false at first. It is allocated only when the
     * constructor receives a non-empty list.
     */
    private Boolean[] selections;
    private List<OrderCancelBean> items = new ArrayList<>();
    private OnSelectChangeListener listener;

    public OrderCancelMultiSelectListAdapter(List<OrderCancelBean> items) {
        this.items = items;
        if (this.items != null && this.items.size() > 0) {
            selections = new Boolean[this.items.size()];
            Arrays.fill(selections, false);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderCancelMultiSelectListAdapter.ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cancle, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderCancelMultiSelectListAdapter.ChoiceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.titleView.setText(items.get(position).getTitle());
        } else {
            holder.titleView.setText("");
        }
        // A recycled holder gets the flag of its new position, not the look of the row it showed
        // before.
        holder.choiceLayout.setSelected(selections[position]);
        holder.choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag for the position captured at bind time and reports the full
                // selection recomputed from the array.
                selections[position] = !selections[position];
                holder.choiceLayout.setSelected(selections[position]);
                if (listener != null) {
                    listener.OnChanged(getSelectedPositions(), getSelectedCount());
                }
            }
        });
    }

    /**
     * Collects the indices of set flags as strings, in ascending order. Example: five items with
     * flags 0 and 3 set give "0" and "3". Returns an empty list while selections is null.
     */
    private ArrayList<String> getSelectedPositions() {
        ArrayList<String> position = new ArrayList<>();
        if (selections != null) {
            for (int i = 0; i < selections.length; i++) {
                if (selections[i]) {
                    position.add(String.valueOf(i));
                }
            }
        }
        return position;
    }

    private int getSelectedCount() {
        return getSelectedPositions().size();
    }

    @Override
    protected View.OnClickListener a(OrderCancelMultiSelectListAdapter.ChoiceViewHolder holder, int position) {
        // The base class receives a listener that forwards to onItemToggled with this holder and
        // position.
        return view -> onItemToggled(position, holder, view);
    }

    /**
     * Shared toggle step: it inverts one flag, updates the row's selected look, and notifies the
     * listener when one is set.
     */
    final void onItemToggled(int position, OrderCancelMultiSelectListAdapter.ChoiceViewHolder holder, View view) {
        selections[position] = !selections[position];
        holder.choiceLayout.setSelected(selections[position]);
        if (listener != null) {
            listener.OnChanged(getSelectedPositions(), getSelectedCount());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The outer adapter reads the private fields directly, because the class is nested in it.
     */
    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout choiceLayout;

        ChoiceViewHolder(View view) {
            super(view);
            choiceLayout = (RelativeLayout) view.findViewById(R.id.rl_choice);
            titleView = (TextView) view.findViewById(R.id.tv_choiceTitle);
        }
    }

    /**
     * Called after each toggle with the selected positions as strings and their count.
     */
    public interface OnSelectChangeListener {
        void OnChanged(ArrayList<String> selected, int selectCount);
    }
}
