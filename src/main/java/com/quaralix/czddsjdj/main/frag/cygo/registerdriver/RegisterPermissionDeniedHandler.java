package com.quaralix.czddsjdj.main.frag.cygo.registerdriver;

import com.zalnonix.utils.permission.impl.OnPermissionDeniedListener;

import java.util.List;

/**
 * Forwards a denial to onCameraDenied; no request code is kept, so only the callback's own arguments
 * reach the view model.
 */
final class RegisterPermissionDeniedHandler implements OnPermissionDeniedListener {

    private final DriverRegisterViewModel presenter;

    private RegisterPermissionDeniedHandler(DriverRegisterViewModel presenter){
        this.presenter = presenter;
    }

    public static OnPermissionDeniedListener create(DriverRegisterViewModel presenter){
        return new RegisterPermissionDeniedHandler(presenter);
    }

    @Override
    public void onPermissionsDenied(int i, List list) {
        presenter.onCameraDenied(i, list);
    }
}
