/*
 * Exercises the app's background services under Robolectric: each test pulls the service intents
 * the app started from the shadow application, then builds and starts each service by hand. Every
 * test begins with both location permissions granted and a fresh GPS fix set in the @Before
 * method. pushAbout fakes the app as the top task, delivers a type 7 push, and then creates the
 * event check service from the intent that push started. startedService consumes started-service
 * intents in order, so the intents it skips are gone for any later call.
 */
package com.veltalio.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.postaplan.AppTestBase;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.InflateWelcomePopUpActivity;
import com.veltalio.postaplan.LoginActivity;
import com.veltalio.postaplan.PlanActivity;
import com.veltalio.postaplan.PreloginActivity;
import com.veltalio.postaplan.R;
import com.veltalio.postaplan.SettingActivity;
import com.veltalio.postaplan.SettingsNotificationsActivity;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.storage.PostaPlanEventsPreferences;
import com.veltalio.storage.PostaPlanPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background services as the app joins them: a push about a live event the user joined
 * schedules the welcome pop-up; log-in starts the data fetch and the location services.
 */
public class BackgroundServicesTest extends AppTestBase {

    /**
     * The application context, cast once so that shadowOf gives the ShadowApplication used for
     * permissions and started services.
     */
    private Application app;

    @Before
    public void atTheJazzVenue() {
        app = (Application) context();
        // Both permissions are granted up front so that location access is not refused while the
        // services run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.6767);
        here.setLongitude(-103.3535);
        // The fix is stamped with the current time rather than left at 0.
        here.setTime(System.currentTimeMillis());
        // Only the GPS provider gets a last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void pushAboutAJoinedLiveEventSchedulesTheWelcomePopUp() throws Exception {
        // A session is stored for the user who, per the assertions, has joined the event.
        // noPopUpForAnEventNotJoined stores a different user to get the opposite outcome.
        storeSession("bruno@example.com", "bruno123");
        String jazz = backend.event("Jazz en el Foro").guid;
        pushAbout(jazz);

        final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm appears asynchronously, so the test polls for it. peekNextScheduledAlarm
        // leaves the alarm queued for getNextScheduledAlarm below.
        waitFor("the pop-up alarm", () -> alarms.peekNextScheduledAlarm() != null);
        // The pop-up is started with the intent that the alarm's PendingIntent would deliver, read
        // back through its shadow.
        InflateWelcomePopUpActivity welcome = start(InflateWelcomePopUpActivity.class,
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        assertEquals("Jazz en el Foro", ((TextView) welcome.findViewById(R.id.title_tv)).getText().toString());
        // close, camera and arrow are told apart
        assertEquals(3, new HashSet<>(Arrays.asList(shadowOf(welcome.findViewById(R.id.close_im_ib).getBackground()).getCreatedFromResId(),
                shadowOf(welcome.findViewById(R.id.camera_im_ib).getBackground()).getCreatedFromResId(),
                shadowOf(welcome.findViewById(R.id.arrow_im_ib).getBackground()).getCreatedFromResId())).size());
        // at the venue of a live event: the camera adds a photo to it
        welcome.findViewById(R.id.camera_im_ib).performClick();
        // Only the eventGuid extra of the camera's started intent is checked, not its target
        // class.
        assertEquals(jazz, shadowOf(welcome).getNextStartedActivity().getStringExtra("eventGuid"));
        welcome.findViewById(R.id.arrow_im_ib).performClick();
        // getNextStartedActivity consumes each started intent, so this one is the arrow's and not
        // the camera's.
        Intent detail = shadowOf(welcome).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(jazz, detail.getStringExtra("eventDetailGuid"));
    }

    @Test
    public void logInStartsTheFetchAndLocationServices() throws Exception {
        // Log-in goes through the real screens: prelogin, then the login form, then the menu
        // action that submits it.
        PreloginActivity prelogin = launch();
        click(prelogin, R.id.login_btn);
        LoginActivity login = next(prelogin, LoginActivity.class);
        type(login, R.id.email_login_et, "bruno@example.com");
        type(login, R.id.password_login_et, "bruno123");
        shadowOf(login).clickMenuItem(R.id.action_action);
        // Log-in finishes asynchronously, and a non-empty stored session key marks it done.
        waitFor("the log-in", () -> !PostaPlanPreferences.getLoginSessionKey(app).isEmpty());

        // cities and push settings, as the settings screens read them (other tests leave theirs there)
        SettingActivity.cityList = null;
        SettingsNotificationsActivity.pushNotificationList = null;
        // The fetch service is built from the intent that log-in started, so if log-in never
        // started it, startedService fails and lists what was started.
        Robolectric.buildService(BackGroundDataFetchService.class, startedService(BackGroundDataFetchService.class)).create().startCommand(0, 1);
        // The test waits until both static lists are non-null, because the fetch fills them
        // asynchronously.
        waitFor("cities and settings", () -> SettingActivity.cityList != null && SettingsNotificationsActivity.pushNotificationList != null);
        assertEquals("Guadalajara", SettingActivity.cityList.get(0).getName());
        assertTrue(SettingsNotificationsActivity.pushNotificationList.size() > 0);

        // NearMyLocationEventFetchService makes no request and stops itself, so the test supplies the
        // live-event cache, from the backend's detail reply. GetLocationService drops the event at the
        // first position, as it is joined and within its radius, and marks it seen.
        NearMyLocationEventFetchService near = Robolectric.buildService(NearMyLocationEventFetchService.class,
                startedService(NearMyLocationEventFetchService.class)).create().get();
        // Only create() runs here, and the service has already stopped itself by the time it
        // returns.
        assertTrue(shadowOf(near).isStoppedBySelf());
        String jazz = backend.event("Jazz en el Foro").guid;
        // The cache is a JSON array string holding the single event detail object, in the form
        // JSONObject.toString gives it.
        PostaPlanEventsPreferences.setEventHashMap(app, "[" + eventDetail(jazz) + "]");
        Robolectric.buildService(GetLocationService.class, startedService(GetLocationService.class)).create().startCommand(0, 1);
        // An empty array left in the cache shows that the event was dropped at the first position.
        assertEquals("[]", PostaPlanEventsPreferences.getEventHashMap(app));
        assertTrue(PostaPlanEventsPreferences.getEventsIds(app).contains(jazz));
    }

    /**
     * Fetches the event detail as the logged-in user, so the session key stored by log-in must
     * already exist. getJSONObject throws JSONException if the reply has no Data object.
     */
    private JSONObject eventDetail(String guid) throws Exception {
        String json = Builder.create().withApiConfig(new ApiConfig()).buildEventLambdaService()
                .getEventDetail(EndpointCatalog.getEventDetail(PostaPlanPreferences.getLoginSessionKey(app), guid))
                .execute().body().string();
        return new JSONObject(json).getJSONObject("Data");
    }

    @Test
    public void noPopUpForAnEventNotJoined() throws Exception {
        // This user has a session but, per the assertion, has not joined the event, so no alarm
        // may be set.
        storeSession("ana@example.com", "ana12345");
        final CheckEventLiveAndJoinedService check = pushAbout(backend.event("Jazz en el Foro").guid);
        // Waiting for the check service to stop itself means the check has finished, so a null
        // alarm below is not merely a race.
        waitFor("the check done", () -> shadowOf(check).isStoppedBySelf());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /** A push about the event while the app is in front: the event check service runs. */
    private CheckEventLiveAndJoinedService pushAbout(String guid) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The app's own PlanActivity on top makes the push arrive with the app in the foreground,
        // the case in which the check service is started.
        task.topActivity = new ComponentName(app, PlanActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // A type 7 push carrying the event GUID is the one that leads to the check service.
        Robolectric.buildService(MyGcmListenerService.class, new Intent().putExtra("from", "gcm")
                .putExtra("message", "Ya empezó").putExtra("NotificationTypeID", "7")
                .putExtra("EntityGUID", guid)).create().startCommand(0, 1);
        // The check service is only created, not started; each caller decides what to wait for.
        return Robolectric.buildService(CheckEventLiveAndJoinedService.class, startedService(CheckEventLiveAndJoinedService.class)).create().get();
    }

    /** The service intents the app started, taking them up to the one of this type. */
    private Intent startedService(Class<?> type) {
        // Names of the skipped services, kept only for the failure message.
        List<String> seen = new ArrayList<>();
        Intent intent;
        // Each getNextStartedService call removes an intent from the shadow's queue, so skipped
        // intents are no longer available to later calls.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
            seen.add(intent.getComponent().getClassName());
        }
        // Reached when the queue empties before a match, for example when log-in never started the
        // fetch service.
        throw new AssertionError(type.getSimpleName() + " not started; started: " + seen);
    }
}
