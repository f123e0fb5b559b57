/*
 * Supplies fixed option lists and labels for pickers and displays: a repeating color palette, a
 * role label for the stored user type, month, year, day, hour and minute strings, and status
 * choices. Year lists are computed from the current calendar year each time they are called, and
 * the day list depends on both year and month. Only the palette is kept between calls; each
 * array-returning method builds a new array every time.
 */
package com.calnovia.manage._comm;

import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DateUtil;

import java.util.Calendar;

public class TimeOptions {

    /**
     * Twenty packed color ints; colorAt picks one by position, so positions keep cycling through
     * the same 20 entries.
     */
    private static int[] colors = new int[]{
            -9249569, -6698333, -538821, -39077, -10833716, -290205, -8528779, -542917,
            -558539, -9398038, -4991899, -1920993, -293828, -10233345, -992999, -9384061,
            -10053377, -19310, -16896, -309961,
    };

    /**
     * Positions past the end of the palette wrap around.
     */
    public static int colorAt(int pos) {
        // Expects pos >= 0; a negative value takes this branch and indexes out of bounds. For pos
        // 23 the else branch uses 23 % 20 = 3, the same color as pos 3.
        if (pos < 20)  {
            return colors[pos];
        } else {
            int index = pos % 20;
            return colors[index];
        }
    }

    public static String roleLabel() {
        // Maps the stored user type code to a display label; codes c, f and g share one label, and
        // any code not listed falls through to the empty string.
        if (AppPreferences.getUserType().equals("c")) {
            return "民警";
        } else if (AppPreferences.getUserType().equals("f")) {
            return "民警";
        } else if (AppPreferences.getUserType().equals("g")) {
            return "民警";
        } else if (AppPreferences.getUserType().equals("h")) {
            return "辅警";
        } else if (AppPreferences.getUserType().equals("2")) {
            return "派出所管理员";
        } else if (AppPreferences.getUserType().equals("3")) {
            return "分局管理员";
        } else if (AppPreferences.getUserType().equals("4")) {
            return "市局管理员";
        } else if (AppPreferences.getUserType().equals("a")) {
            return "物业";
        } else if (AppPreferences.getUserType().equals("b")) {
            return "房东";
        } else if (AppPreferences.getUserType().equals("d")) {
            return "施工";
        } else if (AppPreferences.getUserType().equals("e")) {
            return "市场";
        }

        return "";
    }

    public static String[] monthLabels() {
        String[] monthLabels = {
                "1月", "2月", "3月", "4月", "5月", "6月",
                "7月", "8月", "9月", "10月", "11月", "12月"
        };
        return monthLabels;
    }

    public static String[] twoDigitMonths() {
        String[] arr = {
                "01", "02", "03", "04",
                "05", "06", "07", "08",
                "09", "10", "11", "12"
        };
        return arr;
    }

    public static String[] yearLabels() {
        // With current year Y, the 20 labels run from Y-10 to Y+9, each with the 年 suffix.
        final int PRELIST_LENGTH = 20;
        String[] preYears = new String[PRELIST_LENGTH];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < PRELIST_LENGTH; i++) {
            String labled = String.valueOf(currentYear - 10 + i) + "年";
            preYears[i] = labled;
        }
        return preYears;
    }

    public static String[] recentYears(final int preLen) {
        String[] preYears = new String[preLen];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < preLen; i++) {
            // The list ends at the current year: preLen 3 gives Y-2, Y-1, Y. A preLen of 0 yields
            // an empty array.
            String labled = "" + (currentYear - preLen + i + 1);
            preYears[i] = labled;
        }
        return preYears;
    }

    public static String[] upcomingYears(final int preLen) {
        String[] preYears = new String[preLen];
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < preLen; i++) {
            // The list starts at the current year: preLen 3 gives Y, Y+1, Y+2.
            String labled = "" + (currentYear + i);
            preYears[i] = labled;
        }
        return preYears;
    }

    public static String[] daysInMonth(int year, int month) {
        // Starts from February's length and applies the Gregorian leap rule: 1900 stays 28 because
        // it divides by 100 but not 400, while 2000 gets 29.
        int daysInMonth = 28;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            daysInMonth = 29;
        }
        // The switch overwrites the count for the 31- and 30-day months, so only month 2 keeps the
        // leap-year result; month is 1-based, and a value outside 1 to 12 also keeps February's
        // count.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
        }

        String[] days = new String[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            // Days are numbered from 1, so i = 0 becomes twoDigits(1).
            String day = "" + DateUtil.twoDigits(i + 1);
            days[i] = day;
        }
        return days;
    }

    public static String[] hours() {
        String[] hours = new String[24];
        // Hours 0 through 23, formatted by DateUtil.twoDigits.
        for (int i = 0; i < 24; i++) {
            hours[i] = DateUtil.twoDigits(i);
        }
        return hours;
    }

    public static String[] minutes() {
        String[] min = new String[60];
        // Minutes 0 through 59, formatted the same way as hours.
        for (int i = 0; i < 60; i++) {
            min[i] = DateUtil.twoDigits(i);
        }
        return min;
    }

    public static String[] paymentStatuses() {
        return new String[]{"已缴费", "未缴费"};
    }
    public static String[] paymentModes() {
        return new String[]{"在线支付", "线下支付"};
    }

    public static String[] repairStatuses() {
        return new String[]{"等待维修", "已完成", "已过期"};
    }


}
