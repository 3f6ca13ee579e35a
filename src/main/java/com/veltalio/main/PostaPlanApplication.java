package com.veltalio.main;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The application. For now only the shared Gson that WebUtils and Builder use.
 */
public class PostaPlanApplication extends Application {

    private static final Gson gson = new GsonBuilder().create();

    /**
     * Gson's defaults: null fields are left out of the JSON it writes.
     */
    public static Gson getGson() {
        return gson;
    }
}
