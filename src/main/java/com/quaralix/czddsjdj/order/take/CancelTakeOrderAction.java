package com.quaralix.czddsjdj.order.take;

import e.c.a_2;

final class CancelTakeOrderAction implements a_2 {
    /**
     * Holds no state, so every factory call returns this one shared instance.
     */
    private static final CancelTakeOrderAction INSTANCE = new CancelTakeOrderAction();

    private CancelTakeOrderAction() {}

    public static a_2 lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call() {
        TakeOrderViewModel2.cancelTakeOrder();
    }
}
