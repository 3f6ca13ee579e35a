package com.veltalio.postaplan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook sign-in / sign-up and Facebook friends, on the Facebook stand-in.
 */
public class FacebookJobsTest extends AppTestBase {

    /** From the welcome screen's log-in, "Facebook": a known Facebook user lands on the home screen. */
    @Test
    public void knownFacebookUserSignsIn() throws Exception {
        final FacebookSignupActivity signup = facebookFromWelcome("1000000001");
        waitFor("the home screen", () -> started(signup, PlanActivity.class));
        assertEquals("ana@example.com", backend.session(PostaPlanPreferences.getLoginSessionKey(context())).email);
    }

    /** Skip-login mode (PreRegisterActivity, then its log-in screen): the caller gets RESULT_OK. */
    @Test
    public void skipLoginCallerGetsResult() throws Exception {
        System.setProperty("facebook.user", "1000000001");
        PreRegisterActivity register = start(PreRegisterActivity.class, new Intent(context(), PreRegisterActivity.class));
        click(register, R.id.tv_login_now);
        LoginActivity login = next(register, LoginActivity.class);
        click(login, R.id.fb_container_ll);
        Intent toFacebook = shadowOf(login).peekNextStartedActivity();
        final FacebookSignupActivity signup = next(login, FacebookSignupActivity.class);
        next(signup, FBConnectActivity.class);
        waitFor("the sign-in", signup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertFalse(login.isFinishing());
        shadowOf(login).receiveResult(toFacebook, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    /**
     * An unknown Facebook user gets the sign-up form prefilled from the Facebook profile; an e-mail
     * already taken is refused on screen; with a free one the user is registered and logged in.
     */
    @Test
    public void unknownFacebookUserSignsUp() throws Exception {
        final FacebookSignupActivity signup = facebookFromWelcome("1000000007");
        final TextView email = signup.findViewById(R.id.email_sign_up_et);
        waitFor("the prefilled form", () -> email.getText().length() > 0);
        assertEquals("fer@example.com", email.getText().toString());
        assertEquals("Fer Castro", ((TextView) signup.findViewById(R.id.full_name_sign_up_et)).getText().toString());

        click(signup, R.id.bottom_privacy_policy_tv);
        assertTrue(started(signup, HelpCenterActivity.class));

        type(signup, R.id.email_sign_up_et, "ana@example.com");
        type(signup, R.id.password_sign_up_et, "fer12345");
        type(signup, R.id.confirm_password_sign_up_et, "fer12345");
        click(signup, R.id.right_ib);
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_tv) != null);
        assertEquals("This account is already registered",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_tv)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        ShadowDialog.getLatestDialog().dismiss();

        type(signup, R.id.email_sign_up_et, "fer@example.com");
        click(signup, R.id.right_ib);
        waitFor("the home screen", () -> started(signup, PlanActivity.class));
        State.User fer = backend.user("fer@example.com");
        assertEquals("1000000007", fer.fb);
        assertEquals("fer12345", fer.password);
        assertEquals("1991-03-03", fer.dob);
        assertEquals("1", fer.gender);
        assertEquals(fer, backend.session(PostaPlanPreferences.getLoginSessionKey(context())));
    }

    /** From Find people, "Facebook": friends who use the app are listed; a ticked one gets a request. */
    @Test
    public void facebookFriendsAreListedAndAdded() throws Exception {
        final FacebookFriendActivity friends = openFacebookFriends();
        RecyclerView list = friends.findViewById(R.id.notification_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Elena Torres", ((TextView) row.findViewById(R.id.notif_message_tv)).getText().toString());
        row.findViewById(R.id.container_rl).performClick();
        shadowOf(friends).clickMenuItem(R.id.action_action);
        waitFor("the request", () -> friends.isFinishing());
        assertTrue(backend.requests.contains("1>5"));
    }

    /** Ticking a friend and unticking them, then "check all" on and off: nobody is left selected, so nothing is sent. */
    @Test
    public void checkAllOffClearsEarlierChoice() throws Exception {
        final FacebookFriendActivity friends = openFacebookFriends();
        RecyclerView list = friends.findViewById(R.id.notification_rv);
        View row = list.getChildAt(0);
        row.findViewById(R.id.container_rl).performClick();
        row.findViewById(R.id.container_rl).performClick();
        click(friends, R.id.friend_cb);
        click(friends, R.id.friend_cb);
        shadowOf(friends).clickMenuItem(R.id.action_action);
        assertEquals("No friends selected, nothing to do", ShadowToast.getTextOfLatestToast());
        assertFalse(friends.isFinishing());
    }

    /** As Ana, opens Find people, then "Facebook", and waits for the friends who use the app, laid out. */
    private FacebookFriendActivity openFacebookFriends() throws Exception {
        System.setProperty("facebook.user", "1000000001");
        storeSession("ana@example.com", "ana12345");
        FindPeopleActivity people = start(FindPeopleActivity.class, new Intent(context(), FindPeopleActivity.class));
        click(people, R.id.ripple_facebook_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_btn).performClick();
        final FacebookFriendActivity friends = next(people, FacebookFriendActivity.class);
        next(friends, FBConnectActivity.class);
        final RecyclerView list = friends.findViewById(R.id.notification_rv);
        waitFor("the friends who use the app", () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return friends;
    }

    @After
    public void logOutOfFacebook() {
        LoginManager.getInstance().logOut();
    }

    private static boolean started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /** Welcome screen, log in, "Facebook" as the given Facebook user, up to the Facebook connect step. */
    private FacebookSignupActivity facebookFromWelcome(String facebookUser) throws Exception {
        System.setProperty("facebook.user", facebookUser);
        PreloginActivity prelogin = launch();
        click(prelogin, R.id.login_btn);
        LoginActivity login = next(prelogin, LoginActivity.class);
        click(login, R.id.fb_container_ll);
        // Outside skip-login the log-in screen closes, so Back from the home screen does not show it.
        assertTrue(login.isFinishing());
        FacebookSignupActivity signup = next(login, FacebookSignupActivity.class);
        next(signup, FBConnectActivity.class);
        return signup;
    }
}
