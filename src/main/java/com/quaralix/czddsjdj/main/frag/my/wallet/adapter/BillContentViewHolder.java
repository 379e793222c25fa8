/*
 * Holds the date, title and amount text views of one bill row, looked up once when the row view is
 * created so that BillAdapter can bind without searching the view tree again.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaralix.czddsjdj.R;

public class BillContentViewHolder extends RecyclerView.ViewHolder {
    TextView date,title,money;
    public BillContentViewHolder(View itemView) {
        super(itemView);
        date = (TextView) itemView.findViewById(R.id.tv_bill_date);
        money = (TextView) itemView.findViewById(R.id.tv_bill_money);
        title = (TextView) itemView.findViewById(R.id.tv_bill_title);
    }
}
