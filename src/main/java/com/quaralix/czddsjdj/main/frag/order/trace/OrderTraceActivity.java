/*
 * Hosts the trip-trace replay screen and passes its lifecycle on to OrderTraceViewModel. start
 * puts the order id and type into the launch intent, which the view model reads later.
 * onActivityStart sets the title and calls initMap before init. onNewIntent and onPause are
 * forwarded only when a view model exists.
 */
package com.quaralix.czddsjdj.main.frag.order.trace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;
import com.quaralix.czddsjdj.binding.ActivityOrderTraceBinding;
import com.zalnonix.ui.presenter.BaseViewModel;

/**
 * 轨迹回放
 */

public class OrderTraceActivity extends BaseDriverActivity implements OrderTraceView {
    @Override
    protected BaseViewModel createViewModel() {
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_trace;
    }

    /**
     * Builds the view model from the inflated content binding, with this activity as its view.
     */
    protected OrderTraceViewModel initActionBar() {
        return new OrderTraceViewModel((ActivityOrderTraceBinding) contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // initMap has to run first, because it creates the map and registers the load listener
        // that starts reading the order.
        setActionBarBean(R.string.tv_look_trip_trace);
        ((OrderTraceViewModel) getmViewModel()).initMap(savedInstanceState);
        ((OrderTraceViewModel) getmViewModel()).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != getmViewModel()) {
            ((OrderTraceViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    /**
     * The view model reads both values back under these same keys and skips loading when either
     * one is 0.
     */
    public static void start(Activity activity, int orderId, int orderBigType) {
        Intent intent = new Intent(activity, OrderTraceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderBigType", orderBigType);
        activity.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != getmViewModel()) {
            ((OrderTraceViewModel) getmViewModel()).onPause();
        }
    }
}
