/*
 * Feeds a sectioned bill list to SectionRecyclerViewAdapter. Each BillBean becomes a header row
 * held by BillTitleViewHolder, and each BillItemBean becomes a child row held by
 * BillContentViewHolder. The base class drives creation and binding, while this class only
 * inflates the two row layouts and fills their text views.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillBean;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BillItemBean;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.TimeFormatUtils;

import java.util.List;

public class BillAdapter extends SectionRecyclerViewAdapter<BillBean,BillItemBean,BillTitleViewHolder,BillContentViewHolder> {
    /**
     * Used by LayoutInflater in both create methods, which inflate from this context rather than
     * from the parent's.
     */
    Context context;
    public BillAdapter(Context context, List<BillBean> billBeans){
        super(context,billBeans);
        this.context = context;
    }


    @Override
    public BillTitleViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_title,parent,false);
        return new BillTitleViewHolder(view);
    }

    @Override
    public BillContentViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_content,parent,false);
        return new BillContentViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(BillTitleViewHolder holder, int sectionPosition, BillBean sectionMode) {
        holder.date.setText(sectionMode.getDate());
        // The header total is the section's count placed between fixed label text, so a count of
        // 120.5 shows as 120.5 inside that label.
        holder.allMoney.setText("共计"+String.valueOf(sectionMode.getCount())+"元");
        holder.getItemId();

    }

    @Override
    public void onBindChildViewHolder(BillContentViewHolder holder, int sectionPosition, int childPosition, BillItemBean childMode) {
        // create_time is formatted by TimeFormatUtils before display, while the amount is shown
        // raw through String.valueOf.
        holder.date.setText(TimeFormatUtils.getStrTimes(childMode.getCreate_time()));
        holder.title.setText(childMode.getTitle());
        holder.money.setText(String.valueOf(childMode.getAmount()));
        LogUtils.d("sectionPosition :"+sectionPosition);
        // The tag holds the child index within its section, not the overall adapter position.
        holder.itemView.setTag(childPosition);
    }
}
