package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import android.view.View;

/**
 * Each listener keeps the input type fixed at creation, so cancelInput knows which field's
 * input it drops.
 */
final class RegisterItemClickListener implements View.OnClickListener {

    private final DriverRegisterViewModel presenter;
    private final int requestCode;

    private RegisterItemClickListener(DriverRegisterViewModel presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    public static View.OnClickListener create(DriverRegisterViewModel presenter, int requestCode) {
        return new RegisterItemClickListener(presenter, requestCode);
    }

    @Override
    public void onClick(View v) {
        presenter.cancelInput(requestCode, v);
    }
}
