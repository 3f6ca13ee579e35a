package com.veltalio.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day checks in the device's time zone.
 */
public class DateUtils {

    public static boolean isToday(Date date) {
        return isSameDay(Calendar.getInstance(), date);
    }

    /**
     * True when the date falls on one of the next days calendar days after today: with days = 1
     * only tomorrow counts, today and the day after tomorrow do not.
     */
    public static boolean isWithinDaysFuture(Date date, int days) {
        Calendar day = Calendar.getInstance();
        for (int i = 1; i <= days; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            if (isSameDay(day, date)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSameDay(Calendar day, Date date) {
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return day.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
