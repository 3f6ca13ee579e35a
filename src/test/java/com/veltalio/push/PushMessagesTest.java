/*
 * Drives the push listener service under Robolectric with hand-built message intents and checks
 * which activity the resulting notification would open, and with what extras. The push helper
 * turns alternating key/value strings into extras for MyGcmListenerService and runs one start
 * command. It then reads notification id 1 back from the shadow NotificationManager and copies the
 * notification's text into the saved content intent under "text". onTop fakes the foreground task
 * through the shadow ActivityManager, so it has to be called before pushing whenever the outcome
 * depends on which app is in front.
 */
package com.veltalio.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.postaplan.AppTestBase;
import com.veltalio.postaplan.EventDetailFinalizeActivity;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.PlanActivity;
import com.veltalio.postaplan.ProfileActivity;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.stream.Stream;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes delivered through the GCM stand-in become the notification whose intent opens the
 * screen of their NotificationTypeID; with the app in front the event check service starts instead.
 */
public class PushMessagesTest extends AppTestBase {

    /** Puts the given package's activity on top of the running tasks. */
    private void onTop(String packageName) {
        // Only topActivity is set, and setTasks makes this single task the whole running-task
        // list, replacing any list set earlier.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Main");
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** Delivers a push as the stand-in does and returns what its notification opens. */
    private Intent push(String... keysAndValues) {
        // The "from" extra is added before the caller's pairs, so a pair keyed "from" would
        // overwrite it.
        Intent intent = new Intent(context(), MyGcmListenerService.class).putExtra("from", "sender");
        // Arguments are read as key, value pairs, so ("message", "m", "NotificationTypeID", "7")
        // gives two extras. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // create() then startCommand(0, 1) runs the service synchronously on the test thread, with
        // flags 0 and start id 1.
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only notification id 1 is read. If nothing was posted under that id the helper returns
        // null, and callers that dereference the result fail with NullPointerException.
        Notification shown = shadowOf(nm).getNotification(1);
        // The text is copied into the saved intent so that one returned object carries both the
        // target and the text. String.valueOf turns a missing text into the string "null" rather
        // than null.
        return shown == null ? null : shadowOf(shown.contentIntent).getSavedIntent().putExtra("text",
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        // A launcher package is installed and put on top so that the app is not the top task, and
        // pushes post notifications instead of starting the event check service.
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.android.launcher";
        launcher.applicationInfo = new ApplicationInfo();
        launcher.applicationInfo.packageName = launcher.packageName;
        launcher.applicationInfo.nonLocalizedLabel = "Launcher";
        shadowOf(context().getPackageManager()).installPackage(launcher);
        onTop(launcher.packageName);

        // Type 1 is expected to open ProfileActivity, with the entity GUID as the userBean extra
        // and mComingFrom set to the string "508".
        Intent friend = push("message", "Carla sent you a friend request", "NotificationTypeID", "1", "EntityGUID", "carla-guid");
        assertEquals(ProfileActivity.class.getName(), friend.getComponent().getClassName());
        assertEquals("508", friend.getStringExtra("mComingFrom"));
        assertEquals("carla-guid", friend.getStringExtra("userBean"));

        // the push the backend sends Ana when her friend Bruno gets two tickets
        server().setPushEnabled(true);
        State.Event party = backend.event("Fiesta en la terraza");
        // The lists are parallel, with one entry per hour: the first hour's id, quantity 2 and
        // price 0.0. The three empty lists and the email fill the remaining parameters of the
        // call.
        Builder.create().withApiConfig(new ApiConfig()).buildTicketsService().payTickets(storeSession("bruno@example.com", "bruno123").LoginSessionKey,
                party.guid, Collections.singletonList(party.hours.get(0).id), Collections.singletonList(2), Collections.singletonList(0.0),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "bruno@example.com").execute();
        // The push the backend recorded for the first user's address is replayed through the
        // listener, with its map entries flattened into the key, value order push() expects.
        // findFirst().get() throws if no such push was recorded.
        Intent tickets = push(backend.pushes.stream().filter(p -> p.get("Email").equals("ana@example.com")).findFirst().get()
                .entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
        assertEquals(EventDetailParallaxActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals(party.guid, tickets.getStringExtra("eventDetailGuid"));
        // The expected text joins the quantity, a localized string resource and the event title
        // with single spaces.
        assertEquals("2x\u00ba " + context().getString(R.string.user_tickets_event) + " Fiesta en la terraza", tickets.getStringExtra("text"));

        // CategoryID goes in as a string but is expected back as an int extra. getIntExtra's
        // default of 0 would show up if the extra were missing or stored as a string.
        Intent category = push("message", "m", "NotificationTypeID", "6", "CategoryID", "3");
        assertEquals(PlanActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(3, category.getIntExtra("category_id", 0));

        assertEquals(PlanActivity.class.getName(), push("message", "m", "NotificationTypeID", "7").getComponent().getClassName());

        // Type 8 still opens PlanActivity, and the url extra is expected to come through under the
        // key URL.
        Intent web = push("message", "m", "NotificationTypeID", "8", "EntityGUID", "event-guid", "url", "http://127.0.0.1/pages/x");
        assertEquals(PlanActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pages/x", web.getStringExtra("URL"));

        // The pending-messages flag is set first so that the assertion below shows a type 9 push
        // clears it.
        PostaPlanPreferences.setHasPendingMessages(context(), true);
        Intent rate = push("message", "m", "NotificationTypeID", "9", "EntityGUID", "event-guid", "TransactionID", "7");
        assertEquals("7", rate.getStringExtra("transactionId"));
        assertFalse(PostaPlanPreferences.getHasPendingMessages(context()));

        // No NotificationTypeID is given, so an EventStatus of 1 alone is expected to route to the
        // finalize screen.
        Intent past = push("message", "m", "EntityGUID", "event-guid", "EventStatus", "1");
        assertEquals(EventDetailFinalizeActivity.class.getName(), past.getComponent().getClassName());
        assertEquals("event-guid", past.getStringExtra("eventDetailGuid"));
    }

    @Test
    public void ticketsPushWithTheAppClosedOpensItsEvent() throws Exception {
        // no task of the app is running, and the type and event come in the "custom" payload
        Intent tickets = push("message", "Bruno bought tickets", "custom", "{\"NotificationTypeID\":\"4\",\"EntityGUID\":\"event-guid\"}",
                "locKey", "PushNotification.UserBoughtTicketsForEvent", "locArgs", "[\"2\",\"Fiesta en la terraza\"]");
        // onTop is not called here, so no running task is set. The type and GUID arrive only
        // inside the JSON of the custom extra, and type 4 is expected to open the event detail.
        assertEquals(EventDetailParallaxActivity.class.getName(), tickets.getComponent().getClassName());
        assertEquals("event-guid", tickets.getStringExtra("eventDetailGuid"));
    }

}
