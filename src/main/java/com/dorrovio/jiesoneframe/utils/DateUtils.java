/*
 * Formats, reads and compares dates as text. Each SimpleDateFormat is made per call, as that class
 * is not thread-safe, and uses Locale.CHINA. Calendar works in the device's default time zone.
 */
package com.dorrovio.jiesoneframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show and send them: zero-padded text such as yyyy-MM-dd HH:mm:ss.
 */
public class DateUtils {

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Now, as yyyy-MM-dd HH:mm.
     */
    public static String getCurrentDateTime() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm");
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The month of the date, 1 for January.
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, hence the +1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * The yyyy-MM-dd date that many days after the given one.
     */
    public static String addDays(String date, int days) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Text not in the yyyy-MM-dd pattern throws ParseException to the caller.
        calendar.setTime(format.parse(date));
        // The calendar rolls over month and year ends, and negative days go back. Example: 3 days
        // after the 30th of a 31-day month is the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * Whether the first time is later than the second. Both are written in one zero-padded
     * pattern, largest field first, so their text sorts as the times do.
     */
    public static boolean isAfter(String first, String second) {
        // Equal strings give false. When the patterns differ, say with and without seconds, the
        // longer string sorts after a prefix it shares.
        return first.compareTo(second) > 0;
    }

    public static boolean isBeforeOrSame(String first, String second) {
        // Equal times count as before-or-same.
        return !isAfter(first, second);
    }

    /**
     * Whether the end date, read with the pattern, is on or before the start; a date that does
     * not read counts as such.
     */
    public static boolean isEndNotAfterStart(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Equal dates give true, as does an end before the start.
            return !format.parse(end).after(format.parse(start));
        } catch (ParseException e) {
            return true;
        }
    }
}
