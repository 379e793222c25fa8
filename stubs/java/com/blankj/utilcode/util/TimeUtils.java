/* Stand-in for AndroidUtilCode (com.blankj.utilcode): conversions between millis and date text. */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Without a DateFormat the pattern is "yyyy-MM-dd HH:mm:ss" in the default time zone.
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** -1 when the text does not parse. */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    /**
     * The distance between two default-pattern times in whole units of unitMillis (e.g. 3600000 for
     * hours), always positive, rounded down.
     */
    public static long getTimeSpan(String time0, String time1, int unitMillis) {
        DateFormat format = defaultFormat();
        return Math.abs(string2Millis(time0, format) - string2Millis(time1, format)) / unitMillis;
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }
}
