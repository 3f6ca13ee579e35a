/*
 * Plain holder of a media GUID and name; unlike ProfileImage, getMediaName returns the stored name
 * unchanged.
 */
package com.veltalio.model;

public class ProfilePicture {

	private String MediaGUID;
	private String MediaName;
	
	public String getMediaName() {
		return MediaName;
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
