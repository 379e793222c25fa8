package com.zalnonix.utils.permission;

/**
 * Another name for PermissionUtils.
 */
public class PermissionHelper extends PermissionUtils {
}
