/*
 * Converts between date text and Date using fixed patterns, creating a new SimpleDateFormat on
 * every call because that class is not thread-safe. parseDate is the one entry point for text: the
 * String getters and isValidRange all go through it. The numeric getters read fields through a
 * Calendar in the default time zone.
 */
package com.calnovia.manage._comm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting. Dates are written as "yyyy-MM-dd", optionally followed by
 * " HH:mm" or " HH:mm:ss".
 */
public class DateUtil {

    /**
     * Patterns tried by parseDate, longest first, because a shorter pattern would also accept the
     * start of a longer string and drop the rest.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Patterns for formatDate(Date, int): 1 date and time with seconds, 2 date and time to the
     * minute, 3 date only.
     */
    private static final String[] STYLE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Parses a date in one of the PARSE_PATTERNS forms; month and day may have one digit
     * ("2024-3-5"). Returns null for null, empty or unreadable text.
     */
    public static Date parseDate(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            try {
                // SimpleDateFormat is lenient by default, so out-of-range parts roll over, e.g.
                // "2024-02-30" parses as 1 March 2024.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    public static String formatDate(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Formats with one of the STYLE_PATTERNS, chosen by style 1 to 3; any other style gives the
     * full date and time.
     */
    public static String formatDate(Date date, int style) {
        // e.g. style 2 picks index 1, "yyyy-MM-dd HH:mm"; style 0 or 4 falls back to index 0.
        String pattern = style >= 1 && style <= STYLE_PATTERNS.length ? STYLE_PATTERNS[style - 1] : STYLE_PATTERNS[0];
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getNowString() {
        return formatDate(new Date(), 3);
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateString() {
        return formatDate(new Date(), 1);
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * Month of the year, 1 to 12.
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1.
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    public static int getYear(String date) {
        // parseDate returns null for unreadable text, and Calendar.setTime then throws
        // NullPointerException, so the text must be in a form parseDate can read.
        return getYear(parseDate(date));
    }

    public static int getMonth(String date) {
        return getMonth(parseDate(date));
    }

    public static int getDay(String date) {
        return getDay(parseDate(date));
    }

    /**
     * True when start is not after end, e.g. "2024-03-05" to "2024-03-05" is valid. False if either
     * cannot be parsed.
     */
    public static boolean isValidRange(String start, String end) {
        Date startDate = parseDate(start);
        Date endDate = parseDate(end);
        if (startDate == null || endDate == null) {
            return false;
        }
        // Testing !after rather than before lets equal dates count as a valid range.
        return !startDate.after(endDate);
    }

    /**
     * Two digits with a leading zero below 10, e.g. 5 gives "05" and 12 gives "12".
     */
    public static String twoDigits(int number) {
        // Negative numbers are not padded: -3 gives "-3".
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }

    private static int get(Date date, int field) {
        // A new Calendar per call picks up the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
