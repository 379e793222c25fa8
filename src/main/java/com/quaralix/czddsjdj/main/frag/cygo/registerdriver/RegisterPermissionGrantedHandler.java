package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.zalnonix.utils.permission.impl.OnPermissionGrantedListener;

import java.util.List;

/**
 * Forwards a camera grant to checkStoragePermission and adds the photo source fixed at creation,
 * so one listener type can serve both sources.
 */
final class RegisterPermissionGrantedHandler implements OnPermissionGrantedListener {

    private final DriverRegisterViewModel presenter;
    private final int requestCode;

    private RegisterPermissionGrantedHandler(DriverRegisterViewModel presenter, int requestCode){
        this.presenter = presenter;
        this.requestCode = requestCode;
    }

    public static OnPermissionGrantedListener create(DriverRegisterViewModel presenter, int requestCode){
        return new RegisterPermissionGrantedHandler(presenter, requestCode);
    }

    @Override
    public void onPermissionsGranted(int i, List list) {
        presenter.checkStoragePermission(requestCode, i, list);
    }
}
