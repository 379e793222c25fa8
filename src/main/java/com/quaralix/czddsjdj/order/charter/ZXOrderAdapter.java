/*
 * Shows a list of way points, and each row holds a nested list of that point's passengers. The
 * holder sets the row icon from the point type, shows either a checkbox or a navigation icon, and
 * fills the passenger list. The adapter attaches click handling only when a listener has been set.
 * Tapping the way-point header expands or collapses the passengers. The checkbox and navigation
 * icon report onWayPointClick. Passenger taps report onPassengerClick.
 */
package com.quaralix.czddsjdj.order.charter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EmptyUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.OrderZxBinding;
import com.quaralix.czddsjdj.order.bean.Passenger;
import com.quaralix.czddsjdj.order.bean.WayPointBean;
import com.zalnonix.ui.adapter.BaseRecyclerViewAdapter;
import com.zalnonix.ui.adapter.BaseRecylerViewHolder;
import com.zalnonix.ui.adapter.OnItemClickListener;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.image.ImageLoaderUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZXOrderAdapter extends BaseRecyclerViewAdapter<WayPointBean> {

    /**
     * Used as the image-loading context and for each nested list's layout manager.
     */
    private Activity activity;
    /**
     * While this is null, onBindViewHolder attaches no click handlers, and passenger taps are only
     * logged.
     */
    private OnZXItemClickListener listener;

    public void setOnZXItemClickListener(OnZXItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * A way-point click comes from either the checkbox or the navigation icon; the view argument
     * tells them apart.
     */
    public interface OnZXItemClickListener {
        void onWayPointClick(View view, int position, WayPointBean wayPoint);

        void onPassengerClick(View view, int position, Passenger passenger);
    }

    public ZXOrderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new ZXOrderHolder(parent, R.layout.item_order_zx);
    }

    public class ZXOrderHolder extends BaseRecylerViewHolder<WayPointBean, OrderZxBinding> {

        public ZXOrderHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBindViewHolder(final int position, WayPointBean bean) {
            binding.setWayPoint(bean);

            // pointType 0 shows ic_point_shangche, and every other value shows ic_point_xiache.
            // The same drawable serves as both placeholder and image.
            if (bean.getPointType() == 0) {
                ImageLoaderUtils.showImageView(activity, R.drawable.ic_point_shangche, R.drawable.ic_point_shangche, binding.ivIcon);
            } else {
                ImageLoaderUtils.showImageView(activity, R.drawable.ic_point_xiache, R.drawable.ic_point_xiache, binding.ivIcon);
            }

            // Exactly one of the checkbox and the navigation icon is visible in a row, and both
            // report the same way-point click.
            if (bean.isCheckVisible()) {
                binding.cbCheck.setVisibility(View.VISIBLE);
                binding.ivNavi.setVisibility(View.GONE);
            } else {
                binding.ivNavi.setVisibility(View.VISIBLE);
                binding.cbCheck.setVisibility(View.GONE);
            }
            bindPassengers(binding.xrvPassenger, bean);
        }

        private void bindPassengers(XRecyclerView recyclerView, WayPointBean bean) {

            // With a null bean or an empty passenger list, the nested list is given an empty
            // adapter.
            if (bean != null && EmptyUtils.isNotEmpty(bean.getPassengers())) {
                // The inner list has refresh, load-more and nested scrolling turned off, so it
                // does not scroll on its own inside the outer list.
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusableInTouchMode(false);
                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous point's passenger adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                ZXOrderPassengerAdapter passengerAdapter = new ZXOrderPassengerAdapter();
                recyclerView.setAdapter(passengerAdapter);
                // The data is set after the adapter is attached, on the instance the list is
                // already showing.
                passengerAdapter.setData(bean.getPassengers());
                passengerAdapter.setOnItemClickListener(new OnItemClickListener<Passenger>() {
                    @Override
                    public void onClick(View view, int position, Passenger data) {
                        LogUtils.i(view.getClass().getName() + data.toString());
                        // The log line runs on every passenger tap, and the callback fires only
                        // when a listener exists.
                        if (listener != null)
                            listener.onPassengerClick(view, position, data);
                    }
                });
            } else {
                // A recycled row whose new point has no passengers gets an empty adapter, which
                // clears any passengers left from its earlier binding.
                recyclerView.setAdapter(new ZXOrderPassengerAdapter());
            }

        }
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, final int position) {
        // Base binding runs first; the handlers below are then attached on top of it.
        super.onBindViewHolder(holder, position);
        // The expand/collapse toggle is also attached only here, so without a listener the header
        // tap does nothing.
        if (listener != null) {
            ((ZXOrderHolder) holder).binding.layoutWayPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the list is GONE, it becomes VISIBLE with an up arrow. In every other
                    // state, including INVISIBLE, it becomes GONE with a down arrow.
                    if (((ZXOrderHolder) holder).binding.xrvPassenger.getVisibility() == View.GONE) {
                        ((ZXOrderHolder) holder).binding.xrvPassenger.setVisibility(View.VISIBLE);
                        ((ZXOrderHolder) holder).binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_triangle);
                    } else {
                        ((ZXOrderHolder) holder).binding.xrvPassenger.setVisibility(View.GONE);
                        ((ZXOrderHolder) holder).binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_triangle);
                    }
                }
            });
            ((ZXOrderHolder) holder).binding.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the way point stored at the position this row was bound with, read
                    // from the data at click time.
                    listener.onWayPointClick(v, position, getData().get(position));
                }
            });
            ((ZXOrderHolder) holder).binding.ivNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onWayPointClick(v, position, getData().get(position));
                }
            });
        }
    }
}
