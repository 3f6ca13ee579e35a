/*
 * Reads a JSON reply whose envelope uses capitalized keys, plus paging counts. parse stores the
 * object and copies Status, ResponseCode, Message, TotalRecords and PageNo into fields. The data
 * getters then read the stored object, so they return null until parse or setResponseObject has
 * set it. Subclasses call parse first and then check the response code.
 */
package com.veltalio.httpClient.parser;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseParser {

	private JSONObject responseObject = null;
	/**
	 * These defaults remain when parse is never called or the text is null or invalid; a later
	 * failed parse keeps earlier values.
	 */
	private String mMessage = "Network connection broke.";
	private boolean mStatus = false;
	private String mResponseCode = "unknown";
	private int mTotalrecords;
	private int mPageNo;

	public boolean parse(String response) {
		boolean ret = false;

		try {
			if (response != null) {
			    // Malformed JSON throws here, before assignment, so parse returns false and leaves
			    // the stored object and every field as they were.
			    responseObject = new JSONObject(response);
				if (responseObject != null) {
					mStatus = responseObject.optBoolean("Status", false);
					mResponseCode = responseObject.optString("ResponseCode", "failure");
					mMessage = responseObject.optString("Message", "Message not found");
					// Paging keys default to 0, so a reply without them reads as page 0 with 0
					// records.
					setmTotalrecords(responseObject.optInt("TotalRecords", 0));
					setmPageNo(responseObject.optInt("PageNo", 0));
					ret = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public JSONObject getDataObject() {
		JSONObject object = null;
		if (responseObject != null) {
			try {
				// This key is capitalized, so a reply carrying lowercase "data" logs a trace and
				// gives null.
				object = responseObject.getJSONObject("Data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	public JSONArray getDataArray() {
		JSONArray object = null;
		if (responseObject != null) {
			try {
				object = responseObject.getJSONArray("Data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	protected JSONArray getArray(String arrayName) {
		JSONArray array = null;
		if (responseObject != null && !TextUtils.isEmpty(arrayName)) {
			// A missing or non-array key gives null silently, unlike getDataArray, which logs.
			array = responseObject.optJSONArray(arrayName);
		}
		return array;
	}
	
	public boolean getStaus(){
		return mStatus;
	}

	public String getResponseCode() {
		return mResponseCode;
	}
	
	public JSONObject getResponseObject() {
		return responseObject;
	}

	public void setResponseObject(JSONObject responseObject) {
		this.responseObject = responseObject;
	}

	public String getMessage() {
		return mMessage;
	}

	public int getmTotalrecords() {
		return mTotalrecords;
	}

	/**
	 * These setters are private, so only parse can set the paging values.
	 */
	private void setmTotalrecords(int mTotalrecords) {
		this.mTotalrecords = mTotalrecords;
	}

	public int getmPageNo() {
		return mPageNo;
	}

	private void setmPageNo(int mPageNo) {
		this.mPageNo = mPageNo;
	}
}
