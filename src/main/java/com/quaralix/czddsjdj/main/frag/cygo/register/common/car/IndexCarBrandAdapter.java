/*
 * Supplies rows to the alphabet-indexed brand list: the indexable library asks it for title rows,
 * which show a group heading string, and content rows, which show one brand name each. Both row
 * kinds are inflated with the one inflater built in the constructor, and their holders look up the
 * text view once when created.
 */
package com.quaralix.czddsjdj.main.frag.cygo.register.common.car;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.cygo.bean.CarBrandBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class IndexCarBrandAdapter extends IndexableAdapter<CarBrandBean> {
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public IndexCarBrandAdapter(Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_common_title, parent, false);
        TitleViewHolder viewHolder = new TitleViewHolder(view);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_common_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        ((TitleViewHolder) holder).titleText.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarBrandBean brandBean) {
        // EmptyUtils handles both checks, so a null bean or a null or empty name takes the else
        // branch and hides the row's text.
        if (EmptyUtils.isNotEmpty(brandBean) && EmptyUtils.isNotEmpty(brandBean.getName())) {
            // Rows are recycled, so a view hidden for a nameless brand must be made visible again;
            // e.g. a row hidden earlier and then reused for "BMW" is shown again before its text
            // is set.
            if (((ContentViewHolder) holder).contentText.getVisibility() != View.VISIBLE)
                ((ContentViewHolder) holder).contentText.setVisibility(View.VISIBLE);
            ((ContentViewHolder) holder).contentText.setText(brandBean.getName());
        }else{
            ((ContentViewHolder) holder).contentText.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the tv_title view found once at creation, so binding only has to set text.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Keeps the tv_content view found once at creation, so binding only changes its text and
     * visibility.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
