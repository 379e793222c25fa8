/*
 * Shows a list of HelpItemBean rows in a RecyclerView, each row inflated from item_help and
 * showing the bean's title. Tapping a row hands that row's bean to the ItemClickListener
 * registered through setOnItemClickListener. The list is kept by reference, so getItemCount and
 * each bind read it as it is at that moment.
 */
package com.quaralix.czddsjdj.main.frag.my.help.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.help.bean.HelpItemBean;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener listener;
    Context context;
    List<HelpItemBean> items;

    public HelpAdapter(Context context, List<HelpItemBean> projectItems){
        this.context = context;
        this.items = projectItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates HelpViewHolder.
        HelpViewHolder helpHolder = (HelpViewHolder) holder;
        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            helpHolder.titleView.setText(items.get(position).getTitle());
        } else {
            helpHolder.titleView.setText("");
        }

        // Each bind replaces the row's click handler. The handler uses the position captured at
        // bind time, and it reads the listener field only when tapped, so a listener set after
        // binding is still used.
        helpHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnClickItem(items.get(position));
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void OnClickItem(HelpItemBean item);
    }

    public static class HelpViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public HelpViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder and reused on every rebind.
            titleView = (TextView) view.findViewById(R.id.tv_title);

        }
    }
}
