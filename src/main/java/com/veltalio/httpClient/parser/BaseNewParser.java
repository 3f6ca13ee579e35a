/*
 * Reads a JSON reply whose envelope uses lowercase keys. parse stores the whole object and copies
 * status, code and messages into fields. The data getters then read the stored object, which
 * either parse or setResponseObject sets, so they return null before either has run.
 */
package com.veltalio.httpClient.parser;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseNewParser {

	private JSONObject responseObject = null;
	/**
	 * These defaults remain when parse is never called or the text is null or invalid; a later
	 * failed parse keeps earlier values.
	 */
	private String mMessage = "Network connection broke.";
	private boolean mStatus = false;
	private String mResponseCode = "unknown";

	public boolean parse(String response) {
		boolean ret = false;

		try {
			if (response != null) {
			    // Malformed JSON throws here, before assignment, so parse returns false and
			    // neither the stored object nor any field changes.
			    responseObject = new JSONObject(response);
				if (responseObject != null) {
					mStatus = responseObject.optBoolean("status", false);
					mResponseCode = responseObject.optString("code", "failure");
					// Missing keys take the fallbacks, so {"status":true} yields code "failure"
					// and message "Message not found".
					mMessage = responseObject.optString("messages", "Message not found");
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
				// When "data" is absent or not an object, this logs a trace and returns null.
				object = responseObject.getJSONObject("data");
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
				object = responseObject.getJSONArray("data");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	protected JSONArray getArray(String arrayName) {
		JSONArray array = null;
		if (responseObject != null && !TextUtils.isEmpty(arrayName)) {
			// A missing or non-array key yields null here with no exception or log, unlike
			// getDataArray.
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
}
