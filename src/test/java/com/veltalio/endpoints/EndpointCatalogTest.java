/*
 * Checks the JSON bodies EndpointCatalog builds by writing each RequestBody into an okio Buffer
 * and parsing the text back with json(). setUp stores a session key before each test, so bodies
 * that copy LoginSessionKey can be checked against it. Each test feeds the builders edge inputs
 * such as empty strings, nulls, unmapped gender spellings and duplicate contacts. It then asserts
 * which keys are present, which are absent and the exact strings that are sent.
 */
package com.veltalio.endpoints;

import android.content.Context;

import com.veltalio.model.ItemValue;
import com.veltalio.model.Location;
import com.veltalio.model.ProfilePicture;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The request bodies the backend reads: keys, dropped nulls, the sign-up value mappings and the
 * escaping of names.
 */
@RunWith(RobolectricTestRunner.class)
public class EndpointCatalogTest {

    /**
     * Robolectric's application context. The same instance goes to the preferences and to the
     * builders, so the key stored in setUp is the one the builders read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so any body that carries LoginSessionKey is expected to hold
        // "session-1".
        PostaPlanPreferences.setLoginSessionKey(context, "session-1");
    }

    /**
     * Writes the body the way OkHttp would send it, then parses the UTF-8 text. A body that is not
     * a JSON object fails the test with a JSONException.
     */
    private static JSONObject json(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new JSONObject(buffer.readUtf8());
    }

    @Test
    public void nullValuesAreLeftOut() throws Exception {
        // Passes an empty first string and a null fourth argument. The null leaves
        // VisitingProfileGUID out entirely, and the int page 2 goes out as the string "2".
        JSONObject search = json(EndpointCatalog.getUserSearch(context, "", "Friends", null, 2, 10));
        assertEquals("session-1", search.getString("LoginSessionKey"));
        assertFalse(search.has("VisitingProfileGUID"));
        assertEquals("2", search.getString("PageNo"));

        // An empty GUID is also left out of the profile request, while a non-empty one is sent as
        // given.
        assertFalse(json(EndpointCatalog.getUserProfile(context, "")).has("VisitingProfileGUID"));
        assertEquals("u-2", json(EndpointCatalog.getUserProfile(context, "u-2")).getString("VisitingProfileGUID"));
    }

    @Test
    public void signUpMapsGenderAndMissingBirthDate() throws Exception {
        // Gender "FEMALE" in capitals must map to code "2" and a null birth date to "0000-00-00".
        // The empty e-mail stays an empty string, and with no Facebook id or residence those two
        // keys are absent.
        UserBean user = new UserBean("Ana", "", "FEMALE", null);
        JSONObject body = json(EndpointCatalog.signupUser(user, "push", "Native", "pw", new ProfilePicture(), new Location(), "127.0.0.1"));
        assertEquals("2", body.getString("Gender"));
        assertEquals("0000-00-00", body.getString("DateOfBirth"));
        assertEquals("", body.getString("Email"));
        assertFalse(body.has("UserSocialID"));
        assertFalse(body.has("Residence"));

        // With a Facebook id and a residence set, signupFb sends both and keeps the given birth
        // date unchanged.
        UserBean fbUser = new UserBean("Ana", "1990-05-04", "male", null);
        fbUser.FacebookId = "fb-9";
        fbUser.Residence = "Guadalajara";
        Location location = new Location();
        location.setCity("Zapopan");
        JSONObject fb = json(EndpointCatalog.signupFb(fbUser, "push", "Facebook API", "pw", new ProfilePicture(), location, "127.0.0.1"));
        assertEquals("1990-05-04", fb.getString("DateOfBirth"));
        assertEquals("fb-9", fb.getString("UserSocialID"));
        assertEquals("Guadalajara", fb.getString("Residence"));
        assertEquals("Zapopan", fb.getJSONObject("Location").getString("City"));
        // The Location object holds exactly one key, the only field that was set, so unset
        // location fields are dropped.
        assertEquals(1, fb.getJSONObject("Location").length());

        // A profile update sends gender and birth date as held, and an empty location object.
        JSONObject update = json(EndpointCatalog.getUpdateUserProfile(context, new UserBean("Ana", "", "female", null), null, null));
        assertEquals("female", update.getString("Gender"));
        assertEquals("", update.getString("DateOfBirth"));
        // The null location still yields a Location key, holding an empty object.
        assertEquals(0, update.getJSONObject("Location").length());
    }

