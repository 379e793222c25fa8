/*
 * Caches the date and total text views of a bill section header for BillAdapter to fill on each
 * bind.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class BillTitleViewHolder extends RecyclerView.ViewHolder {
    TextView date,allMoney;
    public BillTitleViewHolder(View itemView) {
        super(itemView);
        date = (TextView) itemView.findViewById(R.id.tv_bill_date);
        allMoney = (TextView) itemView.findViewById(R.id.tv_bill_all_money);
    }
}
