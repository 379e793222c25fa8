package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import rx.functions.Action0;

/**
 * RxJava Action0 that calls pickLicensePhoto on the view model each time it runs; it holds no other
 * state.
 */
final class PickCarPhotoAction implements Action0 {

    private final DriverRegisterViewModel presenter;

    private PickCarPhotoAction(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(DriverRegisterViewModel presenter) {
        return new PickCarPhotoAction(presenter);
    }

    @Override
    public void call() {
        presenter.pickLicensePhoto();
    }
}
