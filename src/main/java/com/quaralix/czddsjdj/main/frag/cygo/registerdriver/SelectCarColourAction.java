package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import rx.functions.Action0;

/**
 * RxJava Action0 that calls inputName on the view model each time it runs; it holds no other
 * state.
 */
final class SelectCarColourAction implements Action0 {

    private final DriverRegisterViewModel presenter;

    private SelectCarColourAction(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(DriverRegisterViewModel presenter) {
        return new SelectCarColourAction(presenter);
    }

    @Override
    public void call() {
        presenter.inputName();
    }
}
