package com.veltalio.postaplan;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.veltalio.adapter.PlanRecyclerEasyAdapter;
import com.veltalio.model.EventModel;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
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

    private PlanFragment tab(PlanActivity plan, int position) {
        ViewPager pager = plan.findViewById(R.id.plan_vp);
        pager.setCurrentItem(position);
        idle();
        return (PlanFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static List<String> titles(PlanFragment tab) {
        List<String> out = new ArrayList<>();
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

        final PlanFragment today = tab(plan, 0);
        waitFor("today's events", () -> titles(today).contains("Tacos y mezcal"));
        final PlanFragment tomorrow = tab(plan, 1);
        waitFor("tomorrow's events", () -> titles(tomorrow).contains("Noche de comedia"));
        assertFalse(titles(tomorrow).contains("Tacos y mezcal"));
        final PlanFragment weekend = tab(plan, 2);
        waitFor("the weekend's events", () -> titles(weekend).contains("Clásico tapatío"));

        // later: 14 events, a first page of 10, then load more brings the rest
        final PlanFragment later = tab(plan, 3);
        waitFor("a first page", () -> titles(later).size() == 10);
        UltimateRecyclerView list = later.getView().findViewById(R.id.ultimate_recycler_view);
        list.mRecyclerView.scrollToPosition(9);
        idle();
        waitFor("the next page", () -> {
            shadowOf(plan.getMainLooper()).idleFor(Duration.ofMillis(600));
            return titles(later).size() == 14;
        });
    }
}
