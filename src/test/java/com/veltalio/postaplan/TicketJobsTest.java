/*
 * Exercises buying, card handling, ticket listing and rating through the app's own screens, using
 * helpers for the multi-step taps the tests repeat. choose() opens an event through openEvent(),
 * taps its first hour or coupon, and builds the pay screen from the intent it started.
 * dialogWith() and message() read and close the app's custom dialogs. myTickets() and openOrder()
 * reach an order detail through the home screen's tickets tab. Conekta.paid is static and is reset
 * after each test. Replies are awaited either by polling views or, in waitForReplies(), by
 * draining the HTTP client's dispatcher.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veltalio.adapter.TicketDateStatelessSection;
import com.veltalio.dialog.HomeRatingDialog;
import com.veltalio.httpClient.Builder;
import com.veltalio.model.DetailOrder;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import backend.State;
import io.conekta.conektasdk.Conekta;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buy tickets, add or replace the card, my tickets, the order detail and ratings, driven
 * through the app's own screens against the backend replacement (Conekta set to paid only here).
 */
public class TicketJobsTest extends AppTestBase {

    /**
     * The rate-the-app question, asked on some return to a screen (ResumeDialogsTest), was answered
     * before: shown over a ticket dialog at a moment that depends on the replies, it would hide it.
     */
    @Before
    public void rateTheAppSeen() {
        // Set before any screen starts, so the stored flag is already in place at the first
        // resume.
        PostaPlanPreferences.setRateAppSeen(context(), true);
    }

    @After
    public void unpaid() {
        // The flag is static and would otherwise carry over into the next test of the same run.
        Conekta.paid = false;
    }

    /**
     * list is the id of the recycler showing the event's rows, chosen by the caller. The wait
     * needs both an adapter and a laid-out child, since the rows come from a reply.
     */
    private EventDetailParallaxActivity openEvent(String title, int list) throws Exception {
        State.Event e = backend.event(title);
        final EventDetailParallaxActivity detail = start(EventDetailParallaxActivity.class,
                EventDetailParallaxActivity.getIntent(context()).putExtra("eventDetailGuid", e.guid).putExtra("eventName", e.title));
        final RecyclerView hours = detail.findViewById(list);
        waitFor("the hours", () -> hours.getAdapter() != null && hours.getChildCount() > 0);
        return detail;
    }

    /**
     * Taps the first hour of the event {@code times} times (its first coupon when it offers coupons, shown in
     * place of the hours), then the ticket button: the pay screen.
     */
    private ActivityController<TicketsPayActivity> choose(String title, int times) throws Exception {
        // An event with coupons shows them in place of the hours, so the list to tap depends on
        // the backend's event data.
        int list = backend.event(title).coupons.isEmpty() ? R.id.multiple_hours_rv : R.id.rv_open_tickets;
        EventDetailParallaxActivity detail = openEvent(title, list);
        RecyclerView hours = detail.findViewById(list);
        for (int i = 0; i < times; i++) {
            // Each tap adds one ticket from the first row. A row without its own listener is
            // tapped on its inner container, and idle() lets each tap's update run before the
            // next.
            View row = hours.getChildAt(0);
            (row.hasOnClickListeners() ? row : row.findViewById(R.id.ll_inside_container)).performClick();
            idle();
        }
        click(detail, R.id.ticket_btn);
        // The ticket button's intent is built into a controller instead of passed to start(), so
        // tests can pause and resume the pay screen later.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TicketsPayActivity.class.getName(), intent.getComponent().getClassName());
        final ActivityController<TicketsPayActivity> pay = Robolectric.buildActivity(TicketsPayActivity.class, intent).setup();
        // The test treats the pay button becoming enabled as the sign that the card reply has been
        // handled.
        waitFor("the card", () -> pay.get().findViewById(R.id.btn_add).isEnabled());
        return pay;
    }

