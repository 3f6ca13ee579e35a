/*
 * Reads one media path record (IDs, size, storage path and URL) from a JSON object into strings.
 * It is Serializable so it can be passed whole, and after construction only the plain getters and
 * setters touch the fields.
 */
package com.veltalio.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PathsModel implements Serializable {

    private String MediaPathID;
    private String MediaID;
    private String Size;
    private String S3Path;
    private String URL;

    /**
     * Package-private, so only code in this package builds it from JSON.
     */
    PathsModel(JSONObject paths){

        try {
            // getString throws when MediaPathID is absent; that exception is caught here on its
            // own, leaving MediaPathID null while the four fields below are still read.
            MediaPathID = paths.getString("MediaPathID") !=null ? paths.getString("MediaPathID"):"";
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // These four share one try. A missing key gives an empty string, so the others are
        // still read.
        try {
            MediaID = paths.has("MediaID") ? paths.getString("MediaID"):"";
            Size = paths.has("Size") ? paths.getString("Size"):"";
            S3Path = paths.has("S3Path") ? paths.getString("S3Path"):"";
            URL = paths.has("URL") ? paths.getString("URL"):"";
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getMediaPathID() {
        return MediaPathID;
    }

    public void setMediaPathID(String mediaPathID) {
        MediaPathID = mediaPathID;
    }

    public String getMediaID() {
        return MediaID;
    }

    public void setMediaID(String mediaID) {
        MediaID = mediaID;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getS3Path() {
        return S3Path;
    }

    public void setS3Path(String s3Path) {
        S3Path = s3Path;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
