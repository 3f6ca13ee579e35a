/*
 * Stores a banner's media GUID and file name. getMediaName returns that name appended to a fixed
 * 1080x720 banner URL, while the setter stores only the bare name.
 */
package com.veltalio.model;

public class ProfileBanner {


    private String MediaGUID;
    private String MediaName;

    public String getMediaName() {
        return "https://www.app.example/uploads/eventbanner/1080x720/"+MediaName;
    }

    public void setMediaName(String mediaName) {
        MediaName = mediaName;
    }

    public String getMediaGUID() {
        return MediaGUID;
    }

    public void setMediaGUID(String mediaGUID) {
        MediaGUID = mediaGUID;
    }

}
