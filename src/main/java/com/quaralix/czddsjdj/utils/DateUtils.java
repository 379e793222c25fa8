package com.quaralix.czddsjdj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers of the app. Offsets count back in time: offset 1 is the previous month or week,
 * -1 the next one, 0 the current one. Times are in the default time zone.
 */
public class DateUtils {

    private static final String MONTH_PATTERN = "yyyy-MM";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * The month of the given time as "yyyy-MM", e.g. "2024-05".
     */
    public static String millis2String(long millis) {
        return new SimpleDateFormat(MONTH_PATTERN, Locale.getDefault()).format(millis);
    }

    /**
     * Midnight of the first day of the month offset months before the current one.
     */
    public static long getMonthStartMills(int offset) {
        Calendar c = startOfToday();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -offset);
        return c.getTimeInMillis();
    }

    /**
     * Monday 00:00:00.000 of the week offset weeks before the current one.
     */
    public static long getWeekStartMills(int offset) {
        Calendar c = startOfToday();
        // Days back to Monday: Monday 0, Tuesday 1 … Sunday 6.
        int daysFromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -daysFromMonday - 7 * offset);
        return c.getTimeInMillis();
    }

    /**
     * Sunday 23:59:59.999 of the week offset weeks before the current one.
     */
    public static long getWeekEndMills(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getWeekStartMills(offset));
        c.add(Calendar.DAY_OF_MONTH, 7);
        return c.getTimeInMillis() - 1;
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowTime() {
        return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(System.currentTimeMillis());
    }

    /**
     * Whole minutes from other to now, both "yyyy-MM-dd HH:mm:ss"; negative when other is later,
     * and 0 when either cannot be read.
     */
    public static long getMinutesPoor(String now, String other) {
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
        try {
            return (format.parse(now).getTime() - format.parse(other).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static Calendar startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
