/*
 * Turns epoch milliseconds into local-time strings and fields, builds timestamps for clock times
 * today, tomorrow or the coming Tuesday, counts calendar days between times, and reads UTC times
 * from the API. Every method except utcToTimestamp uses the device's default time zone. Each
 * formatter and calendar is built anew per call, so the static methods share no state and can be
 * called from any thread.
 */
package com.dradaza.bible.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times in local time: day keys "yyyy-MM-dd", month-day "MM-dd", times "HH:mm".
 */
public class TimeUtils {

    /**
     * This is a fixed 24 hours. The methods that step by calendar days use Calendar.add instead,
     * which keeps the wall-clock time across 23- or 25-hour days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String format(String pattern, long millis) {
        // Locale.US keeps digits and separators ASCII in every device language, so day keys
        // compare and sort the same everywhere.
        return new SimpleDateFormat(pattern, Locale.US).format(millis);
    }

    public static String getDateString(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String getTimeString(long millis) {
        return format("HH:mm", millis);
    }

    public static String getTodayDate() {
        return getDateString(System.currentTimeMillis());
    }

    public static String getYestodayDate() {
        return getDateString(System.currentTimeMillis() - DAY);
    }

    public static String getTomorrowDate() {
        return getDateString(System.currentTimeMillis() + DAY);
    }

    public static String getMonthDay(long millis) {
        return format("MM-dd", millis);
    }

    public static String getNowMonth_Day() {
        return getMonthDay(System.currentTimeMillis());
    }

    /** The month-day plusDays calendar days after start. */
    public static String getMonth_Day_feature(long start, int plusDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.DAY_OF_MONTH, plusDays);
        return getMonthDay(calendar.getTimeInMillis());
    }

    public static String getdd() {
        return format("dd", System.currentTimeMillis());
    }

    public static String getMMMYY() {
        // This one uses the device locale, so the month name comes out in the user's language.
        return new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(System.currentTimeMillis());
    }

    public static int getCurrentHour() {
        return getHour(System.currentTimeMillis());
    }

    public static int getHour(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMin(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MINUTE);
    }

    /** Today at hour:minute:second. */
    public static long getTimeStampForTodayTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so out-of-range values roll over: hour 25 gives 01:00
        // tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Clearing milliseconds makes two calls for the same clock time return equal values.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTimeInMillisForHourMinue(int hour, int minute) {
        return getTimeStampForTodayTime(hour, minute, 0);
    }

    public static long getTomorrowTimeInMillisForHourMinue(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeInMillisForHourMinue(hour, minute));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** The coming Tuesday (a week on when today is Tuesday) at hour:minute. */
    public static long getNextTuesdayTimeInMillisForHourMinue(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTimeInMillisForHourMinue(hour, minute));
        // The do-while always steps at least one day, so on a Tuesday the result is a week later
        // even if the time today is still ahead.
        do {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY);
        return calendar.getTimeInMillis();
    }

    /** Calendar days from the day of from to the day of to. */
    public static int getDistanceDays(long from, long to) {
        // Both ends are first moved to local midnight, so 23:00 on the 4th to 01:00 on the 5th
        // counts as 1. Rounding absorbs 23- and 25-hour days, where the gap between midnights is
        // not a whole DAY.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** "HH:mm:ss" left until target, "00:00:00" once it has passed. */
    public static String countdownForTartTime(long target) {
        // A negative remainder clamps to 0. Example: 3,725,000 ms left gives 3725 s, printed as
        // 01:02:05. Hours are not wrapped, so 100 hours prints as 100:00:00.
        long seconds = Math.max(0, target - System.currentTimeMillis()) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** An API time such as "2021-03-04T05:06:07.089Z" (UTC) in milliseconds; 0 when unreadable. */
    public static long utcToTimestamp(String utc) {
        if (utc == null) {
            return 0;
        }
        // The millisecond form is tried first. A string without milliseconds fails it and is read
        // by the second pattern; if both fail, the result is 0.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // The trailing Z is matched as a literal, so the zone must be set to UTC here or the
            // time would be read as local.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(utc).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** e.g. "5 minutes ago" for an API time. */
    public static String getDistanceTimeString(Context context, String createdAt) {
        return getDistanceFromTodayString(context, utcToTimestamp(createdAt));
    }

    public static String getDistanceFromTodayString(Context context, long millis) {
        // MINUTE_IN_MILLIS is the smallest unit reported, so spans under a minute are given in
        // minutes, not seconds.
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** "m:ss" (or "h:mm:ss") for a duration in seconds. */
    public static String makeShortTimeString(Context context, long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }
}
