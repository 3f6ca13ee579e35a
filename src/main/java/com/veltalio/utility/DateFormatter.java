/*
 * Converts date strings between two fixed patterns. It reformats only when built with yyyy-MM-dd
 * as the source and MMM dd yyyy as the target, using the app's language and country resources for
 * the locale. Any other pair leaves the input unchanged.
 */
package com.veltalio.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.veltalio.postaplan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter {

    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_MMM_DD_YYYY = "MMM dd yyyy";
    public static final String FORMAT_MM_SLASH_DD_SlASH_YYYY = "MM/dd/yyyy";

    private Calendar calendar;
    private SimpleDateFormat inSdf;
    private SimpleDateFormat outSdf;
    private int formatType;

    @SuppressLint("SimpleDateFormat")
    public DateFormatter(Context context, String internationalFormat, String currentFormat) {
        calendar = Calendar.getInstance();

        // Pattern names are matched ignoring case, but the formatters are built from the constants
        // themselves.
        if (FORMAT_YYYY_MM_DD.equalsIgnoreCase(internationalFormat) && FORMAT_MMM_DD_YYYY.equalsIgnoreCase(currentFormat)) {
            inSdf = new SimpleDateFormat(FORMAT_YYYY_MM_DD, new Locale(context.getString(R.string.lang), context.getString(R.string.lang_country)));
            outSdf = new SimpleDateFormat(FORMAT_MMM_DD_YYYY, new Locale(context.getString(R.string.lang), context.getString(R.string.lang_country)));
            formatType = 0;
        } else {
            inSdf = new SimpleDateFormat();
            outSdf = new SimpleDateFormat();
            // A formatType of -1 matches no case in convertFormat, so the input string is returned
            // as given.
            formatType = -1;
        }
    }

    public String convertFormat(String date) {
        // Empty input and the all-zero date string both return an empty string before any parsing.
        if (TextUtils.isEmpty(date) || date.equalsIgnoreCase("0000-00-00")) {
            return "";
        }

        String source = date;
        try {
            switch (formatType) {
                //Convert yyyy-MM-dd to MMM dd yyyy format
                case 0:
                    calendar.setTime(inSdf.parse(date));
                    source = outSdf.format(calendar.getTime());
                    break;
            }
            return source;
        } catch (ParseException e) {
            e.printStackTrace();
            return source;
        }
    }
}
