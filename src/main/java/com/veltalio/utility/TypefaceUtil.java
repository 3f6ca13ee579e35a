/*
 * Applies one of two system sans-serif weights to buttons, edit fields and text views; each setter
 * asks getTypeface for the face that matches the weight constant it is given.
 */
package com.veltalio.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Sets the app's two text weights on views: REGULAR (sans-serif) and MEDIUM (sans-serif-medium).
 */
public class TypefaceUtil {

    public static final int REGULAR = 0;
    public static final int MEDIUM = 1;

    public static void SetFontToButton(Context context, Button button, int type) {
        button.setTypeface(getTypeface(type));
    }

    public static void SetFontToEdittext(Context context, EditText editText, int type) {
        editText.setTypeface(getTypeface(type));
    }

    public static void SetFontToTextView(Context context, TextView textView, int type) {
        textView.setTypeface(getTypeface(type));
    }

    private static Typeface getTypeface(int type) {
        // Any value other than MEDIUM, such as REGULAR or an unknown 7, falls back to plain
        // sans-serif.
        return Typeface.create(type == MEDIUM ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL);
    }
}
