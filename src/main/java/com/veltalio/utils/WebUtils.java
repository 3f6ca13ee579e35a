package com.veltalio.utils;

import com.veltalio.main.PostaPlanApplication;

import java.io.IOException;

public class WebUtils {

    /**
     * this method parse the json data to class
     * @param networkData json
     * @param classIn is class for parsing
     * @return object the partial parser od json
     * @throws IOException
     */

    public static Object fromJson(String networkData, Class classIn) throws IOException {
        // Gson returns null for null or empty input. Malformed JSON throws Gson's unchecked
        // JsonSyntaxException, not IOException.
        return PostaPlanApplication.getGson().fromJson(networkData,classIn);
    }

    /**
     * Get string of object
     * @param object
     * @return String
     */
    public static String getJson(Object object) {
        // Stays null when serialization throws, so callers must handle a null result.
        String json = null;
        try {
            json = PostaPlanApplication.getGson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
