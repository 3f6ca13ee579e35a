/*
 * Converts between date strings, epoch milliseconds and display text with SimpleDateFormat and
 * Android's DateFormat. Most methods parse with one pattern, sometimes treating the input as UTC
 * or GMT, then format with another pattern in the device's default zone. A separate path turns the
 * gap between now and a server time into a short single-unit age such as "5m". Every parsing
 * method catches ParseException, prints it and returns a fallback (empty string, 0, false or the
 * output pattern) instead of throwing. Each call builds its own formatters, so no state is shared
 * between calls.
 */
package com.veltalio.utility;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateTimeUtils {

    /**
     * Twelve-hour pattern with an am/pm marker. Several methods below read server strings with it,
     * and the getFullDateFromUTC variants write it, so their results can be fed back in.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd hh:mm:ss aa";
    /**
     * Twenty-four-hour pattern for UTC strings; getUTCDateFromLongDate writes it and the UTC
     * parsers read it.
     */
    public static final String FORMAT_FULL_EVENT_LIST_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_FULL_EVENT_DATE = "EEE, MMM dd, h:mm aa";
    public static final String FORMAT_ONLYDATE_EVENT_DATE = "EEE, MMM dd";
    public static final String FORMAT_DATE_WITH_MONTH_SHORT_DAY = "EEE, MMM d";
    public static final String FORMAT_DATE_WITH_MONTH_DAY = "EEEE, MMM d";
    public static final String FORMAT_DATE_WITH_SINGLE_HOUR = "EEEE, h:mm aa";
    /**
     * The leading space is part of the pattern and appears in every formatted result.
     */
    public static final String FORMAT_TIME = " h:mm aa";
    public static final String FORMAT_SERVER_DATE = "yyyy-MM-dd hh:mm:ss";
    public static final String FORMAT_SERVER_DATE_SEC = "yyyy-MM-dd hh:mm";
    public static final String FORMAT_FULL_SPECIFIC_DATE = "yyyy:MM:dd HH:mm:ss";
    public static final String FORMAT_TYPE_DASH = "yyyy-MM-dd";
    public static final String FORMAT_TYPE_SLASH = "dd/MM/yyyy";

    /**
     * Unit lengths in milliseconds for millisToLongDHMS; ONE_DAY works out to 1000 * 60 * 60 * 24
     * = 86,400,000.
     */
    private static final long ONE_SECOND = 1_000;
    private static final long ONE_MINUTE = ONE_SECOND * 60;
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    private static final long ONE_DAY = ONE_HOUR * 24;

    /**
     * Parses in the device zone and locale. A string that does not match the pattern yields 0, the
     * same value as the epoch instant.
     */
    public static long getLong(String inDateString, String Format) {
        SimpleDateFormat inSdf = new SimpleDateFormat(Format, Locale.getDefault());
        long millis = 0;
        try {
            Date inDate = inSdf.parse(inDateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inDate);
            millis = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone.
     */
    public static String getStringFromLongDate(long value, String Format) {
        return DateFormat.format(Format, new Date(value)).toString();
    }

    /**
     * Reads a FORMAT_DATE string in the device zone and reformats it with no zone shift. An
     * unparseable string gives an empty result.
     */
    public static String getStringFromServerDate(final String serverDate, final String Format) {
        String value = "";
        final SimpleDateFormat originalFormat = new SimpleDateFormat(FORMAT_DATE);
        final java.text.DateFormat targetFormat = new SimpleDateFormat(Format, Locale.getDefault());
        try {
            final Date date = originalFormat.parse(serverDate);
            value = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }


    public static String getStringDate(final String serverDate, final String Format) {
        String value = "";
        final SimpleDateFormat originalFormat = new SimpleDateFormat(FORMAT_DATE);
        final java.text.DateFormat targetFormat = new SimpleDateFormat(Format, Locale.getDefault());
        // Unlike getStringFromServerDate, the input is read as UTC while the output formatter
        // keeps the device zone, so the clock time shifts by the local offset.
        originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            final Date date = originalFormat.parse(serverDate);
            value = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns how long ago a FORMAT_DATE server time was, in the largest whole unit. The two log
     * calls only record the current time and the input.
     */
    public static String getStringForCommentDate(final String serverDate) {
        String value = "";
        long currentTime = System.currentTimeMillis();
        Utility.showLog("Fecha actual " + getStringFromLongDate(currentTime, "yyyy-MM-dd hh:mm:ss"));
        Utility.showLog("Fecha del servidor " + serverDate);
        SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
        try {
            Date inDate = inSdf.parse(serverDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inDate);
            long sentTime = calendar.getTimeInMillis();
            // A server time later than now gives a negative difference, which millisToLongDHMS
            // turns into "1s".
            long differenceOne = currentTime - sentTime;
            value = millisToLongDHMS(differenceOne);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads a 24-hour GMT string and keeps only the local time of day, including FORMAT_TIME's
     * leading space.
     */
    public static String getTimeFromUTC(String utcDate) {
        String value = "";
        if (utcDate != null) {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE, Locale.getDefault());
            inSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
                dateFormatGmt.setTimeZone(tz);
                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    public static String getTimesFromUTC(String utcDate) {
        String value = "";
        if (utcDate != null) {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
            inSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                // The input holds only a time, so parsing puts it on the epoch day. The zone
                // offset applied is therefore the one in force on that day, not today's.
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());
                dateFormatGmt.setTimeZone(tz);
                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    /**
     * GMT 24-hour input becomes a 12-hour FORMAT_DATE string in the device zone.
     */
    public static String getFullDateFromUTC(String utcDate) {
        String value = "";
        if (utcDate != null) {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE, Locale.getDefault());
            inSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
                dateFormatGmt.setTimeZone(tz);
                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }



    /**
     * Neither formatter has a zone set, so both use the device zone and the clock time is
     * unchanged. Only the pattern changes, from 24-hour to 12-hour with a marker.
     */
    public static String getFullDateFromUTCwithoutGMT(String utcDate) {
        String value = "";
        if (utcDate != null) {

            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE, Locale.getDefault());

            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());

                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    /**
     * Parses with the caller's pattern in the device zone and default locale, then writes
     * FORMAT_DATE with no zone shift.
     */
    public static String getFullDateFromUTC(String utcDate,String format) {
        String value = "";
        if (utcDate != null) {

            SimpleDateFormat inSdf = new SimpleDateFormat(format);

            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());

                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    /**
     * Inverse of the GMT parsing in getTimeFromUTC and getFullDateFromUTC: epoch milliseconds
     * become a 24-hour GMT string that those methods accept.
     */
    public static String getUTCDateFromLongDate(final long value) {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE, Locale.getDefault());
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormatGmt.format(new Date(value));
    }

    /**
     * UTC input becomes day name, month, day and 12-hour time in the device zone; the year is
     * dropped.
     */
    public static String getDateFromUTC(String utcDate) {
        String value = "";
        if (utcDate != null) {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE);
            inSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_FULL_EVENT_DATE);
                dateFormatGmt.setTimeZone(tz);
                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }

    /**
     * Same as getDateFromUTC, but the output keeps only the short day name, the month and the day
     * without a leading zero.
     */
    public static String getDateOnlyFromUTC(String utcDate) {
        String value = "";
        if (utcDate != null) {
            TimeZone tz = TimeZone.getDefault();
            SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_FULL_EVENT_LIST_DATE);
            inSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date inDate = inSdf.parse(utcDate);
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(FORMAT_DATE_WITH_MONTH_SHORT_DAY);
                dateFormatGmt.setTimeZone(tz);
                value = dateFormatGmt.format(inDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return value;
    }
    //FORMAT TO DISPLAY AS DAY, HOUR, MINUTE OR SECOND
    private static String millisToLongDHMS(long duration) {
        StringBuilder res = new StringBuilder();
        // Anything under a second, including a negative gap, reports "1s". Otherwise only the
        // largest nonzero unit is written, truncated: 90,000 ms gives 90000 / 60000 = 1, "1m", and
        // 90,000,000 ms gives 90000000 / 86400000 = 1, "1d".
        if (duration >= 1000) {
            long temp;
            temp = duration / ONE_DAY;
            if (temp > 0) {
                res.append(temp).append("d");
            } else {
                temp = duration / ONE_HOUR;
                if (temp > 0) {
                    res.append(temp).append("h");
                } else {
                    temp = duration / ONE_MINUTE;
                    if (temp > 0) {
                        res.append(temp).append("m");
                    } else {
                        temp = duration / ONE_SECOND;
                        if (temp > 0) {
                            res.append(temp).append("s");
                        }
                    }
                }

            }

            return res.toString();
        } else {
            return "1s";
        }

    }

    /**
     * Returns true only when the image time falls strictly between the two event times. A time
     * equal to either bound, or any string that fails to parse, gives false. The println lines
     * only trace the two comparisons.
     */
    public static boolean getComparisonDate(String eventCreateDate, String eventEndDate, String imageCreatedDate) {
        boolean value = false;
        final SimpleDateFormat inSdf = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
        try {
            final Date startDate = inSdf.parse(eventCreateDate);
            final Date endDate = inSdf.parse(eventEndDate);
            Date inDate = inSdf.parse(imageCreatedDate);
            System.out.println("startDate.before(inDate)" + startDate.before(inDate));
            System.out.println("endDate.after(inDate)" + endDate.after(inDate));
            if (startDate.before(inDate) && endDate.after(inDate)) {
                value = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Parses with inputFormat, then writes the result with Android's DateFormat using the output
     * pattern.
     */
    public static String getStringintoAnyFormat(String StringDate, String inputFormat, String output) {
        // Because value starts as the output pattern, a parse failure returns the pattern text
        // itself rather than a date.
        String value = output;
        SimpleDateFormat inSdf = new SimpleDateFormat(inputFormat, Locale.getDefault());

        try {
            Date inDate = inSdf.parse(StringDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(inDate);

            value = DateFormat.format(output, inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }
}
