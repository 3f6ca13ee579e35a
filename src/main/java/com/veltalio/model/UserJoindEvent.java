/*
 * Parses a JSON response of joined events into a three-level tree of UserJoindEvent objects. The
 * array constructor turns each element into a date group through the group constructor. That
 * constructor turns the group's "Events" array into leaf events through the detail constructor,
 * and each leaf copies its group's start and end times, start date, group title and event type.
 * Roots expose groups through getEventList, groups expose leaves through getmSectionaleventList,
 * and leaves carry the event's own fields. Elements whose JSON access throws JSONException are
 * printed and skipped, so a list can be shorter than its input array.
 */
package com.veltalio.model;

import com.veltalio.utility.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserJoindEvent implements Serializable {
    private String mStartDateTime = "";
    /**
     * Holds the enum constant's name, such as "Live", as a string, so setmEventType can later
     * store any string here.
     */
    private String mEventType = EVENT_TYPE.Live.toString();

    private String mEndDateTime = "";
    private String StartDate = "";
    private String mGroupTitle = "";
    private String mTitle="";
    private String mEventGUID="";
    private String mCreaterGUID="";
    private String mDescription="";
    private String mVenue = "";
    private String mCreaterProfilePicture="";
    private String mMediaGUID="";
    private String mMediaName = "";
    /**
     * Leaf events of a date group; stays null unless the group constructor gets a non-empty array
     * or the list constructor supplies a list.
     */
    public ArrayList<UserJoindEvent> mSectionaleventList;
    /**
     * Date groups of a root object; stays null unless the array constructor gets a non-empty array
     * or the list constructor supplies a list.
     */
    public ArrayList<UserJoindEvent> eventList;
    public ArrayList<ImageUpload> eventImageUpload;
    /**
     * IsLive and EventStatus are read with optInt, so a missing or non-numeric key gives 0.
     */
    private int mIsLive = 0;
    private int mEventStatus = 0;

    /**
     * Builds a date group. With a null or empty events array nothing is assigned, so the group
     * keeps its empty-string defaults, the "Live" type and a null leaf list.
     */
    public UserJoindEvent(String mStartDateTime, String mEndDateTime, String StartDate, String mGroupTitle, JSONArray mEvents, EVENT_TYPE mEventType) {
        if (mEvents != null && mEvents.length() > 0) {
            mSectionaleventList = new ArrayList<>();
            for (int i = 0;i<mEvents.length();i++){
                try {
                    JSONObject jsObj = mEvents.getJSONObject(i);
                    // A missing CreatedBy, Media or ProfileBanner object makes getJSONObject
                    // throw, so that event is skipped. The group's times, date, title and type are
                    // passed down into every leaf.
                    mSectionaleventList.add(new UserJoindEvent(jsObj.optString("Title"), jsObj.optString("EventGUID"), jsObj.getJSONObject("CreatedBy").optString("FullName"), jsObj.getJSONObject("CreatedBy").optString("UserGUID"), jsObj.getJSONObject("CreatedBy").optString("ProfilePicture"), jsObj.optString("Description"), jsObj.optString("Venue"), jsObj.optInt("IsLive"), mStartDateTime, mEndDateTime, StartDate, mGroupTitle,
                            jsObj.getJSONObject("Media").getJSONObject("ProfileBanner").optString("MediaName"),jsObj.getJSONObject("Media").getJSONObject("ProfileBanner").optString("MediaGUID"),
                            getImageArrayList(jsObj.optJSONObject("Media").optJSONArray("EventMedia")),mEventType,jsObj.optInt("EventStatus")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.mStartDateTime = mStartDateTime;
            this.mEndDateTime = mEndDateTime;
            this.StartDate = StartDate;
            this.mGroupTitle = mGroupTitle;
            this.mEventType = mEventType.toString();
        }
    }

    /**
     * Builds a leaf event from values already extracted from JSON; the two list fields of the leaf
     * stay null.
     */
    public UserJoindEvent(String mTitle, String mEventGUID, String mCreaterName, String mCreaterGUID, String mCreaterProfilePicture, String mDescription, String mVenue, int mIsLive, String mStartDateTime, String mEndDateTime, String StartDate, String mGroupTitle, String mMediaName, String mMediaGUID, ArrayList<ImageUpload> eventImageUpload, EVENT_TYPE mEventType,int mEventStatus){
        this.mTitle = mTitle;
        this.mEventGUID = mEventGUID;
        this.mCreaterGUID = mCreaterGUID;
        this.mDescription = mDescription;
        this.mVenue = mVenue;
        this.mIsLive = mIsLive;
        this.mCreaterProfilePicture = mCreaterProfilePicture;
        this.mStartDateTime = mStartDateTime;
        this.mEndDateTime = mEndDateTime;
        this.StartDate = StartDate;
        this.mGroupTitle = mGroupTitle;
        // Stores a full banner address made of a fixed path prefix plus the name, so "b.jpg"
        // becomes the prefix followed by "b.jpg", and an empty name leaves only the prefix.
        this.mMediaName = "https://www.events-app.example/uploads/eventbanner/180x134/"+mMediaName;
        this.mMediaGUID = mMediaGUID;
        this.eventImageUpload = eventImageUpload;
        this.mEventType = mEventType.toString();
        this.mEventStatus = mEventStatus;
    }

    /**
     * Root parse: each element's StartDateTime and EndDateTime go through
     * DateTimeUtils.getFullDateFromUTCwithoutGMT, while StartDate and GroupTitle are copied
     * unchanged. The past argument becomes the type of every group and leaf.
     */
    public UserJoindEvent(JSONArray jsonArray, EVENT_TYPE past) {
        if (jsonArray != null && jsonArray.length() > 0) {
            eventList = new ArrayList<>();
            for (int i = 0;i<jsonArray.length();i++){
                try {
                    JSONObject jsObj = jsonArray.getJSONObject(i);
                    eventList.add(new UserJoindEvent(DateTimeUtils.getFullDateFromUTCwithoutGMT(jsObj.optString("StartDateTime")), DateTimeUtils.getFullDateFromUTCwithoutGMT(jsObj
                            .optString("EndDateTime")), jsObj.optString("StartDate"),jsObj.optString("GroupTitle"), jsObj.optJSONArray("Events"), past));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the given lists by reference, so later changes to them show through this object; the
     * event type stays at its "Live" default.
     */
    public UserJoindEvent(ArrayList<UserJoindEvent> eventList, ArrayList<UserJoindEvent> mSectionaleventList, String mStartDateTime, String mEndDateTime, String startDate, String mGroupTitle) {
        this.eventList = eventList;
        this.mSectionaleventList = mSectionaleventList;
        this.mStartDateTime = mStartDateTime;
        this.mEndDateTime = mEndDateTime;
        StartDate = startDate;
        this.mGroupTitle = mGroupTitle;
    }

    /**
     * Get image array list.
     * @param jsonArray json array of media.
     * @return  image list.
     */
    private ArrayList<ImageUpload> getImageArrayList(JSONArray jsonArray){
        //image upload array
        ArrayList<ImageUpload> eventimageList = new ArrayList<>();
        // Always returns a non-null list: null or empty input gives an empty list, and an element
        // that throws is skipped.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0;i<jsonArray.length();i++){
                try {
                    eventimageList.add(new ImageUpload(jsonArray.getJSONObject(i),true));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventimageList;
    }

    public String getmStartDateTime() {
        return mStartDateTime;
    }

    public String getmEndDateTime() {
        return mEndDateTime;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getmGroupTitle() {
        return mGroupTitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmEventGUID() {
        return mEventGUID;
    }

    public String getmCreaterGUID() {
        return mCreaterGUID;
    }

    public String getmDescription() {
        return mDescription;
    }

    public String getmVenue() {
        return mVenue;
    }

    public String getmCreaterProfilePicture() {
        return mCreaterProfilePicture;
    }

    public int getmIsLive() {
        return mIsLive;
    }

    public String getmMediaGUID() {
        return mMediaGUID;
    }

    public String getmMediaName() {
        return mMediaName;
    }
    public ArrayList<UserJoindEvent>  getmSectionaleventList() {
        return mSectionaleventList;
    }

    public ArrayList<UserJoindEvent> getEventList() {
        return eventList;
    }

    public String getmEventType() {
        return mEventType;
    }

    /**
     * Accepts any string, not only an EVENT_TYPE name, so readers of getmEventType can see values
     * outside the three constants.
     */
    public void setmEventType(String mEventType) {
        this.mEventType = mEventType;
    }

    /**
     * The kind of schedule a list was loaded as; its toString gives the constant name that is
     * stored in mEventType.
     */
    public enum EVENT_TYPE{
        Live,Past,Future
    }

    public int getmEventStatus() {
        return mEventStatus;
    }

    public void setmEventStatus(int mEventStatus) {
        this.mEventStatus = mEventStatus;
    }
}
