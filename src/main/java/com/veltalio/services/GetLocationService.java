/*
 * A sticky service that connects to Google Play services and, once it is connected and a location
 * permission is granted, asks for high-accuracy fused location updates. On each update it reads
 * the event list JSON stored in preferences and collects the attending events within their radius
 * (in miles) whose ids have not been recorded before. It then writes back only the events that did
 * not match. Recorded ids are kept in a preference set, so each event is collected at most once.
 * On API 26 and up it runs in the foreground.
 */
package com.veltalio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.veltalio.model.EventModel;
import com.veltalio.storage.PostaPlanEventsPreferences;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class GetLocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = "LocationService";
    /**
     * 60000 ms × 10 = 600000 ms, which is ten minutes; used as both the interval and the fastest
     * interval, so updates come no faster than that.
     */
    private static final int LOCATION_INTERVAL = 60000 * 10;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private FusedLocationProviderApi fusedLocationProviderApi;
    private Context mContext;
    /**
     * Rebuilt on each location update; holds the events to keep in storage.
     */
    private JSONArray finalJsonAreay;

    public GetLocationService() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Utility.showLog("GetLocationService onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // START_STICKY makes the system recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Utility.showLog("GetLocationService onCreate");
        mContext = GetLocationService.this;

        setLocationProvider();


        if (Build.VERSION.SDK_INT >= 26) {
            // Notification id 40 keeps this a foreground service on API 26 and up.
            startForeground(40, UIUtils.getMyActivityNotification(mContext));
        }
    }

    @Override
    public void onDestroy() {
        Utility.showLog("GetLocationService onDestroy");
        super.onDestroy();
        try {
            if (googleApiClient != null) googleApiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLocationProvider() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(LOCATION_INTERVAL);
        locationRequest.setFastestInterval(LOCATION_INTERVAL);
        fusedLocationProviderApi = LocationServices.FusedLocationApi;
        // connect is asynchronous; onConnected or onConnectionFailed is called later.
        googleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        if (googleApiClient != null)
            googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle arg0) {
        // Either fine or coarse permission is enough. With neither, no updates are requested and
        // the service stays idle.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            Log.e(TAG, "onConnected: ");
        }
    }


    @Override
    public void onConnectionSuspended(int arg0) {

    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e(TAG, "onLocationChanged: " + location.getLatitude() + ":" + location.getLongitude());

        String eventHashMapStr = PostaPlanEventsPreferences.getEventHashMap(this);
        // Strings of 10 characters or fewer, such as "[]", are not parsed, and the stored list is
        // left unchanged.
        if (eventHashMapStr != null && eventHashMapStr.length() > 10) {
            try {
                JSONArray mJsonArayList = new JSONArray(eventHashMapStr);
                List<EventModel> mLiveEventList = new ArrayList<>();
                finalJsonAreay = new JSONArray();
                Utility.showLog("JSON Array Size " + mJsonArayList.length());
                for (int i = 0; i < mJsonArayList.length(); i++) {
                    Utility.showLog("JSON Array i " + i + "  " + (i < mJsonArayList.length()));
                    EventModel mEventModelObj = new EventModel(mJsonArayList.getJSONObject(i), true);

                    Location eventLocation = new Location("EventLocation");
                    eventLocation.setLatitude(Double.parseDouble(mEventModelObj.eventLocationDao.getLatitude()));
                    eventLocation.setLongitude(Double.parseDouble(mEventModelObj.eventLocationDao.getLongitude()));
                    // An event that is both in range and attending is never copied into
                    // finalJsonAreay, so it leaves storage whether or not it was seen before;
                    // every other event is kept.
                    if (checkDistanceBtwToLocation(location, eventLocation, mEventModelObj.eventRadius) && (mEventModelObj.eventPresence.equalsIgnoreCase("ATTENDING"))) {
                        if (IsItShownBefore(mEventModelObj)) {
                            mLiveEventList.add(mEventModelObj);
                        }
                    } else {
                        finalJsonAreay.put(mJsonArayList.getJSONObject(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //update eventHashmap in prefrence
            PostaPlanEventsPreferences.setEventHashMap(this, finalJsonAreay.toString());
        }
    }

    /**
     * Returns true only when the event's guid was not yet in the stored set, and then saves it; a
     * repeated guid returns false and saves nothing.
     */
    private boolean IsItShownBefore(EventModel eventModel) {
        boolean isValid = true;
        Set<String> mEventIdsSet = PostaPlanEventsPreferences.getEventsIds(this);
        if (mEventIdsSet != null) {
            // Adds to a copy, so the set returned by the preference helper is not changed in
            // place.
            mEventIdsSet = new HashSet<>(mEventIdsSet);
            isValid = mEventIdsSet.add(eventModel.eventGuid);
            if (isValid)
                PostaPlanEventsPreferences.setEventsIds(this, mEventIdsSet);
        } else {
            mEventIdsSet = new HashSet<>();
            // With no stored set, the first guid always counts as new.
            mEventIdsSet.add(eventModel.eventGuid);
            PostaPlanEventsPreferences.setEventsIds(this, mEventIdsSet);
        }
        return isValid;
    }

    private boolean checkDistanceBtwToLocation(Location userLocation, Location eventLocation, float eventRadius) {
        boolean isEventlocationInRadius = false;
        float distance = 0f;
        // Converts metres to miles: 3218.68 m / 1609.34 = 2.0, which passes a radius of 2 because
        // the check is inclusive.
        distance = (float) ((userLocation.distanceTo(eventLocation)) / (1609.34));//in miles
        if (distance <= eventRadius) {
            isEventlocationInRadius = true;
        }
        return isEventlocationInRadius;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult arg0) {

    }
}
