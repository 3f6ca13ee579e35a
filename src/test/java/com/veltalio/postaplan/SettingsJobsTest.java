/*
 * Drives the settings screen along a signed-in user's path and a guest's path, checking each tap
 * by the activity it starts or the backend state it changes. The signed-in test keeps one screen
 * for card display and deletion, city choice, the help and invite mails, and the save on stop. The
 * city untick is checked only after pause and stop, because that is when it is saved. Backend
 * state is read under the backend's lock, as in card().
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, reached from the own profile's menu: city choice saved on leaving, the card shown
 * and deleted, invite by mail, feedback mail, help / about, version; a guest gets the log-in entry.
 */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void settingsOfASignedInUser() throws Exception {
        storeSession("bruno@example.com", "bruno123");
        // The card's last four digits are set before the screen starts, so the first card request
        // returns them.
        backend.card(backend.user("bruno@example.com")).last4 = "0044";
        ProfileActivity profile = start(ProfileActivity.class, ProfileActivity.getIntent(context()));
        shadowOf(profile).clickMenuItem(R.id.item_settings);
        // The intent the profile menu started is built into a controller rather than passed to
        // start(), so this same screen can later be paused and stopped to trigger the city save.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup();
        final SettingActivity settings = screen.get();
        assertEquals("Postaplan 3.0.30", text(settings, R.id.app_version_tv));

        // the card on file, then deleted from the payment sheet
        waitFor("the card", () -> "0044".equals(text(settings, R.id.tv_card_number)));
        // The card arrives asynchronously. Once its digits show, the brand icon is checked by the
        // drawable resource it was created from.
        assertEquals(R.drawable.mastercard, shadowOf(((ImageView) settings.findViewById(R.id.iv_card_icon)).getDrawable()).getCreatedFromResId());
        // Tapping the card row opens the payment sheet, whose edit button names the card's digits
        // and whose delete button removes the card.
        click(settings, R.id.add_creditcard_ll);
        assertEquals("Replace card ending in 0044", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_pay)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // Both the backend card and the on-screen digits must be gone: an empty text, not a hidden
        // view, is what shows that no card is on file.
        waitFor("the card deleted", () -> card() == null && "".equals(text(settings, R.id.tv_card_number)));

        // the city list from the backend; unticking Guadalajara is saved when the screen stops
        final LinearLayout cities = settings.findViewById(R.id.select_City_ll);
        // The backend replacement offers a single city, so one row means the list has loaded.
        waitFor("the cities", () -> cities.getChildCount() == 1);
        click(settings, R.id.select_city_rl);
        assertEquals("Guadalajara", ((TextView) cities.getChildAt(0).findViewById(R.id.select_city_item_tv)).getText().toString());
        // Tapping the only row unticks it; nothing reaches the backend until the screen stops.
        cities.getChildAt(0).performClick();

        click(settings, R.id.help_centre_tv);
        // The help entry starts a chooser, so the mail itself is the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@app-host.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(settings, R.id.about_rl);
        HelpCenterActivity help = next(settings, HelpCenterActivity.class);
        assertEquals(View.GONE, help.findViewById(R.id.progress).getVisibility());

        click(settings, R.id.invitefriend_tv);
        // peek leaves the started intent queued for next(), while keeping it so the invite
        // screen's result can be handed back under it.
        Intent inviteIntent = shadowOf(settings).peekNextStartedActivity();
        InviteFriendActivity invite = next(settings, InviteFriendActivity.class);
        click(invite, R.id.layout_email_rl);
        // Advancing the main looper by two seconds runs anything the invite screen posted with a
        // delay before its result is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric does not pass one activity's result to another, so it is delivered by hand;
        // settings then starts the invite mail chooser.
        shadowOf(settings).receiveResult(inviteIntent, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
        Intent inviteMail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.plans_invite), inviteMail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Stopping the screen triggers the city save, and the wait holds until the user's city
        // list on the backend is empty.
        screen.pause().stop();
        waitFor("the cities saved", () -> {
            synchronized (backend) {
                return backend.user("bruno@example.com").cities.isEmpty();
            }
        });
    }

    @Test
    public void guestSeesTheLogInEntry() {
        // Without a stored session, the screen shows the log-in entry in place of the account
        // section.
        SettingActivity settings = start(SettingActivity.class, SettingActivity.getIntent(context()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_login_settings).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_account_settings).getVisibility());
        click(settings, R.id.tv_login_settings);
        assertEquals(PreRegisterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the card under the backend's lock; it is null once the card has been deleted.
     */
    private State.Card card() {
        synchronized (backend) {
            return backend.card(backend.user("bruno@example.com"));
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent from the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
