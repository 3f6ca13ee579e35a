package com.veltalio.push;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.Utility;

import java.io.IOException;

/**
 * Gets this install's push token and stores it with PostaPlanPreferences.setSharedPush; log-in and
 * sign-up send it to the server as DeviceID.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * The GCM sender id, the same placeholder BaseActivity gives Mixpanel's push handling.
     */
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken(GCM_SENDER_ID, "GCM", null);
            PostaPlanPreferences.setSharedPush(this, token);
        } catch (IOException e) {
            // The token stays as stored before; the next start of this service tries again.
            Utility.showLog(TAG, "Failed to get the push token: " + e);
        }
    }
}
