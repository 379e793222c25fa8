package com.quaralix.czddsjdj.order.take;

import e.c.n;

final class TakeOrderIdMapper implements n {
    private final TakeOrderViewModel2 presenter;

    private TakeOrderIdMapper(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static n lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new TakeOrderIdMapper(presenter);
    }

    @Override
    public java.lang.Object call(java.lang.Object o) {
        // The input is cast to Long, so any other type throws ClassCastException; returns
        // onCountdownTick's result.
        return presenter.onCountdownTick((Long) o);
    }
}
