/*
 * Shows the amount for one order without a toolbar, while OrderAmountViewModel loads the data.
 * start packs the order id and big type into a Bundle, stored under Bundle's class name. On a new
 * intent, the activity replaces its intent before telling the view model, so a reused instance
 * reloads for the new order.
 */
package com.quaralix.czddsjdj.order.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.binding.OrderAmountBinding;
import com.quaralix.czddsjdj.baseui.activity.BaseDriverActivity;

public class OrderAmountActivity extends BaseDriverActivity<OrderAmountBinding, OrderAmountViewModel> implements OrderAmountView {
    @Override
    protected OrderAmountViewModel createViewModel() {
        // The view model is built from contentBinding, with this activity as its view.
        return initActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_amount;
    }

    protected OrderAmountViewModel initActionBar() {
        return new OrderAmountViewModel(contentBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);
        getmViewModel().init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This call must come before onNewIntent on the view model, because the view model reads
        // its args from getIntent(). Without it, the old order would be reloaded.
        setIntent(intent);
        if (getmViewModel() != null)
            getmViewModel().onNewIntent(intent);
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        // The base handling runs first, and then the view model reloads the amount if it exists.
        if (getmViewModel() != null)
            getmViewModel().errorRefresh();
    }

    public static void start(Activity activity, int orderId, int orderBigType) {
        Intent intent = new Intent(activity, OrderAmountActivity.class);
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        args.putInt("orderBigType", orderBigType);
        // This key and the two int keys must match the ones readIntentArgs in the view model
        // reads.
        intent.putExtra(Bundle.class.getName(), args);
        activity.startActivity(intent);
    }
}
