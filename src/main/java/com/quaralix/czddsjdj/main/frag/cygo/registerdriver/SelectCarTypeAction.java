package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import rx.functions.Action0;

/**
 * RxJava Action0 that calls showLicenseTypePicker on the view model each time it runs; it holds no other
 * state.
 */
final class SelectCarTypeAction implements Action0 {

    private final DriverRegisterViewModel presenter;

    private SelectCarTypeAction(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(DriverRegisterViewModel presenter) {
        return new SelectCarTypeAction(presenter);
    }

    @Override
    public void call() {
        presenter.showLicenseTypePicker();
    }
}
