package com.quaralix.czddsjdj.order.take;

import e.c.a_2;

/**
 * Forwards call() to the presenter's onRefuse(); each factory call wraps the presenter it is
 * given.
 */
final class StartTakeOrderAction implements a_2 {
    private final TakeOrderViewModel2 presenter;

    private StartTakeOrderAction(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static a_2 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new StartTakeOrderAction(presenter);
    }

    @Override
    public void call() {
        presenter.onRefuse();
    }
}
