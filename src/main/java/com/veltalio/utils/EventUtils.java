package com.veltalio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.veltalio.model.EventModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class EventUtils {

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a v1 event list reply of the home feed (ResponseCode, TotalRecords, Data[],
     * LiveEvents[]). On ResponseCode "200" or "500" the result succeeds and data is the list of
     * events, the live events (at most 10) wrapped into one live item in front, as
     * EventListRequestToday does. Otherwise data is the ResponseCode ("0" for a body that is not
     * JSON).
     */
    public GeneralResult parseResult(String json) {
        GeneralResult result = new GeneralResult();
        result.data = "0";
        try {
            JSONObject reply = new JSONObject(json);
            String code = reply.optString("ResponseCode", "0");
            result.totalRecords = reply.optInt("TotalRecords");
            if ("200".equals(code) || "500".equals(code)) {
                List<EventModel> events = EventModel.getList(reply.optJSONArray("Data"));
                JSONArray liveArray = reply.optJSONArray("LiveEvents");
                if (liveArray != null && liveArray.length() > 0) {
                    List<EventModel> live = EventModel.getLiveList(liveArray);
                    if (live.size() > 0) {
                        if (events.size() > 0) {
                            events.add(0, live.get(0));
                        } else {
                            events = live.get(0).eventLiveList;
                        }
                    }
                }
                result.success = true;
                result.data = events;
            } else {
                result.data = code;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class GeneralResult {
        public boolean success;
        /**
         * The List of EventModel on success, else the ResponseCode String.
         */
        public Object data;
        public int totalRecords;
    }
}
