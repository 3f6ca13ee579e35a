/*
 * Persists the signed-in user's profile, session key, push id, counters, flags and cached search
 * data in one private SharedPreferences file, and keeps a short-tutorial flag in a second file.
 * Every accessor opens a file by name and either reads one key with a fixed default or writes it
 * with apply, so nothing is cached beyond what SharedPreferences itself keeps. setUserBeanObject
 * and setEditUserBeanObject write several profile keys in a single edit, and getUserBeanObject
 * rebuilds a UserBean from the single-key getters. Some accessors are static and some are instance
 * methods, but both kinds act on the same file. clearPreference wipes the main file only.
 */
package com.veltalio.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.veltalio.model.UserBean;
import com.veltalio.utils.TutorialType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PostaPlanPreferences {

    // Shared Preferences Plans
    private static final String SHARED_PREFERENCE_NAME = "PostaplanSharedPreferencePlans";
    /**
     * Key for the selected category. Its getter falls back to "0" when the key is unset.
     */
    private static final String CATEGORY_SELECTED = "CATEGORY_SELECTED";

    public static String getCategorySelected(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString(CATEGORY_SELECTED, "0");
    }

    public static void setCategorySelected(Context context, String category) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(CATEGORY_SELECTED, category).apply();
    }

    /**
     * Null only while "user_guid" was never written. After either bean setter runs, a missing guid
     * reads back as "".
     */
    public static String getUserGuid(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getString("user_guid", null);
    }


    public static int getTutorialType(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // With no stored value, this falls back to the integer code of SHORT_TUTORIAL, so a fresh
        // install reports the short tutorial.
        return settings.getInt("TutorialType", TutorialType.SHORT_TUTORIAL.getTutorialType());
    }

    public static void setTutorialType(Context context, int tutorialType) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putInt("TutorialType", tutorialType).apply();
    }


    public static String getGCMRegistrationId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Null means no registration id has been saved yet. The setter can also store null, which
        // gives the same result.
        return settings.getString("gcm_reg_id", null);
    }

    public static void setGCMRegistrationId(Context context, String id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("gcm_reg_id", id).apply();
    }

    /**
     * @return User id
     */

    public static String getUserId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The default is "" rather than null, so callers test for emptiness to see whether anyone
        // is signed in. The bean setters also store "" for a null id.
        return settings.getString("user_id", "");
    }

    /**
     * @return session key
     */
    public static String getLoginSessionKey(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns "" when no session key exists, which includes the state right after
        // clearPreference.
        return settings.getString("session_Key", "");
    }

    /**
     * Sets session key.
     */
    public static void setLoginSessionKey(Context context, String sessionKey) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("session_Key", sessionKey).apply();
    }

    /**
     * Keeps no password in preferences: drops any stored earlier, so getPassword returns null.
     */
    public static void setPassword(Context context, String password) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().remove("password").apply();
    }

    /**
     * @return first name
     */

    public static String getFirstName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("first_name", null);
    }

    /**
     * @return last name
     */

    public static String getLastName(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("last_name", null);
    }

    /**
     * @return Gender
     */
    private static String getGender(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Private and used only by getUserBeanObject. It gives null when unset, or "" when a bean
        // with a null gender was saved.
        return settings.getString("Gender", null);
    }

    /**
     * @return DOB
     */
    private static String getUserDOB(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("dob", null);
    }

    /**
     * @return email id
     */
    public static String getEmailId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getString("email_id", null);
    }


    public static void seteventId(Context context, String eventId) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The event id has its own key and is not part of the UserBean keys. clearPreference
        // removes it together with everything else.
        settings.edit().putString("eventId", eventId).apply();
    }

    public static String geteventId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getString("eventId", null);
    }

    /**
     * @return Profile image
     */
    private static String getProfileImage(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getString("image_path", null);
    }

    /**
     * Method to clear Preference.
     */

    public static void clearPreference(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        pref.edit().clear().apply();
    }

    public static String getLocation(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Shared by setLocation and both bean setters, so saving a bean overwrites any location
        // set earlier by setLocation.
        return settings.getString("Location", null);
    }

    public static void setLocation(Context context, String Location) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("Location", Location).apply();
    }

    public static String getResidence(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Written by setResidence and by setUserBeanObject. setEditUserBeanObject leaves it
        // untouched.
        return settings.getString("Residence", null);
    }

    public static void setResidence(Context context, String Residence) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("Residence", Residence).apply();
    }


    public static String getLocationPR(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // "LocationPR" is a separate key from "Location". The bean methods neither read nor write
        // it.
        return settings.getString("LocationPR", null);
    }

    public static void setLocationPR(Context context, String LocationPR) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("LocationPR", LocationPR).apply();
    }


    /*EDIT USER BEAN (without residence) */
    public static void setEditUserBeanObject(Context context, UserBean object_user) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // All nine puts share one editor and one apply, so they land together. Each null field is
        // saved as "". "Residence" is not in the batch, so any stored residence keeps its value
        // after a profile edit.
        settings.edit().putString("user_id", object_user.getUserId() == null ? "" : object_user.getUserId())
                .putString("user_guid", object_user.getUserGuid() == null ? "" : object_user.getUserGuid())
                .putString("email_id", object_user.getEmail() == null ? "" : object_user.getEmail())
                .putString("first_name", object_user.getFirstName() == null ? "" : object_user.getFirstName())
                .putString("last_name", object_user.getLastName() == null ? "" : object_user.getLastName())
                .putString("dob", object_user.getDOb() == null ? "" : object_user.getDOb())
                .putString("image_path", object_user.getImage() == null ? "" : object_user.getImage())
                .putString("Gender", object_user.getGender() == null ? "" : object_user.getGender())
                .putString("Location", object_user.getLocation() == null ? "" : object_user.getLocation())
                .apply();

    }


    /*USER BEAN*/
    public static UserBean getUserBeanObject(Context context) {
        // Each getter reopens the file and reads one key. The first argument is the constant 0,
        // and "user_guid" is not passed in. A field that was saved through a bean comes back as
        // "", while one never saved comes back as null, except the user id, whose getter defaults
        // to "".
        return new UserBean(0, getFirstName(context), getLastName(context), getEmailId(context),
                getUserId(context), getProfileImage(context), getUserDOB(context), getGender(context), getLocation(context), getResidence(context));
    }

    /* UserBean */
    public static void setUserBeanObject(Context context, UserBean object_user) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Same batch as setEditUserBeanObject plus "Residence", which is read from the bean's
        // public field. Null fields become "", so getUserBeanObject then returns "" rather than
        // null for them.
        settings.edit().putString("user_id", object_user.getUserId() == null ? "" : object_user.getUserId())
                .putString("user_guid", object_user.getUserGuid() == null ? "" : object_user.getUserGuid())
                .putString("email_id", object_user.getEmail() == null ? "" : object_user.getEmail())
                .putString("first_name", object_user.getFirstName() == null ? "" : object_user.getFirstName())
                .putString("last_name", object_user.getLastName() == null ? "" : object_user.getLastName())
                .putString("dob", object_user.getDOb() == null ? "" : object_user.getDOb())
                .putString("image_path", object_user.getImage() == null ? "" : object_user.getImage())
                .putString("Gender", object_user.getGender() == null ? "" : object_user.getGender())
                .putString("Location", object_user.getLocation() == null ? "" : object_user.getLocation())
                .putString("Residence", object_user.Residence == null ? "" : object_user.Residence)
                .apply();
    }

    public static int getContactCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Defaults to 0 when no count has been saved.
        return settings.getInt("ContactCount", 0);
    }

    public static void setContactCount(Context context, int ContactCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putInt("ContactCount", ContactCount).apply();
    }

    public static void setSocialTypeFacebook(Context context, String FBType) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Writes the shared "rememberFlag" key: "Facebook API" in any letter case gives false, and
        // any other text gives true. For example, "facebook api" stores false and "Email" stores
        // true. A null argument throws NullPointerException before anything is written.
        settings.edit().putBoolean("rememberFlag", !FBType.equalsIgnoreCase("Facebook API")).apply();
    }

    public static int getNotificationCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Starts at 0. The setter stores whatever value it is given, with no bounds check here.
        return settings.getInt("NotificationCount", 0);
    }

    public static void setNotificationCount(Context context, int NotificationCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putInt("NotificationCount", NotificationCount).apply();
    }

    public static void setPeopleCacheFile(Context context, String CacheFile) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The people cache file name and keyword are stored separately. Their getters are instance
        // methods and default to "".
        settings.edit().putString("PeopleCacheFile", CacheFile).apply();
    }

    public static void setPeopleCacheKeyword(Context context, String PeopleCacheKeyword) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("PeopleCacheKeyword", PeopleCacheKeyword).apply();
    }

    public static Set<String> getPeoplesSearchIds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // In this file, "PEOPLESEARCH" holds one comma-joined string. The events class uses the
        // same key name in its own preferences file, where it holds a string set. The two files
        // are separate, so the two values never meet.
        String peoplesSearchIds = settings.getString("PEOPLESEARCH", null);
        Set<String> tempEventsIds = null;
        // Both an absent key and "" yield null rather than an empty set. That includes what the
        // setter writes for a null or empty set.
        if (peoplesSearchIds != null && peoplesSearchIds.length() >= 1) {
            String[] data = peoplesSearchIds.split(",");
            tempEventsIds = new HashSet<>();
            // The split result goes into a HashSet, so "4,2,4" becomes {"4","2"}. Ids must not
            // contain commas, or they are split into separate entries on read.
            Collections.addAll(tempEventsIds, data);
            Log.d("Set Size", "" + tempEventsIds.size());
        }
        return tempEventsIds;
    }

    // to store peoples Ids as a comma separated string
    public static void setPeoplesSearchIds(Context context, Set<String> PeoplesListIds) {
        String finalString = "";
        if (PeoplesListIds != null) {
            Log.d("Set Size", "" + PeoplesListIds.size());

            // Appends a comma after every id and then cuts off the last character. For {"7","9"}
            // this builds "7,9," and stores "7,9", in set iteration order.
            StringBuilder result = new StringBuilder();
            for (String string : PeoplesListIds) {
                result.append(string);
                result.append(",");
            }
            // An empty set leaves the builder empty, so "" is stored. A null set also stores "",
            // and both read back as null.
            if (result.length() > 0)
                finalString = result.substring(0, result.length() - 1);
            else finalString = "";

        }

        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("PEOPLESEARCH", finalString).apply();
    }

    public static Set<String> getEventSearchIds(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // "EventSearchIds" is a separate key from the events class's "EVENTSEARCH", and it uses
        // the same comma-joined format as the people search ids.
        String eventsSearchIds = settings.getString("EventSearchIds", null);
        Set<String> tempEventsIds = null;
        // Absent or "" gives null. Otherwise the value is split on commas into a HashSet, so
        // repeated ids collapse into one.
        if (eventsSearchIds != null && eventsSearchIds.length() >= 1) {
            String[] data = eventsSearchIds.split(",");
            tempEventsIds = new HashSet<>();
            Collections.addAll(tempEventsIds, data);
            Log.d("Set Size", "" + tempEventsIds.size());
        }
        return tempEventsIds;
    }

    public static void setEventSearchIds(Context context, Set<String> EventSearchIds) {
        String finalString = "";
        if (EventSearchIds != null) {
            Log.d("Set Size", "" + EventSearchIds.size());

            // Joins the ids the same way as setPeoplesSearchIds: {"a","b"} becomes "a,b" after the
            // trailing comma is cut off.
            StringBuilder result = new StringBuilder();
            for (String string : EventSearchIds) {
                result.append(string);
                result.append(",");
            }
            if (result.length() > 0)
                finalString = result.substring(0, result.length() - 1);
            else
                finalString = "";
        }

        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("EventSearchIds", finalString).apply();
    }


    public static Set<String> getEventCacheFileID(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns the set written by the instance method setEventCacheFileID, or null if none was
        // written. The returned set must not be modified.
        Set<String> set = settings.getStringSet("EventCacheFileID", null);
        if (set == null) {
            set = null;
        }
        return set;
    }

    public static int getNetWorkPopupCount(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Defaults to 0 until the setter stores a count.
        return settings.getInt("NetWorkPopupCount", 0);
    }

    public static void setNetWorkPopupCount(Context context, int NetWorkPopupCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putInt("NetWorkPopupCount", NetWorkPopupCount).apply();
    }

    public static String getProfileImageFile(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Returns "" rather than null when no profile image file is recorded.
        return settings.getString("ProfileImageFile", "");
    }

    public static void setProfileImageFile(Context context, String ProfileImageFile) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("ProfileImageFile", ProfileImageFile).apply();
    }



    public static boolean getProfileUpdate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getBoolean("ProfileUpdate", false);
    }

    public static void setProfileUpdate(Context context, Boolean ProfileUpdate) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The Boolean is unboxed to pass to putBoolean, so null throws NullPointerException. The
        // same holds for every Boolean setter in this class.
        settings.edit().putBoolean("ProfileUpdate", ProfileUpdate).apply();
    }

    public static String getFBId(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Defaults to the string "0" when no id is stored.
        return settings.getString("facebook_id", "0");
    }

    public static void setFBId(Context context, String FBID) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("facebook_id", FBID).apply();
    }

    public static boolean getProfilePICRemove(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Defaults to false.
        return settings.getBoolean("ProfilePICRemove", false);
    }

    public static void setProfilePICRemove(Context context, Boolean ProfilePICRemove) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putBoolean("ProfilePICRemove", ProfilePICRemove).apply();
    }

    public static boolean getFBAgree(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Stored under "isFbAgree". The getter defaults to false.
        return settings.getBoolean("isFbAgree", false);
    }

    public static void setFBAgree(Context context, Boolean ProfileUpdate) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putBoolean("isFbAgree", ProfileUpdate).apply();
    }

    public static void setIdCard(Context context, String id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("id_card", id).apply();
    }

    public static String getIdCard(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Null when never stored.
        return settings.getString("id_card", null);
    }

    public static String getSharedPush(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // SHARED_PUSH is declared below. Static field order does not matter inside method bodies.
        return settings.getString(SHARED_PUSH, "");
    }

    public static void setSharedPush(Context context, String string) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(SHARED_PUSH, string).apply();
    }

    public static boolean getHasPendingMessages(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to false until setHasPendingMessages writes a value.
        return settings.getBoolean(HAS_PENDING_MESSAGES, false);
    }

    public static void setHasPendingMessages(Context context, boolean hasPendingMessages) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putBoolean(HAS_PENDING_MESSAGES, hasPendingMessages).apply();
    }

    private static String SHARED_PUSH = "SHARED_PUSH";
    private static final String HAS_PENDING_MESSAGES = "HAS_PENDING_MESSAGES";

    public static int getRateAppCounter(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Counter defaults to 0. The stored date is a plain string whose format is up to the
        // callers.
        return settings.getInt(RATE_APP_COUNTER, 0);
    }

    public static void setRateAppCounter(Context context, int counter) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putInt(RATE_APP_COUNTER, counter).apply();
    }

    public static String getRateAppDate(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getString(RATE_APP_DATE, "");
    }

    public static void setRateAppDate(Context context, String date) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(RATE_APP_DATE, date).apply();
    }

    public static int getRateAppOption(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Unlike the other numbers here, this falls back to 2 rather than 0 when unset.
        return settings.getInt(RATE_APP_OPTION, 2);
    }

    public static void setRateAppOption(Context context, int option) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putInt(RATE_APP_OPTION, option).apply();
    }

    public static void setRateAppSeen(Context context, Boolean FBAgree) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // The value goes under RATE_APP_SEEN. The getter defaults to false.
        settings.edit().putBoolean(RATE_APP_SEEN, FBAgree).apply();
    }

    public static boolean getRateAppSeen(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getBoolean(RATE_APP_SEEN, false);
    }


    public static void setSkipPressed(Context context, Boolean SkipCount) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Stored in the main file, so clearPreference resets it to false.
        settings.edit().putBoolean(SKIP_PRESSED, SkipCount).apply();
    }

    public static boolean getSkipPressed(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        return settings.getBoolean(SKIP_PRESSED, false);
    }


    public static void setShortTutorial(Context context, Boolean boolTutorial) {
        // Uses the second file, SHARED_SAVED_SKIP_LOGIN, so this flag survives clearPreference,
        // which clears only the main file.
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_SAVED_SKIP_LOGIN, Context.MODE_PRIVATE);
        settings.edit().putBoolean(SHOW_SHORT_TUTORIAL, boolTutorial).apply();
    }

    public static boolean getShortTutorial(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_SAVED_SKIP_LOGIN, Context.MODE_PRIVATE);

        // Defaults to false in that second file.
        return settings.getBoolean(SHOW_SHORT_TUTORIAL, false);
    }

    private static final String SHARED_SAVED_SKIP_LOGIN = "SHARED_SAVED_SKIP_LOGIN";
    private static final String SHOW_SHORT_TUTORIAL = "SHOW_SHORT_TUTORIAL";
    private static final String SKIP_PRESSED = "SKIP_PRESSED";
    /**
     * Instance method. It needs an object of this class, but every instance reads and writes the
     * same file as the static methods.
     */
    public void setUserGuid(Context context, String Id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("user_guid", Id).apply();
    }
    public void setUserId(Context context, String Id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("user_id", Id).apply();
    }
    /**
     * Reads a key that setPassword removes, so it gives null unless another writer has stored it.
     */
    public String getPassword(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("password", null);
    }
    public void setFirstName(Context context, String first_name) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("first_name", first_name).apply();
    }
    public void setLastName(Context context, String last_name) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("last_name", last_name).apply();
    }
    public void setGender(Context context, String Gender1) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Shares the "Gender" key with the bean setters, so either path overwrites the other.
        settings.edit().putString("Gender", Gender1).apply();
    }
    // set date of birth
    public void setUserDOB(Context context, String User_DOB) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);

        settings.edit().putString("dob", User_DOB).apply();
    }

    public boolean getRememberFlag(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Same key as getSocialTypeFacebook, but with a default of false instead of true. While
        // the key is unset, the two getters disagree.
        return settings.getBoolean("rememberFlag", false);
    }
    public void setRememberFlag(Context context, Boolean flag) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putBoolean("rememberFlag", flag).apply();
    }
    public void setEmailId(Context context, String email_id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("email_id", email_id).apply();
    }

    public void setProfileImage(Context context, String profile_image) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("image_path", profile_image).apply();
    }
    public void setUserImage(Context context, String user_id, String user_image) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The user id string itself is the key, so these entries share the namespace with the
        // fixed keys above and are removed by clearPreference.
        settings.edit().putString(user_id, user_image).apply();
    }
    public String getUserImage(Context context, String user_id) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns "" when no image is saved for that id.
        return settings.getString(user_id, "");
    }

    public boolean getSocialTypeFacebook(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // True when unset. Once setSocialTypeFacebook or setRememberFlag has written the key, this
        // returns the stored value.
        return settings.getBoolean("rememberFlag", true);
    }

    public String getPeopleCacheFile(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("PeopleCacheFile", "");
    }
    public String getPeopleCacheKeyword(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return settings.getString("PeopleCacheKeyword", "");
    }

    public String getEventCacheFile(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // "EventCacheFile" (one string) and "EventCacheFileID" (a set) are separate keys.
        return settings.getString("EventCacheFile", "");
    }
    public void setEventCacheFile(Context context,String fileId) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("EventCacheFile", fileId).apply();
    }

    public void setEventCacheFileID(Context context, Set<String> PeoplesListIds) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Stores the set under "EventCacheFileID". The static getEventCacheFileID reads it back,
        // and a null argument removes the key.
        settings.edit().putStringSet("EventCacheFileID", PeoplesListIds).apply();
    }
    public String getEventCacheKeyword(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Defaults to "" until a keyword is stored.
        return settings.getString("EventCacheKeyword", "");
    }
    public void setEventCacheKeyword(Context context, String keyword) {
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        settings.edit().putString("EventCacheKeyword", keyword).apply();
    }


    // Registration update flags
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Key names used by the rate-app accessors above. Each has its own default in its getter.
     */
    private static final String RATE_APP_COUNTER = "RATE_APP_COUNTER";
    private static final String RATE_APP_DATE = "RATE_APP_DATE";
    private static final String RATE_APP_OPTION = "RATE_APP_OPTION";
    private static final String RATE_APP_SEEN = "RATE_APP_SEEN";
}
