/*
 * Loads a page of events for a date filter or keyword search. eventListServer builds a JSON body
 * with the session key, paging and a Filter object, then posts it through the event service. When
 * the reply arrives, parse fills the event list and total count that go to the RequestIdListener,
 * with live events from a LiveEvents array merged in front. A requesting flag blocks overlapping
 * calls, and replies that arrive after setActivityStatus(false) are not passed on.
 */
package com.veltalio.httpClient;

import android.content.Context;
import android.util.Log;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.model.EventModel;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.JSONUtil;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventListRequestToday extends BaseRequest {

    /**
     * Total from the last successful parse, passed to the listener in the reqId position.
     */
    private int mTotalRecord;
    public static final String TAG = EventListRequestToday.class.getSimpleName();
    /**
     * Events from the last successful parse, possibly headed by a live entry.
     */
    private List<EventModel> eventModels;
    private boolean mRequesting = false;

    public EventListRequestToday() {

    }

    // An EndTimelong of 0 sends an empty EndDateTime
    public void eventListServer(Context context, long EndTimelong, String Keyword, String DateFilterType, int PageNo,
                                int PageSize,boolean mIsfromPull) {
        // The start time is always now, formatted in local time as yyyy-MM-dd HH:mm:ss. The end
        // time, when given, is formatted by getUTCDateFromLongDate instead.
        long StartTimelong = System.currentTimeMillis();
        String StartDateTime = "";
        String EndDateTime = "";
        // Returns with no listener call when there is no date filter and the keyword is null or at
        // most one character long, for example filter "" with keyword "a". DateFilterType must not
        // be null.
        if (DateFilterType.equalsIgnoreCase("") && (Keyword == null || Keyword.length() <= 1))
            return;

        StartDateTime = DateTimeUtils.getStringFromLongDate(StartTimelong, "yyyy-MM-dd HH:mm:ss");

        if (EndTimelong != 0) {
            EndDateTime = DateTimeUtils.getUTCDateFromLongDate(EndTimelong);
        }


        if (!mRequesting && mActivityLive) {
            mRequesting = true;
            // Live events are requested only on page 1 of the "today" filter, in any case. For
            // example, today with page 2 sends ShowLive "0".
            boolean showLive = DateFilterType.equalsIgnoreCase("today") && PageNo == 1 ? true : false;
            String jsonData = getEventListJson(context, StartDateTime, EndDateTime, Keyword, DateFilterType, PageNo, PageSize, showLive);
            mRequesting = true;
            // The pull and non-pull branches build the same service and handle replies the same
            // way.
            if (mIsfromPull) {
                EventService eventService = Builder.create()
                        .withApiConfig(new ApiConfig())
                        .buildEventService();

                eventService.getEventsString(EndpointCatalog.getEventsList(jsonData))
                       .enqueue(new Callback<ResponseBody>() {
                           @Override
                           public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                               String res = null;
                               try {
                                   // A missing body or a read error leaves res null. parse treats
                                   // that as failure, so the listener receives the response code.
                                   res = response.body() != null ? response.body().string() : null;
                               } catch (IOException e) {
                                   e.printStackTrace();
                               }
                               // Once the activity is not live, the response is dropped.
                               mRequesting = false;
                               if (!mActivityLive) {
                                   Log.w(TAG, "Activity is not running, quitting request");
                               } else {
                                   mRequesting = false;
                                   // Success passes the events and the total record count. Failure
                                   // passes the last response code string with zeros.
                                   if (parse(res)) {
                                       if (mRequestIdListener != null) {
                                           mRequestIdListener.onComplete(true, eventModels, mTotalRecord, 0);
                                       }
                                   } else {
                                       Utility.showLog(TAG, "Failed to login. Error: " + getMessage());
                                       if (mRequestIdListener != null) {
                                           mRequestIdListener.onComplete(false, getResponseCode(), 0, 0);
                                       }
                                   }
                               }

                           }
                           @Override
                           public void onFailure(Call<ResponseBody> call, Throwable t) {
                               // Failures clear the flag and notify the listener.
                               mRequesting = false;
                               // No listener call is made once the activity is no longer live, so
                               // a late failure is not reported.
                               if (mActivityLive && mRequestIdListener != null) {
                                   mRequestIdListener.onComplete(false, getResponseCode(), 0, 0);
                               }
                           }
                       });
            }else {
                EventService eventService = Builder.create()
                        .withApiConfig(new ApiConfig())
                        .buildEventService();

                eventService.getEventsString(EndpointCatalog.getEventsList(jsonData))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String res = null;
                                try {
                                    res = response.body() != null ? response.body().string() : null;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mRequesting = false;
                                // Same live check as the pull branch. The flag is cleared either
                                // way, so a later call can start.
                                if (!mActivityLive) {
                                    Log.w(TAG, "Activity is not running, quitting request");
                                } else {
                                    mRequesting = false;
                                    if (parse(res)) {
                                        if (mRequestIdListener != null) {
                                            mRequestIdListener.onComplete(true, eventModels, mTotalRecord, 0);
                                        }
                                    } else {
                                        Utility.showLog(TAG, "Failed to login. Error: " + getMessage());
                                        if (mRequestIdListener != null) {
                                            mRequestIdListener.onComplete(false, getResponseCode(), 0, 0);
                                        }
                                    }
                                }

                            }
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                mRequesting = false;
                                if (mActivityLive && mRequestIdListener != null) {
                                    mRequestIdListener.onComplete(false, getResponseCode(), 0, 0);
                                }
                            }
                        });
            }
        } else {
            Log.w(TAG, "Login requested already!");
        }

    }


    /**
     * Builds the request body: LoginSessionKey, ShowLive as "1" or "0", and PageNo and PageSize as
     * strings at the top level, with the search criteria nested under Filter. ListType is always
     * SEARCH, and TimeZone is the device's default zone ID, such as America/Chicago.
     */
    private String getEventListJson(Context context, String StartDateTime, String EndDateTime, String Keyword,
                                    String DateFilterType, int PageNo, int PageSize, boolean showLive) {

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();


        JSONObject params = null;
        params = JSONUtil.getJSONObject(
                "LoginSessionKey", PostaPlanPreferences.getLoginSessionKey(context),
                "ShowLive", showLive ? "1" : "0",
                "PageNo", "" + PageNo,
                "PageSize", "" + PageSize
        );

        JSONObject filterObj = JSONUtil.getJSONObject(
                "StartDateTime", StartDateTime,
                "EndDateTime", EndDateTime,
                "Keyword", Keyword,
                "ListType", "SEARCH",
                "DateFilterType", DateFilterType,
                "TimeZone", tz.getID()
        );

        try {
            // If adding Filter throws, the body is sent without it.
            params.put("Filter", filterObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params == null ? "" : params.toString();
    }

    @Override
    public void setActivityStatus(boolean live) {
        this.mActivityLive = live;
    }

    @Override
    protected boolean parse(String jsonStr) {
        boolean ok = false;
        // TotalRecords, Data and LiveEvents are read only after the response parses and its code
        // counts as success.
        if (super.parse("eventList", jsonStr) && isSuccess()) {
            mTotalRecord = getTotalRecord();
            eventModels = EventModel.getList(getDataArray());
            // LiveEvents is read from the same top-level response object as Data.
            JSONArray liveArray = getArray("LiveEvents");
            List<EventModel> liveModels = null;
            if (liveArray != null && liveArray.length() > 0) {
                liveModels = EventModel.getLiveList(liveArray);
            }

            // Only the first live model is used. With regular events it is inserted at index 0, so
            // a page of 10 becomes 11 items. With no regular events, the list becomes that model's
            // eventLiveList.
            if (liveModels != null && liveModels.size() > 0) {
                if (eventModels != null && eventModels.size() > 0) {
                    eventModels.add(0, liveModels.get(0));
                } else {
                    eventModels = liveModels.get(0).eventLiveList;
                }

            }
            ok = true;
        }
        return ok;
    }

}
