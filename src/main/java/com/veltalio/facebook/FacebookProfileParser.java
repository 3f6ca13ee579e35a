/*
 * Parses a JSON response string into a FacebookProfile, accepting it only when the object has an
 * "id" key.
 */
package com.veltalio.facebook;

import org.json.JSONObject;

public class FacebookProfileParser {

    private FacebookProfile facebookProfile;

    /**
     * Returns false for malformed JSON or a missing "id"; a failed parse leaves any earlier
     * profile in place, so getFacebookProfile may return that one or null.
     */
    public boolean parseResponse(String strResponse) {
        boolean profileFetched = false;
        try {
            JSONObject jsonObject = new JSONObject(strResponse);
            if (jsonObject.has("id")) {
                facebookProfile = new FacebookProfile(jsonObject);
                profileFetched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return profileFetched;
    }

    public FacebookProfile getFacebookProfile() {
        return facebookProfile;
    }
}
