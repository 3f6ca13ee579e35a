package com.veltalio.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The Facebook Graph "me" profile. Read by Gson (FriendsService.getProfile) or from the JSON of a
 * Graph request (FacebookProfileParser); both go through the same field mapping. Graph sends
 * location as a page object ({id, name}); its name is kept. The last profile fetched is saved in
 * the Facebook preferences and read back by the Context constructor.
 */
public class FacebookProfile {

    private static final String SHARED_PREFERENCE_NAME = "SKYLinePref";
    private static final String PROFILE_KEY = "FACEBOOK_PROFILE";
    private static final Gson GSON = new Gson();

    public String id;
    public String name;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    public String email;
    public String gender;
    /**
     * MM/dd/yyyy, as Graph sends it.
     */
    public String birthday;
    @JsonAdapter(PlaceNameAdapter.class)
    public String location;
    private Picture picture;

    private FacebookProfile() {
    }

    public FacebookProfile(JSONObject jsonObject) {
        this(GSON.fromJson(jsonObject.toString(), FacebookProfile.class));
    }

    /**
     * The profile last saved by saveFacebookProfileInPreferences; every field is null when none
     * was saved.
     */
    public FacebookProfile(Context context) {
        this(load(context));
    }

    /**
     * Without a "name" field (the app's Graph requests ask for first_name and last_name only) the
     * name is the first and last name joined by a space.
     */
    private FacebookProfile(FacebookProfile profile) {
        id = profile.id;
        firstName = profile.firstName;
        lastName = profile.lastName;
        name = profile.name != null || profile.firstName == null ? profile.name
                : profile.firstName + (profile.lastName != null ? " " + profile.lastName : "");
        email = profile.email;
        gender = profile.gender;
        birthday = profile.birthday;
        location = profile.location;
        picture = profile.picture;
    }

    private static FacebookProfile load(Context context) {
        String json = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getString(PROFILE_KEY, null);
        return json != null ? GSON.fromJson(json, FacebookProfile.class) : new FacebookProfile();
    }

    /**
     * URL of the profile picture (Graph "picture.data.url"), or null.
     */
    public String getImage() {
        return picture != null && picture.data != null ? picture.data.url : null;
    }

    public void saveFacebookProfileInPreferences(Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PROFILE_KEY, GSON.toJson(this));
        editor.apply();
    }

    private static class Picture {
        private PictureData data;
    }

    private static class PictureData {
        private String url;
    }

    /**
     * Reads a Graph page object as its name; a plain string (as saved) is taken as it is. Gson
     * handles JSON null itself (nullSafe).
     */
    static class PlaceNameAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            if (in.peek() != JsonToken.BEGIN_OBJECT) {
                return in.nextString();
            }
            String placeName = null;
            in.beginObject();
            while (in.hasNext()) {
                if ("name".equals(in.nextName())) {
                    placeName = in.nextString();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return placeName;
        }
    }
}
