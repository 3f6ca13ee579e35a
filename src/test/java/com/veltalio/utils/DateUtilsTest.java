/*
 * Checks calendar-day logic with dates built relative to now. daysFromNow shifts the day and sets
 * the hour, leaving the minutes and seconds as they are now.
 */
package com.veltalio.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    private static Date daysFromNow(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTime();
    }

    @Test
    public void todayAndTomorrowAreCalendarDays() {
        assertTrue(DateUtils.isToday(daysFromNow(0, 0)));
        assertTrue(DateUtils.isToday(daysFromNow(0, 23)));
        assertFalse(DateUtils.isToday(daysFromNow(1, 0)));
        assertFalse(DateUtils.isToday(daysFromNow(-1, 23)));

        // isWithinDaysFuture(d, 1) is expected to accept all of tomorrow and to reject today, the
        // day after tomorrow and yesterday.
        assertTrue(DateUtils.isWithinDaysFuture(daysFromNow(1, 0), 1));
        assertTrue(DateUtils.isWithinDaysFuture(daysFromNow(1, 23), 1));
        assertFalse(DateUtils.isWithinDaysFuture(daysFromNow(0, 23), 1));
        assertFalse(DateUtils.isWithinDaysFuture(daysFromNow(2, 0), 1));
        assertFalse(DateUtils.isWithinDaysFuture(daysFromNow(-1, 12), 1));
    }
}
