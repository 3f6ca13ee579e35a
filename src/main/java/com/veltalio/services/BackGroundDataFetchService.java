/*
 * onStartCommand builds one UserService and starts both requests with a shared done runnable. Each
 * request calls done exactly once, whether it succeeds or fails, and done counts those calls in
 * answered, so the second call ends the service. No result goes back to a caller: each request
 * overwrites static lists on the settings activities, and only when its body parses with a data
 * array, so a failed request leaves those lists as they were.
 */
package com.veltalio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.model.ItemValue;
import com.veltalio.model.UserCityBean;
import com.veltalio.postaplan.R;
import com.veltalio.postaplan.SettingActivity;
import com.veltalio.postaplan.SettingsNotificationsActivity;
import com.veltalio.utility.Utility;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads ahead what the settings screens show: the cities into SettingActivity.cityList and the
 * notification and privacy settings into SettingsNotificationsActivity's lists, parsed as those
 * screens parse them. Each start sends both requests and stops the service once both have
 * answered.
 */
public class BackGroundDataFetchService extends Service {

    /**
     * Binding is not supported; the service works only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A one-element array, so the anonymous callbacks can change the count; Retrofit delivers
        // its Android callbacks on the main thread, so the two increments do not overlap.
        final int[] answered = {0};
        Runnable done = new Runnable() {
            @Override
            public void run() {
                answered[0]++;
                if (answered[0] == 2) {
                    Utility.showLog("Service Stop Self");
                    // stopSelf(startId) stops the service only if no later start has come in, so a
                    // newer start's requests can still finish.
                    stopSelf(startId);
                }
            }
        };
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        getCities(userService, done);
        getPushNotification(userService, done);
        // The system does not restart the service after killing it; any later start sends both
        // requests again.
        return START_NOT_STICKY;
    }

    private void getCities(UserService userService, final Runnable done) {
        userService.getCities(EndpointCatalog.getCities(this)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BaseParser parser = new BaseParser();
                if (parser.parse(Utility.readBody(response)) && parser.getDataArray() != null) {
                    ArrayList<UserCityBean> cities = new ArrayList<>();
                    JSONArray jsonArray = parser.getDataArray();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // Lower-casing the name first makes the match ignore letter case.
                            UserCityBean bean = new UserCityBean(jsonArray.getJSONObject(i));
                            // As in SettingActivity: only Guadalajara is kept, and it is selected.
                            if (bean.getName().toLowerCase().contentEquals("guadalajara")) {
                                bean.setIsSelected(true);
                                cities.add(bean);
                            }
                        } catch (JSONException e) {
                            // A malformed entry is skipped, and the rest are still read.
                            e.printStackTrace();
                        }
                    }
                    // Replaced even when no city matched, which leaves an empty list.
                    SettingActivity.cityList = cities;
                }
                // Called on both paths so the count reaches 2.
                done.run();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                done.run();
            }
        });
    }

    private void getPushNotification(UserService userService, final Runnable done) {
        // The language comes from the lang string resource, so it follows the app's locale
        // resources.
        userService.getPushNotificationSettings(EndpointCatalog.getPushNotificationSettings(this, getString(R.string.lang))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BaseParser parser = new BaseParser();
                if (parser.parse(Utility.readBody(response)) && parser.getDataArray() != null) {
                    ArrayList<ItemValue> push = new ArrayList<>();
                    ArrayList<ItemValue> privacy = new ArrayList<>();
                    JSONArray dataArray = parser.getDataArray();
                    for (int i = 0; i < dataArray.length(); i++) {
                        try {
                            // getJSONObject and the getString below throw on a non-object entry or
                            // a missing Type, and the catch then skips only that entry.
                            JSONObject itemObject = dataArray.getJSONObject(i);
                            // As in SettingsNotificationsActivity: Type "1" is a push setting,
                            // anything else a privacy setting.
                            if (itemObject.getString("Type").equals("1")) {
                                push.add(new ItemValue(itemObject));
                            } else {
                                privacy.add(new ItemValue(itemObject));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Both lists are replaced together, so they always come from the same
                    // response.
                    SettingsNotificationsActivity.pushNotificationList = push;
                    SettingsNotificationsActivity.privacyNotificationList = privacy;
                }
                done.run();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                done.run();
            }
        });
    }
}
