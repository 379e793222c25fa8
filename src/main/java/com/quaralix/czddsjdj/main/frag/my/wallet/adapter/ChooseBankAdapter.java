/*
 * Lists BankListBean entries as rows showing a bank name and a logo, and reports the tapped bank
 * through OnItemClickListener. The adapter reads the list it was given directly, so getItemCount
 * and each bind follow that list's current contents. The caller must register a listener with
 * setOnItemClickListener before any row is tapped, because the click handler calls it without a
 * check.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.BankListBean;
import com.zalnonix.utils.image.ImageLoaderUtils;

import java.util.List;

public class ChooseBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<BankListBean> bankList;
    private OnItemClickListener onItemClickListener;

    public ChooseBankAdapter(Context context, List<BankListBean> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context; the stored context is used only for image loading.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_bank, parent, false);
        return new ChooseBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChooseBankViewHolder holder1 = (ChooseBankViewHolder) holder;
        // An empty name or bin clears that field for this row.
        if (!TextUtils.isEmpty(bankList.get(position).getBankName())) {
            holder1.name.setText(bankList.get(position).getBankName());
        } else {
            holder1.name.setText("");
        }
        // The bank bin string is passed to ImageLoaderUtils as the image source, with the round
        // launcher icon as the placeholder. With no bin, that icon is set directly so a recycled
        // row never keeps another bank's logo.
        if (!TextUtils.isEmpty(bankList.get(position).getBankBin())) {
            ImageLoaderUtils.showImageView(context, bankList.get(position).getBankBin(), R.mipmap.ic_launcher_round, holder1.logo);
        } else {
            holder1.logo.setImageResource(R.mipmap.ic_launcher_round);
        }


        // position is captured at bind time, so a click reports the bean that sat at that index
        // when the row was last bound.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnClickItem(bankList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    public static class ChooseBankViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        public ChooseBankViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_back_name);
            logo = (ImageView) itemView.findViewById(R.id.iv_bank_logo);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnClickItem(BankListBean bank);
    }
}
