/*
 * Describes one uploaded image: its GUID, name, server path, a full-size URL and a small URL,
 * PathsModel entries, a creation date and an abuse flag. Four constructors fill different subsets
 * of these fields. The two JSON constructors build both URLs by appending a name from the object
 * to fixed directories for each size. The boolean argument of the two-argument JSON constructor
 * decides which key and which extra fields it reads. getList runs every array element through the
 * non-event branch.
 */
package com.veltalio.model;

import com.veltalio.utility.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUpload implements Serializable {

    public String MediaGUID;
    public String ImageName;

    public String MediaName;
    /**
     * Small-size counterpart of MediaName; only the two JSON constructors fill it.
     */
    public String MediaNameSamll;

    private String ImageServerPath;
    public ArrayList<PathsModel> paths;
    public String ImageCreateDate;
    public boolean IsMediaAbused;

    public ImageUpload(String imageGUID, String imageName, String imageServer) {
        MediaGUID = imageGUID;
        ImageName = imageName;
        ImageServerPath = imageServer;
    }

    public ImageUpload(String imageGUID, String imageName) {
        MediaGUID = imageGUID;
        MediaName = imageName;
    }

    /**
     * With isEventImage true, the URLs come from the MediaName key and the date and abuse flag are
     * left unset. With false, they come from ImageName; CreatedDate is converted through
     * DateTimeUtils, and IsMediaAbused is true only for 1. A missing name key gives an empty
     * string, so the URL ends at the directory.
     */
    public ImageUpload(JSONObject jsonObject, boolean isEventImage) {

        if (isEventImage) {
            MediaName = "https://www.eventapp.example/uploads/eventmedia/1080x720/"
                    + jsonObject.optString("MediaName");
            MediaNameSamll = "https://www.eventapp.example/uploads/eventmedia/180x134/"
                    + jsonObject.optString("MediaName");
        } else {
            MediaName = "https://www.eventapp.example/uploads/eventmedia/1080x720/"
                    + jsonObject.optString("ImageName");
            MediaNameSamll = "https://www.eventapp.example/uploads/eventmedia/180x134/"
                    + jsonObject.optString("ImageName");
            ImageCreateDate = DateTimeUtils.getFullDateFromUTC(jsonObject
                    .optString("CreatedDate", ""));
            IsMediaAbused = jsonObject.optInt("IsMediaAbused") == 1 ? true
                    : false;
        }

        ImageServerPath = jsonObject.optString("ImageServerPath");
        MediaGUID = jsonObject.optString("MediaGUID");
        ImageName = jsonObject.optString("ImageName");

        // optJSONArray returns null for a missing or non-array Paths, which leaves paths as an
        // empty list; elements that are not objects are logged and skipped.
        JSONArray jsonArray = jsonObject.optJSONArray("Paths");
        paths = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    paths.add(new PathsModel(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads banner images: the URLs use the eventbanner directories and the MediaName key, while
     * paths, the date and the abuse flag are left unset.
     */
    public ImageUpload(JSONObject jsonObject) {
        MediaGUID = jsonObject.optString("MediaGUID");
        ImageName = jsonObject.optString("ImageName");
        MediaName = "https://www.eventapp.example/uploads/eventbanner/1080x720/"
                + jsonObject.optString("MediaName");
        MediaNameSamll = "https://www.eventapp.example/uploads/eventbanner/180x134/"
                + jsonObject.optString("MediaName");
        ImageServerPath = jsonObject.optString("ImageServerPath");

    }

    public String getMediaGUID() {
        return MediaGUID;
    }

    public String getImageName() {
        return ImageName;
    }

    public String getImageServerPath() {
        return ImageServerPath;
    }

    /**
     * A null array gives an empty list. Each element is parsed with isEventImage false, and an
     * element that is not a JSON object is logged and skipped.
     */
    public static ArrayList<ImageUpload> getList(JSONArray jsonArray) {
        ArrayList<ImageUpload> mImages = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    ImageUpload location = new ImageUpload(
                            jsonArray.getJSONObject(i), false);
                    mImages.add(location);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mImages;
    }

}
