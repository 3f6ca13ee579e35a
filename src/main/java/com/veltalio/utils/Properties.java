package com.veltalio.utils;

import android.content.Context;

import java.io.File;

public class Properties {

    /**
     * Deletes everything in the app's cache folder (downloaded and shared images), e.g. at
     * log-out.
     */
    public static void deleteCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
