/*
 * Shows a list of ComplaintsBean titles inflated from item_order_cancle, where each row is a
 * toggle whose state lives in the selections array, indexed by position. A tap reaches either the
 * listener set in onBindViewHolder or the one the base MultiChoiceAdapter gets from a. Either
 * listener flips that entry, updates the row's selected look, and reports the selected positions
 * and their count to OnSelectChangeListener. The selections array is sized once, in the
 * constructor.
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
import com.quaralix.czddsjdj.main.frag.order.bean.ComplaintsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiSelectListAdapter extends MultiChoiceAdapter<MultiSelectListAdapter.ChoiceViewHolder> {

    /**
     * Holds one flag per item, all false at the start. It is allocated only when the constructor
     * receives a non-empty list.
     */
    private Boolean[] selections;
    private List<ComplaintsBean> items = new ArrayList<>();
    private OnSelectChangeListener listener;

    public MultiSelectListAdapter(List<ComplaintsBean> items) {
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
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_cancle, parent, false));
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        // Base binding runs first, before the title and the selected look are applied.
        super.onBindViewHolder(holder, position);
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.titleView.setText(items.get(position).getTitle());
        } else {
            // A null or empty title clears the text, so a recycled row does not keep an earlier
            // title.
            holder.titleView.setText("");
        }
        // Reapplies the stored flag, because a recycled holder may still show the selected look of
        // another position.
        holder.choiceLayout.setSelected(selections[position]);
        holder.choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, then reports the whole selection
                // recomputed from the array.
                selections[position] = !selections[position];
                holder.choiceLayout.setSelected(selections[position]);
                if (listener != null) {
                    listener.OnChanged(getSelectedPositions(), getSelectedCount());
                }
            }
        });
    }

    /**
     * Walks every flag and returns the indices that are set as strings, in ascending order.
     * Example: flags false, true, true give "1" and "2". Returns an empty list while selections is
     * null.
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

    /**
     * Recomputes the positions instead of keeping a counter, so the count matches the list passed
     * with it.
     */
    private int getSelectedCount() {
        return getSelectedPositions().size();
    }

    @Override
    protected View.OnClickListener a(ChoiceViewHolder holder, int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selections[position] = !selections[position];
                holder.choiceLayout.setSelected(selections[position]);
                if (listener != null) {
                    listener.OnChanged(getSelectedPositions(), getSelectedCount());
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout choiceLayout;

        ChoiceViewHolder(View view) {
            super(view);
            choiceLayout = (RelativeLayout) view.findViewById(R.id.rl_choice);
            titleView = (TextView) view.findViewById(R.id.tv_choiceTitle);
        }
    }

    /**
     * Called after each toggle with the selected positions as strings and how many there are.
     */
    public interface OnSelectChangeListener {
        void OnChanged(ArrayList<String> selected, int selectCount);
    }
}
