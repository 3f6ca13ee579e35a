/*
 * Shared parsing and callback plumbing for the request classes. A subclass's parse(String) calls
 * parse(tag, json), which stores the response object along with its ResponseCode and Message. The
 * getters then read arrays, totals and status from that stored object. Callers set the listeners
 * and the activity-live flag, and subclasses read them when a call finishes.
 */
package com.veltalio.httpClient;

import android.text.TextUtils;

import com.veltalio.utility.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseRequest {
    RequestListener mRequestListener;
    RequestIdListener mRequestIdListener;
    boolean mActivityLive = true;

    private String mMessage = "Can not connect to server!";
    private String mResponseCode = "0";

    public abstract void setActivityStatus(boolean live);

    /**
     * Returns true only when the text is non-null, is not the literal "Socket closed" in any case,
     * and parses as a JSON object. When it returns false, the previous code, message and stored
     * object are left unchanged. Only up to the first 10 characters go to the log, so "abc" logs
     * whole and a long body is cut.
     */
    public boolean parse(String tag, String jsonStr) {
        boolean ok = false;

        if (jsonStr != null) {
            try {
                // Log at most the first 10 characters of the response
                int max = 10;
                if (jsonStr.length() < 10) max = jsonStr.length();
                Utility.showLog(jsonStr.substring(0, max));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (jsonStr != null && !jsonStr.equalsIgnoreCase("Socket closed")) {
            try {
                mRespJSONObject = new JSONObject(jsonStr);
                if (mRespJSONObject != null) {
                    // Missing keys give placeholder text rather than null. A body without
                    // ResponseCode therefore still parses but never counts as success.
                    mResponseCode = mRespJSONObject.optString("ResponseCode", "Response code not found");
                    mMessage = mRespJSONObject.optString("Message", "Message not found");
                    ok = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return ok;
    }

    protected abstract boolean parse(String jsonStr);

    private JSONObject mRespJSONObject = null;

    int getTotalRecord() {
        int count = 0;
        // Reads TotalRecords from the last parsed object, or 0 if the key is absent. Call it only
        // after a successful parse, because the stored object starts as null.
        count = mRespJSONObject.optInt("TotalRecords");
        return count;
    }

    protected JSONArray getDataArray() {
        return mRespJSONObject == null ? null : mRespJSONObject.optJSONArray("Data");
    }

    JSONArray getArray(String arrayName) {
        return mRespJSONObject == null || TextUtils.isEmpty(arrayName) ? null : mRespJSONObject.optJSONArray(arrayName);
    }

    /**
     * Both 200 and 500 count as success. The initial "0" and the not-found placeholder both give
     * false.
     */
    public boolean isSuccess() {
        return "200".equalsIgnoreCase(mResponseCode) ||
                "500".equalsIgnoreCase(mResponseCode);
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setRequestListener(RequestListener listener) {
        this.mRequestListener = listener;
    }

    public void setRequestIDListener(RequestIdListener listener) {
        this.mRequestIdListener = listener;
    }

    public interface RequestListener {
        void onComplete(boolean success, Object obj, int reqId);
    }

    public interface RequestIdListener {
        void onComplete(boolean success, Object obj, int reqId, int requestID);
    }

}
