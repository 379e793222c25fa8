package com.zalnonix.utils;

/**
 * Another name for DateUtils.
 */
public class TimeUtils extends DateUtils {
}
