/*
 * OnCompletedListener whose onCompleted runs the static TakeOrderViewModel2.finishTakeOrder; it
 * has no state, so lambdaFactory$ always returns the single shared instance.
 */
package com.quaralix.czddsjdj.order.take;

import com.quaralix.czddsjdj.thridparty.listener.OnCompletedListener;

final class FinishTakeOrderAction implements OnCompletedListener {
    private static final FinishTakeOrderAction INSTANCE = new FinishTakeOrderAction();

    private FinishTakeOrderAction() {}

    public static OnCompletedListener lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void onCompleted() {
        TakeOrderViewModel2.finishTakeOrder();
    }
}
