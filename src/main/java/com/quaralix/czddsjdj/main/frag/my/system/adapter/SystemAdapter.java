package com.quaralix.czddsjdj.main.frag.my.system.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.MySysBinding;
import com.quaralix.czddsjdj.main.frag.my.system.bean.SystemBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.utils.DateUtils;

/**
 * <p><b>Package:</b> com.quaralix.czddsjdj.main.frag.my.system.adapter </p>
 * <p><b>Class:</b> SystemAdapter </p>
 * <p><b>Description:</b> 系统消息 </p>
 */

public class SystemAdapter extends BaseRecyclerViewAdapter<SystemBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemHolder(parent, R.layout.item_my_sys);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        // dataList.get throws if position is past the list end, so the item count must match
        // dataList.
        holder.onBaseBindViewHolder(position, data.get(position));
        super.onBindViewHolder(holder, position);
    }

    public class SystemHolder extends BaseRecylerViewHolder<SystemBean, MySysBinding> {

        public SystemHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        protected void onBindViewHolder(int position, SystemBean bean) {
            if (binding != null) {
                // The bean is bound first, then the time and content text are set explicitly. An
                // empty value clears its view, so a recycled row shows no stale text.
                binding.setSysBean(bean);
                if (!TextUtils.isEmpty(bean.getCreateTime()))
                    binding.tvTime.setText(DateUtils.getTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
                else
                    binding.tvTime.setText("");

                if (!TextUtils.isEmpty(bean.getContent()))
                    binding.tvContent.setText(bean.getContent());
                else
                    binding.tvContent.setText("");
            }
        }
    }
}
