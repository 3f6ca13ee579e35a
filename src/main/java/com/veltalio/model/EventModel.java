/*
 * Holds one event's data parsed from server JSON, along with plain getters and setters. The static
 * list builders walk a JSONArray and pass each object to the JSON constructor, while getLiveList
 * folds up to ten items into one wrapper whose eventLiveList holds them. The one-argument
 * constructor fills the feed fields. The two-argument one fills either a detailed set (coupons,
 * description, comments) or a minimal one. The private list helpers always return a list, never
 * null, and a JSONException from a required key stops parsing midway, leaving the remaining fields
 * at their defaults.
 */
package com.veltalio.model;

import android.graphics.Bitmap;

import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utils.WebUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public and written directly by the parsers below; only a few are private with
 * accessors.
 */
public class EventModel implements Serializable {

    private int eventId;
    /**
     * eventCreateDate holds the start time after DateTimeUtils formats the UTC string, not the raw
     * value.
     */
    public String eventTitle, eventCreateDate;
    private String eventImagePath, eventLocation;
    public Bitmap imageBitmap;
    private boolean hasOnTimeCoupons;
    /**
     * eventJoins carries MemberCount as text; eventEndDate is formatted the same way as
     * eventCreateDate.
     */
    public String eventGuid, eventEndDate, eventVenue, eventJoins, eventPresence;
    /**
     * Raw StartDateTime and EndDateTime strings as received, kept beside their formatted
     * counterparts.
     */
    private String eventCreateDateString, eventEndDateString;
    /**
     * Defaults to 0 when EventStatus is missing.
     */
    public int mEventStatus;
    public int eventMediaCount;
    public ArrayList<GalleryBean> galleryBean;
    public ArrayList<ImageUpload> eventImageUpload;
    public ArrayList<UserBean> eventMembers;
    public ArrayList<Comment> eventCommentList;
    public int mEventCommentCount;
    /**
     * hasMultipleDates is stored as 1 or 0. The JSON carries a boolean, or, in the detailed parse,
     * possibly an integer.
     */
    public int hasMultipleDates, hasMultipleHours;
    public boolean HasTicketsForSale;
    /**
     * Filled only on the wrapper built by getLiveList, through addLiveEvent.
     */
    public ArrayList<EventModel> eventLiveList;
    private UserBean eventCreator;
    public String imgUrl, imgUrlSmall, imgUrlMedium;
    /**
     * The value 50 survives only for the non-JSON constructors, the minimal isfromActivity=false
     * parse, or a parse that stops before Radius is read. A fully parsed event without Radius gets
     * 0.
     */
    public float eventRadius = 50;
    /**
     * Ticketing and archive settings kept as the raw strings from optString, empty when absent.
     */
    public String eventSmallCoverImagePath, eventCoverImagePath,ArchiveThreshold,ArchiveDayCount,
            editorRating,SoldOut,IsSellingTickets,NoReservationRequired,PurchaseTimeThreshold,DisplayAlertMinutes;
    public String TicketValidationThreshold,RemainingTickets,ExpensivePrice,Price,IsPlansExclusive;
    /**
     * IsTicketsLeft is read from the LeftoverTickets key; both fields default to 0.
     */
    public int MinutesToRedeemTicket,IsTicketsLeft;
    public boolean isLiveEventShown = false;
    public String ticketsIndicatorBackgroundColor;
    public boolean shouldDisplayTicketsIndicatorOnFeed;
    public String ticketsIndicatorText;
    public boolean eventIsLive;
    /**
     * Set only by the one-argument JSON constructor. It stays false when HasCoupons is missing or
     * is not a boolean.
     */
    private boolean HasCoupons;
    /**
     * Built only when a Location object is present and parsing reaches it; null otherwise.
     */
    public LocationDao eventLocationDao;
    public ArrayList<CouponBean> couponsList;
    public String eventUrl;
    public String EventPhone;
    public int EventStyleType;
    public String eventDescription;
    public String HtmlDescription;
    /**
     * Null unless the JSON has a Dates key and WebUtils can map it.
     */
    public MultipleDateData multipleDateData;

    public boolean isHasCoupons() {
        return HasCoupons;
    }

    public EventModel() {

    }



    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventImagePath() {
        return eventImagePath;
    }

    public void setEventImagePath(String eventImagePath) {
        this.eventImagePath = eventImagePath;
    }

    public String getEventCreateDate() {
        return eventCreateDate;
    }

