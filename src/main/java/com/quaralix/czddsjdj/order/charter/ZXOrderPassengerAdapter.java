/*
 * Binds each Passenger to a row through data binding. When the inherited listener is set, the call
 * button forwards taps to it through a DelayClickListener.
 */
package com.quaralix.czddsjdj.order.charter;

import android.view.View;
import android.view.ViewGroup;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.PassengerItemBinding;
import com.quaralix.czddsjdj.order.bean.Passenger;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.click.DelayClickListener;

public class ZXOrderPassengerAdapter extends BaseRecyclerViewAdapter<Passenger> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassengerHolder(parent, R.layout.item_order_zx_passenger);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        // The base onBindViewHolder is not called; the holder is bound directly with the item at
        // this position.
        holder.onBaseBindViewHolder(position, getData().get(position));
        // listener is the base adapter's field. When it is null, tvCall gets no click handler.
        if (listener != null)
            ((PassengerHolder) holder).binding.tvCall.setOnClickListener(new DelayClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The callback receives the row's itemView rather than the call button,
                    // together with the position captured at bind time.
                    ZXOrderPassengerAdapter.this.listener.onClick(holder.itemView, position, getData().get(position));
                }
            });
    }

    class PassengerHolder extends BaseRecylerViewHolder<Passenger, PassengerItemBinding> {

        public PassengerHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(int position, Passenger bean) {
            binding.setPassenger(bean);
        }
    }
}
