/*
 * Holds one gallery media entry: an ID, an S3 flag and path, an image name, a URL and a list of
 * PathsModel entries. It can be built from a JSON object, from an ID and name pair, or from an
 * Android Parcel. The JSON constructor reads the plain fields with opt calls, which give empty
 * strings or false for missing keys, and passes the Paths array to getEventPathsList.
 * writeToParcel and the Parcel constructor must handle the same five fields in the same order.
 * Paths is not one of them, so a copy rebuilt from a Parcel has null Paths.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryBean implements Parcelable {
    String MediaID;
    boolean IsS3Available;
    String S3Path;
    String ImageName;
    String URL;
    ArrayList<PathsModel> Paths;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the boolean comes back from
     * one byte, and any nonzero byte means true.
     */
    protected GalleryBean(Parcel in) {
        MediaID = in.readString();
        IsS3Available = in.readByte() != 0;
        S3Path = in.readString();
        ImageName = in.readString();
        URL = in.readString();
    }

    /**
     * Sets only the ID and name; IsS3Available stays false and every other reference, including
     * Paths, stays null.
     */
    public GalleryBean(String MediaID, String ImageName) {
        this.MediaID = MediaID;
        this.ImageName = ImageName;
    }

    GalleryBean(JSONObject jsonObject) {
        MediaID = jsonObject.optString("MediaID");
        IsS3Available = jsonObject.optBoolean("IsS3Available");
        S3Path = jsonObject.optString("S3Path");
        ImageName = jsonObject.optString("ImageName");
        URL = jsonObject.optString("URL");
        // getJSONArray throws when Paths is missing or is not an array; the exception is caught
        // and logged, which leaves Paths null rather than an empty list.
        try {
            Paths = getEventPathsList(jsonObject.getJSONArray("Paths"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<GalleryBean> CREATOR = new Creator<GalleryBean>() {
        @Override
        public GalleryBean createFromParcel(Parcel in) {
            return new GalleryBean(in);
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    };

    public String getMediaID() {
        return MediaID;
    }

    public void setMediaID(String mediaID) {
        MediaID = mediaID;
    }

    public boolean isS3Available() {
        return IsS3Available;
    }

    public void setS3Available(boolean s3Available) {
        IsS3Available = s3Available;
    }

    public String getS3Path() {
        return S3Path;
    }

    public void setS3Path(String s3Path) {
        S3Path = s3Path;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public ArrayList<PathsModel> getPaths() {
        return Paths;
    }

    public void setPaths(ArrayList<PathsModel> paths) {
        Paths = paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MediaID);
        dest.writeByte((byte) (IsS3Available ? 1 : 0));
        dest.writeString(S3Path);
        dest.writeString(ImageName);
        dest.writeString(URL);
    }

    /**
     * Builds a new list with one PathsModel per array element. An element that is not a JSON
     * object is logged and skipped, so the result can be shorter than the input. A null or empty
     * array gives an empty list.
     */
    private ArrayList<PathsModel> getEventPathsList(JSONArray jsonArray) {
        ArrayList<PathsModel> eventMembersList = new ArrayList<PathsModel>();

        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    eventMembersList.add(new PathsModel(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return eventMembersList;
    }

}
