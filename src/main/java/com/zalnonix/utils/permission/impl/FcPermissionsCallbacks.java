package com.zalnonix.utils.permission.impl;

import java.util.List;

/**
 * Implemented by screens that request permissions through permission.PermissionUtils; receives
 * the granted and the denied permissions of a request.
 */
public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
