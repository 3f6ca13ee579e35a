/*
 * Keeps event data in one private SharedPreferences file: a map held as a single string, a set of
 * event ids, and separate people and event search-id lists. Each method opens the file by name and
 * reads or writes one key, so the class holds no state of its own. Writes use apply, which updates
 * the in-memory copy at once and saves to disk later. Search-id lists are stored as string sets,
 * so reading them back gives the entries in hash order with duplicates gone. clearPreference
 * empties the whole file.
 */
package com.veltalio.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PostaPlanEventsPreferences {
    // Shared Preferences Plans
    private static final String SHARED_PREFERENCE_NAME = "PostaplanEventsSharedPreferencePlans";

    /**
     * @return Event Hash Map
     */

    public static String getEventHashMap(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns "" both when nothing was stored and when null was stored, because the setter
        // turns null into "".
        return settings.getString("EventHashMap", "");
    }

    /**
     * Stores the Event Hash Map; null is stored as an empty string.
     */

    public static void setEventHashMap(Context context, String hashMapStr) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        hashMapStr = hashMapStr == null ? "" : hashMapStr;
        settings.edit().putString("EventHashMap", hashMapStr).apply();
    }

    public static Set<String> getEventsIds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns null when the key was never written. SharedPreferences requires callers not to
        // modify the set it returns.
        Set<String> tempEventsIds = settings.getStringSet("EventsIds", null);
        return tempEventsIds;
    }

    /**
     * Method to set the events Ids.
     */
    public static void setEventsIds(Context context, Set<String> EventsIds) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Passing null here removes the key, so the getter then returns null.
        settings.edit().putStringSet("EventsIds", EventsIds).apply();
    }

    // to access peoples Ids
    public static ArrayList<String> getPeoplesSearchIds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The key is absent until the setter runs, so callers get null rather than an empty list.
        // The list order comes from set iteration, not from the order the ids were saved in.
        Set<String> tempEventsIds = settings.getStringSet("PEOPLESEARCH", null);
        ArrayList<String> ids = null;
        if (tempEventsIds != null) {
            ids = new ArrayList<>(tempEventsIds);
        }
        return ids;
    }

    // to store peoples Ids
    public static void setPeoplesSearchIds(Context context, ArrayList<String> PeoplesListIds) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Copying into a HashSet removes duplicates and order: ["3","1","3"] is saved as {"1","3"}
        // and read back as two entries. A null list throws NullPointerException here, before
        // anything is written.
        final Set<String> S = new HashSet<>(PeoplesListIds);
        settings.edit().putStringSet("PEOPLESEARCH", S).apply();
    }

    // to access events Ids
    public static ArrayList<String> getEventsSearchIds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Same rules as the people lookup: null when never stored, otherwise a list in set order.
        Set<String> tempEventsIds = settings.getStringSet("EVENTSEARCH", null);
        ArrayList<String> ids = null;
        if (tempEventsIds != null) {
            ids = new ArrayList<>(tempEventsIds);
        }
        return ids;
    }

    // to store events Ids
    public static void setEventsSearchIds(Context context, ArrayList<String> EventsListIds) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Duplicates collapse and order is lost. A null argument throws before the edit starts.
        final Set<String> S = new HashSet<>(EventsListIds);
        settings.edit().putStringSet("EVENTSEARCH", S).apply();
    }

    /**
     * Method to clear Preference.
     *
     */

    public static void clearPreference(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Removes every key in this file, including the map string and all id sets.
        pref.edit().clear().apply();
    }
}
