/*
 * Groups a profile banner, a profile image and a list of further Media objects, each reached
 * through a plain getter and setter; the list holds Media again, so the structure can nest.
 */
package com.veltalio.model;

import java.util.ArrayList;

public class Media {
    private ProfileBanner ProfileBanner;
    private ProfileImage ProfileImage;
    private ArrayList<Media> EventMedia;

    public ProfileBanner getProfileBanner() {
        return ProfileBanner;
    }

    public void setProfileBanner(ProfileBanner profileBanner) {
        ProfileBanner = profileBanner;
    }

    public ProfileImage getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(ProfileImage profileImage) {
        ProfileImage = profileImage;
    }

    public ArrayList<Media> getEventMedia() {
        return EventMedia;
    }

    public void setEventMedia(ArrayList<Media> eventMedia) {
        EventMedia = eventMedia;
    }
}
