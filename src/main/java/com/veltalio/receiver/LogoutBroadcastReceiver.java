/*
 * Receives a logout broadcast and, when its boolean "logout" extra is true, shows the "reason"
 * extra (or "Unknown") as a long toast and then ends the session. Ending it sends an asynchronous
 * signout request, logs out of Facebook, clears the stored preferences and empties two static
 * settings lists. It then stops three background services and opens the pre-login screen in a new
 * task. The signout request and its endpoint are built before the preferences are cleared, because
 * the steps run in that order.
 */
package com.veltalio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.postaplan.PreloginActivity;
import com.veltalio.postaplan.SettingActivity;
import com.veltalio.postaplan.SettingsNotificationsActivity;
import com.veltalio.services.BackGroundDataFetchService;
import com.veltalio.services.GetLocationService;
import com.veltalio.services.NearMyLocationEventFetchService;
import com.veltalio.storage.PostaPlanPreferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds the context from the latest onReceive; setOnlineUser reads this field, not a
     * parameter.
     */
    private Context context;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Must be set before clearDataAndInitLogin runs, because setOnlineUser builds the signout
        // endpoint from this field.
        this.context = context;
        boolean isLogout = intent.getBooleanExtra("logout", false);
        if (isLogout) {
            String reason = intent.getStringExtra("reason");
            if (reason == null)
                reason = "Unknown";
            Toast.makeText(context, "" + reason, Toast.LENGTH_LONG).show();

            clearDataAndInitLogin(context);
        }
    }

    private void clearDataAndInitLogin(Context mContext) {
        // Builds the signout endpoint now, while the preferences are still intact; only the
        // network call itself runs later.
        setOnlineUser();
        FBConnectActivity.logoutFacebook(mContext);
        PostaPlanPreferences.clearPreference(mContext);
        sendAnalyticsEvent();
        // These lists are shared static state; they are emptied in place, and a null list is
        // skipped.
        if (SettingActivity.cityList != null) {
            SettingActivity.cityList.clear();
        }

        if (SettingsNotificationsActivity.pushNotificationList != null) {
            SettingsNotificationsActivity.pushNotificationList.clear();
        }
        // Any exception from stopping a service is printed and swallowed, so the pre-login screen
        // still starts.
        try {

            mContext.stopService(new Intent(mContext, BackGroundDataFetchService.class));
            mContext.stopService(new Intent(mContext, NearMyLocationEventFetchService.class));
            mContext.stopService(new Intent(mContext, GetLocationService.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = PreloginActivity.getIntent(mContext);
        // A receiver's context is not an activity, so NEW_TASK is needed to start one; CLEAR_TASK
        // drops the existing back stack so back navigation cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public void sendAnalyticsEvent() {
    }

    private void setOnlineUser() {
        Builder builder = Builder.create();
        SessionService mSessionService = builder
                .withApiConfig(new ApiConfig())
                .buildSessionService();

        Call<ResponseBody> call = mSessionService.signout(
                EndpointCatalog.getSignout(context));
        // Both callbacks are empty, so the signout result is ignored and logout goes ahead either
        // way.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
