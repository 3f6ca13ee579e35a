/*
 * Checks the date helpers with the default zone pinned to GMT-06:00 and the locale to US. Both are
 * restored after each test so that other tests see the JVM's own defaults. The expected strings
 * therefore show local times six hours behind UTC, with English day and month names and AM/PM
 * markers.
 */
package com.veltalio.utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Server dates are UTC "yyyy-MM-dd HH:mm:ss"; the app sends and shows them in the device zone.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // A fixed-offset zone has no daylight saving, so the six-hour shift holds on every date.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void utcServerDatesConvertToAndFromTheDeviceZone() {
        long noonUtc = 1709294400000L; // 2024-03-01 12:00:00 UTC
        assertEquals("2024-03-01 12:00:00", DateTimeUtils.getUTCDateFromLongDate(noonUtc));
        // 12:00 UTC minus six hours gives 06:00 in the pinned zone.
        assertEquals("2024-03-01 06:00:00", DateTimeUtils.getStringFromLongDate(noonUtc, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("2024-03-01 06:00:00 AM", DateTimeUtils.getFullDateFromUTC("2024-03-01 12:00:00"));
        // The expected value starts with a space before the single-digit hour.
        assertEquals(" 6:00 AM", DateTimeUtils.getTimeFromUTC("2024-03-01 12:00:00"));
        assertEquals("Fri, Mar 01, 6:00 AM", DateTimeUtils.getDateFromUTC("2024-03-01 12:00:00"));
        // A string not in the server pattern is expected to give an empty string rather than
        // throw.
        assertEquals("", DateTimeUtils.getDateFromUTC("01/03/2024"));
    }

    @Test
    public void commentAgeIsShownInTheLargestUnit() {
        SimpleDateFormat local = new SimpleDateFormat(DateTimeUtils.FORMAT_DATE, Locale.getDefault());
        long now = System.currentTimeMillis();
        // The extra five seconds keep the age above five minutes while the test runs. 49 hours is
        // expected to show as 2d, and a time one hour in the future as 1s.
        assertEquals("5m", DateTimeUtils.getStringForCommentDate(local.format(new Date(now - 5 * 60_000 - 5_000))));
        assertEquals("2d", DateTimeUtils.getStringForCommentDate(local.format(new Date(now - 49 * 3_600_000L))));
        assertEquals("1s", DateTimeUtils.getStringForCommentDate(local.format(new Date(now + 3_600_000L))));
    }

    @Test
    public void imageBelongsToAnEventOnlyStrictlyInsideItsTimes() {
        String start = "2024-03-01 08:00:00 PM";
        String end = "2024-03-01 11:00:00 PM";
        // Both bounds are exclusive: the start time itself counts as outside.
        assertTrue(DateTimeUtils.getComparisonDate(start, end, "2024-03-01 09:30:00 PM"));
        assertFalse(DateTimeUtils.getComparisonDate(start, end, start));
        assertFalse(DateTimeUtils.getComparisonDate(start, end, "2024-03-01 11:30:00 PM"));
    }
}
