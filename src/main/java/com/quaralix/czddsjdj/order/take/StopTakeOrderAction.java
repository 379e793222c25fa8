/*
 * Action0 whose call runs the static TakeOrderViewModel2.stopTakeOrder; it has no fields, so
 * lambdaFactory$ hands out one shared instance.
 */
package com.quaralix.czddsjdj.order.take;

import rx.functions.Action0;

final class StopTakeOrderAction implements Action0 {
    private static final StopTakeOrderAction INSTANCE = new StopTakeOrderAction();

    private StopTakeOrderAction() {}

    public static Action0 lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call() {
        TakeOrderViewModel2.stopTakeOrder();
    }
}
