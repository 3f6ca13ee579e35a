/*
 * Checks once, when the service is created, whether the user should get a welcome popup for the
 * event whose id is stored in preferences. It does this only when online and a login session key
 * exists; otherwise it stops at once. The event-detail response is parsed into the shared
 * mRespJSONObject, and its "Data" object becomes an EventModel. If the device is within the event
 * radius and the presence is ATTENDING, an alarm is set to open the welcome popup, with the event
 * passed through static fields on that activity. The service stops itself after the response or
 * failure is handled.
 */
package com.veltalio.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.model.EventModel;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.postaplan.InflateWelcomePopUpActivity;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.Utility;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckEventLiveAndJoinedService extends Service {

    /**
     * Written by parse and read by getDataObject, so both must run in that order inside the same
     * callback.
     */
    private JSONObject mRespJSONObject;
    private String eventGuid = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Utility.showLog("-----------------Start EventModel onBind-----------------");
        if (intent != null) {
            // onCreate runs before onBind and has already started the request with the id from
            // preferences, so this value does not change which event is fetched.
            eventGuid = intent.getStringExtra("eventDetailGuid");
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utility.showLog("---------------Start EventModel onCreate--------------------");

        // Both a network connection and a session key are needed, because the request is built
        // from the session key.
        if (Utility.isOnline(this) && (PostaPlanPreferences.getLoginSessionKey(getApplicationContext()) != null)) {
            Utility.showLog("---------------Start getEventsByLocations onCreate--------------------");
            Utility.showLog("---------------Start getEventDetail --------------------");
            // The event id comes from preferences, not from an intent extra.
            eventGuid = PostaPlanPreferences.geteventId(getApplicationContext());
            getEventDetail(eventGuid);
        } else {
            stopSelf();
        }
    }

    private void getEventDetail(String eventId) {
        Builder builder = Builder.create();
        EventService eventService = builder
                .withApiConfig(new ApiConfig())
                .buildEventService();

        Call<ResponseBody> call = eventService.getEventDetail(
                EndpointCatalog.getEventDetail(PostaPlanPreferences.getLoginSessionKey(getApplicationContext()), eventId));
        // stopSelf is called once the response or the failure has been handled, so the service
        // ends in every case.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String respstring = null;
                try {
                    // unsuccessful responses carry no body
                    if (response.body() != null) {
                        respstring = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (respstring != null) {
                    EventModel data = null;
                    // parse succeeds for any JSON object, so a response without "Data" still gets
                    // here, and getDataObject then hands null to the EventModel constructor.
                    if (parse(respstring)) {
                        JSONObject mDataObject = getDataObject();
                        EventModel mEventModelObj = new EventModel(mDataObject, true);
                        data = mEventModelObj;
                    }

                    if (data != null) {
                        boolean toShowEventWelcom = false;
                        try {
                            if (data != null) {
                                // getLocation returns metres from Location.distanceTo, or 0 when
                                // the event has no location, which counts as in range. It is
                                // compared directly with eventRadius: for example, 320.5 against a
                                // radius of 500 passes.
                                if (getLocation(data.eventLocationDao) <= data.eventRadius) {
                                    // A null eventPresence throws here; the catch below absorbs it
                                    // and no alarm is set.
                                    if (data.eventPresence.equalsIgnoreCase("ATTENDING")) {
                                        toShowEventWelcom = true;
                                    }
                                }
                            }

                            if (toShowEventWelcom) {
                                Intent intent = InflateWelcomePopUpActivity.getIntent(getApplicationContext());
                                // The popup gets the event through static fields, not intent
                                // extras, and the live list is cleared so that only this single
                                // event is set.
                                InflateWelcomePopUpActivity.nLiveEventList = null;
                                InflateWelcomePopUpActivity.mEventDetail = data;

                                // Request code 1 with flags 0 reuses a matching PendingIntent, so
                                // a later alarm for the same intent replaces this one rather than
                                // adding another.
                                PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(getApplicationContext().ALARM_SERVICE);
                                // The time is parsed with a 12-hour pattern and an AM/PM marker,
                                // so 07:30:00 PM means 19:30. A time already in the past makes the
                                // RTC_WAKEUP alarm fire immediately.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, DateTimeUtils.getLong(data.eventCreateDate, "yyyy-MM-dd hh:mm:ss aa"), resultPendingIntent);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                stopSelf();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                stopSelf();
            }
        });
    }

    /**
     * Returns true only when the string is non-null, is not exactly "Socket closed" (any case),
     * and parses as a JSON object. Any parse error is printed and gives false.
     */
    private boolean parse(String result) {
        boolean isSuccess = false;
        try {
            if (result != null) {
                // Logs at most the first 10 characters: a 25-character response logs 10, and a
                // 4-character one logs all 4.
                Utility.showLog(result.substring(0, result.length() < 10 ? result.length() : 10));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            if (result != null && !result.equalsIgnoreCase("Socket closed")) {
                mRespJSONObject = new JSONObject(result);

                if (mRespJSONObject != null) {
                    isSuccess = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    private JSONObject getDataObject() {
        if (mRespJSONObject == null) {
            return null;
        }
        return mRespJSONObject.optJSONObject("Data");
    }

    /**
     * Parsing the event coordinates throws on null or non-numeric strings; the caller's catch
     * absorbs that. The current position comes from Utility.getCurrentLatLng.
     */
    public float getLocation(LocationDao eventLocationDao) {
        float distance = 0;
        if (eventLocationDao != null) {
            Location current_loc = new Location("currentLoc");
            LatLong latlng = Utility.getCurrentLatLng(this);
            current_loc.setLatitude(latlng.getLatitude());
            current_loc.setLongitude(latlng.getLogitude());

            Location event_locations = new Location("eventLoc");
            event_locations.setLatitude(Double.parseDouble(eventLocationDao.getLatitude()));
            event_locations.setLongitude(Double.parseDouble(eventLocationDao.getLongitude()));

            distance = current_loc.distanceTo(event_locations);
        }

        return distance;
    }
}
