package com.veltalio.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request JSON from key/value pairs.
 */
public class JSONUtil {

    /**
     * Takes keys and values alternately ("key1", value1, "key2", value2, ...). A null value leaves
     * its key out of the object, as org.json's put does.
     */
    public static JSONObject getJSONObject(String... keyValuePairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            try {
                json.put(keyValuePairs[i], keyValuePairs[i + 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
