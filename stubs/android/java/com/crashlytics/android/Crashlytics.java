package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (crash-report service). There is no service to report to, so the
 * keys, user name and logged exceptions go nowhere.
 */
public class Crashlytics extends Kit {

    public static void setString(String key, String value) {
    }

    public static void setUserName(String name) {
    }

    public static void logException(Throwable throwable) {
    }
}
