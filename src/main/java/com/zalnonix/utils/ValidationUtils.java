package com.zalnonix.utils;

/**
 * Another name for ValidateUtils.
 */
public class ValidationUtils extends ValidateUtils {
}
