/*
 * Each test stores a session, lets the app's resume handling reach the backend replacement, and
 * waits for the dialog that the reply or the visit counter brings up. It then taps that dialog and
 * checks what the tap leaves behind. Dialogs are read through ShadowDialog's latest dialog, so
 * each wait holds until the expected dialog type is the newest one shown. Backend state that
 * replies change is read under the backend's lock.
 */
package com.veltalio.postaplan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veltalio.dialog.DialogRateApp;
import com.veltalio.dialog.WebViewDialog;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the server's answer on each resume (applicationDidBecomeActive) shows: the rate-event
 * dialog, the web-view notice, the rate-the-app dialog on its visit count, and the forced update.
 */
public class ResumeDialogsTest extends AppTestBase {

    @Test
    public void webViewNoticeLeadsToItsEvent() throws Exception {
        storeSession("elena@example.com", "elena123");
        final PlanActivity plan = next(launch(), PlanActivity.class);
        // The notice comes with the first resume of the home screen. The second wait holds until
        // the backend lists push "1" among this user's read pushes, so the read has been reported
        // before the button is tapped.
        waitFor("the web-view notice", () -> ShadowDialog.getLatestDialog() instanceof WebViewDialog);
        waitFor("the notice read", () -> {
            synchronized (backend) {
                return backend.user("elena@example.com").readPushes.contains("1");
            }
        });
        // The notice's event button starts the detail screen from the home activity, carrying the
        // event's guid under the extra name the detail screen reads.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_event).performClick();
        Intent detail = shadowOf(plan).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backend.event("Festival de arte urbano").guid, detail.getStringExtra("eventDetailGuid"));
    }

    @Test
    public void rateTheAppOnTheFifthVisit() throws Exception {
        storeSession("ana@example.com", "ana12345");
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.getIntent(context())).setup();
        // setup() counts as visit 1, so four pause/resume cycles for visits 2 to 5 bring the
        // counter to 5, the visit on which the dialog is expected.
        for (int visit = 2; visit <= 5; visit++) {
            screen.pause().resume();
        }
        assertEquals(5, PostaPlanPreferences.getRateAppCounter(context()));
        waitFor("the rate-the-app dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogRateApp);
        final Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(R.id.tv_remind_me_later).performClick();
        // Remind-me-later stores option 2 and marks the question as seen, which both later visits
        // depend on.
        assertEquals(2, PostaPlanPreferences.getRateAppOption(context()));
        assertTrue(PostaPlanPreferences.getRateAppSeen(context()));

        // remind me later: asked again on the 15th visit, after a new start of the app
        screen.pause().resume();
        ((PostaPlanApplication) context()).onCreate();
        // The resume before the restart is visit 6. After the application's onCreate runs again,
        // nine cycles for visits 7 to 15 reach the visit on which a dialog distinct from the first
        // one must appear.
        for (int visit = 7; visit <= 15; visit++) {
            screen.pause().resume();
        }
        waitFor("the rate-the-app dialog again", () -> ShadowDialog.getLatestDialog() instanceof DialogRateApp && ShadowDialog.getLatestDialog() != asked);
    }

    @Test
    public void forcedUpdateOnHttp418() throws Exception {
        // The replacement server is switched to the forced-update reply before the settings screen
        // starts, so the screen's first resume already gets it.
        server().setForceUpdate(true);
        storeSession("ana@example.com", "ana12345");
        SettingActivity settings = start(SettingActivity.class, SettingActivity.getIntent(context()));
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.update_available), shadowOf(update).getTitle().toString());
        // The positive button opens the store page for the app's own package name. idle() lets the
        // click's work run before the started activity is read.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + settings.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
