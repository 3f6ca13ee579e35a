/*
 * Builds the request bodies the app sends to its web API, one static factory per call, and holds
 * no state of its own. Most methods read the login session key from PostaPlanPreferences through
 * the given Context. They assemble a JSONObject with JSONUtil.getJSONObject from keys and values
 * passed in order, add nested objects or arrays with put, and wrap the resulting text in a
 * TypedJsonString. The registration and event list paths instead fill model objects such as
 * RegisterCmnd, EventsCmnd or GeneralCmnd and serialise them with WebUtils.getJson. Numbers are
 * turned into strings before they go in, and a JSONException on a nested put is printed while the
 * body is still built from whatever was added.
 */
package com.veltalio.endpoints;

import android.content.Context;

import com.veltalio.model.DetailEventCmnd;
import com.veltalio.model.EventsCmnd;
import com.veltalio.model.Filter;
import com.veltalio.model.GeneralCmnd;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.ItemValue;
import com.veltalio.model.Location;
import com.veltalio.model.LocationDao;
import com.veltalio.model.ProfilePicture;
import com.veltalio.model.RegisterCmnd;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.JSONUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.TypedJsonString;
import com.veltalio.utils.WebUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It is just a catalog, which Helps to interact with the Web
 */

public class EndpointCatalog {

    /**
     * The address goes under "Value" with a fixed "Type" of "Url". No Context is taken and no
     * stored session key is read.
     */
    public static RequestBody recoverPassword(String email) {

        JSONObject json = JSONUtil.getJSONObject("Value", email, "Type", "Url");

        RequestBody body = new TypedJsonString(json.toString());

        return body;
    }

    /**
     * The current password, new password and confirmation are sent exactly as given. No check that
     * PasswordNew and ConfirmPassword match is made here.
     */
    public static RequestBody changepassword(Context context, String Password, String PasswordNew,
            String ConfirmPassword) {

        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "Password", Password, "PasswordNew", PasswordNew, "ConfirmPassword",
                ConfirmPassword);

        RequestBody body = new TypedJsonString(json.toString());

