package com.quaralix.czddsjdj.order.take;

import rx.functions.Func1;

final class TakeOrderIdMapper implements Func1 {
    private final TakeOrderViewModel2 presenter;

    private TakeOrderIdMapper(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static Func1 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new TakeOrderIdMapper(presenter);
    }

    @Override
    public java.lang.Object call(java.lang.Object o) {
        // The input is cast to Long, so any other type throws ClassCastException; returns
        // remainingSeconds's result.
        return presenter.remainingSeconds((Long) o);
    }
}
