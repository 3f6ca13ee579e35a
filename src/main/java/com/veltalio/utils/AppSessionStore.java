package com.veltalio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private key-value store for cached screen data ("CACHE_<tag>" with its time
 * "TIME_<tag>", see UIUtils) and flags such as "svd_profile_cache". It lives in its own
 * preferences file, so resetPreferences clears the caches and nothing else.
 */
public class AppSessionStore {

    private static final String PREFERENCES_NAME = "PostaplanAppSessionStore";

    private static AppSessionStore instance;

    private final Context context;
    private final SharedPreferences preferences;

    private AppSessionStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppSessionStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AppSessionStore(appContext);
        }
        return instance;
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The stored text, or "" when nothing is stored under the key.
     */
    public String restore(String key) {
        return preferences.getString(key, "");
    }

    /**
     * The stored number, or 0 (which makes a cache entry stale).
     */
    public long restoreLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public boolean restoreBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void resetPreferences() {
        preferences.edit().clear().apply();
    }
}
