package com.zalnonix.utils;

/**
 * Another name for ValidateUtils.
 */
public class CheckUtils extends ValidateUtils {
}
