package com.zalnonix.utils;

/**
 * Another name for DateUtils.
 */
public class TimeFormatUtils extends DateUtils {
}
