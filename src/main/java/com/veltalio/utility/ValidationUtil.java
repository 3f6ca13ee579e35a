package com.veltalio.utility;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Input rules of the sign-up, log-in, reset-password and edit-profile forms.
 */
public class ValidationUtil {

    /**
     * Letters of any alphabet (accents included), spaces, dots, apostrophes and hyphens, with at
     * least one letter: "José María O'Neil" passes, "Ann2" and "..." fail.
     */
    private static final Pattern NAME = Pattern.compile("[\\p{L} .'-]*\\p{L}[\\p{L} .'-]*");

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidFirstName(String name) {
        return name != null && NAME.matcher(name).matches();
    }
}