    @Test
    public void namesAreUrlEncodedAndReadBack() throws Exception {
        // The padded, accented name must be trimmed and then form-encoded: each é becomes %C3%A9
        // and the inner space becomes +.
        UserBean user = new UserBean(" José Pérez ", "", "male", null);
        // This signupUser overload takes the password first. Its quote and backslash must survive
        // JSON escaping unchanged. The null location gives no Location key, and the null picture
        // gives a ProfilePicture with an empty MediaGUID.
        JSONObject body = json(EndpointCatalog.signupUser("p\"w\\1", user, "Native", "127.0.0.1", "push", null, null, "device"));
        assertEquals("Jos%C3%A9+P%C3%A9rez", body.getString("FullName"));
        assertEquals("p\"w\\1", body.getString("Password"));
        assertFalse(body.has("Location"));
        assertEquals("", body.getJSONObject("ProfilePicture").getString("MediaGUID"));

        // Building a UserBean from the body decodes the name again, so the encoding round-trips to
        // the trimmed text.
        assertEquals("José Pérez", new UserBean(body).getFirstName());
    }

    @Test
    public void eventFeedAsksForLiveEventsOnlyOnTodaysFirstPage() throws Exception {
        // Page 1 with timestamp 0 and category "0" asks for live events (ShowLive "1"). It sends
        // an empty ListType and EndDateTime and no CategoryID, so 0 stands for no end date and no
        // category.
        JSONObject today = json(EndpointCatalog.getEventsList(context, 0, "rock", "today", 1, 10, "0", "es", "7"));
        assertEquals("1", today.getString("ShowLive"));
        assertEquals("session-1", today.getString("LoginSessionKey"));
        assertEquals("10", today.getString("PageSize"));
        JSONObject filter = today.getJSONObject("Filter");
        assertEquals("", filter.getString("ListType"));
        assertFalse(filter.has("CategoryID"));
        assertEquals("", filter.getString("EndDateTime"));
        assertEquals("rock", filter.getString("Keyword"));

        // 86_400_000 ms is exactly one day after the epoch and is expected as "1970-01-02
        // 00:00:00". Page 2 turns ShowLive to "0", and category "4" sets ListType CATEGORIES and
        // CategoryID "4".
        JSONObject later = json(EndpointCatalog.getEventsList(context, 86_400_000L, "", "today", 2, 10, "4", "es", "7"));
        assertEquals("0", later.getString("ShowLive"));
        assertEquals("CATEGORIES", later.getJSONObject("Filter").getString("ListType"));
        assertEquals("4", later.getJSONObject("Filter").getString("CategoryID"));
        assertEquals("1970-01-02 00:00:00", later.getJSONObject("Filter").getString("EndDateTime"));
    }

    @Test
    public void notificationSettingsSendBackTheirIdsAndValues() throws Exception {
        // The item is read with Status 0 and then changed with setValue(1). The body must
        // therefore send the new value 1 as Status, while the numeric id goes out as the string
        // "3".
        ItemValue item = new ItemValue(new JSONObject("{\"PushNotificationID\":3,\"Title\":\"Amigos\",\"Status\":0}"));
        item.setValue(1);
        JSONArray changes = json(EndpointCatalog.getUpdatePushNotificationSettings(context, new ArrayList<>(Arrays.asList(item))))
                .getJSONArray("PushNotUpdateData");
        assertEquals("3", changes.getJSONObject(0).getString("PushNotificationID"));
        assertEquals(1, changes.getJSONObject(0).getInt("Status"));

        // The String overload marks a single notification instead: it sends only its GUID and no
        // PushNotUpdateData array.
        JSONObject seen = json(EndpointCatalog.getUpdatePushNotificationSettings(context, "n-1"));
        assertEquals("n-1", seen.getString("NotificationGuID"));
        assertFalse(seen.has("PushNotUpdateData"));
    }

    @Test
    public void registeredUserCheckSplitsAndDeduplicatesContacts() throws Exception {
        // Entries can hold several comma-separated addresses. The input "a,b" plus a repeated "a"
        // must give two unique users, and PageSize follows that count, "2".
        JSONObject body = json(EndpointCatalog.getCheckRegisteredUsers(context, new ArrayList<>(Arrays.asList("a@x.mx,b@x.mx", "a@x.mx"))));
        JSONArray users = body.getJSONArray("Users");
        assertEquals(2, users.length());
        assertTrue(users.toString().contains("a@x.mx") && users.toString().contains("b@x.mx"));
        assertEquals("2", body.getString("PageSize"));

        // A null list sends no Users key, and PageSize falls back to "10".
        JSONObject none = json(EndpointCatalog.getCheckRegisteredUsers(context, null));
        assertFalse(none.has("Users"));
        assertEquals("10", none.getString("PageSize"));
    }
}
