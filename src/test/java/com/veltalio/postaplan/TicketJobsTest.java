package com.veltalio.postaplan;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

import static org.junit.Assert.assertEquals;

/**
 * J24-J28: tickets, card, orders and ratings.
 */
public class TicketJobsTest extends AppTestBase {

    private EventDetailParallaxActivity openEvent(String title) throws Exception {
        State.Event e = backend.event(title);
        final EventDetailParallaxActivity detail = start(EventDetailParallaxActivity.class,
                EventDetailParallaxActivity.getIntent(context()).putExtra("eventDetailGuid", e.guid).putExtra("eventName", e.title));
        final RecyclerView hours = detail.findViewById(R.id.multiple_hours_rv);
        waitFor("the hours", () -> hours.getAdapter() != null && hours.getChildCount() > 0);
        return detail;
    }

    private void tapHour(EventDetailParallaxActivity detail, int position) {
        RecyclerView hours = detail.findViewById(R.id.multiple_hours_rv);
        ((View) hours.getChildAt(position).findViewById(R.id.rl_multihour_container).getParent()).performClick();
        idle();
    }

    @Test
    public void payTicketsWithSavedCard() throws Exception {
        storeSession("ana@example.com", "ana12345");
        EventDetailParallaxActivity detail = openEvent("Clásico tapatío");
        tapHour(detail, 0);
        tapHour(detail, 0);
        click(detail, R.id.ticket_btn);
        final TicketsPayActivity pay = next(detail, TicketsPayActivity.class);
        waitFor("the card", () -> pay.findViewById(R.id.btn_add).isEnabled());
        assertEquals(" 4242", ((TextView) pay.findViewById(R.id.tv_credit_card)).getText().toString());
        click(pay, R.id.btn_add);
        waitFor("the order", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TicketsDetailActivity order = next(pay, TicketsDetailActivity.class);
        State.Event e = backend.event("Clásico tapatío");
        assertEquals(498, e.hours.get(0).left);
    }
}
