/*
 * Part of the stand-in for the app's REST backend: the v2 paths (status/code/messages/data
 * envelope, HTTP status codes): applicationDidBecomeActive, push-notification read, payment
 * methods, orders (ticket purchase, list, detail, e-mail) and event ratings.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.State.Card;
import backend.State.Coupon;
import backend.State.Event;
import backend.State.Hour;
import backend.State.Line;
import backend.State.Order;
import backend.State.User;
import backend.State.WebPush;
import io.conekta.conektasdk.Conekta;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.page;
import static backend.BackendServer.user2;
import static backend.Views.obj;
import static backend.Views.v2;

final class ShopRoutes {

    /** Rate-event push ids are this plus the TransactionID. */
    static final int RATE_PUSH = 100000;

    private ShopRoutes() {
    }

    static void register(BackendServer b) {
        final State s = b.state();
        b.on("POST /v2/api/applicationDidBecomeActive", r -> {
            if (s.forceUpdate) {
                return Reply.json(418, v2(418, "A new version of Plans is available", null));
            }
            User u = r.key().isEmpty() ? null : user2(s, r);
            return ok(200, "", obj("rateEventNotifications", pending(s, u, true), "webViewNotifications", pending(s, u, false)));
        });
        b.on("POST /v2/api/pushNotifications/*/read", r -> {
            User u = user2(s, r);
            String id = r.params.get(0);
            for (JsonArray list : new JsonArray[]{pending(s, u, true), pending(s, u, false)}) {
                for (JsonElement e : list) {
                    if (Req.text(e.getAsJsonObject(), "PushNotificationID").equals(id)) {
                        u.readPushes.add(id);
                        return ok(200, "Read", obj("PushNotificationID", id));
                    }
                }
            }
            return error(404, "Notification not found");
        });
        b.on("GET /v2/api/paymentMethods", r -> ok(200, "", cardData(s.card(user2(s, r)))));
        b.on("POST /v2/api/paymentMethods", r -> saveCard(s, r, null));
        b.on("PUT /v2/api/paymentMethods/*", r -> saveCard(s, r, r.params.get(0)));
        b.on("DELETE /v2/api/paymentMethods/*", r -> {
            Card c = s.card(user2(s, r));
            if (c == null || !c.id.equals(r.params.get(0))) {
                return error(404, "Card not found");
            }
            s.cards.remove(c);
            return ok(200, "Card deleted", cardData(null));
        });
        b.on("GET /v2/api/orders", r -> {
            User u = user2(s, r);
            List<JsonElement> all = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                if (s.orders.get(i).userId == u.id) {
                    all.add(Views.order(s, s.orders.get(i)));
                }
            }
            // Pages count from 0 (TicketsActivity asks page 0 first, then page + 1 while scrolling).
            int pageNo = r.i("page", 0) + 1, per = 10;
            return ok(200, "", obj("Transactions", obj("total", all.size(), "per_page", per, "current_page", pageNo,
                    "last_page", Math.max(1, (all.size() + per - 1) / per), "data", Views.arr(page(all, pageNo, per)))));
        });
        b.on("GET /v2/api/orders/*", r -> {
            User u = user2(s, r);
            Order o = s.order(r.params.get(0));
            if (o == null || o.userId != u.id) {
                return error(404, "Order not found");
            }
            return ok(200, "", obj("IsNewbie", firstOrder(s, u) == o, "Transaction", Views.order(s, o)));
        });
        b.on("POST /v2/api/orders/*/email", r -> {
            User u = user2(s, r);
            Order o = s.order(r.params.get(0));
            if (o == null || o.userId != u.id) {
                return error(404, "Order not found");
            }
            o.emails++;
            return ok(200, "We sent your tickets to " + o.email, obj("Email", o.email));
        });
        b.on("POST /v2/api/orders", r -> pay(s, r));
        b.on("POST /v2/api/events/*/ratings", r -> rate(s, r));
    }

    static Reply ok(int code, String messages, JsonObject data) {
        return Reply.json(code, v2(code, messages, data));
    }

    static Reply error(int code, String messages) {
        return Reply.json(code, v2(code, messages, null));
    }

    static Order firstOrder(State s, User u) {
        for (Order o : s.orders) {
            if (o.userId == u.id) {
                return o;
            }
        }
        return null;
    }

    /** Unread rate-event pushes (ended events of unrated orders) or web-view pushes of the user. */
    static JsonArray pending(State s, User u, boolean rate) {
        JsonArray out = new JsonArray();
        if (u == null) {
            return out;
        }
        long now = s.now();
        if (rate) {
            for (Order o : s.orders) {
                Event e = s.event(o.eventId);
                String id = String.valueOf(RATE_PUSH + o.id);
                if (o.userId == u.id && o.rating == 0 && e.ended(now) && !u.readPushes.contains(id)) {
                    out.add(obj("PushNotificationID", id, "Transaction", obj("TransactionID", String.valueOf(o.id), "BookingCode", o.booking),
                            "Event", obj("EventID", String.valueOf(e.id), "EventGUID", e.guid)));
                }
            }
        } else {
            for (WebPush w : s.webViews) {
                if (w.user == u.id && !u.readPushes.contains(String.valueOf(w.id))) {
                    Event e = s.event(w.event);
                    out.add(obj("PushNotificationID", String.valueOf(w.id), "Url", w.url.startsWith("/") ? s.baseUrl + w.url : w.url,
                            "EventGUID", e == null ? "" : e.guid));
                }
            }
        }
        return out;
    }

    static JsonObject cardData(Card c) {
        return c == null ? obj("Card", new JsonArray()) : obj("Card", obj("Id", c.id, "Last4", c.last4, "Brand", c.brand));
    }

    /**
     * Saves the card of a Conekta token. The token's digits carry the card number (the Conekta
     * stand-in sends "tok_test_" + number): the last four are Last4, the first gives Brand.
     */
    static Reply saveCard(State s, Req r, String id) {
        User u = user2(s, r);
        String token = r.s("token").trim();
        Card c = s.card(u);
        if (id != null && (c == null || !c.id.equals(id))) {
            return error(404, "Card not found");
        }
        if (token.isEmpty()) {
            return error(422, "The card token is missing");
        }
        String digits = token.replaceAll("\\D", "");
        if (digits.length() < 12) {
            return error(422, "The card token is not valid");
        }
        if (c == null) {
            c = new Card();
            c.id = "card_" + s.next();
            c.userId = u.id;
            s.cards.add(c);
        }
        c.last4 = digits.substring(digits.length() - 4);
        c.brand = digits.startsWith("5") ? "MASTERCARD" : digits.matches("3[47].*") ? "AMERICANEXPRESS" : "VISA";
        return ok(id == null ? 201 : 200, "Card saved", cardData(c));
    }

    /** Ticket purchase: 201 with the order, or 401 / 409 / 418 / 422 as TicketsPayActivity reads them. */
    static Reply pay(State s, Req r) {
        User u = user2(s, r);
        Event e = s.event(r.s("EventGUID"));
        long now = s.now();
        if (e == null || r.s("EventGUID").isEmpty() || e.ended(now) || !e.selling) {
            return error(422, "This plan has no tickets for sale");
        }
        if (!r.s("Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(422, "Please give a valid e-mail for your tickets");
        }
        List<Line> lines = new ArrayList<>();
        String[][] keys = {{"EventDateID[]", "Quantity[]", "UnitPrice[]"}, {"EventCouponID[]", "CouponsQuantity[]", "CouponsUnitPrice[]"}};
        for (int k = 0; k < 2; k++) {
            JsonArray ids = r.a(keys[k][0]), qty = r.a(keys[k][1]), price = r.a(keys[k][2]);
            if (ids.size() != qty.size() || ids.size() != price.size()) {
                return error(422, "Every ticket line needs an id, a quantity and a price");
            }
            for (int i = 0; i < ids.size(); i++) {
                Line l = new Line();
                l.qty = qty.get(i).getAsInt();
                int known = -1;
                if (k == 0) {
                    Hour h = s.hour(e, ids.get(i).getAsInt());
                    l.hourId = h == null ? 0 : h.id;
                    known = h == null ? -1 : h.price;
                } else {
                    for (Coupon c : e.coupons) {
                        known = c.id == ids.get(i).getAsInt() ? c.price : known;
                    }
                    l.couponId = ids.get(i).getAsInt();
                }
                if (known < 0 || l.qty < 1 || Math.abs(price.get(i).getAsDouble() - known) > 0.001) {
                    return error(422, "Some tickets or prices changed, please choose them again");
                }
                l.price = known;
                lines.add(l);
            }
        }
        if (lines.isEmpty()) {
            return error(422, "Choose at least one ticket");
        }
        for (Line l : lines) {
            if (l.price == 0) {
                int held = l.qty;
                for (Order o : s.orders) {
                    for (Line x : o.lines) {
                        held += o.userId == u.id && x.price == 0 && x.hourId == l.hourId && x.couponId == l.couponId ? x.qty : 0;
                    }
                }
                if (held > s.freeTicketsPerDate) {
                    JsonObject body = v2(409, "Too many free tickets", null);
                    body.addProperty("free_tickets_per_event_date", s.freeTicketsPerDate);
                    return Reply.json(409, body);
                }
            }
            if (l.qty > left(e, l)) {
                return error(418, "There are not enough tickets left");
            }
        }
        int total = 0;
        for (Line l : lines) {
            total += l.qty * l.price;
        }
        if (total > 0 && s.card(u) == null) {
            return error(401, "The payment was declined: add a card first");
        }
        // Charging the card is Conekta's: its stand-in answers unpaid unless a test sets it to paid.
        if (total > 0 && !Conekta.paid) {
            return error(401, "The payment was declined");
        }
        boolean newbie = firstOrder(s, u) == null;
        for (Line l : lines) {
            Hour h = s.hour(e, l.hourId);
            if (h != null) {
                h.left -= l.qty;
            }
            for (Coupon c : e.coupons) {
                c.left -= c.id == l.couponId ? l.qty : 0;
            }
        }
        Order o = s.order(u, e, lines, r.s("Email"), now);
        o.emails++;
        for (User f : s.friendsOf(u)) {
            s.note(f, 47, u, e, u.name + " bought tickets for " + e.title);
        }
        return ok(201, "Thanks for your purchase", obj("IsNewbie", newbie, "Transaction", Views.order(s, o)));
    }

    static int left(Event e, Line l) {
        for (Hour h : e.hours) {
            if (h.id == l.hourId) {
                return h.left;
            }
        }
        for (Coupon c : e.coupons) {
            if (c.id == l.couponId) {
                return c.left;
            }
        }
        return 0;
    }

    /** One rating per user and event (409 for a second one), from an order of that event. */
    static Reply rate(State s, Req r) {
        User u = user2(s, r);
        Event e = s.event(r.params.get(0));
        if (e == null) {
            return error(404, "Plan not found");
        }
        int rating = r.i("rating", 0);
        Order o = s.order(r.s("transaction_id"));
        if (rating < 1 || rating > 5 || o == null || o.userId != u.id || o.eventId != e.id) {
            return error(422, "Rate from 1 to 5 a plan you bought tickets for");
        }
        for (Order x : s.orders) {
            if (x.userId == u.id && x.eventId == e.id && x.rating > 0) {
                return error(409, "You already rated this plan");
            }
        }
        o.rating = rating;
        o.comments = r.s("comments");
        u.readPushes.add(String.valueOf(RATE_PUSH + o.id));
        return ok(201, "Thanks for rating", obj("Rating", String.valueOf(rating), "EventID", String.valueOf(e.id), "TransactionID", String.valueOf(o.id)));
    }
}
