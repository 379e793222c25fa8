package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import android.view.View;

/**
 * Every click closes the date picker through the view model's cancelDatePicker method, passing
 * the clicked view along.
 */
final class RegisterSubmitClickListener implements View.OnClickListener {

    private final DriverRegisterViewModel presenter;

    private RegisterSubmitClickListener(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(DriverRegisterViewModel presenter) {
        return new RegisterSubmitClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.cancelDatePicker(v);
    }
}
