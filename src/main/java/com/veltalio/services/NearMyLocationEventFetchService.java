/*
 * On creation, goes into the foreground on API 26 and up and then stops itself at once. When
 * onComplete receives a successful string result that parses, it stores the response's
 * "LiveEvents" array as the event list that GetLocationService reads, and then stops again.
 */
package com.veltalio.services;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.veltalio.httpClient.BaseRequest;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.storage.PostaPlanEventsPreferences;
import com.veltalio.utils.UIUtils;

public class NearMyLocationEventFetchService extends Service implements BaseRequest.RequestListener {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(20, UIUtils.getMyActivityNotification(this));
        }
        stopSelf();
    }

    @Override
    public void onComplete(boolean success, Object result, int id) {
        if (success) {
            // A successful result is cast straight to String.
            String respString = (String) result;
            BaseParser baseParser = new BaseParser();
            if (baseParser.parse(respString)) {
                PostaPlanEventsPreferences.setEventHashMap(this, baseParser.getResponseObject().optJSONArray("LiveEvents").toString());
            }
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
