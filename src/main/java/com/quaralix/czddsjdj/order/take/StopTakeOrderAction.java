package com.quaralix.czddsjdj.order.take;

import e.c.a_2;

final class StopTakeOrderAction implements a_2 {
    /**
     * Holds no state, so every factory call returns this one shared instance.
     */
    private static final StopTakeOrderAction INSTANCE = new StopTakeOrderAction();

    private StopTakeOrderAction() {}

    public static a_2 lambdaFactory$() {
        return INSTANCE;
    }

    @Override
    public void call() {
        TakeOrderViewModel2.stopTakeOrder();
    }
}
