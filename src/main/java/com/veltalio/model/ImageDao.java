/*
 * Holds one media item with its uploader's name, GUID, profile picture URL and location, an owner
 * flag, an abuse flag and an optional event. It can be built directly from values or from a JSON
 * object. The JSON constructor is private and is reached only through getEventImageList and
 * getMediaList, which turn each array element into an ImageDao. The media details go into an
 * ImageUpload created in its event-image mode.
 */
package com.veltalio.model;

import com.veltalio.utility.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageDao implements Serializable {
    public ImageUpload imageUpload;
    public String FirstName;
    public String Image;
    public boolean isOwner;
    public LocationDao locationBean;
    public EventModel eventModel;
    public String eventCreateDate;
    public String url;
    public String UserGuid;
    public boolean IsMediaAbused;
    public int position;

    /**
     * Wraps the ID and name in an ImageUpload and sets a fixed creation date string; the user,
     * location and event fields stay null and both flags stay false.
     */
    public ImageDao(String MediaId, String MediaName) {
        imageUpload = new ImageUpload(MediaId, MediaName);
        eventCreateDate = "2015-04-24 08:30:00";
    }

    public ImageDao(ImageUpload imageUpload, String createDate, String firstName,
                    String userGuid, String image, boolean isOwner, LocationDao locationBean,
                    EventModel eventModel, boolean IsMediaAbused) {
        this.imageUpload = imageUpload;
        eventCreateDate = createDate;
        FirstName = firstName;
        UserGuid = userGuid;
        Image = image;
        this.isOwner = isOwner;
        this.locationBean = locationBean;
        this.eventModel = eventModel;
        this.IsMediaAbused = IsMediaAbused;

    }

    /**
     * Expects a User object inside the item: the name, GUID, profile picture and Location are read
     * from it, while CreatedDate, IsOwner, IsMediaAbused, Event and URL come from the item itself.
     * Image is set only when ProfilePicture is non-empty, by appending the file name to a fixed
     * 192x192 profile path. The two flags are true only for the value 1, so a missing key or 0
     * gives false.
     */
    private ImageDao(JSONObject jsonObject) {
        imageUpload = new ImageUpload(jsonObject, true);
        eventCreateDate = DateTimeUtils.getFullDateFromUTC(jsonObject
                .optString("CreatedDate"));
        JSONObject jUserObj = jsonObject.optJSONObject("User");

        FirstName = jUserObj.optString("FullName");
        UserGuid = jUserObj.optString("UserGUID");
        // userImage is url
        if (!jUserObj.optString("ProfilePicture").equalsIgnoreCase(""))
            Image = "https://www.eventapp.example/uploads/profile/192x192/" + jUserObj.optString("ProfilePicture");

        locationBean = new LocationDao(jUserObj.optJSONObject("Location"));
        isOwner = jsonObject.optInt("IsOwner") == 1 ? true : false;
        IsMediaAbused = jsonObject.optInt("IsMediaAbused") == 1 ? true : false;
        // eventModel is built only when the Event key exists and stays null otherwise.
        if (jsonObject.has("Event"))
            eventModel = new EventModel(jsonObject.optJSONObject("Event"), false);
        url = jsonObject.optString("URL");
    }

    /**
     * Returns a new list with one ImageDao per array element. A null array gives an empty list,
     * and an element that is not a JSON object is logged and skipped.
     */
    public static ArrayList<ImageDao> getEventImageList(JSONArray jsonArray) {
        ArrayList<ImageDao> mImages = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    ImageDao location = new ImageDao(
                            jsonArray.getJSONObject(i));
                    mImages.add(location);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mImages;
    }

    /**
     * Builds its list the same way as getEventImageList, one element at a time through the private
     * JSON constructor.
     */
    public static ArrayList<ImageDao> getMediaList(JSONArray jsonArray) {
        ArrayList<ImageDao> mImages = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    ImageDao location = new ImageDao(
                            jsonArray.getJSONObject(i));
                    mImages.add(location);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mImages;
    }
}
