package com.zalnonix.utils.takephoto.model;

import android.support.v4.app.Fragment;

/**
 * The fragment that asks for a permission and receives the system's answer.
 */
public class PermissionParams {

    private final Fragment fragment;

    private PermissionParams(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionParams of(Fragment fragment) {
        return new PermissionParams(fragment);
    }

    public Fragment getFragment() {
        return fragment;
    }
}
