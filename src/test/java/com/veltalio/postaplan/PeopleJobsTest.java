/*
 * Robolectric tests that drive the app's people screens the way a user would, then check both the
 * views and the backend fake's request, friend, user and upload records. Private helpers chain
 * screens (launch, plan, own profile, settings, edit profile, find people, contacts) and return
 * each activity once its expected text has loaded. Every read or write of the backend's request
 * and friend sets here happens inside synchronized (backend). Phone contacts come from a static
 * e-mail list that ContactsProvider serves, so contacts() must run before the contacts screen is
 * opened.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utils.AppSessionStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.State.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile (own and other, friend actions), edit profile, friends list, people search and
 * phone contacts with invites.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PeopleJobsTest extends AppTestBase {

    /**
     * Ana's own profile shows her joined plans in user_list_ll, a friend counter of 1 and an
     * all-items counter of 3, all taken from the backend fake's seed data.
     */
    @Test
    public void ownProfileShowsCountersAndJoinedEvents() throws Exception {
        final ProfileActivity profile = ownProfile();
        waitFor("joined events", () -> hasText(profile.findViewById(R.id.user_list_ll), "Noche de comedia")
                && hasText(profile.findViewById(R.id.user_list_ll), "Carrera nocturna"));
        assertEquals("1", text(profile, R.id.friend_noti_tv));
        assertEquals("3", text(profile, R.id.all_noti_tv));
    }

    /**
     * Walks one friendship action per profile, signed in as Ana. Request keys read sender>receiver
     * and friend keys a:b, so 1>5 appears after Ana asks Elena, and 1:3 after she accepts Carla.
     * The toolbar item that is visible afterwards shows which button the profile now offers.
     */
    @Test
    public void friendActionsChangeFriendshipAndButtons() throws Exception {
        storeSession("ana@example.com", "ana12345");
        ProfileActivity elena = other(509, "elena@example.com");
        // Sending a request uses the friends item's popup, and after success the clock item
        // replaces it.
        popup(elena, R.id.item_friends, R.id.second_right_friends);
        waitFor("request sent", () -> holds(backend.requests, "1>5") && visible(elena, R.id.item_clock));

        ProfileActivity diego = other(514, "diego@example.com");
        // Diego already has a pending request from Ana, so his clock item's popup option withdraws
        // it.
        popup(diego, R.id.item_clock, R.id.second_right_clock);
        waitFor("request cancelled", () -> !holds(backend.requests, "1>4") && visible(diego, R.id.item_friends));

        ProfileActivity carla = other(507, "carla@example.com");
        click(carla, R.id.icon_accept_iv);
        waitFor("request accepted", () -> holds(backend.friends, "1:3") && visible(carla, R.id.item_dots));
        // Now a friend's profile: her upcoming plan stays shown once her (empty) past plans are answered.
        final String carlaPast = "CACHE_UserPastEventList" + backend.user("carla@example.com").guid;
        // The cache entry is keyed by Carla's guid, and the assertions below run only once that
        // entry is non-empty.
        waitFor("Carla's past plans", () -> !AppSessionStore.getInstance(context()).restore(carlaPast).isEmpty());
        assertTrue(carla.findViewById(R.id.user_list_ll).isShown());
        assertTrue(hasText(carla.findViewById(R.id.user_list_ll), "Clásico tapatío"));

        ProfileActivity bruno = other(508, "bruno@example.com");
        popup(bruno, R.id.item_dots, R.id.second_right_dots);
        waitFor("unfriended", () -> !holds(backend.friends, "1:2") && visible(bruno, R.id.item_friends));

        // Seeds a request from Bruno to Ana under the same lock that holds() takes.
        synchronized (backend) {
            backend.requests.add("2>1");
        }
        // Opened with the same mComingFrom value as Carla's profile above, now with Bruno's
        // request pending, so the reject icon is there to tap.
        ProfileActivity again = other(507, "bruno@example.com");
        click(again, R.id.icon_reject_iv);
        waitFor("request rejected", () -> !holds(backend.requests, "2>1") && visible(again, R.id.item_friends));
    }

    /**
     * The media provider, a resolvable camera activity and the granted permissions let the photo
     * picker's camera option start a capture intent instead of failing.
     */
    @Test
    public void editProfileSavesNameBirthGenderAndCroppedPhoto() throws Exception {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final EditProfileActivity edit = editProfile();
        type(edit, R.id.user_name_et, "Ana María López");
        click(edit, R.id.user_birth_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March, and the backend stores
        // 1991-03-09.
        date.updateDate(1991, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.gender_tv);
        PopupWindow gender = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The top gender option is what the backend records as "1".
        gender.getContentView().findViewById(R.id.optionTvtop).performClick();

        click(edit, R.id.user_profile_iv);
        // The middle button of the photo dialog is the camera option; idling lets the capture
        // intent be queued.
        ShadowDialog.getLatestDialog().findViewById(R.id.midle_btn).performClick();
        idle();
        Intent capture = shadowOf(edit).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the photo itself, a blank 300x200 JPEG, at the name the capture intent's
        // output Uri ends with, inside the app's Pictures directory.
        File shot = new File(context().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writeJpeg(shot, 300, 200);
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);
        // peek keeps the crop intent queued for next(), while this reference lets its result be
        // routed back to the edit screen.
        Intent cropIntent = shadowOf(edit).peekNextStartedActivity();
        Activity crop = next(edit, com.theartofdev.edmodo.cropper.CropImageActivity.class);
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();

        save(edit);
        User ana = backend.user("ana@example.com");
        synchronized (backend) {
            assertEquals("Ana María López", ana.name);
            assertEquals("1991-03-09", ana.dob);
            assertEquals("1", ana.gender);
            // A changed picture name together with a stored upload under it shows the cropped
            // photo was sent, not the seeded ana.jpg kept.
            assertNotEquals("ana.jpg", ana.picture);
            assertNotNull(backend.uploads.get(ana.picture));
        }
        // 510 is passed as mComingFrom, the value this file uses for opening Ana's own profile
        // directly.
        ProfileActivity shown = start(ProfileActivity.class, ProfileActivity.getIntent(context()).putExtra("mComingFrom", 510));
        waitFor("new name on the profile", () -> "Ana María López".equals(text(shown, R.id.user_name_tv)));
    }

    /**
     * The photo dialog's bottom button removes the picture, and the saved profile then holds an
     * empty picture string.
     */
    @Test
    public void removedPhotoIsSaved() throws Exception {
        EditProfileActivity edit = editProfile();
        click(edit, R.id.user_profile_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_btn).performClick();
        save(edit);
        synchronized (backend) {
            assertEquals("", backend.user("ana@example.com").picture);
        }
    }

    /**
     * Opens Ana's friend list, then Bruno's profile from it, then Bruno's own friend list, which
     * must include Ana.
     */
    @Test
    public void friendsListsOpenProfiles() throws Exception {
        ProfileActivity profile = ownProfile();
        click(profile, R.id.friend_noti_rl);
        final FriendActivity friends = next(profile, FriendActivity.class);
        rowWith(friends, R.id.friend_list_pull, "Bruno Díaz").performClick();
        final ProfileActivity bruno = next(friends, ProfileActivity.class);
        waitFor("Bruno's profile", () -> "Bruno Díaz".equals(text(bruno, R.id.user_name_tv)));
        click(bruno, R.id.friend_noti_rl);
        FriendActivity hisFriends = next(bruno, FriendActivity.class);
        assertNotNull(rowWith(hisFriends, R.id.friend_list_pull, "Ana López"));
    }

    /**
     * Searches people by typed name, opens the match, and checks that reopening search lists that
     * person again without typing.
     */
    @Test
    public void searchPeopleByNameOpensProfileAndKeepsRecent() throws Exception {
        ProfileActivity profile = ownProfile();
        final FindPeopleActivity find = findPeople(profile);
        // no contacts counted yet: the Contacts row still shows its word
        TextView contactsWord = (TextView) ((ViewGroup) find.findViewById(R.id.layout_contact_rl)).getChildAt(0);
        assertTrue("Contacts".contentEquals(contactsWord.getText()) && contactsWord.isShown());
        click(find, R.id.ripple_search_view);
        final SearchForPeopleActivity search = next(find, SearchForPeopleActivity.class);
        // The search screen draws its own header, so no support action bar is expected.
        assertNull("no action bar above the search header", search.getSupportActionBar());
        ((TextView) search.findViewById(R.id.header_rl).findViewById(R.id.title_tv)).setText("elena");
        // Advances the main looper by 400 ms after the query text is set, before waiting for
        // results.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("results", () -> position(search, "Elena Torres") >= 0);
        clickItem(search, position(search, "Elena Torres"));
        ProfileActivity elena = next(search, ProfileActivity.class);
        waitFor("Elena's profile", () -> "Elena Torres".equals(text(elena, R.id.user_name_tv)));

        click(find, R.id.ripple_search_view);
        SearchForPeopleActivity again = next(find, SearchForPeopleActivity.class);
        // Nothing is typed this time, so Elena can only be listed from what the first search
        // stored.
        assertTrue("recent people", position(again, "Elena Torres") >= 0);
    }

    /**
     * Five phone contacts are served, four of them app users. A tap on a row acts on that person's
     * current state: Elena gets a request (1>5), Diego's pending request is withdrawn (1>4), and
     * Bruno, already a friend, is removed after confirming the dialog.
     */
    @Test
    public void phoneContactsOnTheAppCanBeAddedCancelledAndRemoved() throws Exception {
        contacts("bruno@example.com", "carla@example.com", "diego@example.com", "elena@example.com", "nobody@example.com");
        final ContactActivity contacts = openContacts();
        rowWith(contacts, R.id.notification_rv, "Elena Torres").findViewById(R.id.container_rl).performClick();
        waitFor("request sent", () -> holds(backend.requests, "1>5"));
        rowWith(contacts, R.id.notification_rv, "Diego Ruiz").findViewById(R.id.container_rl).performClick();
        waitFor("request cancelled", () -> !holds(backend.requests, "1>4"));
        rowWith(contacts, R.id.notification_rv, "Bruno Díaz").findViewById(R.id.container_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_btn).performClick();
        waitFor("friend removed", () -> !holds(backend.friends, "1:2"));
    }

    /**
     * With only a contact who is not on the app, the empty layout opens the invite screen. Each
     * pass picks one channel and expects the intent it starts: mail gives a chooser, SMS a SENDTO,
     * WhatsApp a SEND.
     */
    @Test
    public void noContactOnTheAppOffersInvitesByMailSmsAndWhatsapp() throws Exception {
        contacts("nobody@example.com");
        ContactActivity contacts = openContacts();
        int[] rows = {R.id.layout_email_rl, R.id.layout_sms_rl, R.id.layout_whatsapp_rl};
        String[] actions = {Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, Intent.ACTION_SEND};
        for (int i = 0; i < rows.length; i++) {
            click(contacts, R.id.layout_contact_empty_ll);
            // Peeking leaves the intent queued for next(), and the kept reference lets the invite
            // screen's result be delivered back to the contacts screen.
            Intent toInvite = shadowOf(contacts).peekNextStartedActivity();
            InviteFriendActivity invite = next(contacts, InviteFriendActivity.class);
            click(invite, rows[i]);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The contacts screen starts the chosen invite only after it receives the invite
            // screen's result.
            shadowOf(contacts).receiveResult(toInvite, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());
            Intent sent = shadowOf(contacts).getNextStartedActivity();
            assertNotNull("no invite intent for row " + i, sent);
            assertEquals(actions[i], sent.getAction());
        }
    }

    /**
     * Stores Ana's session, launches the app, expects the plan screen and taps the profile tab;
     * returns once her name is shown.
     */
    private ProfileActivity ownProfile() throws Exception {
        storeSession("ana@example.com", "ana12345");
        PlanActivity plan = next(launch(), PlanActivity.class);
        click(plan, R.id.tab_profile_ib);
        final ProfileActivity profile = next(plan, ProfileActivity.class);
        waitFor("own profile", () -> "Ana López".equals(text(profile, R.id.user_name_tv)));
        return profile;
    }

    /**
     * Reaches edit profile through the settings menu item and waits until Ana's e-mail fills the
     * form, so typing does not race the profile load.
     */
    private EditProfileActivity editProfile() throws Exception {
        ProfileActivity profile = ownProfile();
        shadowOf(profile).clickMenuItem(R.id.item_settings);
        SettingActivity settings = next(profile, SettingActivity.class);
        click(settings, R.id.edit_Profile_tv);
        final EditProfileActivity edit = next(settings, EditProfileActivity.class);
        waitFor("the profile", () -> "ana@example.com".equals(text(edit, R.id.user_email_et)));
        return edit;
    }

    /**
     * Saves from the toolbar, waits for the success dialog and confirms it; confirming must finish
     * the edit screen.
     */
    private void save(EditProfileActivity edit) throws Exception {
        shadowOf(edit).clickMenuItem(R.id.action_action);
        waitFor("saved", () -> ShadowDialog.getLatestDialog() != null
                && "Profile update successfully".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.message_tv))));
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_btn).performClick();
        assertTrue(edit.isFinishing());
    }

    /**
     * Opens another user's profile by guid with the given mComingFrom value, waiting until that
     * user's name from the backend fake is shown.
     */
    private ProfileActivity other(int comingFrom, String email) throws Exception {
        final String name = backend.user(email).name;
        final ProfileActivity profile = start(ProfileActivity.class, ProfileActivity.getIntent(context())
                .putExtra("mComingFrom", comingFrom).putExtra("userBean", backend.user(email).guid));
        waitFor(name + "'s profile", () -> name.equals(text(profile, R.id.user_name_tv)));
        return profile;
    }

    /**
     * On Ana's own profile the friends item's button opens the find-people screen rather than a
     * popup.
     */
    private FindPeopleActivity findPeople(ProfileActivity profile) throws Exception {
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.item_friends).getActionView().findViewById(R.id.second_right_friends).performClick();
        return next(profile, FindPeopleActivity.class);
    }

    private ContactActivity openContacts() throws Exception {
        // Contact permissions are granted before the screen opens, so it can read the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        FindPeopleActivity find = findPeople(ownProfile());
        click(find, R.id.ripple_contact_view);
        final ContactActivity contacts = next(find, ContactActivity.class);
        // Either outcome ends the wait: a non-zero stored contact count, or the empty layout shown
        // when no contact matched.
        waitFor("matched contacts", () -> PostaPlanPreferences.getContactCount(contacts) > 0
                || contacts.findViewById(R.id.layout_contact_empty_ll).getVisibility() == View.VISIBLE);
        return contacts;
    }

    /** Opens the one-option popup of a toolbar item and taps its option. */
    private void popup(ProfileActivity profile, int item, int button) {
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(item).getActionView().findViewById(button).performClick();
        // The popup the tap just opened is the latest one the shadow application recorded.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        window.getContentView().findViewById(R.id.optionTv).performClick();
        idle();
    }

    /**
     * Takes the backend lock so the read does not race writes to the set.
     */
    private boolean holds(java.util.Set<String> set, String key) {
        synchronized (backend) {
            return set.contains(key);
        }
    }

    /**
     * Menu item visibility stands for the friendship state: friends, clock or dots.
     */
    private boolean visible(ProfileActivity profile, int item) {
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(item).isVisible();
    }

    /**
     * RecyclerView creates no child views until it is measured and laid out, so each check lays it
     * out at an exact 1080x5000 size before scanning the children. The one-slot array lets the
     * lambda hand the matching row back.
     */
    private View rowWith(Activity activity, int listId, final String text) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        final View[] row = new View[1];
        waitFor(text + " in the list", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /**
     * Returns the adapter index of the first UserBean whose getFirstName equals the given text, or
     * -1 when the adapter is null or nothing matches.
     */
    private int position(SearchForPeopleActivity search, String name) {
        ListView list = search.findViewById(R.id.search_contact_list_lv);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof UserBean && name.equals(((UserBean) item).getFirstName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the row through the adapter with no recycled view, so a row that is not laid out can
     * still be clicked, and the list's item click listener runs.
     */
    private void clickItem(SearchForPeopleActivity search, int position) {
        ListView list = search.findViewById(R.id.search_contact_list_lv);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        idle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /**
     * Returns null for a missing view; any other view must be a TextView, or the cast throws.
     */
    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /**
     * The package name and class name let the package manager resolve the camera intent to this
     * entry.
     */
    private static ResolveInfo camera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "Camera";
        return info;
    }

    /**
     * Creates the parent directory first; the bitmap is blank and compressed at quality 90.
     */
    private static void writeJpeg(File file, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /**
     * Static because Robolectric creates the provider itself, so the list is its only channel to
     * the test; each call to contacts() replaces it.
     */
    private static final List<String> CONTACT_EMAILS = new ArrayList<>();

    /**
     * The list is cleared before filling, so a contact set from an earlier call never leaks into
     * this one.
     */
    private void contacts(String... emails) {
        CONTACT_EMAILS.clear();
        for (String email : emails) {
            CONTACT_EMAILS.add(email);
        }
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    /** The phone's contacts: one e-mail row per contact. */
    public static class ContactsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < CONTACT_EMAILS.size(); i++) {
                String email = CONTACT_EMAILS.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    row[c] = projection[c].equals(ContactsContract.CommonDataKinds.Email.CONTACT_ID) ? String.valueOf(i + 1)
                            : projection[c].equals(ContactsContract.CommonDataKinds.Email.ADDRESS) ? email
                            : projection[c].equals(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME) ? email.split("@")[0] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }
}
