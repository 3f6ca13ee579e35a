/*
 * Holds five string fields (NotificationTypeID, EntityGUID, EventStatus, url and CategoryID) with
 * plain getters and setters. The IDs stay as text, so nothing here parses them into numbers.
 */
package com.veltalio.model;

public class Push {

	private String  NotificationTypeID ;
	private String EntityGUID;
	private String EventStatus;
	private String url;
	private String CategoryID;

	public String getNotificationTypeID() {
		return NotificationTypeID;
	}

	public void setNotificationTypeID(String notificationTypeID) {
		NotificationTypeID = notificationTypeID;
	}

	public String getEntityGUID() {
		return EntityGUID;
	}

	public void setEntityGUID(String entityGUID) {
		EntityGUID = entityGUID;
	}

	public String getEventStatus() {
		return EventStatus;
	}

	public void setEventStatus(String eventStatus) {
		EventStatus = eventStatus;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCategoryID() {
		return CategoryID;
	}

	public void setCategoryID(String categoryID) {
		CategoryID = categoryID;
	}
}
