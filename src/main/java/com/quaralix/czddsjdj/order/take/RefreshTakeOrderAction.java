package com.quaralix.czddsjdj.order.take;

import e.c.a_2;

/**
 * Forwards call() to the presenter's moveToFit(); each factory call wraps the presenter it is
 * given.
 */
final class RefreshTakeOrderAction implements a_2 {
    private final TakeOrderViewModel2 presenter;

    private RefreshTakeOrderAction(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static a_2 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new RefreshTakeOrderAction(presenter);
    }

    @Override
    public void call() {
        presenter.moveToFit();
    }
}
