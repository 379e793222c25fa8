package com.zalnonix.utils;

/**
 * Another name for DateUtils.
 */
public class DateTimeUtils extends DateUtils {
}
