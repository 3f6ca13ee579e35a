/*
 * Drives account flows end to end under Robolectric. Each test starts from the launcher or a given
 * screen, types into and clicks the app's views, and then waits on the backend object's recorded
 * state (users, sessions, uploads, recovery requests) and on the stored preferences. opened()
 * takes later screens from the application's started-activity queue. registerPush() runs the push
 * registration service, so a token exists before a sign-up or log-in is submitted. Most reads of
 * the backend are wrapped in synchronized(backend).
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.location.Location;
import android.location.LocationManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.push.RegistrationIntentService;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import backend.State;

import static com.veltalio.postaplan.EventJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account screens and the push token: skip, sign up, log in, reset and change password, log out and forced
 * log-out, tutorials, each driven from the launcher through the app's own views.
 */
public class AccountJobsTest extends AppTestBase {

    /** Starts the newest screen of the given class started by any screen or receiver. */
    private <T extends Activity> T opened(Class<T> type) {
        // Each polled intent is removed from the queue whether it matches or not. A screen skipped
        // while looking for another therefore can't be found by a later call.
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return start(type, intent);
            }
        }
        // Runs only when the queue is empty without a match.
        fail("no " + type.getSimpleName() + " started");
        return null;
    }

    private Application app() {
        // The context is cast to Application because shadowOf on it exposes the started-activity,
        // started-service and popup queues.
        return (Application) context();
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects the app's message dialog layout. A latest dialog without a message_tv view makes
        // this throw.
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString();
    }

    /** Runs the push registration the screen started, on the GCM stand-in. */
    private void registerPush() throws Exception {
        Intent service = shadowOf(app()).getNextStartedService();
        // Other started services are consumed and skipped until the registration service turns up.
        while (service != null && !RegistrationIntentService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app()).getNextStartedService();
        }
        assertNotNull("push registration not started", service);
        // Creates the IntentService from the captured intent and delivers it once, with flags 0
        // and start id 1. The token is then awaited in preferences, which covers storing that
        // finishes after this call.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        waitFor("the push token", () -> !PostaPlanPreferences.getSharedPush(context()).isEmpty());
    }

    private LoginActivity logIn(String email, String password) throws Exception {
        // Follows the real path from the launcher: the log-in screen's push registration must
        // finish before submitting, so the token is there to be recorded. The action-bar item
        // submits, and the method returns without waiting, so callers wait for the outcome.
        PreloginActivity prelogin = launch();
        click(prelogin, R.id.login_btn);
        LoginActivity login = next(prelogin, LoginActivity.class);
        registerPush();
        type(login, R.id.email_login_et, email);
        type(login, R.id.password_login_et, password);
        shadowOf(login).clickMenuItem(R.id.action_action);
        return login;
    }

    @Test
    public void guestBrowsesAndGuestTabLeadsToRegisterPrompt() throws Exception {
        PreloginActivity prelogin = launch();
        // Skip opens the feed without a session.
        click(prelogin, R.id.tv_skip);
        PlanActivity plan = opened(PlanActivity.class);
        // The feed fills later, so the test waits until the list has an adapter with at least one
        // item.
        waitFor("the guest's feed", () -> {
            UltimateRecyclerView list = plan.findViewById(R.id.ultimate_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // An event with attendees opens for a guest, who has no stored GUID.
        waitFor("the event in the feed", () -> find(plan, "Clásico tapatío") != null);
        tap(find(plan, "Clásico tapatío"));
        final EventDetailParallaxActivity detail = opened(EventDetailParallaxActivity.class);
        waitFor("the attendees", () -> find(detail, "Bruno Díaz") != null && find(detail, "Carla Méndez") != null);
        // For a guest, the profile tab opens ProfileActivity with the title "Profile". The list
        // tab opens the must-log-in notice, which leads to the register prompt; its close button
        // finishes the prompt.
        click(plan, R.id.tab_profile_ib);
        ProfileActivity profile = opened(ProfileActivity.class);
        assertEquals("Profile", ((TextView) profile.findViewById(R.id.txtTitle)).getText().toString());
        click(plan, R.id.tab_list_ib);
        MustLoginNoticeActivity notice = opened(MustLoginNoticeActivity.class);
        click(notice, R.id.ll_login_container);
        PreRegisterActivity prompt = opened(PreRegisterActivity.class);
        click(prompt, R.id.iv_close_btn);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void signUpWithBirthDateAndLocationThenFullTutorial() throws Exception {
        // Grants fine location and seeds a last-known GPS fix stamped with the current time.
        // Sign-up turns that fix into SignupActivity.locationDetail, which becomes the city later
        // expected for the user.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.6768);
        here.setLongitude(-103.3470);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PreloginActivity prelogin = launch();
        click(prelogin, R.id.signup_btn);
        final SignupActivity signup = next(prelogin, SignupActivity.class);
        registerPush();
        // locationDetail is a static field; the wait ends once it carries a non-empty location id.
        waitFor("the place of the position", () -> SignupActivity.locationDetail != null
                && SignupActivity.locationDetail.getLocationID() != null && !SignupActivity.locationDetail.getLocationID().isEmpty());

        // Validation is met in order. The malformed e-mail is flagged first. Once that is fixed,
        // the five-character password is flagged on its own field, and eight characters then pass.
        type(signup, R.id.email_sign_up_et, "not-an-email");
        type(signup, R.id.full_name_sign_up_et, "Iris Vega");
        type(signup, R.id.password_sign_up_et, "iris1");
        type(signup, R.id.confirm_password_sign_up_et, "iris1");
        shadowOf(signup).clickMenuItem(R.id.action_action);
        assertNotNull(((TextView) signup.findViewById(R.id.email_sign_up_et)).getError());
        type(signup, R.id.email_sign_up_et, "iris@example.com");
        shadowOf(signup).clickMenuItem(R.id.action_action);
        assertNotNull(((TextView) signup.findViewById(R.id.password_sign_up_et)).getError());
        type(signup, R.id.password_sign_up_et, "iris1234");
        type(signup, R.id.confirm_password_sign_up_et, "iris1234");

        // The date dialog has year, month and day NumberPickers. turn() fires their change
        // listeners, and accepting shows "May 17 1990", which the backend later holds as
        // "1990-05-17".
        click(signup, R.id.date_sign_up_et);
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.yearValue), 1990);
        turn(picker.findViewById(R.id.monthValue), 5);
        turn(picker.findViewById(R.id.dayValue), 17);
        picker.findViewById(R.id.btnAccept).performClick();
        idle();
        assertEquals("May 17 1990", ((TextView) signup.findViewById(R.id.date_sign_up_et)).getText().toString());

        // A 40×40 PNG is written to the cache folder. The photo dialog's top button starts an
        // activity for result, and answering it with the file's URI makes that file the picture,
        // which must later be among the backend uploads.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(Media.class, "media");
        File photo = new File(context().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(signup, R.id.user_pic_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.top_btn).performClick();
        shadowOf(signup).receiveResult(shadowOf(signup).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));

        // Picks the top option of the gender popup; the backend is later expected to hold gender
        // code "1", and the menu item then submits the form.
        click(signup, R.id.gender_tv);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.optionTvtop).performClick();
        shadowOf(signup).clickMenuItem(R.id.action_action);

        // Sign-up finishes later, so the test polls the backend under its lock until the user
        // exists.
        waitFor("the new user", () -> {
            synchronized (backend) {
                return backend.user("iris@example.com") != null;
            }
        });
        State.User user = backend.user("iris@example.com");
        assertEquals("Iris Vega", user.name);
        assertEquals("1990-05-17", user.dob);
        assertEquals("1", user.gender);
        assertEquals("Guadalajara", user.loc.city);
        assertTrue(backend.uploads.containsKey(user.picture));
        // The device id sent at sign-up must be the push token registered earlier.
        assertEquals(PostaPlanPreferences.getSharedPush(context()), user.deviceId);
        waitFor("the stored session", () -> !PostaPlanPreferences.getLoginSessionKey(context()).isEmpty());

        // After sign-up the feed opens first and then the tutorial, here with 4 slides; the log-in
        // test expects 2.
        opened(PlanActivity.class);
        TutorialPlansActivity tutorial = opened(TutorialPlansActivity.class);
        assertEquals(4, tutorial.getSlides().size());
    }

    @Test
    public void birthDateStaysInFebruary() throws Exception {
        PreloginActivity prelogin = launch();
        click(prelogin, R.id.signup_btn);
        final SignupActivity signup = next(prelogin, SignupActivity.class);
        // The picker is used without registering push, since only the date text is checked.
        click(signup, R.id.date_sign_up_et);
        Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.yearValue), 1990);
        // Day 31 is set before the month is changed to February. Changing the month clamps the day
        // to the month's last day, and 1990 is not a leap year, so the result is 28.
        turn(picker.findViewById(R.id.dayValue), 31);
        turn(picker.findViewById(R.id.monthValue), 2);
        picker.findViewById(R.id.btnAccept).performClick();
        idle();
        assertEquals("Feb 28 1990", ((TextView) signup.findViewById(R.id.date_sign_up_et)).getText().toString());
    }

    private void turn(android.view.View view, int value) {
        NumberPicker picker = (NumberPicker) view;
        int old = picker.getValue();
        // NumberPicker.setValue does not notify listeners, so the listener Robolectric recorded is
        // called by hand with the old and new values, as a user scroll would do.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void logInStoresSessionThenShortTutorial() throws Exception {
        logIn("ana@example.com", "ana12345");
        waitFor("the session", () -> !PostaPlanPreferences.getLoginSessionKey(context()).isEmpty());
        synchronized (backend) {
            // The backend's sessions map must tie the stored key to this user's id.
            assertEquals(backend.user("ana@example.com").id, (int) backend.sessions.get(PostaPlanPreferences.getLoginSessionKey(context())));
            assertEquals(PostaPlanPreferences.getSharedPush(context()), backend.user("ana@example.com").deviceId);
        }
        assertEquals("ana@example.com", PostaPlanPreferences.getUserBeanObject(context()).getEmail());
        // the password itself is not kept on the device
        assertNull(new PostaPlanPreferences().getPassword(context()));
        opened(PlanActivity.class);
        TutorialPlansActivity tutorial = opened(TutorialPlansActivity.class);
        // A log-in shows the tutorial with 2 slides, against 4 after sign-up.
        assertEquals(2, tutorial.getSlides().size());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        logIn("ana@example.com", "wrong-one");
        // A refused log-in shows the backend's message as a toast and stores no session key.
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The e-mail or the password is not correct", ShadowToast.getTextOfLatestToast());
        assertTrue(PostaPlanPreferences.getLoginSessionKey(context()).isEmpty());
    }

    @Test
    public void resetPasswordRecordsTheRequest() throws Exception {
        PreloginActivity prelogin = launch();
        click(prelogin, R.id.login_btn);
        // Push registration is not awaited here, since reset sends no device token.
        LoginActivity login = next(prelogin, LoginActivity.class);
        click(login, R.id.forgot_tv);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.email_reset_et, "bruno@example.com");
        shadowOf(reset).clickMenuItem(R.id.action_action);
        waitFor("the reply", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("We sent you an e-mail with the steps to reset your password", dialogText());
        synchronized (backend) {
            // The request must be recorded in the backend, with this address first in
            // recoveryRequests.
            assertEquals("bruno@example.com", backend.recoveryRequests.get(0));
        }
    }

    @Test
    public void changePasswordOnlyWithTheRightCurrentOne() throws Exception {
        // Starts signed in, then reaches change-password from the edit-profile screen.
        storeSession("ana@example.com", "ana12345");
        EditProfileActivity edit = start(EditProfileActivity.class, EditProfileActivity.getIntent(context()));
        click(edit, R.id.change_Pass_tv);
        ChangePasswordActivity change = opened(ChangePasswordActivity.class);
        type(change, R.id.current_pass_et, "not-mine");
        type(change, R.id.new_pass_et, "anaNueva1");
        type(change, R.id.confirm_pass_et, "anaNueva1");
        click(change, R.id.right_ib);
        waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong current password is refused with a toast, and the backend keeps the old
        // password.
        assertEquals("Your current password is not correct", ShadowToast.getTextOfLatestToast());
        assertEquals("ana12345", backend.user("ana@example.com").password);

        // Only the current-password field is retyped; the new and confirm fields keep the values
        // typed before.
        type(change, R.id.current_pass_et, "ana12345");
        click(change, R.id.right_ib);
        waitFor("the change", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Your password was changed", dialogText());
        assertNull(new PostaPlanPreferences().getPassword(context()));
        // Ends by signing in again with the new password.
        storeSession("ana@example.com", "anaNueva1");
    }

    @Test
    public void logOutFromSettings() throws Exception {
        String key = storeSession("ana@example.com", "ana12345").LoginSessionKey;
        SettingActivity settings = start(SettingActivity.class, new Intent(context(), SettingActivity.class));
        click(settings, R.id.logout_tv);
        // The log-out confirmation is accepted through the dialog's upload_btn view.
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_btn).performClick();
        signedOut(key);
    }

    @Test
    public void forcedLogOutByPush() throws Exception {
        String key = storeSession("ana@example.com", "ana12345").LoginSessionKey;
        // A running task with PlanActivity on top is registered with the ActivityManager shadow
        // before the push arrives.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context(), PlanActivity.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent push = new Intent(context(), MyGcmListenerService.class)
                .putExtra("from", "YOUR_GCM_SENDER_ID").putExtra("logout", "true").putExtra("reason", "Signed in elsewhere");
        // Delivers a push whose extras ask for log-out, with a reason. idle() then runs the
        // main-thread work the service queued.
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);
        idle();
        signedOut(key);
    }

    private void signedOut(String key) throws Exception {
        // Waits until the backend has dropped the session key, then checks that the local key is
        // cleared and that the welcome screen was started and left open.
        waitFor("the sign-out", () -> {
            synchronized (backend) {
                return !backend.sessions.containsKey(key);
            }
        });
        assertTrue(PostaPlanPreferences.getLoginSessionKey(context()).isEmpty());
        PreloginActivity welcome = opened(PreloginActivity.class);
        assertFalse(welcome.isFinishing());
    }
}
