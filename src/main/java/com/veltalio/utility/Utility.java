package com.veltalio.utility;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Logging and URL-encoding helpers.
 */
public class Utility {

    private static final String TAG = "PostaPlan";

    public static void showLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * URL-encodes text in UTF-8 (a space becomes "+"); the backend stores names this way and
     * forURLDecode reverses it.
     */
    public static String forURL(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String forURLDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
