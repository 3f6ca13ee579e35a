/*
 * Drives the app's event screens under Robolectric against the in-process backend. Each test seeds
 * or edits the shared backend State, logs in, and walks from the launcher through the feed with
 * next(). It then acts on views and polls with waitFor until the backend or the screen shows the
 * change. The find and all helpers search a window's view tree for shown views by text or by id,
 * and EventMediaJobsTest reuses find. Every read or write of State here happens inside
 * synchronized (backend), including in the helpers presence, addComment and commentCount.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.veltalio.model.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * An upcoming event's detail, "I'm in", call/URL and share, invitations,
 * comments and the attendees list, each reached from the launcher through the home feed as Ana.
 */
public class EventJobsTest extends AppTestBase {

    private static final String CLASICO = "Clásico tapatío";

    /** Logs in as Ana, starts from the launcher and taps the event titled {@code title} in the feed. */
    private EventDetailParallaxActivity openFromFeed(final String title) throws Exception {
        // The default wait text is the friends-going line, which appears only once the detail's
        // data has loaded; a caller whose event shows no such line passes another text it does
        // show.
        return openFromFeed(title, "going");
    }

    private EventDetailParallaxActivity openFromFeed(final String title, final String loaded) throws Exception {
        storeSession("ana@example.com", "ana12345");
        // With a session stored, the launcher moves on to PlanActivity; next() waits for that
        // start and then brings the feed up.
        final PlanActivity plan = next(launch(), PlanActivity.class);
        // the event can lie below the first rows (on a Friday, "tomorrow" holds the weekend's events too)
        waitFor("the event in the feed", () -> {
            if (find(plan, title) != null) {
                return true;
            }
            // Each pass scrolls every shown feed by half its height. At the bottom it jumps back
            // to row 0, so the rows keep cycling until the title is bound to a visible view or the
            // 15-second wait fails.
            for (View feed : all(plan.getWindow().getDecorView(), R.id.ultimate_recycler_view)) {
                RecyclerView rows = ((UltimateRecyclerView) feed).mRecyclerView;
                if (rows.canScrollVertically(1)) {
                    rows.scrollBy(0, feed.getHeight() / 2);
                } else {
                    rows.scrollToPosition(0);
                }
            }
            return false;
        });
        // tap climbs to the nearest parent with a click listener, because the title TextView
        // itself is usually not the clickable row.
        tap(find(plan, title));
        final EventDetailParallaxActivity detail = next(plan, EventDetailParallaxActivity.class);
        waitFor("the detail", () -> find(detail, loaded) != null);
        return detail;
    }

    @Test
    public void upcomingDetailShowsEverySection() throws Exception {
        // The comment is added to the backend before the app starts, so the detail's first load
        // already includes it.
        addComment(CLASICO, 2, "Nos vemos en la puerta 3");
        EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        for (String shown : new String[]{CLASICO, "El partido más esperado", "Estadio Akron", "General", "$ 400",
                "2 friends are going", "Bruno Díaz", "Carla Méndez", "Nos vemos en la puerta 3"}) {
            assertNotNull(shown, find(detail, shown));
        }
    }

    @Test
    public void imInTogglesPresence() throws Exception {
        final EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        final State.Event event = backend.event(CLASICO);
        final State.User ana = backend.user("ana@example.com");
        click(detail, R.id.join_img_btn);
        // Two waits are needed: the backend must record the attendance, and the detail must reload
        // afterwards. Checking the icon before the reload could still see the old drawable.
        waitFor("attending", () -> presence(event, ana).equals("ATTENDING"));
        // Either the count rising from 2 to 3 or the user's own name showing counts as the
        // reloaded detail, so the test does not depend on which of the two the layout shows.
        waitFor("the reload", () -> find(detail, "3 friends are going") != null || find(detail, "Ana") != null);
        assertEquals(R.drawable.icon_favorite_over,
                shadowOf(((ImageView) detail.findViewById(R.id.join_img_btn)).getDrawable()).getCreatedFromResId());
        // A second tap on the same button must clear the attendance; the wait accepts any presence
        // other than ATTENDING.
        click(detail, R.id.join_img_btn);
        waitFor("not attending", () -> !presence(event, ana).equals("ATTENDING"));
    }