    public void setEventCreateDate(String eventCreateDate) {
        this.eventCreateDate = eventCreateDate;
    }

    public boolean isHasOnTimeCoupons() {
        return hasOnTimeCoupons;
    }

    public void setHasOnTimeCoupons(boolean hasValidCoupons) {
        this.hasOnTimeCoupons = hasValidCoupons;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getEventJoins() {
        return eventJoins;
    }

    private void setEventJoins(String eventJoins) {
        this.eventJoins = eventJoins;
    }

    /**
     * Joins go through the private setter. The shorter overload below leaves eventJoins null.
     */
    public EventModel(int eventID, String eventTitle, String eventImagePath, String eventCreateDate, String eventLocation, String eventJoins) {
        this.eventId = eventID;
        this.eventTitle = eventTitle;
        this.eventImagePath = eventImagePath;
        this.eventCreateDate = eventCreateDate;
        this.eventLocation = eventLocation;
        setEventJoins(eventJoins);

    }
    public EventModel(int eventID, String eventTitle, String eventImagePath, String eventCreateDate, String eventLocation) {
        this.eventId = eventID;
        this.eventTitle = eventTitle;
        this.eventImagePath = eventImagePath;
        this.eventCreateDate = eventCreateDate;
        this.eventLocation = eventLocation;


    }

    /**
     * A null array gives an empty list. An element that is not a JSON object is logged and
     * skipped, so the result can be shorter than the array. Events whose own parse stopped early
     * are still added, with partial fields.
     */
    public static List<EventModel> getList(JSONArray jsonArray) {
        List<EventModel> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    EventModel eventList = new EventModel(jsonArray.getJSONObject(i));
                    list.add(eventList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Same parsing as getList, but visible only inside this package.
     */
    static List<EventModel> getLocationEventsList(JSONArray jsonArray) {
        List<EventModel> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    EventModel eventList = new EventModel(jsonArray.getJSONObject(i));
                    list.add(eventList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Groups at most the first ten events as live events under a single wrapper model.
     */
    public static List<EventModel> getLiveList(JSONArray jsonArray) {
        List<EventModel> list = new ArrayList<>();
        if (jsonArray != null) {
            // fixedLimit is the last index read, inclusive. Length 4 gives 3, and length 15 gives
            // 9, so indices 0 to 9 are read. An empty array gives -1, and the loop never runs.
            int fixedLimit = 10;
            if (jsonArray.length() < 10) {
                fixedLimit = jsonArray.length() - 1;
            } else {
                fixedLimit = 9;
            }
            for (int i = 0; i <= fixedLimit; i++) {
                try {
                    EventModel eventList = new EventModel(jsonArray.getJSONObject(i));

                    eventList.eventIsLive = true;
                    // Index 0 creates the single wrapper, and every later index is appended to
                    // that wrapper if it exists. The returned list therefore holds at most one element.
                    if (i > 0) {
                        // If element 0 is not an object, no wrapper is created, and every later
                        // element finds the list empty and is dropped.
                        EventModel model = list.isEmpty() ? null : list.get(0);
                        boolean isLive = eventList.eventIsLive;
                        if (model != null && isLive) {
                            list.get(0).addLiveEvent(eventList);
                        }
                    } else {
                        // Element 0 is parsed twice. This second copy becomes the wrapper, and its
                        // live list starts with the first copy. For example, a 3-element array
                        // yields one wrapper whose eventLiveList has 3 entries.
                        EventModel temp = new EventModel(jsonArray.getJSONObject(i));
                        temp.eventIsLive = true;
                        temp.addLiveEvent(eventList);
                        list.add(temp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * CreatedBy, Gallery, Members and HasMultipleDates are read with throwing getters. If any of
     * them is missing, the catch at the end skips every later field, including ticketing, image
     * paths, radius and location.
     */
    public EventModel(JSONObject json) {
        try {
            if (json != null) {
                eventGuid =  json.optString("EventGUID");
                eventTitle = json.optString("Title");
                // Formatted dates come from DateTimeUtils, and the raw strings are stored
                // separately right after.
                eventCreateDate = DateTimeUtils.getFullDateFromUTC(json.optString("StartDateTime"));
                eventEndDate = DateTimeUtils.getFullDateFromUTC(json.optString("EndDateTime"));
                eventCreateDateString = json.optString("StartDateTime");
                eventEndDateString = json.optString("EndDateTime");
                eventJoins = json.optString("MemberCount");
                eventVenue = json.optString("Venue");
                eventPresence = json.optString("Presence");
                mEventStatus = json.optInt("EventStatus", 0);
                HasTicketsForSale = json.optBoolean("HasTicketsForSale", false);
                eventCreator = new UserBean(json.getJSONObject("CreatedBy"), true);
                galleryBean = getGalleryList(json.getJSONArray("Gallery"));
                eventMembers = getEventMemberList(json.getJSONArray("Members"));
                // getBoolean rejects a numeric value, so an integer HasMultipleDates ends this
                // parse here.
                hasMultipleDates = json.getBoolean("HasMultipleDates") ? 1 : 0;
                hasMultipleHours = json.optInt("HasMultipleHours", 0);
                // Only the string "1" counts, and a numeric 1 also reads as "1". A missing key
                // falls back to "0" and gives false.
                isLiveEventShown = json.optString("ShowLive","0").equals("1") ? true : false;
                ArchiveThreshold = json.optString("ArchiveThreshold");
                ArchiveDayCount =json.optString("ArchiveDayCount");
                editorRating=json.optString("EditorRating");
                SoldOut=json.optString("SoldOut");
                eventId=json.optInt("EventID");
                IsSellingTickets=json.optString("IsSellingTickets");
                NoReservationRequired=json.optString("NoReservationRequired");
                PurchaseTimeThreshold=json.optString("PurchaseTimeThreshold");
                DisplayAlertMinutes=json.optString("DisplayAlertMinutes");
                TicketValidationThreshold=json.optString("TicketValidationThreshold");
                RemainingTickets=json.optString("RemainingTickets");
                ExpensivePrice=json.optString("ExpensivePrice");
                Price=json.optString("Price");
                IsPlansExclusive=json.optString("IsPlansExclusive");
                MinutesToRedeemTicket=json.optInt("MinutesToRedeemTicket");
                IsTicketsLeft=json.optInt("LeftoverTickets");
                ticketsIndicatorBackgroundColor=json.optString("TicketsIndicatorBackgroundColor");
                shouldDisplayTicketsIndicatorOnFeed=json.optBoolean("ShouldDisplayTicketsIndicatorOnFeed");
                ticketsIndicatorText=json.optString("TicketsIndicatorText");
                // Only IsLive equal to 1 counts as live; a missing key reads as 0.
                eventIsLive = json.optInt("IsLive") == 1 ? true : false;
                // Wrapped on its own so that a missing or non-boolean HasCoupons leaves the flag
                // false without aborting the remaining fields.
                try{
                    HasCoupons=json.getBoolean("HasCoupons");
                }catch (Exception e){

                }

                // optString yields an empty string for an absent key, so the path is built only
                // for a named image, by prefixing the fixed profile upload path.
                if(!json.optString("EventProfileImage").equalsIgnoreCase("")) {
                    eventImagePath = "https://www.events.example/uploads/profile/" +
                            json.optString("EventProfileImage");
                }

                if((json.has("Media"))){
                    eventImageUpload=getImageArrayList(json.optJSONObject("Media").optJSONArray("EventMedia"));
                    // The banner must carry a non-empty MediaGUID, but both cover paths, large and
                    // small, are built from its MediaName.
                    if(json.optJSONObject("Media").optJSONObject("ProfileBanner")!=null && json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaGUID")!=null && json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaGUID").length()>0){
                        eventCoverImagePath="https://www.events.example/uploads/eventbanner/1080x720/" +
                                json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaName");

                        eventSmallCoverImagePath="https://www.events.example/uploads/eventbanner/180x134/" +
                                json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaName");

                    }
                }

                // Null when Dates is absent or cannot be mapped.
                multipleDateData = getMultipleDateDate(json);
                // Replaces the field default of 50 with 0 when Radius is missing.
                eventRadius = json.optInt("Radius", 0);
                eventUrl = json.optString("EventUrl");
                EventPhone=json.optString("EventPhone");
                EventStyleType=json.optInt("EventStyleType");
            }
            // Location is optional here, unlike in the detailed parse, where getJSONObject makes
            // it required.
            if (json != null && json.has("Location")){
                eventLocationDao = new LocationDao(json.getJSONObject("Location"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the Dates value, whether object or array, back into text and lets WebUtils.fromJson
     * map it onto MultipleDateData. An IOException is logged and yields null.
     */
    private MultipleDateData getMultipleDateDate(JSONObject json) throws JSONException {
        MultipleDateData data = null;
        if (json.has("Dates")) {
            String json1 = json.get("Dates").toString();
            try {
                data = (MultipleDateData) WebUtils.fromJson(json1, MultipleDateData.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * With isfromActivity true, reads the full detail set, including coupons, descriptions and
     * activity comments. With false, reads only GUID, status, location, title and the media under
     * the MediaID key.
     */
    public EventModel(JSONObject json, boolean isfromActivity) {
        try {
            if (json != null) {

                if (isfromActivity) {
                    eventGuid = json.optString("EventGUID");
                    eventUrl = json.optString("EventUrl");
                    EventPhone= json.optString("EventPhone");
                    EventStyleType=json.optInt("EventStyleType");
                    editorRating=json.optString("EditorRating");
                    eventTitle = json.optString("Title");
                    eventCreateDate = DateTimeUtils.getFullDateFromUTC(json.optString("StartDateTime"));
                    eventEndDate = DateTimeUtils.getFullDateFromUTC(json.optString("EndDateTime"));
                    eventCreateDateString = json.optString("StartDateTime");
                    eventEndDateString = json.optString("EndDateTime");
                    eventJoins = json.optString("MemberCount");
                    eventVenue = json.optString("Venue");
                    eventPresence = json.optString("Presence");
                    eventCreator = new UserBean(json.optJSONObject("CreatedBy"), true);
                    // Gallery and Coupons are required arrays, and a missing one aborts everything
                    // after it. CreatedBy and Members use the lenient opt readers.
                    galleryBean = getGalleryList(json.getJSONArray("Gallery"));
                    couponsList = getCouponList(json.getJSONArray("Coupons"));
                    eventMembers = getEventMemberList(json.optJSONArray("Members"));
                    eventIsLive = json.optInt("IsLive", 0) == 1 ? true : false;
                    eventRadius = json.optInt("Radius", 0);
                    eventMediaCount = json.optInt("MediaCount", 0);
                    // Accepts HasMultipleDates as a boolean, or else as an integer stored as is.
                    // If both reads fail, the JSONException ends the parse.
                    try {
                        hasMultipleDates = json.getBoolean("HasMultipleDates") ? 1 : 0;
                    } catch (Exception e) {
                        hasMultipleDates = json.getInt("HasMultipleDates");
                    }
                    hasMultipleHours = json.optInt("HasMultipleHours", 0);
                    isLiveEventShown = json.optString("ShowLive", "0").equals("1") ? true : false;
                    mEventStatus = json.optInt("EventStatus", 0);
                    HasTicketsForSale = json.optBoolean("HasTicketsForSale", false);

                    ArchiveThreshold = json.optString("ArchiveThreshold");
                    ArchiveDayCount =json.optString("ArchiveDayCount");
                    SoldOut=json.optString("SoldOut");
                    IsSellingTickets=json.optString("IsSellingTickets");
                    NoReservationRequired=json.optString("NoReservationRequired");
                    PurchaseTimeThreshold=json.optString("PurchaseTimeThreshold");
                    DisplayAlertMinutes=json.optString("DisplayAlertMinutes");
                    TicketValidationThreshold=json.optString("TicketValidationThreshold");
                    RemainingTickets=json.optString("RemainingTickets");
                    ExpensivePrice=json.optString("ExpensivePrice");
                    Price=json.optString("Price");
                    IsPlansExclusive=json.optString("IsPlansExclusive");
                    MinutesToRedeemTicket=json.optInt("MinutesToRedeemTicket");
                    IsTicketsLeft=json.optInt("LeftoverTickets");
                    eventId=json.optInt("EventID");
                    eventDescription = json.optString("Description");
                    HtmlDescription = json.optString("HtmlDescription");
                    if(!json.optString("EventProfileImage").equalsIgnoreCase("")) {
                        // Inside this branch isfromActivity is true, so the stored path is the raw
                        // EventProfileImage value with no prefix, unlike in the one-argument
                        // constructor.
                        eventImagePath = (isfromActivity ? "" : "https://www.events.example/uploads/profile/") +
                                json.optString("EventProfileImage");
                    }
                    if((json.has("Media"))){
                        eventImageUpload=getImageArrayList(json.optJSONObject("Media").optJSONArray("EventMedia"));
                        if(json.optJSONObject("Media").optJSONObject("ProfileBanner")!=null && json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaGUID")!=null && json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaGUID").length()>0){
                            eventCoverImagePath="https://www.events.example/uploads/eventbanner/1080x720/" +
                                    json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaName");

                            eventSmallCoverImagePath="https://www.events.example/uploads/eventbanner/180x134/" +
                                    json.optJSONObject("Media").optJSONObject("ProfileBanner").optString("MediaName");

                        }
                    }

                    multipleDateData = getMultipleDateDate(json);
                    // Comments come from Activities.Data and the count from
                    // Activities.TotalRecords. The count is stored separately from the parsed
                    // list, so the two need not match.
                    if(json.has("Activities")){
                        eventCommentList=getCommentsArrayList(json.optJSONObject("Activities").optJSONArray("Data"));
                        mEventCommentCount=json.optJSONObject("Activities").optInt("TotalRecords");
                    }
                    // Location is required here and read last. A missing Location therefore leaves
                    // only eventLocationDao null, after all other fields are set.
                    eventLocationDao = new LocationDao(json.getJSONObject("Location"));
                } else {
                    eventGuid = json.optString("EventGUID");

                    mEventStatus = json.optInt("EventStatus", 0);

                    // Location is read before Title, so a missing Location leaves the title unset.
                    eventLocationDao = new LocationDao(json.getJSONObject("Location"));
                    eventTitle = json.optString("Title");
                    if(json.has("MediaID")){
                        eventImageUpload=getImageArrayList(json.optJSONObject("MediaID").optJSONArray("EventMedia"));
                        // Unlike the detailed branch, any ProfileBanner object builds the cover
                        // paths, with no MediaGUID check.
                        if(json.optJSONObject("MediaID").optJSONObject("ProfileBanner")!=null){
                            eventCoverImagePath="https://www.events.example/uploads/eventbanner/1080x720/" +
                                    json.optJSONObject("MediaID").optJSONObject("ProfileBanner").optString("MediaName");
                            eventSmallCoverImagePath="https://www.events.example/uploads/eventbanner/180x134/" +
                                    json.optJSONObject("MediaID").optJSONObject("ProfileBanner").optString("MediaName");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds one Comment per element. Null or empty input gives an empty list, and non-object
     * elements are logged and skipped.
     */
    private ArrayList<Comment> getCommentsArrayList(JSONArray json) {
        ArrayList<Comment> eventCOmmentsList = new ArrayList<Comment>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                try {
                    eventCOmmentsList.add(new Comment(json.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventCOmmentsList;
    }

    /**
     * Same pattern for media items, constructing each ImageUpload with the flag true.
     */
    private ArrayList<ImageUpload> getImageArrayList(JSONArray json) {
        ArrayList<ImageUpload> eventimageList = new ArrayList<ImageUpload>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                try {
                    eventimageList.add(new ImageUpload(json.getJSONObject(i),true));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventimageList;
    }

    /**
     * Creates the list on the first call even when the argument is rejected, and appends only
     * non-null events marked live.
     */
    private void addLiveEvent(EventModel liveEventList) {
        if (eventLiveList == null) {
            eventLiveList = new ArrayList<EventModel>();
        }
        if (liveEventList != null && liveEventList.eventIsLive) {
            eventLiveList.add(liveEventList);
        }
    }

    /**
     * Members are built with the flag false, while the creator is built with true.
     */
    private ArrayList<UserBean> getEventMemberList(JSONArray json) {
        ArrayList<UserBean> eventMembersList = new ArrayList<UserBean>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                try {
                    eventMembersList.add(new UserBean(json.getJSONObject(i), false));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventMembersList;
    }

    /**
     * Same skip-and-log pattern, producing GalleryBean entries.
     */
    private ArrayList<GalleryBean> getGalleryList(JSONArray json) {
        ArrayList<GalleryBean> imageList = new ArrayList<GalleryBean>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                try {
                    imageList.add(new GalleryBean(json.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return imageList;
    }
    /**
     * Same skip-and-log pattern, producing CouponBean entries.
     */
    private ArrayList<CouponBean> getCouponList(JSONArray json) {
        ArrayList<CouponBean> couponsList = new ArrayList<CouponBean>();
        if (json != null && json.length() > 0) {
            for (int i = 0; i < json.length(); i++) {
                try {
                    couponsList.add(new CouponBean(json.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return couponsList;
    }

    /**
     * Null for the non-JSON constructors, for the isfromActivity=false parse, and when the
     * one-argument parse stops before CreatedBy.
     */
    public UserBean getEventCreator() {
        return eventCreator;
    }

}
