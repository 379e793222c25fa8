package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.zalnonix.utils.permission.impl.OnPermissionDeniedListener;

import java.util.List;

/**
 * Routes photo-source denials to onStorageDenied; no request code is kept, only the callback
 * arguments pass through.
 */
final class RegisterPermissionDeniedAction implements OnPermissionDeniedListener {

    private final DriverRegisterViewModel presenter;

    private RegisterPermissionDeniedAction(DriverRegisterViewModel presenter) {
        this.presenter = presenter;
    }

    public static OnPermissionDeniedListener create(DriverRegisterViewModel presenter) {
        return new RegisterPermissionDeniedAction(presenter);
    }

    @Override
    public void onPermissionsDenied(int i, List list) {
        presenter.onStorageDenied(i, list);
    }
}
