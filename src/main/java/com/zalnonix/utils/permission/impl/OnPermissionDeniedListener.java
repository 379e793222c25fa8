package com.zalnonix.utils.permission.impl;

import java.util.List;

/**
 * Told which permissions of a permission.PermissionRequest were denied.
 */
public interface OnPermissionDeniedListener {

    void onPermissionsDenied(int requestCode, List<String> perms);
}
