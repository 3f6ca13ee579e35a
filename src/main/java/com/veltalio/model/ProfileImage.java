/*
 * Stores a profile image's GUID and file name. getMediaName prefixes the stored name with a fixed
 * profile upload URL, so the getter does not return what the setter stored.
 */
package com.veltalio.model;

public class ProfileImage {

    private String MediaGUID;
    private String MediaName;

    public String getMediaName() {
        return "https://www.app.example/uploads/profile/"+MediaName;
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
