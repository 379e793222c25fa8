/*
 * Shows withdrawal records through the data-bound ItemForwardRecordBinding. The base adapter
 * supplies the beans, and each row receives its bean through setRecordBean before its amount, time
 * and state text are set by hand.
 */
package com.quaralix.czddsjdj.main.frag.my.wallet.adapter;

import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemForwardRecordBinding;
import com.quaralix.czddsjdj.main.frag.my.wallet.bean.PresentRecordBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.TimeFormatUtils;

public class PresentRecordAdapter extends BaseRecyclerViewAdapter<PresentRecordBean> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresentRecordViewHolder(parent, R.layout.item_forward_record);
    }

    /**
     * Maps states 0, 1 and 2 to three fixed status labels. Any other state returns null, which
     * TextView.setText shows as empty text.
     */
    public String setRecordStatus(int state) {
        String status = null;
        switch (state) {
            case 0:
                status = "提现中";
                break;
            case 1:
                status = "提现成功";
                break;
            case 2:
                status = "提现失败";
                break;
        }
        return status;
    }

    private class PresentRecordViewHolder extends BaseRecylerViewHolder<PresentRecordBean, ItemForwardRecordBinding> {
        public PresentRecordViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, PresentRecordBean bean) {
            binding.setRecordBean(bean);
            // The amount is wrapped in fixed label text, and the creation time is formatted by
            // TimeFormatUtils.
            binding.forwardMoney.setText("提现"+String.valueOf(bean.getAmount())+"元");
            binding.date.setText(TimeFormatUtils.getStrTimes(bean.getCreateTime()));
            binding.forwardState.setText(setRecordStatus(bean.getState()));
        }
    }
}
