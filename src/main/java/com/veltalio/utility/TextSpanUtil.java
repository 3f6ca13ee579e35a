package com.veltalio.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.veltalio.model.EventActivityDao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Titles of the activity feed rows: the user's name in bold followed by the message.
 */
public class TextSpanUtil {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * Shows "name msg" with the name in bold, e.g. "<b>Ann</b> joined the event".
     */
    public static void generateSpannableText(String name, String msg, TextView textView, Context context,
                                             EventActivityDao eventActivityDao) {
        textView.setText(build(name, msg, false));
    }

    /**
     * Like generateSpannableText, and the first number in the message (the count of other users)
     * is bold as well: "<b>Ann</b> and <b>3</b> friends joined".
     */
    public static void generateSpannableTextWithNumber(String name, String msg, TextView textView, Context context,
                                                       EventActivityDao eventActivityDao) {
        textView.setText(build(name, msg, true));
    }

    private static SpannableStringBuilder build(String name, String msg, boolean boldNumber) {
        SpannableStringBuilder text = new SpannableStringBuilder(name);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(' ');
        int msgStart = text.length();
        text.append(msg);
        if (boldNumber) {
            Matcher matcher = NUMBER.matcher(msg);
            if (matcher.find()) {
                text.setSpan(new StyleSpan(Typeface.BOLD), msgStart + matcher.start(), msgStart + matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
