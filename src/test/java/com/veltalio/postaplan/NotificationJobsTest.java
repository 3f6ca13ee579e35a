/*
 * Tests notifications, the notification and privacy settings, and the friends' activity feed, all
 * reached from the home screen after Ana's session is stored. Each test seeds the backend with
 * notes, members, orders or media, then goes home, to profile, and to the target screen. next()
 * captures each screen started along the way, except the settings screen, which is built from the
 * intent Settings sends so its lifecycle can be driven. Checks of backend fields run inside
 * synchronized(backend), matching how the seeding code guards the same state. A final test parses
 * activity JSON directly to check the keys each entry type reads.
 */
package com.veltalio.postaplan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.model.EventActivityDao;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications, notification and privacy settings and the activity feed, from the home screen.
 */
public class NotificationJobsTest extends AppTestBase {

    private ProfileActivity openProfile() throws Exception {
        storeSession("ana@example.com", "ana12345");
        // launch() with a stored session lands on PlanActivity, and the profile tab opens Ana's
        // profile, where the menu items used below live.
        PlanActivity plan = next(launch(), PlanActivity.class);
        click(plan, R.id.tab_profile_ib);
        return next(plan, ProfileActivity.class);
    }

    private NotificationActivity openNotifications() throws Exception {
        ProfileActivity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.item_notifications);
        return next(profile, NotificationActivity.class);
    }

    /** Profile, Settings, then the notification settings, started by hand from the intent Settings sends. */
    private ActivityController<SettingsNotificationsActivity> openNotificationSettings() throws Exception {
        ProfileActivity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.item_settings);
        SettingActivity setting = next(profile, SettingActivity.class);
        click(setting, R.id.push_noti_rl);
        // Builds the activity from the captured intent instead of calling next(), so the caller
        // gets a controller it can pause, stop, restart and resume to trigger saves.
        return Robolectric.buildActivity(SettingsNotificationsActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
    }

    @Test
    public void notificationsOpenTheirEventOrProfileAndAreMarkedSeen() throws Exception {
        // Ten older notes for Ana (user 1) from user 2 make a full first page, so the invite added
        // below is what the next page brings.
        for (int i = 0; i < 10; i++) {
            State.Note older = new State.Note();
            older.guid = "note-" + i;
            older.userId = 1;
            older.type = 17;
            older.fromId = 2;
            backend.notes.add(older);
        }
        final State.Note invite = new State.Note();
        invite.guid = "note-invite";
        invite.userId = 1;
        invite.type = 30;
        invite.fromId = 2;
        invite.eventId = backend.event("Noche de comedia").id;
        invite.text = "Bruno invited you";
        // With the current time the invite is the newest note, so it is the first row, and
        // clicking that row opens its event.
        invite.at = System.currentTimeMillis();
        backend.notes.add(invite);

        final NotificationActivity screen = openNotifications();
        final RecyclerView list = screen.findViewById(R.id.notification_rv);
        // More than two child views means rows 0 and 1 are laid out and can be clicked below.
        waitFor("the notifications", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_friend_request_rl).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.friend_request_tv)).getText().toString().contains("1"));
        waitFor("all seen on opening", () -> {
            synchronized (backend) {
                return invite.seen && invite.read;
            }
        });
        // Seen is reset so the wait after the click below proves the click marks it seen, not the
        // opening of the screen.
        synchronized (backend) {
            invite.seen = false;
        }

        list.getChildAt(0).findViewById(R.id.container_rl).performClick();
        Intent event = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(backend.event("Noche de comedia").guid, event.getStringExtra("eventDetailGuid"));
        waitFor("seen in the backend", () -> {
            synchronized (backend) {
                return invite.seen;
            }
        });

        list.getChildAt(1).findViewById(R.id.container_rl).performClick();
        Intent profileOf = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profileOf.getComponent().getClassName());
        // The clicked note is from user 2, and the profile opened carries Bruno's guid under
        // "userBean".
        assertEquals(backend.user("bruno@example.com").guid, profileOf.getStringExtra("userBean"));

        // Scrolling to the last row of the first page loads the next one, after which the adapter
        // holds 12 items.
        list.smoothScrollToPosition(9);
        waitFor("the next page", () -> ((RecyclerView) screen.findViewById(R.id.notification_rv)).getAdapter().getItemCount() == 12);

        // With the backend's notes gone, a fresh screen that still lists rows must be showing what
        // it cached earlier.
        synchronized (backend) {
            backend.notes.clear();
        }
        NotificationActivity again = start(NotificationActivity.class, NotificationActivity.getIntent(context()));
        assertTrue(((RecyclerView) again.findViewById(R.id.notification_rv)).getAdapter().getItemCount() > 0);

        click(screen, R.id.layout_friend_request_rl);
        final FriendRequestActivity requests = next(screen, FriendRequestActivity.class);
        // The adapter is checked for null because the request list may not have been set up when
        // polling starts.
        waitFor("Carla's request", () -> {
            RecyclerView rows = requests.findViewById(R.id.friend_request_rv);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void photoNotificationWithoutUserOpensNothingFromItsImage() throws Exception {
        State.Note photos = new State.Note();
        photos.guid = "note-photos";
        photos.userId = 1;
        // This note has no fromId, so it names no user.
        photos.type = 46;
        photos.eventId = backend.event("Noche de comedia").id;
        photos.text = "New photos";
        photos.at = System.currentTimeMillis();
        backend.notes.add(photos);

        final NotificationActivity screen = openNotifications();
        final RecyclerView list = screen.findViewById(R.id.notification_rv);
        waitFor("the notification", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.profile_iv).performClick();
        // Tapping the image of a note with no user starts nothing, so no intent is queued.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void settingsLoadFromAndSaveToTheBackend() throws Exception {
        // The first privacy row starts off, so the test can see it turned on; per the final wait
        // it saves under key "5".
        backend.user("ana@example.com").settings.put("5", 0);
        ActivityController<SettingsNotificationsActivity> controller = openNotificationSettings();
        final ViewGroup push = controller.get().findViewById(R.id.push_notification_ll);
        final ViewGroup privacy = controller.get().findViewById(R.id.privacy_notification_ll);
        // The four push rows and two privacy rows exist only once the backend's settings have
        // loaded.
        waitFor("the settings", () -> push.getChildCount() == 4 && privacy.getChildCount() == 2);
        assertEquals(R.drawable.icon_btn_select_active, icon(push.getChildAt(0)));
        assertEquals(R.drawable.icon_btn_select, icon(privacy.getChildAt(0)));

        push.getChildAt(0).performClick();
        privacy.getChildAt(0).performClick();
        assertEquals(R.drawable.icon_btn_select, icon(push.getChildAt(0)));
        // Changes are sent when the screen stops, not on each tap. Per this wait, the first push
        // row saves under "1" and the first privacy row under "5".
        controller.pause().stop();
        waitFor("the saved settings", () -> {
            synchronized (backend) {
                State.User ana = backend.user("ana@example.com");
                return ana.settings.get("1") == 0 && ana.settings.get("5") == 1;
            }
        });
    }

    @Test
    public void aSettingTurnedBackAfterASaveIsSavedToo() throws Exception {
        ActivityController<SettingsNotificationsActivity> controller = openNotificationSettings();
        final ViewGroup push = controller.get().findViewById(R.id.push_notification_ll);
        waitFor("the settings", () -> push.getChildCount() == 4);
        // Stopping after this tap saves "1" as 0, which the first wait confirms.
        push.getChildAt(0).performClick();
        controller.pause().stop();
        waitFor("the setting off", () -> {
            synchronized (backend) {
                return backend.user("ana@example.com").settings.get("1") == 0;
            }
        });
        // The same screen is brought back and the row is turned on again, so the second stop must
        // send a value that differs from the last save even though it matches what the screen
        // first loaded.
        controller.restart().resume();
        push.getChildAt(0).performClick();
        assertEquals(R.drawable.icon_btn_select_active, icon(push.getChildAt(0)));
        controller.pause().stop();
        waitFor("the setting on again", () -> {
            synchronized (backend) {
                return backend.user("ana@example.com").settings.get("1") == 1;
            }
        });
    }

    private int icon(View row) {
        // Robolectric's drawable shadow tells which resource the icon was created from, which
        // tells selected from unselected.
        return shadowOf(((ImageView) row.findViewById(R.id.push_notify_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void activityFeedShowsFriendsPlansAndOpensThem() throws Exception {
        // Bruno (user 2) is attending Cata de vinos as of now, the newest entry, so it becomes the
        // first feed row.
        State.Member going = new State.Member();
        going.presence = "ATTENDING";
        going.at = System.currentTimeMillis();
        backend.event("Cata de vinos").members.put(2, going);
        // Carla as a friend too: she and Bruno going to the Clásico make one row (type 15).
        backend.friends.add("1:3");
        // Bruno and Carla going to Cena a ciegas too: a second row of type 15, after the Clásico's.
        for (int friend = 2; friend <= 3; friend++) {
            State.Member dinner = new State.Member();
            dinner.presence = "ATTENDING";
            // Five hours before Bruno's newest entry, this puts Cena a ciegas below the Clásico
            // row.
            dinner.at = going.at - 5 * 3600000L;
            backend.event("Cena a ciegas").members.put(friend, dinner);
        }
        // Bruno's tickets for Jazz en el Foro (type 16) come second.
        for (State.Order o : backend.orders) {
            if (o.userId == 2 && o.eventId == backend.event("Jazz en el Foro").id) {
                // One minute before the newest entry, Bruno's order makes the tickets row (type
                // 16) second.
                o.at = going.at - 60000;
            }
        }
        for (int i = 0; i < 13; i++) {
            State.Media photo = new State.Media();
            photo.id = 900 + i;
            photo.guid = "photo-" + i;
            photo.name = photo.guid + ".jpg";
            photo.userId = 2;
            photo.eventId = backend.event("Trampolines Sky Zone").id;
            // Thirteen photos a day back, each 1 ms older than the last, extend the feed past its
            // first page of 12.
            photo.at = going.at - 86400000L - i;
            backend.media.add(photo);
        }
        storeSession("ana@example.com", "ana12345");
        PlanActivity plan = next(launch(), PlanActivity.class);
        click(plan, R.id.tab_list_ib);
        final ActivityActivity feed = next(plan, ActivityActivity.class);
        final RecyclerView list = feed.findViewById(R.id.generic_rv);
        waitFor("the feed", () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The first tile is the first child of the inner layout of the row's horizontal scroll
        // view.
        View tile = ((ViewGroup) ((ViewGroup) row.findViewById(R.id.friend_detail_hsv)).getChildAt(0)).getChildAt(0);
        assertEquals("Cata de vinos", ((TextView) tile.findViewById(R.id.title_tv)).getText().toString());

        tile.findViewById(R.id.title_tv).performClick();
        Intent event = shadowOf(feed).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(backend.event("Cata de vinos").guid, event.getStringExtra("eventDetailGuid"));
        row.findViewById(R.id.user_iv).performClick();
        assertEquals(backend.user("bruno@example.com").guid, shadowOf(feed).getNextStartedActivity().getStringExtra("userBean"));

        int together = 0;
        // Scans view types from the top for the first type-15 row; the seeding above ensures one
        // exists.
        while (list.getAdapter().getItemViewType(together) != 15) {
            together++;
        }
        list.scrollToPosition(together);
        final int both = together;
        waitFor("the row of two friends", () -> list.findViewHolderForAdapterPosition(both) != null);
        assertEquals("Clásico tapatío", ((TextView) strip(list, both).getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // The Clásico row's view bound again to the second such row (as when recycled) shows that row's one tile.
        int second = both + 1;
        while (list.getAdapter().getItemViewType(second) != 15) {
            second++;
        }
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(both), second);
        assertEquals(1, strip(list, both).getChildCount());
        assertEquals("Cena a ciegas", ((TextView) strip(list, both).getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling to the last of the first 12 rows loads the next page.
        list.scrollToPosition(11);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > 12);
        // Back at the top the tickets row is bound again: it shows its one event only.
        assertEquals(16, list.getAdapter().getItemViewType(1));
        // Returning to the top binds the tickets row again after paging, and it must still show
        // only its own event.
        list.scrollToPosition(0);
        waitFor("the tickets row", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(1, strip(list, 1).getChildCount());
        assertEquals("Jazz en el Foro", ((TextView) strip(list, 1).getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
    }

    /** The strip of event tiles of the feed row at this position. */
    private static ViewGroup strip(RecyclerView list, int position) {
        // The holder must exist, so callers first wait for it; otherwise this throws a
        // NullPointerException.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return (ViewGroup) ((ViewGroup) row.findViewById(R.id.friend_detail_hsv)).getChildAt(0);
    }

    @Test
    public void activityEntriesReadTheirUsersAndPhotosUnderTheirOwnKeys() throws Exception {
        // Type 13 reads its users from "Users", and type 14 reads uploads from "ProfileMedia", so
        // an empty array still gives a non-null list.
        List<EventActivityDao> entries = EventActivityDao.getList(new JSONArray(
                "[{\"ActivityTypeID\":13,\"Users\":[{\"UserGUID\":\"g1\",\"FullName\":\"Ana\"}]},"
                        + "{\"ActivityTypeID\":14,\"ProfileMedia\":[]}]"));
        assertEquals("Ana", entries.get(0).ActivityUserList.get(0).getFirstName());
        assertNotNull(entries.get(1).ActivityUploadsList);
    }
}
