/*
 * Permission-granted listener that passes each grant to the view model's onPhotoSourceGranted. It
 * puts the request code fixed at creation before the callback's own code and permission list, so
 * the view model can tell apart listeners built with different codes.
 */
package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.zalnonix.utils.permission.impl.OnPermissionGrantedListener;

import java.util.List;

final class RegisterPermissionGrantedAction implements OnPermissionGrantedListener {

    private final DriverRegisterViewModel presenter;
    private final int requestCode;

    private RegisterPermissionGrantedAction(DriverRegisterViewModel presenter, int requestCode) {
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    public static OnPermissionGrantedListener create(DriverRegisterViewModel presenter, int requestCode) {
        return new RegisterPermissionGrantedAction(presenter, requestCode);
    }

    @Override
    public void onPermissionsGranted(int i, List list) {
        presenter.onPhotoSourceGranted(requestCode, i, list);
    }
}
