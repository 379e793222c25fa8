/*
 * Action0 bound to one TakeOrderViewModel2, and each call runs that view model's moveToFit;
 * lambdaFactory$ builds a new instance for each view model.
 */
package com.quaralix.czddsjdj.order.take;

import rx.functions.Action0;

final class RefreshTakeOrderAction implements Action0 {
    private final TakeOrderViewModel2 presenter;

    private RefreshTakeOrderAction(TakeOrderViewModel2 presenter) {
        this.presenter = presenter;
    }

    public static Action0 lambdaFactory$(TakeOrderViewModel2 presenter) {
        return new RefreshTakeOrderAction(presenter);
    }

    @Override
    public void call() {
        presenter.moveToFit();
    }
}
