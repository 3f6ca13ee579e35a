/*
 * Builds notification objects from server JSON. Each object's fields are read with opt calls that
 * tolerate missing keys. Its users become UserBean items and its event becomes an EventModel.
 * getNotificationList turns an array into a list and skips entries that are not objects.
 */
package com.veltalio.model;

import com.veltalio.utility.DateTimeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification {

	public String notificationGuid;
	public ArrayList<UserBean> notiUserBeanList;
	public String notificationCreateDate;
	public int notificationStatus;
	public int notificationTypeID;
	public String notificationTitle;
	public EventModel notiEventModel;
	

	/**
	 * A null object leaves every field at its default. Missing keys give empty strings or 0. Event
	 * is read last and with getJSONObject, so if it is missing the caught exception leaves
	 * notiEventModel null while the fields read before it stay set.
	 */
	public Notification(JSONObject notificationObject) {
		if (notificationObject != null) {
			try {
				notificationGuid = notificationObject.optString("NotificationGuID");
				notificationCreateDate = DateTimeUtils.getFullDateFromUTC(notificationObject.optString("CreatedDate"));
				notificationStatus = notificationObject.optInt("StatusID");
				notificationTypeID = notificationObject.optInt("NotificationTypeID");
				notificationTitle = notificationObject.optString("NotificationText");
				notiUserBeanList = getUserList(notificationObject.optJSONArray("User"));
				notiEventModel = new EventModel(notificationObject.getJSONObject("Event"), true);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
	
	public static ArrayList<Notification> getNotificationList(JSONArray notificationList){
		
		ArrayList<Notification> notificationModelList = new ArrayList<Notification>();
		
		// A null array gives an empty list rather than null.
		if(notificationList != null){
		for(int i=0; i < notificationList.length(); i++){
			try {
				Notification notiModel= new Notification(notificationList.getJSONObject(i));
				notificationModelList.add(notiModel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		}
		
		return notificationModelList;
	}
	
	/**
	 * A missing User array gives an empty list; each entry is built with false as UserBean's
	 * second argument.
	 */
	private ArrayList<UserBean> getUserList(JSONArray usersArray){
		ArrayList<UserBean> userBeanList = new ArrayList<UserBean>();
		if(usersArray != null && usersArray.length() > 0){
			for(int i=0; i < usersArray.length(); i++){
				try {
					userBeanList.add(new UserBean(usersArray.getJSONObject(i), false));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		return userBeanList;
	}
}