        return body;
    }

    /**
     * Fills a RegisterCmnd for a social sign-up. Compared with the first signupUser overload, it
     * also carries userBean.FacebookId as UserSocialID and the Residence. The body is created with
     * RequestBody.create as text/plain rather than as a TypedJsonString. userBean.getGender() must
     * not be null, because equalsIgnoreCase is called on it.
     */
    public static RequestBody signupFb(UserBean userBean, String mGCMRegId, String socialType, String mPassword, ProfilePicture profilePicture, Location location, String ipAddress) {
        RegisterCmnd registerCmnd = new RegisterCmnd();

        registerCmnd.setFullName(userBean.getFirstName());
        registerCmnd.setDeviceType("AndroidPhone");
        registerCmnd.setDeviceID(mGCMRegId);
        registerCmnd.setSocialType(socialType);
        // A null email becomes an empty string, so the field is always filled.
        registerCmnd.setEmail(userBean.getEmail() != null ? userBean.getEmail() : "");
        registerCmnd.setPassword(mPassword);
        // Gender is mapped case-insensitively. "male" or "MALE" gives "1", "female" gives "2", and
        // any other text, such as "other" or "", gives "0".
        registerCmnd.setGender(userBean.getGender().equalsIgnoreCase("male") ? "1" : (userBean.getGender().equalsIgnoreCase("female") ? "2" : "0"));
        // A null or empty date of birth is replaced by the placeholder "0000-00-00". Any other
        // value is passed through unformatted.
        registerCmnd.setDateOfBirth(userBean.getDOb() != null && !userBean.getDOb().equalsIgnoreCase("") ? userBean.getDOb() : "0000-00-00");
        // UserTypeID is the constant "3" in every sign-up and login body in this class.
        registerCmnd.setUserTypeID("3");
        registerCmnd.setUserSocialID(userBean.FacebookId);
        registerCmnd.setIPAddress(ipAddress);
        // The token always goes out empty.
        registerCmnd.setToken("");
        registerCmnd.setProfilePicture(profilePicture);
        registerCmnd.setLocation(location);
        registerCmnd.setResidence(userBean.Residence);

        String registerCmndString = WebUtils.getJson(registerCmnd);

        return RequestBody.create(MediaType.parse("text/plain"), registerCmndString);
    }

    /**
     * Logs in with the social id instead of a password. It sends device details, the email (empty
     * when null), DeviceUniqueID and singUpBean.FacebookId as UserSocialID.
     */
    public static RequestBody loginFb(UserBean singUpBean, String DeviceUniqueID, String mGCMRegId) {
        JSONObject json;
        json = JSONUtil.getJSONObject("DeviceType", "AndroidPhone", "DeviceID", mGCMRegId,
                "Email", singUpBean.getEmail() != null ? singUpBean.getEmail() : "", "DeviceUniqueID", DeviceUniqueID, "UserTypeID", "3",
                "UserSocialID", singUpBean.FacebookId);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Builds the same RegisterCmnd as signupFb, but without UserSocialID and Residence.
     * getGender() carries the same non-null precondition, and the body is again plain text from
     * RequestBody.create.
     */
    public static RequestBody signupUser(UserBean userBean, String mGCMRegId, String socialType, String mPassword, ProfilePicture profilePicture, Location location, String ipAddress) {
        RegisterCmnd registerCmnd = new RegisterCmnd();

        registerCmnd.setFullName(userBean.getFirstName());
        registerCmnd.setDeviceType("AndroidPhone");
        registerCmnd.setDeviceID(mGCMRegId);
        registerCmnd.setSocialType(socialType);
        registerCmnd.setEmail(userBean.getEmail() != null ? userBean.getEmail() : "");
        registerCmnd.setPassword(mPassword);
        registerCmnd.setGender(userBean.getGender().equalsIgnoreCase("male") ? "1" : (userBean.getGender().equalsIgnoreCase("female") ? "2" : "0"));
        registerCmnd.setDateOfBirth(userBean.getDOb() != null && !userBean.getDOb().equalsIgnoreCase("") ? userBean.getDOb() : "0000-00-00");
        registerCmnd.setUserTypeID("3");
        registerCmnd.setIPAddress(ipAddress);
        registerCmnd.setToken("");
        registerCmnd.setProfilePicture(profilePicture);
        registerCmnd.setLocation(location);


        String registerCmndString = WebUtils.getJson(registerCmnd);

        return RequestBody.create(MediaType.parse("text/plain"), registerCmndString);
    }

    /**
     * Builds the sign-up body by hand rather than from RegisterCmnd, and adds DeviceUniqueID and
     * an empty Resolution. getFirstName() must be non-null, because it is trimmed and passed
     * through Utility.forURL. getGender() must be non-null too, and is mapped to "1", "2" or "0"
     * as in signupFb.
     */
    public static RequestBody signupUser(String mPassword, UserBean singUpBean, String socialType, String ipAddress,
            String mGCMRegId, LocationDao locationDetail, ImageUpload imageUpload, String DeviceUniqueID) {

        // This placeholder is sent when the bean has no date of birth.
        String noDateOfBirth = "0000-00-00";

        JSONObject json;
        json = JSONUtil.getJSONObject("FullName", Utility.forURL(singUpBean.getFirstName().trim()),
                "DeviceType", "AndroidPhone", "DeviceID", mGCMRegId,
                "SocialType", socialType, "Email", singUpBean.getEmail() != null ? singUpBean.getEmail() : "",
                "Password", mPassword, "Gender", singUpBean.getGender().equalsIgnoreCase("male") ? "1" : (singUpBean.getGender().equalsIgnoreCase("female") ? "2" : "0"),
                "DateOfBirth", singUpBean.getDOb() != null && !singUpBean.getDOb().equalsIgnoreCase("") ? singUpBean.getDOb() : noDateOfBirth,
                "UserTypeID", "3",
                "UserSocialID", singUpBean.FacebookId, "IPAddress", ipAddress, "Resolution",
                "",
                "Token", "",

                "DeviceUniqueID", DeviceUniqueID);

        JSONObject ProfilePicture;

        // Without an upload, ProfilePicture is still sent, with both MediaName and MediaGUID
        // empty, so that key is always present.
        if (imageUpload != null) {

            ProfilePicture = JSONUtil.getJSONObject("MediaName", imageUpload.ImageName, "MediaGUID", imageUpload.MediaGUID);
        } else {
            ProfilePicture = JSONUtil.getJSONObject("MediaName", "", "MediaGUID", "");
        }

        JSONObject Location;
        // Location is built from the nine LocationDao getters, using the same keys as
        // getUpdateUserProfile.
        if (locationDetail != null) {
            Location = JSONUtil.getJSONObject(
                    "UniqueID", locationDetail.getLocationID(),
                    "Latitude",locationDetail.getLatitude(),
                    "Longitude",  locationDetail.getLongitude(),
                            "FormattedAddress" ,locationDetail.getFormattedAddress(),
                            "City", locationDetail.getCity(),
                            "State",locationDetail.getState(),
                            "Country",locationDetail.getCountry(),
                            "PostalCode",locationDetail.getPostalCode(),
                            "Route",locationDetail.getRoute()
            );

        }else {
            // With a null Location, org.json's put removes the key. The body then has no Location
            // entry at all, whereas getUpdateUserProfile sends an empty object in this case.
            Location = null;
        }

        // A failed put is only printed; the body is still produced without that key.
        try {
            json.put("Location", Location);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        try {
            json.put("ProfilePicture", ProfilePicture);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = new TypedJsonString(json.toString());

        return body;
    }

    /**
     * Builds the paged event list query from an EventsCmnd with a nested Filter. The time window
     * always starts at the current moment, and an EndTimelong of 0 means it has no end.
     * DateFilterType must be non-null, because equalsIgnoreCase is called on it.
     */
    public static RequestBody getEventsList(Context context, long EndTimelong, String Keyword, String DateFilterType, int PageNo, int PageSize, String categoryID, String lang, String userID) {

        long StartTimelong = System.currentTimeMillis();
        boolean showLive;

        // Live events are requested only on the first page of a "today" list, compared
        // case-insensitively. For example, "Today" with PageNo 1 gives ShowLive "1", but the same
        // filter with PageNo 2 gives "0".
        if (DateFilterType.equalsIgnoreCase("today") && PageNo == 1) {
            showLive = true;
        } else {
            showLive = false;
        }

        // The start and end use different helpers. The start is formatted with the given pattern,
        // while the end comes from getUTCDateFromLongDate.
        String StartDateTime = DateTimeUtils
                .getStringFromLongDate(StartTimelong, "yyyy-MM-dd HH:mm:ss");
        String EndDateTime;
        // Zero marks an open end, which is sent as an empty EndDateTime.
        if (EndTimelong != 0) {
            EndDateTime = DateTimeUtils
                    .getUTCDateFromLongDate(EndTimelong);
        } else {
            EndDateTime = "";
        }

        // The device's default time zone ID, such as "Europe/Paris", is attached to the filter
        // further down.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();


        EventsCmnd eventsCmnd = new EventsCmnd();

        eventsCmnd.setLoginSessionKey(PostaPlanPreferences.getLoginSessionKey(context));
        eventsCmnd.setShowLive(showLive ? "1" : "0");
        // Paging values are sent as strings, so page 3 becomes "3".
        eventsCmnd.setPageNo(PageNo + "");
        eventsCmnd.setPageSize(PageSize + "");
        eventsCmnd.setLang(lang);
        eventsCmnd.setUserID(userID);

        Filter filter = new Filter();

        filter.setStartDateTime(StartDateTime);
        filter.setEndDateTime(EndDateTime);
        filter.setKeyword(Keyword);
        // ListType defaults to empty and is changed only when a usable category is given.
        filter.setListType("");
        // A null, empty or "0" category means no category filter. For example, "12" sets ListType
        // to "CATEGORIES" and CategoryID to "12", while "0" leaves ListType "" and CategoryID
        // unset.
        if (categoryID != null && categoryID.length() > 0 && !categoryID.equals("0")) {

            filter.setListType("CATEGORIES");
            filter.setCategoryID(categoryID);
        }

        filter.setDateFilterType(DateFilterType);

        filter.setTimeZone(timeZone.getID());

        eventsCmnd.setFilter(filter);

        String json = WebUtils.getJson(eventsCmnd);

        RequestBody body = new TypedJsonString(json);

        return body;
    }


    /**
     * Wraps JSON text that the caller has already built, without changing it.
     */
    public static RequestBody getEventsList(String Json) {
        RequestBody body = new TypedJsonString(Json);
        return body;
    }

    /**
     * This method and getActivityList send the same three fields in a GeneralCmnd. Here the
     * session key is passed in by the caller rather than read from preferences.
     */
    public static RequestBody getNotificationList(String loginSessionKey, int mPageNo, int mPageSize) {

        GeneralCmnd generalCmnd = new GeneralCmnd();

        generalCmnd.setLoginSessionKey(loginSessionKey);
        generalCmnd.setPageSize(mPageSize + "");
        generalCmnd.setPageNo(mPageNo + "");

        String json = WebUtils.getJson(generalCmnd);

        RequestBody body = new TypedJsonString(json);

        return body;
    }

    public static RequestBody getActivityList(String loginSessionKey, int mPageNo, int mPageSize) {

        GeneralCmnd generalCmnd = new GeneralCmnd();

        generalCmnd.setLoginSessionKey(loginSessionKey);
        generalCmnd.setPageSize(mPageSize + "");
        generalCmnd.setPageNo(mPageNo + "");

        String json = WebUtils.getJson(generalCmnd);

        RequestBody body = new TypedJsonString(json);

        return body;
    }

    /**
     * Only the session key and the event GUID are set on the DetailEventCmnd.
     */
    public static RequestBody getEventDetail(String loginSessionKey, String eventGuid) {

        DetailEventCmnd detailEventCmnd = new DetailEventCmnd();

        detailEventCmnd.setLoginSessionKey(loginSessionKey);
        detailEventCmnd.setEventGUID(eventGuid);

        String json = WebUtils.getJson(detailEventCmnd);

        RequestBody body = new TypedJsonString(json);

        return body;
    }

    /**
     * Reuses DetailEventCmnd and adds TargetPresence, which is passed through as given.
     */
    public static RequestBody updateEventPresence(String loginSessionKey, String eventGuid, String targetPresence) {

        DetailEventCmnd detailEventCmnd = new DetailEventCmnd();

        detailEventCmnd.setEventGUID(eventGuid);
        detailEventCmnd.setTargetPresence(targetPresence);
        detailEventCmnd.setLoginSessionKey(loginSessionKey);

        String json = WebUtils.getJson(detailEventCmnd);

        RequestBody body = new TypedJsonString(json);

        return body;
    }

    /**
     * ListType is passed through unchanged, and both paging numbers are sent as strings.
     */
    public static RequestBody getEventMembers(Context context, String EventGUID, int pageNo, int PageSize, String ListType) {

        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "ListType", ListType, "EventGUID", EventGUID, "PageNo", pageNo + "", "PageSize", PageSize + "");

        String output = json.toString();

        RequestBody body = new TypedJsonString(output);

        return body;
    }

    /**
     * Unlike getEventsList, the start time comes from the caller. The list is fixed to ShowLive
     * "0" and ListType "ATTENDING" for the user named by VisitingGUID, and Keyword and
     * DateFilterType are sent empty.
     */
    public static RequestBody getHistoryEventsOfUser(Context context, long StartDateLong, long EndTimelong, int PageNo, int PageSize, String VisitingGUID) {

        long StartTimelong = StartDateLong;

        String StartDateTime = DateTimeUtils
                .getStringFromLongDate(StartTimelong, "yyyy-MM-dd HH:mm:ss");
        String EndDateTime;


        // As in getEventsList, 0 means no end date and is sent as "".
        if (EndTimelong != 0) {
            EndDateTime = DateTimeUtils
                    .getUTCDateFromLongDate(EndTimelong);
        } else {
            EndDateTime = "";
        }

        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "ShowLive", "0", "PageNo", PageNo + "",
                "PageSize", PageSize + "", "VisitingGUID", VisitingGUID);

        JSONObject filterObject = JSONUtil.getJSONObject(
                "ListType", "ATTENDING",
                "StartDateTime", StartDateTime,
                "EndDateTime", EndDateTime,
                "Keyword", "",
                "DateFilterType", "");

        // The filter is nested under "Filter" after the outer object has been built.
        try {
            json.put("Filter",
                    filterObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        RequestBody body = new TypedJsonString(json.toString());

        return body;
    }

    public static RequestBody getCities(Context context) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }


    /**
     * Each city id is parsed as an int, so UserCities is an array of numbers; for example,
     * ["4","17"] becomes [4,17]. A non-numeric id throws NumberFormatException, which is not
     * caught here. A null list leaves jsonArray null, and org.json's put then drops the UserCities
     * key.
     */
    public static RequestBody getUpdateUserCities(Context context, ArrayList<String> cityfinalIds) {
        JSONArray jsonArray = null;
        if (cityfinalIds != null) {
            jsonArray = new JSONArray();
            for (String string : cityfinalIds) {
                jsonArray.put(Integer.parseInt(string));
            }
        }
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        try {
            json.put("UserCities", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getPushNotificationSettings(Context context, String lang) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "lang", lang);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Each ItemValue becomes an object holding PushNotificationID, which is the item id as a
     * string (id 5 gives "5"), and Status, which is whatever getValue returns. A null list drops
     * the PushNotUpdateData key, while an empty list sends an empty array.
     */
    public static RequestBody getUpdatePushNotificationSettings(Context context, ArrayList<ItemValue> pushNotifications) {
        JSONArray jsonArray = null;
        if (pushNotifications != null) {
            jsonArray = new JSONArray();
            for (ItemValue itemValue : pushNotifications) {
                JSONObject jsonObject = JSONUtil.getJSONObject("PushNotificationID", itemValue.getItemId() + "");
                try {
                    jsonObject.put("Status", itemValue.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        try {
            json.put("PushNotUpdateData", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Shares its name with the list overload, but sends a single NotificationGuID instead of
     * PushNotUpdateData.
     */
    public static RequestBody getUpdatePushNotificationSettings(Context context, String NotificationGuID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "NotificationGuID", NotificationGuID);

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getSignout(Context context) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * An empty VisitingProfileGUID leaves that key out, so only the session key is sent; any other
     * value is added to the body. A null value throws NullPointerException at equals.
     */
    public static RequestBody getUserProfile(Context context, String VisitingProfileGUID) {
        JSONObject json;

        if (VisitingProfileGUID.equals("")) {
            json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        } else {
            json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "VisitingProfileGUID", VisitingProfileGUID);
        }

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Unlike the sign-up bodies, Gender and DateOfBirth are sent as held in singUpBean. There is
     * no mapping to "1"/"2"/"0" and no "0000-00-00" placeholder. getFirstName() must be non-null,
     * because it is trimmed and URL-prepared.
     */
    public static RequestBody getUpdateUserProfile(Context context, UserBean singUpBean, LocationDao locationDetail, ImageUpload imageUpload) {
        JSONObject json;

        json = JSONUtil.getJSONObject("FullName", Utility.forURL(singUpBean.getFirstName().trim()), "LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "Gender", singUpBean.getGender(),
                "DateOfBirth", singUpBean.getDOb());

        JSONObject Location;
        if (locationDetail != null) {
            Location = JSONUtil.getJSONObject(
                    "UniqueID", locationDetail.getLocationID(),
                    "Latitude",locationDetail.getLatitude(),
                    "Longitude",  locationDetail.getLongitude(),
                    "FormattedAddress" ,locationDetail.getFormattedAddress(),
                    "City", locationDetail.getCity(),
                    "State",locationDetail.getState(),
                    "Country",locationDetail.getCountry(),
                    "PostalCode",locationDetail.getPostalCode(),
                    "Route",locationDetail.getRoute());

        }else {
            // Without a location an empty object is sent, so the Location key is always present
            // here.
            Location =new JSONObject();
        }

        JSONObject ProfilePicture;

        if (imageUpload != null) {

            ProfilePicture = JSONUtil.getJSONObject("MediaName", imageUpload.ImageName, "MediaGUID", imageUpload.MediaGUID);
        } else {
            // A missing upload gives an empty MediaName and MediaGUID, as in the sign-up body.
            ProfilePicture = JSONUtil.getJSONObject("MediaName", "", "MediaGUID", "");
        }

        try {
            json.put("Location", Location);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        try {
            json.put("ProfilePicture", ProfilePicture);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        RequestBody body = new TypedJsonString(json.toString());

        return body;
    }

    /**
     * Sends a search key, a type and paging numbers. The second overload below also sends
     * VisitingProfileGUID.
     */
    public static RequestBody getUserSearch(Context context, String searchKey, String Type, int pageNo, int PageSize) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "SearchKey", searchKey, "Type", Type, "PageNo", pageNo + "", "PageSize", PageSize + "");
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getUserSearch(Context context, String string, String request, String VisitingProfileGUID, int pageNo, int PageSize) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "SearchKey", string, "Type", request, "VisitingProfileGUID", VisitingProfileGUID, "PageNo", pageNo + "", "PageSize", PageSize + "");
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Paging values arrive as strings and go in unchanged. The puts share one try, so a
     * JSONException skips the remaining ones, and the body is still sent.
     */
    public static RequestBody getUserJoinedEvents(Context context, String mUserId, String mPageNo, String mPageSize) {
        JSONObject json = new JSONObject();

        try {
            json.put("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
            json.put("UserGUID", mUserId);
            json.put("PageNo", mPageNo);
            json.put("PageSize", mPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * This body is identical to the one built by getAddEventMedia, so the caller's choice of
     * endpoint decides the action. imageUpload must be non-null, because its MediaGUID is read
     * directly.
     */
    public static RequestBody getDeleteMedia(Context context, String EventId, ImageUpload imageUpload) {
        JSONObject json = JSONUtil.getJSONObject("EventGUID", EventId, "LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "TargetModule", "none", "MediaGUID", imageUpload.MediaGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getAddEventMedia(Context context, String EventId, ImageUpload imageUpload) {
        JSONObject json = JSONUtil.getJSONObject("EventGUID", EventId, "LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "TargetModule", "none", "MediaGUID", imageUpload.MediaGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * A wall post uses fixed setting strings: PostTypeID "3", WallType "1", Visibility "1",
     * DeviceTypeID "1", ModuleID "14", Commentable "0" and an empty SocialType. Only the content
     * and the entity come from the caller.
     */
    public static RequestBody getCreateWallPost(Context context, String comment, String EntityGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "PostContent", comment,
                "ModuleEntityGUID", EntityGUID, "PostTypeID", "3", "WallType", "1", "Visibility", "1", "DeviceTypeID", "1", "SocialType", "", "ModuleID", "14", "Commentable", "0");
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Uses the same ModuleID "14" as getCreateWallPost, together with the given entity, sort order
     * and paging.
     */
    public static RequestBody getActivity(Context context, String FeedSortBy, String EntityGUID, int pageNo, int PageSize) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "FeedSortBy", FeedSortBy,
                "ModuleID", "14", "EntityGUID", EntityGUID,
                "PageNo", pageNo + "", "PageSize", PageSize + "");
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * The comment GUID is sent under the key EntityGUID.
     */
    public static RequestBody getRemoveActivity(Context context, String commentGuid) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context),
                "EntityGUID", commentGuid);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Sends a one-element Media array for the given upload, with a fixed Description. imageUpload
     * must be non-null.
     */
    public static RequestBody getMarkMediaAsAbuse(Context context, ImageUpload imageUpload) {
        JSONArray jsonArray;
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        try {
            jsonArray = new JSONArray();
            JSONObject jsonObject = JSONUtil.getJSONObject("MediaGUID", imageUpload.MediaGUID, "Description", "Test");
            jsonArray.put(jsonObject);
            json.put("Media", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * The single-friend accept, add, delete and reject methods all send the same two fields. Only
     * the endpoint they are posted to tells them apart.
     */
    public static RequestBody getAcceptFriend(Context context, String FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "FriendGUID", FriendGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * The token is passed as given, under the lowercase key "token".
     */
    public static RequestBody getAddCreditCard(Context context, String token) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "token", token);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * This overload sends the session key only.
     */
    public static RequestBody getAddCreditCard(Context context) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getAddFriend(Context context, String FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "FriendGUID", FriendGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getDeleteFriend(Context context, String FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "FriendGUID", FriendGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getRejectFriend(Context context, String FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "FriendGUID", FriendGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * The list overloads collect each user's getUserGuid() into FriendGUIDS. The array is put
     * inside the loop, so an empty list never adds the key and only the session key goes out.
     * FriendGUID itself must not be null.
     */
    public static RequestBody getAcceptFriend(Context context, List<UserBean> FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context)
        );

        try {
            JSONArray jsonArray = new JSONArray();

            for (UserBean userBean : FriendGUID) {
                jsonArray.put(userBean.getUserGuid());
                // Putting the same array again only replaces the mapping with the same object.
                // After the loop, it holds every GUID in list order.
                json.put("FriendGUIDS", jsonArray);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Builds the same body as the list form of getAcceptFriend: FriendGUIDS comes from
     * getUserGuid() and is absent for an empty list.
     */
    public static RequestBody getAddFriend(Context context, List<UserBean> FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context)
        );
        try {
            JSONArray jsonArray = new JSONArray();

            for(UserBean userBean : FriendGUID) {
                jsonArray.put(userBean.getUserGuid());
                json.put("FriendGUIDS",jsonArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }
    /**
     * Builds the same FriendGUIDS body as the other list overloads; an empty list sends only the
     * session key.
     */
    public static RequestBody getAddBulkFriend(Context context, List<UserBean> FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context));
        try{
            JSONArray jsonArray = new JSONArray();
            for(UserBean userBean : FriendGUID){
                jsonArray.put(userBean.getUserGuid());
                json.put("FriendGUIDS",jsonArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Builds the same FriendGUIDS body as getAddFriend's list form, with the same empty-list
     * behaviour.
     */
    public static RequestBody getDeleteFriend(Context context, List<UserBean> FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context)
        );
        try {
            JSONArray jsonArray = new JSONArray();

            for(UserBean userBean : FriendGUID){
                jsonArray.put(userBean.getUserGuid());
                json.put("FriendGUIDS",jsonArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }
    /**
     * Builds the same FriendGUIDS body as the other list overloads.
     */
    public static RequestBody getRejectFriend(Context context, List<UserBean> FriendGUID) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context)
        );

        try {
            JSONArray jsonArray = new JSONArray();

            for(UserBean userBean : FriendGUID){
                jsonArray.put(userBean.getUserGuid());
                json.put("FriendGUIDS",jsonArray);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }
    /**
     * Checks a batch of email addresses. PageNo is always "1", and PageSize is either the number
     * of distinct addresses sent or a default of "10".
     */
    public static RequestBody getCheckRegisteredUsers(Context context, ArrayList<String> emailList) {
        JSONObject json = JSONUtil.getJSONObject(
                "LoginSessionKey",
                PostaPlanPreferences.getLoginSessionKey(context), "PageNo", "1");
        if (emailList != null) {
            try {
                // each entry may hold several comma-separated addresses; the set removes duplicates
                HashSet<String> hashSetList = new HashSet<>();
                JSONArray jsonArray = new JSONArray();
                for (String string : emailList) {
                    // The split is on bare commas with no trimming, so "a, b" yields "a" and " b",
                    // and " b" differs from "b" in the set. For example, entries "a,b" and "b"
                    // give the set {a, b} and a PageSize of "2".
                    String array[] = string.split(",");
                    Collections.addAll(hashSetList, array);
                }
                Utility.showLog(hashSetList.toString());
                // HashSet order is not defined, so the Users array may come out in any order.
                for (Object object : hashSetList.toArray()) {
                    jsonArray.put(object.toString());
                }
                json.put("Users", jsonArray);
                // PageSize is the count of distinct addresses, so an empty list sends Users as an
                // empty array and PageSize "0".
                json.put("PageSize", hashSetList.toArray().length + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null list sends no Users key and a fixed PageSize of "10".
            try{
                json.put("PageSize","10");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    public static RequestBody getEventMedia(Context context, String eventGuid, int pageNo, int PageSize) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "EventGUID", eventGuid, "PageNo", pageNo + "", "PageSize", PageSize + "");
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Each invited user becomes an object holding the UserGuid field, read directly rather than
     * through getUserGuid, and ModuleRoleID "3". FriendGUID must not be null.
     */
    public static RequestBody getInviteEventUsers(Context context,  List<UserBean> FriendGUID, String EventGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "EventGUID", EventGUID);
        try {
            JSONArray jsonArray = new JSONArray();

            for (UserBean userBean : FriendGUID) {
                JSONObject jsonObject = JSONUtil.getJSONObject("UserGUID",userBean.UserGuid, "ModuleRoleID", "3");
                jsonArray.put(jsonObject);
            }
            json.put("Users", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }


    /**
     * Sends only the session key and the MediaGUID of the viewed item.
     */
    public static RequestBody getUpdateMediaViewCount(Context context, String MediaGUID) {
        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "MediaGUID", MediaGUID);
        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Has the same shape as getUserJoinedEvents. The string paging values go in unchanged, and a
     * failed put skips the rest.
     */
    public static RequestBody getUsersMedia(Context context, String mUserId, String mPageNo, String mPageSize) {
        JSONObject json = new JSONObject();

        try {
            json.put("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context));
            json.put("UserGUID", mUserId);
            json.put("PageNo", mPageNo);
            json.put("PageSize", mPageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }

    /**
     * Builds a location-based event query with a distance, a sharing flag and a filter carrying
     * the device time zone ID. Coordinates and startDateTime are sent as given, and the int values
     * become strings, so a distance of 25 is sent as "25".
     */
    public static RequestBody getEventByLocation(Context context, String latitude, String longitude, int distance, String dateFilterType, int pageNo, int pageSize, int isShared, String startDateTime, String categoryID) {

        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();

        JSONObject json = JSONUtil.getJSONObject("LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context), "Latitude", latitude, "Longitude", longitude, "IsShared",isShared+"", "Distance", distance + "", "PageNo", pageNo + "", "PageSize", pageSize + "");
        JSONObject filterObject = JSONUtil.getJSONObject("StartDateTime", startDateTime, "EndDateTime", "", "Keyword", "", "DateFilterType", dateFilterType, "TimeZone", timeZone.getID());

        // Any non-empty category, including "0", replaces the filter with one that adds ListType
        // "CATEGORIES" and CategoryID. Without a category the filter has no ListType key at all,
        // whereas getEventsList sends it empty.
        if (categoryID != null && categoryID.length() > 0) {
            String mCategories = "CATEGORIES";
            filterObject = JSONUtil.getJSONObject("StartDateTime", startDateTime, "EndDateTime", "", "Keyword", "", "ListType", mCategories, "DateFilterType", dateFilterType, "TimeZone", timeZone.getID(), "CategoryID", categoryID);
        }


        try {
            // The chosen filter is nested under "Filter". If the put fails, the body goes out
            // without it.
            json.put("Filter", filterObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = new TypedJsonString(json.toString());
        return body;
    }


}
