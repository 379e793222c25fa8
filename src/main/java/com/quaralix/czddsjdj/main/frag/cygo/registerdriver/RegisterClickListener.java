/*
 * Click listener bound to one view model at creation. Every click calls the view model's
 * confirmDatePicker with the clicked view, and the listener keeps no other state.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {

    private final DriverRegisterViewModel presenter;

    private RegisterClickListener(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(DriverRegisterViewModel presenter) {
        return new RegisterClickListener(presenter);
    }

    @Override
    public void onClick(View v) {
        presenter.confirmDatePicker(v);
    }
}
