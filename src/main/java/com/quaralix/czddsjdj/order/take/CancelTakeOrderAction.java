/*
 * Action0 whose call runs the static TakeOrderViewModel2.cancelTakeOrder; it holds no state, so
 * lambdaFactory$ returns one shared instance.
 */
package com.quaralix.czddsjdj.order.take;

import rx.functions.Action0;

final class CancelTakeOrderAction implements Action0 {
    private static final CancelTakeOrderAction INSTANCE = new CancelTakeOrderAction();

    private CancelTakeOrderAction() {}

    public static Action0 lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call() {
        TakeOrderViewModel2.cancelTakeOrder();
    }
}