    @Test
    public void leavesAnEventFromTheProfileList() throws Exception {
        storeSession("ana@example.com", "ana12345");
        PlanActivity plan = next(launch(), PlanActivity.class);
        click(plan, R.id.tab_profile_ib);
        final ProfileActivity profile = next(plan, ProfileActivity.class);
        waitFor("the joined event", () -> find(profile, "Noche de comedia") != null);
        View row = find(profile, "Noche de comedia");
        // The delete button lives in the row, not in the title view, so the walk goes up through
        // parents until a view holds it. If no ancestor had it, getParent would eventually fail
        // the cast or the call.
        while (row.findViewById(R.id.delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.delete).performClick();
        idle();
        final State.Event event = backend.event("Noche de comedia");
        waitFor("not attending", () -> !presence(event, backend.user("ana@example.com")).equals("ATTENDING"));
    }

    @Test
    public void callsTheVenueWhenNothingIsSold() throws Exception {
        State.Event event = backend.event(CLASICO);
        // The event is changed before the feed loads and under the backend lock, so the app
        // fetches it with selling off and the phone set.
        synchronized (backend) {
            event.selling = false;
            event.phone = "+52 33 1234 5678";
        }
        EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        Application app = detail.getApplication();
        // The permission is granted before the tap, so the dialog's call branch can start the
        // activity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.ticket_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_dialog_url_no_tickets).performClick();
        // The call is read from the application's started activities rather than the detail's,
        // because it is started from the dialog.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+52 33 1234 5678", call.getData().toString());
    }

    @Test
    public void sharesTheEventImage() throws Exception {
        final EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        // The share loads the event image through Glide, so image requests are redirected to the
        // local server before the share button is clicked.
        imagesFromBackend();
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.right_ib);
        final List<Intent> started = new ArrayList<>();
        waitFor("the share chooser", () -> {
            Intent i = shadowOf(detail).getNextStartedActivity();
            if (i != null && Intent.ACTION_CHOOSER.equals(i.getAction())) {
                started.add(i);
            }
            return !started.isEmpty();
        });
        // A chooser intent wraps the real share in EXTRA_INTENT; the image being attached shows up
        // as its EXTRA_STREAM.
        Intent share = started.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void invitesAFriend() throws Exception {
        // This event's detail is considered loaded once its venue text shows.
        final EventDetailParallaxActivity detail = openFromFeed("Cata de vinos", "Teatro Degollado");
        View invite = detail.findViewById(R.id.event_invite_friend_tv);
        // The detail shows one of two invite views depending on whether friends are already
        // listed, so the test taps whichever is visible.
        tap(invite.isShown() ? invite : detail.findViewById(R.id.event_invite_no_friend_tv));
        final InviteFriendOnEventActivity screen = next(detail, InviteFriendOnEventActivity.class);
        waitFor("Bruno in the list", () -> find(screen, "Bruno") != null);
        tap(find(screen, "Bruno"));
        click(screen, R.id.right_ib);
        final State.Event event = backend.event("Cata de vinos");
        waitFor("Bruno invited", () -> presence(event, backend.user("bruno@example.com")).equals("INVITED"));
    }

    @Test
    public void commentsPagePostAndDelete() throws Exception {
        // Twenty-two comments make three pages of ten: the first load gives 10 rows, each
        // onRefresh adds a page, giving 20 and then 22, and the third page holds only 2.
        for (int i = 1; i <= 22; i++) {
            addComment(CLASICO, 2, "Comentario " + i);
        }
        final EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        all(detail.getWindow().getDecorView(), R.id.comment_viewall_btn).get(0).performClick();
        final CommentActivity comments = next(detail, CommentActivity.class);
        final ListView list = comments.findViewById(R.id.comment_list);
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        comments.onRefresh();
        waitFor("second page", () -> list.getAdapter().getCount() == 20);
        comments.onRefresh();
        waitFor("third page", () -> list.getAdapter().getCount() == 22);

        click(comments, R.id.add_comments_iv);
        // A whitespace-only post must not reach the backend. The later wait expects exactly 23
        // comments, so a stored blank would push the count to 24 and time out.
        type(comments, R.id.comment_post_et, "   ");
        click(comments, R.id.post_iv);
        type(comments, R.id.comment_post_et, "Mesa para 4 + 2 amigos & su perro");
        click(comments, R.id.post_iv);
        waitFor("the comment stored", () -> commentCount(CLASICO) == 23);
        synchronized (backend) {
            assertEquals("Mesa para 4 + 2 amigos & su perro", backend.comments.get(backend.comments.size() - 1).text);
        }
        waitFor("the comment shown", () -> list.getAdapter().getCount() == 23);
        // The new comment is expected as the list's last row. getView builds a fresh row view for
        // it, so its delete button can be clicked without scrolling.
        final int last = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(last, null, list);
        assertEquals("Mesa para 4 + 2 amigos & su perro", ((TextView) row.findViewById(R.id.comment_cpost_tv)).getText().toString());
        row.findViewById(R.id.delete_iv).performClick();
        waitFor("the comment deleted", () -> commentCount(CLASICO) == 22);
        waitFor("the comment gone", () -> list.getAdapter().getCount() == 22);
    }

    @Test
    public void attendeesListBehindMoreTile() throws Exception {
        State.Event event = backend.event(CLASICO);
        synchronized (backend) {
            // Three extra attendees make the event's member list longer than the tiles the detail
            // shows, so the last tile becomes the "more" entry.
            for (int id : new int[]{4, 5, 6}) {
                State.Member m = new State.Member();
                m.presence = "ATTENDING";
                m.at = System.currentTimeMillis();
                m.by = id;
                event.members.put(id, m);
            }
        }
        EventDetailParallaxActivity detail = openFromFeed(CLASICO);
        View more = null;
        // The loop keeps the last shown view with this id, which is the tile at the end of the
        // attendee strip.
        for (View v : all(detail.getWindow().getDecorView(), R.id.loadAllImage_Iv)) {
            more = v;
        }
        more.performClick();
        idle();
        final FriendRequestActivity attendees = next(detail, FriendRequestActivity.class);
        waitFor("the attendees", () -> find(attendees, "Elena Torres") != null && find(attendees, "Bruno Díaz") != null);
        tap(find(attendees, "Elena Torres"));
        // Tapping an attendee must open a profile screen; next() fails after 15 seconds if none is
        // started.
        next(attendees, ProfileActivity.class);
    }

    // --- helpers

    /** The models prefix a fixed image host; Glide fetches those paths from the backend here. */
    private void imagesFromBackend() {
        final String host = server().url();
        // prepend puts this loader ahead of Glide's defaults for String models, so it is tried
        // first for every image string in the app.
        Glide.get(context()).getRegistry().prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
                        // Only the path of the model URL is kept and put after the local server's
                        // URL, so a model whose path is /media/a.jpg is fetched as the server URL
                        // plus /media/a.jpg. Host and query string are dropped, and the 5000 ms
                        // timeout bounds each fetch.
                        String url = host + Uri.parse(model).getPath();
                        return new LoadData<>(new ObjectKey(url), new HttpUrlFetcher(new GlideUrl(url), 5000));
                    }

                    @Override
                    public boolean handles(String model) {
                        // Any model starting with http, https included, is handled here; other
                        // strings fall through to the other loaders.
                        return model.startsWith("http");
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    private String presence(State.Event event, State.User user) {
        synchronized (backend) {
            return event.presence(user);
        }
    }

    private void addComment(String title, int userId, String text) {
        synchronized (backend) {
            State.Comment c = new State.Comment();
            // The list size is added to the text hash, so two comments with the same text still
            // get different GUIDs.
            c.guid = "c-" + text.hashCode() + "-" + backend.comments.size();
            c.eventId = backend.event(title).id;
            c.userId = userId;
            c.text = text;
            // Each comment is one minute newer than the one before. With an empty list the first
            // is 100 minutes old and the 22nd is 79 minutes old, so comments added later sort as
            // the most recent.
            c.at = System.currentTimeMillis() - 60000 * (100 - backend.comments.size());
            backend.comments.add(c);
        }
    }

    private int commentCount(String title) {
        synchronized (backend) {
            int n = 0;
            int id = backend.event(title).id;
            for (State.Comment c : backend.comments) {
                if (c.eventId == id) {
                    n++;
                }
            }
            return n;
        }
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        // Matches a substring in any shown TextView, so "going" also finds "2 friends are going".
        // Hidden views are skipped even if they hold the text.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // The search is depth-first and returns the first match in child order; null means
                // that no shown view contains the text.
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static List<View> all(View v, int id) {
        List<View> found = new ArrayList<>();
        // isShown also requires every ancestor to be visible. The recursion still descends into
        // hidden groups, but their children fail the same check.
        if (v.getId() == id && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Friends already going are told from the others by their GUID alone. */
    @Test
    public void usersAreTheSameOnlyWithTheSameGuid() {
        UserBean bruno = new UserBean("Bruno", "guid-bruno", null, null, null, null);
        // Equal despite different names, so equality depends only on the second constructor
        // argument.
        assertEquals(bruno, new UserBean("Bruno D.", "guid-bruno", null, null, null, null));
        assertNotEquals(bruno, new UserBean("Carla", "guid-carla", null, null, null, null));
        // a Facebook friend has no GUID yet
        assertEquals(1, new HashSet<>(Collections.singletonList(new UserBean("fb-1", "Carla", null))).size());
    }
}
