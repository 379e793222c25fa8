package com.quaralix.czddsjdj.order.take;

import rx.functions.Action1;

final class TakeOrderIdConsumer implements Action1 {
    private final TakeOrderViewModel2 presenter;

    private TakeOrderIdConsumer(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new TakeOrderIdConsumer(presenter);
    }

    @Override
    public void call(java.lang.Object o) {
        // The input is cast to Long, so any other type throws ClassCastException before
        // onCountdownTick runs.
        presenter.onCountdownTick((Long) o);
    }
}
