/*
 * Runs the home screen's flows under Robolectric against the shared backend state from
 * AppTestBase: the date tabs and category strip, paging, pull to refresh and the offline cache;
 * event search with paging and recent results; the events map and an event's location screen; and
 * address autocomplete. Tests first seed the backend, often by cloning a seeded event with
 * addCopies, then log Ana in or start a screen directly. They then poll with waitFor, often idling
 * the main looper inside the predicate so posted and delayed work can run. The helpers tab, titles
 * and tagged read what a tab lists or find a category chip. The helpers tap and drag send
 * synthetic touch sequences to views that only react to gestures.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.veltalio.adapter.PlanRecyclerEasyAdapter;
import com.veltalio.model.CategoryModel;
import com.veltalio.model.EventModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed by date tab and category, paging, refresh and cache; event search; the
 * events map and an event's location; address search.
 */
public class HomeJobsTest extends AppTestBase {

    /** Adds copies of a seed event (same venue, dates and category) under new titles. */
    private void addCopies(String of, String title, int count) {
        // Holds the backend's monitor while it is read and extended, as the other tests in this
        // package do around backend state, so the event list is not read half-changed.
        synchronized (backend) {
            State.Event seed = backend.event(of);
            for (int i = 1; i <= count; i++) {
                // A Gson round trip gives a deep copy, so the clone shares no nested lists or maps
                // with the seed; for example, its gallery can be changed without touching the
                // seed's.
                State.Event e = new Gson().fromJson(new Gson().toJson(seed), State.Event.class);
                // Ids stay unique as long as events are only appended: with 20 events the first
                // copy gets 520, the next 521. The guid below is built from the id, so it is
                // unique too.
                e.id = 500 + backend.events.size();
                e.guid = "copy-" + e.id;
                e.title = title + " " + i;
                e.start = seed.start;
                e.end = seed.end;
                e.hours = seed.hours;
                // Each copy starts with nobody attending; only the seed keeps its members.
                e.members = new java.util.LinkedHashMap<>();
                backend.events.add(e);
            }
        }
    }

