/*
 * RecyclerView adapter for MainCyBean items that shows two kinds of row, chosen by each bean's
 * show type: 1 gives an order row and 2 gives a system-message row. Binding attaches debounced
 * click listeners that send the row root to the adapter's listener, along with the position and
 * the bean. System rows also report taps on their delete icon. Order rows format the departure
 * time and set a status label from how far away that time is. System rows format the creation
 * time.
 */
package com.quaralix.czddsjdj.main.frag.home;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.ItemMainCyOrderBinding;
import com.quaralix.czddsjdj.binding.MainCySysBinding;
import com.quaralix.czddsjdj.main.frag.cygo.bean.MainCyBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.click.DelayClickListener;
import com.zalnonix.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MainCyFragmentAdapter extends BaseRecyclerViewAdapter<MainCyBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only show types 1 and 2 produce a holder; for any other value this method returns null.
        BaseRecylerViewHolder holder = null;
        if (viewType == 1) {
            holder = new OrderViewHolder(parent, R.layout.item_main_cy_order);
        } else if (viewType == 2) {
            holder = new SysViewHolder(parent, R.layout.item_main_cy_sys);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Click listeners are attached only when a listener is set. The position captured at bind
        // time is the index used to look up the bean in getData() when a click arrives.
        if (listener != null) {
            holder.binding.getRoot().setOnClickListener(new DelayClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    listener.onClick(holder.binding.getRoot(), position, getData().get(position));
                }
            });

            int viewType = getItemViewType(position);
            // Only the system-row layout has the delete icon, so the cast and listener are limited
            // to type 2.
            if (viewType == 2) {
                ((SysViewHolder) holder).binding.ivDelete.setOnClickListener(new DelayClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        listener.onClick(((SysViewHolder) holder).binding.ivDelete, position, getData().get(position));
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder uses to pick a layout.
        return ((MainCyBean) getData().get(position)).getShowType();
    }

    /**
     * 订单
     */
    class OrderViewHolder extends BaseRecylerViewHolder<MainCyBean, ItemMainCyOrderBinding> {
        public OrderViewHolder(ViewGroup parent, int contentResId) {
            super(parent, contentResId);
        }

        @Override
        protected void onBindViewHolder(int position, MainCyBean bean) {
            // Any exception from binding or formatting is logged and swallowed, which can leave
            // the row partly updated.
            try {
                binding.setBean(bean);
                binding.orderTime.setText(TimeUtils.millis2String(bean.getSetouttime(),
                        new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())));

                // This is the time left until departure, in milliseconds. At 20 minutes left it is
                // 1,200,000, which is below the 1,800,000 threshold, so the label is shown. At 45
                // minutes it is 2,700,000 and the label is hidden.
                long value = bean.getSetouttime() - System.currentTimeMillis();

                String desc = "";
                // A negative value means the departure time has passed.
                if (value < 0) {
                    // 超时
                    desc = "已经超时";
                    binding.desc.setText(desc);
                    binding.desc.setVisibility(View.VISIBLE);
                } else if (Math.abs(value) < 30 * 60 * 1000) {
                    // 距离出发不足30分钟
                    int m1 = (int) (Math.abs(value) / (60 * 1000));
                    desc = "即将开始";
                    binding.desc.setText(desc);
                    binding.desc.setVisibility(View.VISIBLE);
                } else {
                    // The text is still set, but visibility is set to GONE here, as it is set in
                    // each branch, so a recycled row does not keep a label that a previous bind
                    // made visible.
                    desc = "即将开始";
                    binding.desc.setText(desc);
                    binding.desc.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(e.getMessage());
            }
        }
    }

    /**
     * 系统消息
     */
    class SysViewHolder extends BaseRecylerViewHolder<MainCyBean, MainCySysBinding> {
        public SysViewHolder(ViewGroup parent, int contentResId) {
            super(parent, contentResId);
        }

        @Override
        protected void onBindViewHolder(int position, MainCyBean bean) {
            try {
                binding.setBean(bean);
                // The creation time is formatted with the same month-day and 24-hour pattern as
                // the order rows.
                binding.tvDate.setText(TimeUtils.millis2String(bean.getCreateTime(),
                        new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(e.getMessage());
            }
        }
    }

}
