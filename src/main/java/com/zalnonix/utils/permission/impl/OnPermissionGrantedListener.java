package com.zalnonix.utils.permission.impl;

import java.util.List;

/**
 * Told when the permissions of a permission.PermissionRequest are all granted.
 */
public interface OnPermissionGrantedListener {

    void onPermissionsGranted(int requestCode, List<String> perms);
}
