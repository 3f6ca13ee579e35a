package com.veltalio.utils;

import com.veltalio.main.PostaPlanApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen views and user actions, sent to the app's Mixpanel project.
 */
public class AnalyticsUtils {

    /**
     * Tracks the action as a Mixpanel event with its category and label as properties.
     */
    public static void trackEvent(String category, String action, String label) {
        JSONObject props = new JSONObject();
        try {
            props.put("Category", category);
            props.put("Label", label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostaPlanApplication.getMixpanel().track(action, props);
    }

    public static void trackScreen(String screenName) {
        JSONObject props = new JSONObject();
        try {
            props.put("Screen", screenName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostaPlanApplication.getMixpanel().track("Screen View", props);
    }
}
