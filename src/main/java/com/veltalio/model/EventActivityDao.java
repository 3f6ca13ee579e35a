/*
 * Turns a JSON array of activity entries into objects with public fields: a converted creation
 * date, type and message numbers, a message, and optional lists of users, events and uploaded
 * media. getList walks the array, passes each element to the private constructor and collects the
 * results. The constructor reads scalar keys with opt methods, so a missing key gives 0 or an
 * empty string. It hands each nested array to the matching type's own list builder.
 */
package com.veltalio.model;

import com.veltalio.utility.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the details of one activity feed entry.
 */
public class EventActivityDao {

    public ArrayList<UserBean> ActivityUserList;
    public List<EventModel> ActivityEventsList;
    public ArrayList<ImageUpload> ActivityUploadsList;
    public String ActivityCreateDate;
    public int ActivityTypeID;
    public int ActivityMessageType;
    public String ActivityMessage;

    // Instances are created only through getList
    private EventActivityDao(JSONObject jsonObject) {
        // A null object leaves every field at its default, meaning null references and 0 numbers.
        if(jsonObject != null) {
            ActivityCreateDate = DateTimeUtils.getFullDateFromUTC(jsonObject.optString("CreatedDate"));
            ActivityTypeID = jsonObject.optInt("ActivityTypeID");
            ActivityMessageType = jsonObject.optInt("ActivityMessageType");
            ActivityMessage = jsonObject.optString("Message");

            // Each list is set only when its key is present and otherwise stays null, so readers
            // must check for null, not for an empty list.
            if(jsonObject.has("Users")) {
                ActivityUserList = UserBean.getList(jsonObject.optJSONArray("Users"));
            }

            if(jsonObject.has("Events")) {
                ActivityEventsList = EventModel.getLocationEventsList(jsonObject.optJSONArray("Events"));
            }

            if(jsonObject.has("ProfileMedia")) {
                ActivityUploadsList = ImageUpload.getList(jsonObject.optJSONArray("ProfileMedia"));
            }
        }
    }

    /**
     * Creates and returns ArrayList<EventActivityDao> from given JSON array;
     * entries that fail to parse are skipped.
     */
    public static ArrayList<EventActivityDao> getList(JSONArray jsonArray) {
        ArrayList<EventActivityDao> list = new ArrayList<>();

        if(jsonArray != null) {
            for (int index = 0; index < jsonArray.length(); index++) {
                try {
                    // getJSONObject throws when an element isn't an object, which sends that entry
                    // to the catch below.
                    EventActivityDao eventActivity = new EventActivityDao(jsonArray.getJSONObject(index));

                    list.add(eventActivity);
                } catch (Exception e) {
                    // The error is only printed and the loop carries on, so the result can be
                    // shorter than the array.
                    e.printStackTrace();
                }
            }
        }

        // A null array yields an empty list, never null.
        return list;
    }
}
