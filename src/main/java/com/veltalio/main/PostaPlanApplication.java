package com.veltalio.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.gitonway.lee.niftynotification.lib.Configuration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.veltalio.model.EventModel;
import com.veltalio.model.UserBean;
import com.veltalio.services.SaveEventSearchService;
import com.veltalio.storage.PostaPlanPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The application: holds the app context, the analytics clients, the shared Gson and the category
 * chosen on the home screen.
 */
public class PostaPlanApplication extends Application {

    /**
     * Mixpanel project token of the app.
     */
    private static final String MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";

    private static final Gson gson = new GsonBuilder().create();

    /**
     * Recent event searches, shared with SaveEventSearchService.
     */
    public static List<EventModel> EventQueue;

    private static Context appContext;
    private static MixpanelAPI mixpanel;
    private static AppEventsLogger appEventsLogger;
    private static String categoryID;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        FacebookSdk.sdkInitialize(appContext);
        appEventsLogger = AppEventsLogger.newLogger(appContext);
        mixpanel = MixpanelAPI.getInstance(appContext, MIXPANEL_TOKEN);
        // Loads the recent event and people searches kept from earlier runs.
        startService(new Intent(this, SaveEventSearchService.class));
        // The rate-the-app dialog may ask again in this run, as its last answer allows.
        PostaPlanPreferences.setRateAppSeen(this, false);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MixpanelAPI getMixpanel() {
        return mixpanel;
    }

    public static AppEventsLogger getAppEventLogger() {
        return appEventsLogger;
    }

    /**
     * Gson's defaults: null fields are left out of the JSON it writes.
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * The screen's width and height in pixels.
     */
    public static int[] getSizes(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getCategoryID() {
        return categoryID;
    }

    public static void setCategoryID(String id) {
        categoryID = id;
    }

    /**
     * Identifies the signed-in user to Mixpanel; null (log out) starts a new anonymous identity.
     */
    public static void mixpanel_setUser(UserBean user) {
        if (user == null) {
            mixpanel.reset();
            return;
        }
        mixpanel.identify(user.getUserGuid());
        mixpanel.getPeople().identify(user.getUserGuid());
        mixpanel.getPeople().set("$name", user.FirstName);
        mixpanel.getPeople().set("$email", user.Email);
    }

    /**
     * Marks the events of a user who skipped sign in.
     */
    public static void mixPanel_setSkipedUser() {
        try {
            mixpanel.registerSuperProperties(new JSONObject().put("User Type", "Skipped"));
        } catch (JSONException ignored) {
        }
    }

    /**
     * The in-app banner shown above a screen's content.
     */
    public static Configuration getNiftyNotificationConfiguration() {
        return new Configuration.Builder()
                .setAnimDuration(700)
                .setDisplayDuration(2500)
                .setBackgroundColor("#FF4CAF50")
                .setTextColor("#FFFFFFFF")
                .setViewHeight(48)
                .build();
    }
}
