package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import rx.functions.Action0;

/**
 * RxJava Action0 that calls pickIdCardPhoto on the view model each time it runs; it holds no other
 * state.
 */
final class PickDriverPhotoAction implements Action0 {

    private final DriverRegisterViewModel presenter;

    private PickDriverPhotoAction(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(DriverRegisterViewModel presenter) {
        return new PickDriverPhotoAction(presenter);
    }

    @Override
    public void call() {
        presenter.pickIdCardPhoto();
    }
}
