/*
 * Action0 tied to a single TakeOrderViewModel2, and each call runs its onTake; lambdaFactory$
 * returns a fresh instance on every call.
 */
package com.quaralix.czddsjdj.order.take;

import rx.functions.Action0;

final class ResumeTakeOrderAction implements Action0 {
    private final TakeOrderViewModel2 presenter;

    private ResumeTakeOrderAction(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static Action0 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new ResumeTakeOrderAction(presenter);
    }

    @Override
    public void call() {
        presenter.onTake();
    }
}
