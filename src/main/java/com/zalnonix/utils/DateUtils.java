package com.zalnonix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the screens. Times arrive as epoch milliseconds in decimal text; text that is
 * not a number is returned unchanged (it is taken to be formatted already). DateTimeUtils,
 * TimeFormatUtils and TimeUtils in this package are other names for this class.
 */
public class DateUtils {

    /**
     * millis formatted with pattern.
     */
    public static String getStrTime(String millis, String pattern) {
        try {
            return format(new Date(Long.parseLong(millis)), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Same as getStrTime.
     */
    public static String getTime(String millis, String pattern) {
        return getStrTime(millis, pattern);
    }

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * millis as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getStrTimes(String millis) {
        return getStrTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * millis as "MM-dd HH:mm" (order list rows).
     */
    public static String getTimes(String millis) {
        return getStrTime(millis, "MM-dd HH:mm");
    }

    /**
     * The current month as "yyyy-MM".
     */
    public static String getYearMonth() {
        return format(new Date(), "yyyy-MM");
    }

    /**
     * The text parsed with pattern, as epoch milliseconds; 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The text parsed with pattern, as epoch milliseconds in decimal text; "" when it does not
     * parse.
     */
    public static String date2TimeStamp(String date, String pattern) {
        long millis = getStringToDate(date, pattern);
        return millis == 0 ? "" : String.valueOf(millis);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