    /** Shows a date tab and returns its fragment. */
    private PlanFragment tab(PlanActivity plan, int position) {
        ViewPager pager = plan.findViewById(R.id.plan_vp);
        // The pager builds and attaches the fragment for this position only once the looper runs,
        // hence idle() before reading it.
        pager.setCurrentItem(position);
        idle();
        return (PlanFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** The titles a date tab lists (the tab is shown first). */
    private List<String> titles(PlanActivity plan, int position) {
        return titles(tab(plan, position));
    }

    /** The strip's view for a category, scrolling the strip to it. */
    private View tagged(RecyclerView strip, String id) {
        // A RecyclerView has child views only for the rows on screen, so each position is scrolled
        // into view before the tree is searched. The result is null if no position ever shows the
        // id.
        for (int p = 0; p < strip.getAdapter().getItemCount(); p++) {
            strip.scrollToPosition(p);
            idle();
            View found = tagged((View) strip, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View tagged(View v, String id) {
        // A depth-first search that checks the view itself, then each child in order. For a view
        // that is not a ViewGroup the loop ends at once.
        if (v.getTag() instanceof CategoryModel && ((CategoryModel) v.getTag()).getCategoryID().equals(id)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tagged(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> titles(PlanFragment tab) {
        List<String> out = new ArrayList<>();
        // A tab whose fragment has no view yet lists nothing, so waitFor predicates simply return
        // false instead of failing on null.
        if (tab.getView() == null) {
            return out;
        }
        UltimateRecyclerView list = tab.getView().findViewById(R.id.ultimate_recycler_view);
        // Reads the adapter's backing objects, not the bound rows, so events scrolled off screen
        // are counted too.
        for (EventModel e : ((PlanRecyclerEasyAdapter) list.getAdapter()).getObjects()) {
            out.add(e.eventTitle);
        }
        return out;
    }

    @Test
    public void homeFeedByTabCategoryWithPagingRefreshAndCache() throws Exception {
        // These 11 copies share the seed's dates, so they fill the later tab that the paging steps
        // below rely on.
        addCopies("Cena a ciegas", "Cena", 11);
        storeSession("ana@example.com", "ana12345");
        final PlanActivity plan = next(launch(), PlanActivity.class);

        waitFor("today's events", () -> titles(plan, 0).contains("Tacos y mezcal"));
        waitFor("tomorrow's events", () -> titles(plan, 1).contains("Noche de comedia"));
        assertFalse(titles(plan, 1).contains("Tacos y mezcal"));
        waitFor("the weekend's events", () -> titles(plan, 2).contains("Clásico tapatío"));

        // the first card (today's live events) opens the first live event's detail
        final RecyclerView cards = ((UltimateRecyclerView) tab(plan, 0).getView().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        // Idling 100 ms on each poll lets the recycler's posted layout run until the first card
        // has a view holder.
        waitFor("the cards", () -> {
            shadowOf(plan.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cards.findViewHolderForAdapterPosition(0) != null;
        });
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_ll).performClick();
        // getNextStartedActivity also takes the intent off Robolectric's queue, unlike
        // peekNextStartedActivity.
        Intent detail = shadowOf(plan).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backend.event("Jazz en el Foro").guid, detail.getStringExtra("eventDetailGuid"));

        // later: 14 events, a first page of 10, then load more brings the rest
        final PlanFragment later = tab(plan, 3);
        waitFor("a first page", () -> titles(later).size() == 10);
        UltimateRecyclerView list = later.getView().findViewById(R.id.ultimate_recycler_view);
        // Scrolling to the last row of the first page (position 9) starts load more. Each poll
        // then idles 600 ms for it, until 10 + 4 = 14 titles are listed.
        list.mRecyclerView.scrollToPosition(9);
        waitFor("the next page", () -> {
            shadowOf(plan.getMainLooper()).idleFor(Duration.ofMillis(600));
            return titles(later).size() == 14;
        });

        // the category strip (from the backend, "ALL" first) filters every tab
        tab(plan, 0);
        RecyclerView strip = plan.findViewById(R.id.rvh);
        waitFor("the backend's categories", () -> tagged(strip, "0") != null);
        // Per the waits below, category "3" leaves one food event today and one tomorrow, so the
        // choice applies to every tab, not just the visible one.
        tagged(strip, "3").performClick();
        waitFor("food only today", () -> titles(plan, 0).equals(Collections.singletonList("Tacos y mezcal")));
        waitFor("food only tomorrow", () -> titles(plan, 1).equals(Collections.singletonList("Cata de vinos")));

        // pull to refresh asks the backend again
        addCopies("Tacos y mezcal", "Tamales", 1);
        final PlanFragment today = tab(plan, 0);
        // onRefresh is called directly in place of a swipe gesture.
        today.onRefresh();
        waitFor("the refreshed list", () -> titles(today).contains("Tamales 1"));

        // a repeat visit shows the cached list while the backend cannot be reached
        System.setProperty("postaplan.host", "http://127.0.0.1:1");
        final PlanActivity again = start(PlanActivity.class, new Intent(context(), PlanActivity.class));
        waitFor("the cached list", () -> titles(again, 0).contains("Tamales 1"));
    }

    @Test
    public void searchEventsByKeywordWithPagingAndRecent() throws Exception {
        // no cover image to load: Glide 4.9 under Robolectric fails when a scrolled row reuses a loaded one
        backend.event("Noche de comedia").gallery.set(0, "noche.none");
        // With the seed, 13 titles now match "noche": more than the first page of 10, so a second
        // page must load.
        addCopies("Noche de comedia", "Noche de salsa", 12);
        // beyond the 20 days the search asks for
        addCopies("Noche de comedia", "Comedia en gira", 10);
        for (State.Event e : backend.events) {
            if (e.title.startsWith("Comedia en gira")) {
                // 30 days in milliseconds (30 × 86,400,000) moves these ten copies outside the
                // search window.
                e.start += 30 * 86400000L;
                e.end += 30 * 86400000L;
            }
        }
        final SearchEventsActivity search = openSearch();
        final ListView list = search.findViewById(R.id.search_contact_list_lv);

        type(search, R.id.title_tv, "no");
        // The looper is idled first, so a search already under way would have filled the list
        // before the zero count is checked.
        shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("two letters search nothing", 0, list.getAdapter().getCount());
        type(search, R.id.title_tv, "noche");
        waitFor("a first page", () -> {
            shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 10;
        });
        // setSelection alone did not reach the load-more step in this test, so each poll also
        // drags the list until more than 10 rows are present.
        list.setSelection(9);
        waitFor("the next page", () -> {
            shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
            drag(list);
            return list.getAdapter().getCount() > 10;
        });

        // a result opened is offered again as a recent search
        EventModel first = (EventModel) list.getAdapter().getItem(0);
        // getView with a null convertView inflates a fresh row, so the click does not depend on
        // which rows the ListView has laid out.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ripple_view).performClick();
        assertEquals(first.eventGuid, shadowOf(search).getNextStartedActivity().getStringExtra("eventDetailGuid"));
        // A new search screen with nothing typed fills the same ListView with recent results, with
        // the one just opened first.
        SearchEventsActivity again = start(SearchEventsActivity.class, new Intent(context(), SearchEventsActivity.class));
        ListView recent = again.findViewById(R.id.search_contact_list_lv);
        assertEquals(first.eventGuid, ((EventModel) recent.getAdapter().getItem(0)).eventGuid);

        // the first page keeps to the same 20 days as the later pages
        type(again, R.id.title_tv, "gira");
        // All ten "Comedia en gira" copies start 30 days out, so the only result must be the seed
        // event, which shows the first page uses the same window as later pages.
        waitFor("only the tour within 20 days", () -> {
            shadowOf(again.getMainLooper()).idleFor(Duration.ofMillis(100));
            return recent.getAdapter().getCount() == 1 && "Concierto en el Foro Sol".equals(((EventModel) recent.getAdapter().getItem(0)).eventTitle);
        });
    }

    @Test
    public void searchWithoutMatchesClearsThePreviousRows() throws Exception {
        // Rows from the matching query must be present first; otherwise an empty list after "zzzz"
        // would prove nothing.
        final SearchEventsActivity search = openSearch();
        final ListView list = search.findViewById(R.id.search_contact_list_lv);
        type(search, R.id.title_tv, "noche");
        waitFor("the results", () -> {
            shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if ("Noche de comedia".equals(((EventModel) list.getAdapter().getItem(i)).eventTitle)) {
                    return true;
                }
            }
            return false;
        });
        type(search, R.id.title_tv, "zzzz");
        waitFor("the not-found message", () -> {
            shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hasText(search.findViewById(R.id.event_notfound), "No events found for \"zzzz\"");
        });
        // The old rows are cleared and the spinner is gone, not merely covered by the not-found
        // message.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, search.findViewById(R.id.progress).getVisibility());
    }

    /** As Ana, from the home screen's search action. */
    private SearchEventsActivity openSearch() throws Exception {
        storeSession("ana@example.com", "ana12345");
        PlanActivity plan = next(launch(), PlanActivity.class);
        shadowOf(plan).clickMenuItem(R.id.action_search);
        return next(plan, SearchEventsActivity.class);
    }

    @Test
    public void eventsMapAndEventLocation() throws Exception {
        // Permissions are granted up front so that the map and location code runs without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final State.Loc market = backend.venue(backend.event("Tacos y mezcal").venue);
        // The simulated GPS fix sits exactly on the market venue, so the marker the test taps is
        // the one for "here".
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(market.lat);
        here.setLongitude(market.lng);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(here);
        storeSession("ana@example.com", "ana12345");
        final PlanActivity plan = next(launch(), PlanActivity.class);
        shadowOf(plan.getMainLooper()).idleFor(Duration.ofMillis(100));

        // map mode: a marker per venue with events; the one here lists its event
        shadowOf(plan).clickMenuItem(R.id.action_mapview);
        View map = plan.getSupportFragmentManager().findFragmentById(R.id.google_map_add_location).getView();
        final ListView events = plan.findViewById(R.id.layout_map_detail_lv);
        waitFor("the markers", () -> {
            // The tap is repeated on every poll, because markers appear only after the events load
            // and a tap before then selects nothing.
            tap(map, map.getWidth() / 2f, (map.getHeight() - 200) / 2f - 5);
            return events.getAdapter().getCount() > 0;
        });
        assertEquals(View.VISIBLE, plan.findViewById(R.id.outer_window_rl).getVisibility());
        assertEquals("Tacos y mezcal", ((EventModel) events.getAdapter().getItem(0)).eventTitle);

        // the event's location screen, from its detail, centres its marker and offers directions
        events.getAdapter().getView(0, null, events).performClick();
        final EventDetailParallaxActivity detail = next(plan, EventDetailParallaxActivity.class);
        waitFor("the detail", () -> hasText(detail.getWindow().getDecorView(), market.name));
        click(detail, R.id.event_location_rl);
        MapLocationActivity location = next(detail, MapLocationActivity.class);
        // A one-element array lets the lambda store the camera target. The assertions right after
        // rely on getMapAsync having called back by then.
        final LatLng[] centre = new LatLng[1];
        ((SupportMapFragment) location.getSupportFragmentManager().findFragmentById(R.id.google_map_add_location))
                .getMapAsync(m -> centre[0] = m.getCameraPosition().target);
        assertEquals(market.lat, centre[0].latitude, 1e-6);
        assertEquals(market.lng, centre[0].longitude, 1e-6);
        // right_ib starts a chooser, and the real ACTION_VIEW intent is wrapped in it under
        // EXTRA_INTENT, ending with daddr=lat,lng of the venue.
        click(location, R.id.right_ib);
        Intent chooser = shadowOf(location).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("daddr=" + market.lat + "," + market.lng));
    }

    private static void tap(View view, float x, float y) {
        // A tap is an ACTION_DOWN followed 50 ms later by an ACTION_UP at the same point, with
        // meta state 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void drag(View view) {
        // The finger moves 120 px up from the centre over 60 ms, which scrolls the list toward
        // later rows and fires its scroll listeners.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, y - 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y - 120, 0));
    }

    @Test
    public void addressSearchAutocompleteThenDetails() throws Exception {
        // The screen is started directly; no session is needed for address search.
        final SearchAddressActivity search = start(SearchAddressActivity.class, new Intent(context(), SearchAddressActivity.class));
        final ListView list = search.findViewById(R.id.google_search_lv);
        type(search, R.id.title_tv, "catedral");
        // the typed text shows on the header it is typed on
        assertNotEquals(((ColorDrawable) search.findViewById(R.id.header_rl).getBackground()).getColor(),
                ((TextView) search.findViewById(R.id.title_tv)).getCurrentTextColor());
        // The adapter is null until the first predictions arrive, hence the null check before
        // counting.
        waitFor("the predictions", () -> {
            shadowOf(search.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        View row = list.getAdapter().getView(0, null, list);
        // performItemClick goes through the list's item click listener, which fetches the place's
        // details and finishes with RESULT_OK and a "LOC" extra holding the address.
        list.performItemClick(row, 0, 0);
        waitFor("the place", search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(shadowOf(search).getResultIntent().getStringExtra("LOC").contains("Avenida Fray Antonio Alcalde"));
    }
}