    /** Waits for the latest dialog to show the view {@code id}. */
    private Dialog dialogWith(final int id) throws Exception {
        // The dialog must be showing and must contain the view, so a dismissed earlier dialog or
        // one of another kind does not count.
        waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The message of the latest message dialog, closed by its OK button. */
    private String message() throws Exception {
        // Tapping OK and idling closes the dialog, so a later call waits for a new dialog rather
        // than matching this one again.
        Dialog dialog = dialogWith(R.id.tv_meesage);
        String text = shown(dialog, R.id.tv_meesage);
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        return text;
    }

    private void submitCard(AddCreditCardActivity add, String number) {
        // The expiry is typed in MM/YY form with its slash; the test on typing it without one
        // shows what the form does otherwise.
        type(add, R.id.card_number_et, number);
        type(add, R.id.expired_num_et, "12/30");
        type(add, R.id.cvv_number_et, "123");
        // The menu action submits the form.
        shadowOf(add).clickMenuItem(R.id.action_action);
    }

    private TicketsActivity myTickets(String email, String password) throws Exception {
        // The session is stored before launch, so the launcher goes straight to the home screen,
        // whose tickets tab opens the list.
        storeSession(email, password);
        PlanActivity plan = next(launch(), PlanActivity.class);
        click(plan, R.id.tab_tickets_ib);
        return next(plan, TicketsActivity.class);
    }

    private TicketsDetailActivity openOrder(TicketsActivity tickets, String title) throws Exception {
        final RecyclerView list = tickets.findViewById(R.id.ultimate_recycler_view);
        // A one-element array lets the lambda record the matching row. If several rows share the
        // title, the last one found wins.
        final View[] row = new View[1];
        waitFor("the order of " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
                if (name != null && title.equals(name.getText().toString())) {
                    // The tap target is the row's inner container, not the row itself.
                    row[0] = list.getChildAt(i).findViewById(R.id.contenier);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
        final TicketsDetailActivity detail = next(tickets, TicketsDetailActivity.class);
        // The wait ends when the detail's container becomes visible, which the test takes to mean
        // the order reply has been shown.
        waitFor("the order detail", () -> detail.findViewById(R.id.container_rl).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Opens the help menu of the order and picks its item at {@code position} (0 call, 1 e-mail). */
    private void help(TicketsDetailActivity detail, int position) {
        click(detail, R.id.menu_feddback);
        // The help menu shows as a popup window. Its content view is descended through first
        // children until the ListView holding the items is found.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ((ListView) content).performItemClick(null, position, 0);
        // idle() runs the item's handling, so the intent it starts is ready to read.
        idle();
    }

    private void rate(RatingBar bar, TextView review, int stars) {
        // Stars and review text are set directly on the views, without going through touch events.
        bar.setRating(stars);
        review.setText("Muy bien");
    }

    @Test
    public void payTicketsWithSavedCard() throws Exception {
        // Paid mode lets the saved card's charge succeed; the @After hook turns it off again.
        Conekta.paid = true;
        storeSession("ana@example.com", "ana12345");
        TicketsPayActivity pay = choose("Clásico tapatío", 2).get();
        // Two taps at one price give the $800.00 total, so each ticket costs $400.00. The saved
        // card shows its last four digits after a leading space.
        assertEquals(" 4242", ((TextView) pay.findViewById(R.id.tv_credit_card)).getText().toString());
        assertEquals("$800.00", ((TextView) pay.findViewById(R.id.tv_total)).getText().toString());
        click(pay, R.id.btn_add);
        // The confirmation dialog's positive button sends the order.
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        next(pay, TicketsDetailActivity.class);
        // The two tickets are taken from the first hour, leaving 498, and the user's orders grow
        // from two to three.
        assertEquals(498, backend.event("Clásico tapatío").hours.get(0).left);
        assertEquals(3, backend.orders.stream().filter(o -> o.userId == 1).count());

        // a coupon alone: the pay screen shows until when the coupon is valid
        State.Coupon drinks = backend.event("Noche de comedia").coupons.get(0);
        // The coupon event is opened with one tap on its first coupon.
        TicketsPayActivity coupon = choose("Noche de comedia", 1).get();
        // The expected text is built from the coupon's until time, read as milliseconds since the
        // epoch, formatted with this pattern in UTC.
        SimpleDateFormat day = new SimpleDateFormat("EEE, MMM d");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(coupon.getString(R.string.valid_until) + " " + day.format(new Date(drinks.until)),
                ((TextView) coupon.findViewById(R.id.tv_date)).getText().toString());
        click(coupon, R.id.btn_add);
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        next(coupon, TicketsDetailActivity.class);
        // Redeeming one coupon leaves one fewer than its quantity.
        assertEquals(drinks.qty - 1, drinks.left);
    }

    @Test
    public void payRefusalsShowTheirMessages() throws Exception {
        storeSession("ana@example.com", "ana12345");
        // Three taps on the free event ask for more than its limit of two free tickets, and the
        // limit is named in the message.
        TicketsPayActivity free = choose("Fiesta en la terraza", 3).get();
        click(free, R.id.btn_add);
        assertEquals(free.getString(R.string.max_free_tickets_exceeded, 2), message());

        TicketsPayActivity paid = choose("Clásico tapatío", 2).get();
        // With one ticket left for the two requested, the reply is the insufficient-tickets
        // message.
        backend.event("Clásico tapatío").hours.get(0).left = 1;
        click(paid, R.id.btn_add);
        assertEquals(paid.getString(R.string.insuff_tickets), message());
        type(paid, R.id.et_email, "ana-at-example");
        click(paid, R.id.btn_add);
        assertEquals("Please give a valid e-mail for your tickets", message());
        // With tickets restored and a valid address, and with Conekta left unpaid in this test,
        // the charge ends in the decline message. No order is added, so the user still has two.
        backend.event("Clásico tapatío").hours.get(0).left = 500;
        type(paid, R.id.et_email, "ana@example.com");
        click(paid, R.id.btn_add);
        assertEquals(paid.getString(R.string.decline_tickets), message());
        assertEquals(2, backend.orders.stream().filter(o -> o.userId == 1).count());
    }

    @Test
    public void addCardThenFirstPurchase() throws Exception {
        storeSession("carla@example.com", "carla123");
        ActivityController<TicketsPayActivity> pay = choose("Clásico tapatío", 1);
        // A user with no card sees the add-payment label on the pay button, and tapping it opens
        // the card form.
        assertEquals(pay.get().getString(R.string.add_payment_method), ((TextView) pay.get().findViewById(R.id.btn_add)).getText().toString());
        click(pay.get(), R.id.btn_add);
        final AddCreditCardActivity add = next(pay.get(), AddCreditCardActivity.class);
        Conekta.paid = true;
        submitCard(add, "5555555555554444");
        // The form finishes itself once the card is saved; the backend then holds the new card
        // with the brand asserted below.
        waitFor("the card saved", add::isFinishing);
        State.Card card = backend.card(backend.user("carla@example.com"));
        assertEquals("MASTERCARD", card.brand);

        // Pausing and resuming the pay screen makes it read the card again, after which it shows
        // the new digits and brand icon.
        pay.pause().resume();
        final TextView last4 = pay.get().findViewById(R.id.tv_credit_card);
        waitFor("the new card", () -> " 4444".equals(last4.getText().toString()));
        assertEquals(R.drawable.mastercard, shadowOf(((android.widget.ImageView) pay.get().findViewById(R.id.iv_brand)).getDrawable()).getCreatedFromResId());
        click(pay.get(), R.id.btn_add);
        // With a card on file, the pay button for this user now opens the first-purchase tutorial
        // screen.
        next(pay.get(), FirstPurchaseTutorialActivity.class);
    }

    @Test
    public void expiryTypedWithoutItsSlashIsRefusedOnScreen() throws Exception {
        storeSession("carla@example.com", "carla123");
        ActivityController<TicketsPayActivity> pay = choose("Clásico tapatío", 1);
        click(pay.get(), R.id.btn_add);
        final AddCreditCardActivity add = next(pay.get(), AddCreditCardActivity.class);
        type(add, R.id.card_number_et, "5555555555554444");
        type(add, R.id.cvv_number_et, "123");
        // A dash in place of the slash sets the field's error text as soon as it is typed, with no
        // submission.
        type(add, R.id.expired_num_et, "12-30");
        assertEquals(add.getString(R.string.invalid_expired), String.valueOf(((TextView) add.findViewById(R.id.expired_num_et)).getError()));
        // The slashed value, whose year contains a letter, is submitted and answered with the
        // payment error message.
        type(add, R.id.expired_num_et, "12/3O");
        shadowOf(add).clickMenuItem(R.id.action_action);
        assertEquals(add.getString(R.string.payment_error), message());
    }

    @Test
    public void replaceCardRefusesBadCardsAndUnpaidService() throws Exception {
        storeSession("ana@example.com", "ana12345");
        backend.card(backend.user("ana@example.com")).last4 = "0042";
        TicketsPayActivity pay = choose("Clásico tapatío", 1).get();
        click(pay, R.id.iv_edit);
        // The edit icon opens a support AlertDialog naming the digits set on the backend card; its
        // positive button opens the card form.
        AlertDialog replace = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Replace card ending in 0042", ((TextView) replace.findViewById(android.R.id.message)).getText().toString());
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        final AddCreditCardActivity add = next(pay, AddCreditCardActivity.class);

        // With payments unpaid, even this card number is refused with the payment error.
        submitCard(add, "5555555555554444");
        assertEquals(add.getString(R.string.payment_error), message());

        Conekta.paid = true;
        // An American Express card needs a 4-digit CVV: the app's own check refuses it.
        submitCard(add, "378282246310005");
        assertEquals(add.getString(R.string.payment_error), message());
        // Neither refusal changed the stored card; only the paid, valid submission replaces it.
        assertEquals("0042", backend.card(backend.user("ana@example.com")).last4);
        submitCard(add, "5555555555554444");
        assertEquals(add.getString(R.string.payment_ok), message());
        assertEquals("4444", backend.card(backend.user("ana@example.com")).last4);
    }

    /** Gives Ana {@code count} more orders of the Clásico, after her two. */
    private void moreOrders(int count) {
        // Each new order has an id from 900 upward, belongs to user id 1, has its own booking
        // code, and holds one ticket of the first hour at that hour's price.
        State.Event e = backend.event("Clásico tapatío");
        for (int i = 0; i < count; i++) {
            State.Order o = new State.Order();
            o.id = 900 + i;
            o.userId = 1;
            o.eventId = e.id;
            o.booking = "PAGE" + i;
            State.Line l = new State.Line();
            l.hourId = e.hours.get(0).id;
            l.qty = 1;
            l.price = e.hours.get(0).price;
            o.lines.add(l);
            backend.orders.add(o);
        }
    }

    /** Waits until the app's requests have all been answered and their replies handled. */
    private void waitForReplies() throws Exception {
        // The HTTP client is a static field of Builder, read by reflection, which is why get(null)
        // needs no instance.
        Field client = Builder.class.getDeclaredField("client");
        client.setAccessible(true);
        final Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        // Zero running and zero queued calls means every request has been answered. idle() then
        // runs what the replies left for the main looper.
        waitFor("the replies", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        idle();
    }

    private int rows(TicketsActivity tickets) {
        // A null adapter means nothing has been shown yet and counts as no rows. Otherwise the
        // counts of the three sections are summed.
        TicketDateStatelessSection list = (TicketDateStatelessSection) ((RecyclerView) tickets.findViewById(R.id.ultimate_recycler_view)).getAdapter();
        return list == null ? 0 : list.getNumberOfItemsInSection(0) + list.getNumberOfItemsInSection(1) + list.getNumberOfItemsInSection(2);
    }

    /** Scrolls the list to its end until no page is left to load; the rows then shown. */
    private int scrolledToTheEnd(TicketsActivity tickets) throws Exception {
        RecyclerView view = tickets.findViewById(R.id.ultimate_recycler_view);
        // Four scrolls of 4000 pixels, each followed by a full wait for replies, reach the end of
        // each loaded page so the next one is requested. Once no page is left, further scrolls
        // load nothing.
        for (int page = 0; page < 4; page++) {
            view.scrollBy(0, 4000);
            waitForReplies();
        }
        return rows(tickets);
    }

    /** A swipe on the list: the spinner shows and the screen is asked to refresh. */
    private void swipe(TicketsActivity tickets) throws Exception {
        final SwipeRefreshLayout spinner = tickets.findViewById(R.id.swipe_refresh_widget);
        // The spinner is set and onRefresh() is called directly, as a swipe gesture would do. The
        // wait ends when the screen clears the spinner.
        spinner.setRefreshing(true);
        tickets.onRefresh();
        waitFor("the refresh", () -> !spinner.isRefreshing());
    }

    @Test
    public void myTicketsLiveUpcomingPastPaged() throws Exception {
        // Eleven added to the two existing orders make thirteen.
        moreOrders(11);
        TicketsActivity tickets = myTickets("ana@example.com", "ana12345");
        final RecyclerView view = tickets.findViewById(R.id.ultimate_recycler_view);
        waitFor("both pages", () -> {
            // Each poll scrolls further so the second page is requested. The wait ends once the
            // upcoming and past sections hold all thirteen orders.
            view.scrollBy(0, 2000);
            TicketDateStatelessSection list = (TicketDateStatelessSection) view.getAdapter();
            return list != null && list.getNumberOfItemsInSection(1) + list.getNumberOfItemsInSection(2) == 13;
        });
        TicketDateStatelessSection list = (TicketDateStatelessSection) view.getAdapter();
        // None of the orders is live, twelve are upcoming and one is past.
        assertEquals(0, list.getNumberOfItemsInSection(0));
        assertEquals(12, list.getNumberOfItemsInSection(1));
        assertEquals(1, list.getNumberOfItemsInSection(2));
    }

    @Test
    public void myTicketsRefreshedReplaceTheRowsShown() throws Exception {
        // Twenty-one added to the two existing orders make the 23 rows expected once every page is
        // loaded.
        moreOrders(21);
        final TicketsActivity tickets = myTickets("ana@example.com", "ana12345");
        waitFor("the first page", () -> rows(tickets) >= 10);
        waitForReplies();
        swipe(tickets);
        // After a refresh, the full scroll shows 23 rows and not more, so the refreshed rows
        // replace those shown instead of being appended.
        assertEquals(23, scrolledToTheEnd(tickets));

        // a refused reply stops the spinner on the empty view; its refresh text loads the first page again
        String key = PostaPlanPreferences.getLoginSessionKey(context());
        Integer ana;
        synchronized (backend) {
            // Removing the session under the backend's lock makes the next request fail; the
            // session's user id is kept so it can be put back.
            ana = backend.sessions.remove(key);
        }
        swipe(tickets);
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.empty_ll).getVisibility());
        synchronized (backend) {
            backend.sessions.put(key, ana);
        }
        // The refresh text on the empty view loads the first page again, now with the session
        // restored.
        click(tickets, R.id.refresh_tv);
        waitFor("the first page again", () -> tickets.findViewById(R.id.empty_ll).getVisibility() == View.GONE);
        assertEquals(23, scrolledToTheEnd(tickets));

        // without the backend, the nine orders kept on the device are shown
        System.setProperty("postaplan.host", "http://127.0.0.1:1");
        // With the host pointed at a closed local port, the refresh falls back to the orders
        // stored on the device, nine of them.
        swipe(tickets);
        assertEquals(9, rows(tickets));
    }

    @Test
    public void orderDetailQrCalendarMapResendSupport() throws Exception {
        TicketsDetailActivity detail = openOrder(myTickets("ana@example.com", "ana12345"), "Noche de comedia");
        // The order is taken as the first order of user id 1 with no rating, which the test treats
        // as the one just opened.
        State.Order order = backend.orders.stream().filter(o -> o.userId == 1 && o.rating == 0).findFirst().get();
        assertEquals("$250.00", ((TextView) detail.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(" " + order.booking, ((TextView) detail.findViewById(R.id.tv_number_confirmation)).getText().toString());

        // The QR screen shows the booking code; the calendar entry is an ACTION_INSERT intent
        // carrying the event title.
        click(detail, R.id.tv_QR);
        CodeQRActivity qr = next(detail, CodeQRActivity.class);
        assertEquals(order.booking, ((TextView) qr.findViewById(R.id.booking_code_tv)).getText().toString());
        click(detail, R.id.tv_add);
        Intent calendar = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Noche de comedia", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // The call permission is granted before the map tap here; the next test opens the map
        // without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.ll_maps);
        assertEquals(MapLocationActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The order's e-mail counter is read before the resend, and the wait holds until the
        // backend has counted one more.
        int emails = order.emails;
        click(detail, R.id.ll_resend_email);
        dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive).performClick();
        waitFor("the e-mail", () -> order.emails == emails + 1);

        // Item 1 of the help menu starts a mail chooser, and item 0 dials the support number.
        help(detail, 1);
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals("boletos@plans.example", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        help(detail, 0);
        assertEquals("tel:+52 33 3000 0000", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void orderDetailShowsTheSeatNoteAndOpensTheMapWithoutCallPermission() throws Exception {
        TicketsDetailActivity detail = openOrder(myTickets("ana@example.com", "ana12345"), "Noche de comedia");
        // The seat note is the text for an order in which a single code admits all its tickets.
        assertEquals("One code admits every ticket of this order.", ((TextView) detail.findViewById(R.id.tv_asign_seats)).getText().toString());
        click(detail, R.id.ll_maps);
        assertEquals(MapLocationActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAttendedEventFromOrder() throws Exception {
        // This user's attended-event order shows its card's brand icon.
        TicketsDetailActivity detail = openOrder(myTickets("bruno@example.com", "bruno123"), "Trampolines Sky Zone");
        assertEquals(R.drawable.mastercard, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.iv_brand)).getDrawable()).getCreatedFromResId());
        // Sending four stars sets the order's rating on the backend. The rating card is then
        // hidden, and a dialog opens whose text starts with the thanks string followed by the
        // stars.
        click(detail, R.id.ll_rating);
        rate((RatingBar) detail.findViewById(R.id.rbar_event_rate), (TextView) detail.findViewById(R.id.et_rating_review), 4);
        click(detail, R.id.btn_send_rating);
        final State.Order order = backend.orders.stream().filter(o -> o.userId == 2 && o.eventId == backend.event("Trampolines Sky Zone").id).findFirst().get();
        waitFor("the rating", () -> order.rating == 4);
        waitFor("the thanks", () -> detail.findViewById(R.id.ll_rating).getVisibility() == View.GONE);
        assertTrue(shown(dialogWith(R.id.tv_description_dialog_no_tickets), R.id.tv_description_dialog_no_tickets).startsWith(detail.getString(R.string.rating_1) + " 4"));
    }

    @Test
    public void rateFromNoticeThenSecondRatingRefused() throws Exception {
        storeSession("bruno@example.com", "bruno123");
        PlanActivity plan = next(launch(), PlanActivity.class);
        // The rate-event notice opens over the home screen on launch. The test waits for its
        // review field to be enabled as the sign that the event has loaded.
        waitFor("the rate-event notice", () -> ShadowDialog.getLatestDialog() instanceof HomeRatingDialog);
        final Dialog notice = ShadowDialog.getLatestDialog();
        waitFor("the event", () -> notice.findViewById(R.id.et_rating_review).isEnabled());
        click(plan, R.id.tab_tickets_ib);
        // The order detail is opened while the notice stays open, so both rating paths exist at
        // once for the same order.
        TicketsDetailActivity detail = openOrder(next(plan, TicketsActivity.class), "Trampolines Sky Zone");

        // The notice sends three stars first.
        rate((RatingBar) notice.findViewById(R.id.rbar_event_rate), (TextView) notice.findViewById(R.id.et_rating_review), 3);
        notice.findViewById(R.id.tv_send_comment_btn).performClick();
        final State.Order order = backend.orders.stream().filter(o -> o.userId == 2 && o.eventId == backend.event("Trampolines Sky Zone").id).findFirst().get();
        waitFor("the rating", () -> order.rating == 3);

        click(detail, R.id.ll_rating);
        rate((RatingBar) detail.findViewById(R.id.rbar_event_rate), (TextView) detail.findViewById(R.id.et_rating_review), 5);
        click(detail, R.id.btn_send_rating);
        // The detail's later five stars are refused with the already-posted message. The rating
        // stays 3, and the rating card stays open with its button enabled.
        waitFor("the refusal", () -> {
            View text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_description_dialog_no_tickets);
            return text != null && ((TextView) text).getText().toString().startsWith(detail.getString(R.string.rating_already_posted));
        });
        assertEquals(3, order.rating);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_event_rating_container).getVisibility());
        assertTrue(detail.findViewById(R.id.btn_send_rating).isEnabled());
    }

    @Test
    public void ratingSentOfflineCanBeSentAgainAndClosedBeforeTheReply() throws Exception {
        TicketsDetailActivity detail = openOrder(myTickets("bruno@example.com", "bruno123"), "Trampolines Sky Zone");
        click(detail, R.id.ll_rating);
        rate((RatingBar) detail.findViewById(R.id.rbar_event_rate), (TextView) detail.findViewById(R.id.et_rating_review), 4);
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; clearing it leaves the app with
        // no active network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(detail, R.id.btn_send_rating);
        // Offline, sending shows an "Error" toast and leaves the card open with its button
        // enabled.
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_event_rating_container).getVisibility());
        assertTrue(detail.findViewById(R.id.btn_send_rating).isEnabled());

        // online again: sent, and the card closed by a tap outside it before the reply comes
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The tap outside the card comes right after sending, before any idling, so the card is
        // closed before the reply is handled.
        detail.findViewById(R.id.btn_send_rating).performClick();
        detail.findViewById(R.id.rl_event_rating).performClick();
        final State.Order order = backend.orders.stream().filter(o -> o.userId == 2 && o.eventId == backend.event("Trampolines Sky Zone").id).findFirst().get();
        // Waiting for the backend's rating and then for the dispatcher to drain makes the reply
        // reach the closed card while the test is still running.
        waitFor("the rating", () -> order.rating == 4);
        // its reply reaches the closed card
        waitForReplies();
    }

    @Test
    public void couponOfAnOrderLineTravelsWithIt() {
        // The JSON holds a zone name and a nested coupon title, which Gson parses into the order
        // line.
        DetailOrder line = new Gson().fromJson("{\"ZoneName\":\"General\",\"EventCoupon\":{\"Title\":\"2x1\"}}", DetailOrder.class);
        Parcel parcel = Parcel.obtain();
        line.writeToParcel(parcel, 0);
        // The parcel is rewound to position 0 before reading; without this, CREATOR would start
        // reading after the written data.
        parcel.setDataPosition(0);
        assertEquals("2x1", DetailOrder.CREATOR.createFromParcel(parcel).getEventCoupon().getTitle());
        // recycle returns the parcel to the pool once it has been read.
        parcel.recycle();
    }
}
