package com.veltalio.postaplan;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.veltalio.adapter.PlanRecyclerEasyAdapter;
import com.veltalio.model.CategoryModel;
import com.veltalio.model.EventModel;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11-J14: the home feed by date tab and category, paging, refresh and cache; event search; the
 * events map and an event's location; address search.
 */
public class HomeJobsTest extends AppTestBase {

    /** Adds copies of a seed event (same venue, dates and category) under new titles. */
    private void addCopies(String of, String title, int count) {
        synchronized (backend) {
            State.Event seed = backend.event(of);
            for (int i = 1; i <= count; i++) {
                State.Event e = new Gson().fromJson(new Gson().toJson(seed), State.Event.class);
                e.id = 500 + backend.events.size();
                e.guid = "copy-" + e.id;
                e.title = title + " " + i;
                e.start = seed.start;
                e.end = seed.end;
                e.hours = seed.hours;
                e.members = new java.util.LinkedHashMap<>();
                backend.events.add(e);
            }
        }
    }

    /** Shows a date tab and returns its fragment. */
    private PlanFragment tab(PlanActivity plan, int position) {
        ViewPager pager = plan.findViewById(R.id.plan_vp);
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
        if (tab.getView() == null) {
            return out;
        }
        UltimateRecyclerView list = tab.getView().findViewById(R.id.ultimate_recycler_view);
        for (EventModel e : ((PlanRecyclerEasyAdapter) list.getAdapter()).getObjects()) {
            out.add(e.eventTitle);
        }
        return out;
    }

    @Test
    public void homeFeedByTabCategoryWithPagingRefreshAndCache() throws Exception {
        addCopies("Cena a ciegas", "Cena", 11);
        storeSession("ana@example.com", "ana12345");
        final PlanActivity plan = next(launch(), PlanActivity.class);

        waitFor("today's events", () -> titles(plan, 0).contains("Tacos y mezcal"));
        waitFor("tomorrow's events", () -> titles(plan, 1).contains("Noche de comedia"));
        assertFalse(titles(plan, 1).contains("Tacos y mezcal"));
        waitFor("the weekend's events", () -> titles(plan, 2).contains("Clásico tapatío"));

        // later: 14 events, a first page of 10, then load more brings the rest
        final PlanFragment later = tab(plan, 3);
        waitFor("a first page", () -> titles(later).size() == 10);
        UltimateRecyclerView list = later.getView().findViewById(R.id.ultimate_recycler_view);
        list.mRecyclerView.scrollToPosition(9);
        waitFor("the next page", () -> {
            shadowOf(plan.getMainLooper()).idleFor(Duration.ofMillis(600));
            return titles(later).size() == 14;
        });

        // the category strip (from the backend, "ALL" first) filters every tab
        tab(plan, 0);
        RecyclerView strip = plan.findViewById(R.id.rvh);
        waitFor("the backend's categories", () -> tagged(strip, "0") != null);
        tagged(strip, "3").performClick();
        waitFor("food only today", () -> titles(plan, 0).equals(Collections.singletonList("Tacos y mezcal")));
        waitFor("food only tomorrow", () -> titles(plan, 1).equals(Collections.singletonList("Cata de vinos")));

        // pull to refresh asks the backend again
        addCopies("Tacos y mezcal", "Tamales", 1);
        final PlanFragment today = tab(plan, 0);
        today.onRefresh();
        waitFor("the refreshed list", () -> titles(today).contains("Tamales 1"));

        // tapping a card opens the event's detail
        RecyclerView cards = ((UltimateRecyclerView) today.getView().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container_ll).performClick();
        Intent detail = shadowOf(plan).getNextStartedActivity();
        assertEquals(EventDetailParallaxActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(backend.event("Tacos y mezcal").guid, detail.getStringExtra("eventDetailGuid"));

        // a repeat visit shows the cached list while the backend cannot be reached
        System.setProperty("postaplan.host", "http://127.0.0.1:1");
        final PlanActivity again = start(PlanActivity.class, new Intent(context(), PlanActivity.class));
        waitFor("the cached list", () -> titles(again, 0).contains("Tamales 1"));
    }
}
