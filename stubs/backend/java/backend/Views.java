/*
 * Part of the stand-in for the app's REST backend: builds the reply JSON (v1 and v2 envelopes and
 * the user, event, media, comment, notification and order objects) in the shapes the app's
 * parsers and models read.
 */
package backend;

import backend.State.Category;
import backend.State.Comment;
import backend.State.Coupon;
import backend.State.Event;
import backend.State.Hour;
import backend.State.Line;
import backend.State.Loc;
import backend.State.Media;
import backend.State.Member;
import backend.State.Note;
import backend.State.Order;
import backend.State.User;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Static helpers turn State records into Gson trees: obj() pairs alternating keys and values,
 * dropping nulls and storing anything that is not a JsonElement, Number or Boolean as its
 * toString() text, while v1() and v2() wrap payloads in the two envelopes. Timestamps are printed
 * as UTC text in Locale.US. event() builds one view for three modes, which differ only in whether
 * flags such as IsSellingTickets, HasMultipleDates and HasMultipleHours come out as booleans,
 * numbers or "1"/"0" strings, plus support contacts for ORDER and recent comments for DETAIL.
 * order() and note() reuse event(), and DETAIL in turn reuses comment().
 */
final class Views {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Event JSON variants: feed/list items, detail, order event (Gson OrderEvents). */
    static final int FEED = 0, DETAIL = 1, ORDER = 2;

    private Views() {
    }

    /** Key/value pairs to an object; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** v1 envelope: ResponseCode (text), Message, Status. */
    static JsonObject v1(String code, String message) {
        return obj("ResponseCode", code, "Message", message, "Status", code.equals("200"));
    }

    static JsonObject v1(String code, String message, JsonElement data, int total, int page) {
        JsonObject o = v1(code, message);
        o.add("Data", data);
        o.addProperty("TotalRecords", total);
        o.addProperty("PageNo", page);
        return o;
    }

    /** v2 envelope: status, code, messages, data; error bodies also carry data.code. */
    static JsonObject v2(int code, String messages, JsonElement data) {
        boolean ok = code < 300;
        return obj("status", ok, "code", code, "messages", messages, "data", data != null ? data : ok ? new JsonObject() : obj("code", code));
    }

    static String utc(long t) {
        return fmt("yyyy-MM-dd HH:mm:ss", t);
    }

    static String fmt(String pattern, long t) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String img(State s, String kind, String name) {
        return s.baseUrl + "/uploads/" + kind + "/" + name;
    }

    static JsonObject loc(Loc l) {
        return obj("LocationID", l.id, "LocationGUID", l.guid, "UniqueID", l.id, "FormattedAddress", l.address,
                "Latitude", String.valueOf(l.lat), "Longitude", String.valueOf(l.lng), "StreetNumber", l.number,
                "Route", l.route, "City", l.city, "State", l.state, "Country", l.country, "PostalCode", l.postal,
                "TimeZone", TimeZone.getDefault().getID());
    }

    /** The full user (log-in, sign-up, profile): UserBean(JSONObject). */
    static JsonObject user(State s, User u, User viewer, String key) {
        long joined = s.events.stream().filter(e -> e.presence(u).equals("ATTENDING")).count();
        long photos = s.media.stream().filter(m -> m.userId == u.id).count();
        long unseen = s.notes.stream().filter(n -> n.userId == u.id && !n.seen).count();
        String cities = u.cities.toString().replaceAll("[\\[\\] ]", "");
        return obj("LoginSessionKey", key, "UserGUID", u.guid, "UserID", String.valueOf(u.id), "FullName", u.name,
                "LastName", "", "Email", u.email, "Gender", u.gender, "DateOfBirth", u.dob, "ProfilePicture", u.picture,
                "Cities", cities, "Latitude", String.valueOf(u.loc.lat), "Longitude", String.valueOf(u.loc.lng),
                "RoleGuID", "", "IsPasswordChange", "0", "IsFirstLogin", u.logins <= 1 ? "1" : "0", "UserWallStatus", "1",
                "FriendCount", String.valueOf(s.friendsOf(u).size()), "MediaCount", String.valueOf(photos),
                "JoinedEventCount", String.valueOf(joined), "FriendStatus", String.valueOf(s.friendStatus(viewer, u)),
                "Location", loc(u.loc), "UnseenNotCount", viewer == u ? unseen : 0);
    }

    /** A user list entry (search, friends, contacts, members to invite): UserBean(0|10, JSONObject). */
    static JsonObject listUser(State s, User u, User viewer) {
        return obj("UserGUID", u.guid, "UserID", String.valueOf(u.id), "FullName", u.name, "ProfilePicture", u.picture,
                "FriendStatus", String.valueOf(s.friendStatus(viewer, u)), "Gender", u.gender, "DateOfBirth", u.dob,
                "Email", u.email, "Location", loc(u.loc));
    }

    /** An event creator or member: UserBean(JSONObject, boolean). */
    static JsonObject member(State s, User u, String presence) {
        JsonObject o = obj("Email", u.email, "UserGUID", u.guid, "FullName", u.name, "ProfilePicture", u.picture,
                "Presence", presence, "CanPostOnWall", "1", "ModuleRoleID", "3");
        if (!u.picture.isEmpty()) {
            String url = img(s, "profile", u.picture);
            JsonArray paths = new JsonArray();
            paths.add(obj("Size", "36", "URL", url));
            o.add("ProfileMedia", obj("URL", url, "IsS3Available", "1", "paths", paths));
        }
        return o;
    }

    static JsonArray paths(State s, String kind, String id, String name) {
        JsonArray a = new JsonArray();
        for (String size : new String[]{"SMALL", "MEDIUM"}) {
            a.add(obj("MediaPathID", id + size.charAt(0), "MediaID", id, "Size", size, "S3Path", kind + "/" + size + "/" + name,
                    "URL", img(s, kind, name)));
        }
        return a;
    }

    /** An uploaded event photo as event Media.EventMedia[] and ImageUpload read it. */
    static JsonObject photo(State s, Media m) {
        return obj("MediaGUID", m.guid, "MediaName", m.name, "ImageName", m.name, "ImageServerPath", s.baseUrl + "/uploads/eventmedia/",
                "CreatedDate", utc(m.at), "Paths", paths(s, "eventmedia", String.valueOf(m.id), m.name));
    }

    static List<Media> photos(State s, Event e) {
        return State.newest(s.media, m -> m.eventId == e.id);
    }

    static JsonObject eventMedia(State s, Event e) {
        JsonArray list = new JsonArray();
        photos(s, e).forEach(m -> list.add(photo(s, m)));
        String banner = e.gallery.get(0);
        return obj("ProfileBanner", obj("MediaGUID", e.guid, "MediaName", banner), "ProfileImage", obj("MediaGUID", "", "MediaName", banner),
                "EventMedia", list);
    }

    /** An event in one of the FEED, DETAIL, ORDER shapes, as the given viewer sees it. */
    static JsonObject event(State s, Event e, User viewer, int mode) {
        long now = s.now();
        Loc v = s.venue(e.venue);
        boolean selling = e.selling && !e.hours.isEmpty();
        int left = 0, price = Integer.MAX_VALUE, was = 0;
        boolean multiHours = false;
        for (Hour h : e.hours) {
            left += h.left;
            price = Math.min(price, h.price);
            was = Math.max(was, h.was);
            multiHours |= h.start != e.hours.get(0).start && utc(h.start).startsWith(utc(e.hours.get(0).start).substring(0, 10));
        }
        price = price == Integer.MAX_VALUE ? 0 : price;
        boolean soldOut = selling && left == 0;
        List<JsonElement> gallery = new ArrayList<>(), members = new ArrayList<>(), coupons = new ArrayList<>();
        for (String g : e.gallery) {
            String id = String.valueOf(e.id * 100 + gallery.size());
            gallery.add(obj("MediaID", id, "IsS3Available", true, "S3Path", "events/" + g, "ImageName", g,
                    "URL", img(s, "eventbanner", g), "Paths", paths(s, "eventbanner", id, g)));
        }
        for (Map.Entry<Integer, Member> m : e.members.entrySet()) {
            if ("ATTENDING".equals(m.getValue().presence) || "ARRIVED".equals(m.getValue().presence)) {
                User u = s.user(m.getKey());
                boolean friend = viewer != null && s.friendStatus(viewer, u) == 1;
                members.add(friend ? 0 : members.size(), member(s, u, m.getValue().presence));
            }
        }
        for (Coupon c : e.coupons) {
            coupons.add(obj("EventCouponID", String.valueOf(c.id), "EventID", String.valueOf(e.id), "ValidFrom", utc(c.from),
                    "ValidUntil", utc(c.until), "Price", String.valueOf(c.price), "ExpensivePrice", String.valueOf(c.was),
                    "Title", c.title, "Quantity", String.valueOf(c.qty), "Available", String.valueOf(c.left)));
        }
        JsonArray dateItems = dates(e, now);
        int dates = dateItems.size();
        Category cat = s.category(e.cat);
        JsonObject o = obj("EventGUID", e.guid, "EventID", e.id, "Title", e.title, "Description", e.desc,
                "HtmlDescription", "<p>" + e.desc + "</p>", "Venue", v.name, "VenueGUID", v.guid,
                "StartDateTime", utc(e.start), "EndDateTime", utc(e.end), "CreatedDate", utc(e.start - 30 * 86400000L),
                "CurrentDateTime", utc(now), "EventStatus", e.ended(now) ? 1 : 0, "IsLive", e.live(now) ? 1 : 0,
                "ShowLive", e.live(now) ? "1" : "0", "MemberCount", String.valueOf(e.attending()), "Presence", e.presence(viewer),
                "Radius", e.radius, "EventUrl", e.url, "EventPhone", e.phone, "EventStyleType", e.style,
                "CreatedBy", member(s, s.user(e.by), null), "Gallery", arr(gallery), "Members", arr(members),
                "Coupons", arr(coupons), "HasCoupons", !coupons.isEmpty(), "Location", loc(v), "Media", eventMedia(s, e),
                "MediaCount", photos(s, e).size(), "Dates", dateItems, "ArchiveThreshold", "0", "ArchiveDayCount", "30",
                "EditorRating", String.valueOf(e.rating), "SoldOut", soldOut ? "1" : "0",
                "NoReservationRequired", e.free ? "1" : "0", "PurchaseTimeThreshold", "-1", "DisplayAlertMinutes", "120",
                "TicketValidationThreshold", "60", "RemainingTickets", String.valueOf(left), "LeftoverTickets", left,
                "Price", String.valueOf(price), "ExpensivePrice", String.valueOf(was), "IsPlansExclusive", e.exclusive ? "1" : "0",
                "MinutesToRedeemTicket", 0, "HasTicketsForSale", selling && !soldOut,
                "ShouldDisplayTicketsIndicatorOnFeed", selling, "TicketsIndicatorBackgroundColor", soldOut ? "#757c88" : "#29bf9d",
                "TicketsIndicatorText", selling ? soldOut ? "Sold out" : "Tickets" : "",
                "Category", obj("CategoryID", String.valueOf(e.cat), "CategoryName", cat == null ? "" : cat.name.split("\\|")[0]));
        if (mode == FEED) {
            o.addProperty("IsSellingTickets", selling);
            o.addProperty("HasMultipleDates", dates > 1);
            o.addProperty("HasMultipleHours", multiHours ? 1 : 0);
        } else {
            o.addProperty("IsSellingTickets", selling ? "1" : "0");
            if (mode == ORDER) {
                o.addProperty("HasMultipleDates", dates > 1 ? 1 : 0);
                o.addProperty("HasMultipleHours", multiHours);
                o.addProperty("SupportEmail", "boletos@plans.example");
                o.addProperty("SupportPhone", "+52 33 3000 0000");
            } else {
                o.addProperty("HasMultipleDates", dates > 1);
                o.addProperty("HasMultipleHours", multiHours ? 1 : 0);
            }
        }
        if (mode == DETAIL) {
            List<JsonElement> last = new ArrayList<>();
            int total = 0;
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                Comment c = s.comments.get(i);
                if (c.eventId == e.id && total++ < 5) {
                    last.add(comment(s, c, viewer));
                }
            }
            o.add("Activities", obj("Data", arr(last), "TotalRecords", total));
        }
        return o;
    }

    /** Dates[]: one DateItem {date, datetime, times[HourItem]} per UTC start date; the app gives a chosen HourItem its DateItem's date. */
    static JsonArray dates(Event e, long now) {
        JsonArray out = new JsonArray();
        JsonArray times = null;
        String day = null;
        for (Hour h : e.hours) {
            String d = utc(h.start).substring(0, 10);
            if (!d.equals(day)) {
                day = d;
                times = new JsonArray();
                out.add(obj("date", utc(h.start), "datetime", utc(h.end), "times", times));
            }
            times.add(obj("id", String.valueOf(h.id), "zone", h.zone, "available_tickets", String.valueOf(h.left),
                    "price", String.valueOf(h.price), "quantity", String.valueOf(h.tickets), "ExpensivePrice", String.valueOf(h.was),
                    "start_date", d, "start_time", utc(h.start).substring(11), "end_date", utc(h.end).substring(0, 10),
                    "end_time", utc(h.end).substring(11), "endDate", utc(h.end),
                    "live", h.start <= now && now < h.end ? "1" : "0", "Multidate_Title", e.title, "Multidate_Description", h.zone));
        }
        return out;
    }

    /** The short event inside a media item (EventModel(json, false)). */
    static JsonObject brief(State s, Event e) {
        JsonObject media = eventMedia(s, e);
        return obj("EventGUID", e.guid, "EventStatus", e.ended(s.now()) ? 1 : 0, "Title", e.title,
                "Location", loc(s.venue(e.venue)), "MediaID", obj("EventMedia", media.get("EventMedia"), "ProfileBanner", media.get("ProfileBanner")));
    }

    /** A photo in a media list (ImageDao). */
    static JsonObject mediaItem(State s, Media m, User viewer) {
        User u = s.user(m.userId);
        JsonObject o = photo(s, m);
        o.addProperty("URL", img(s, "eventmedia", m.name));
        o.addProperty("IsOwner", viewer != null && viewer.id == u.id ? 1 : 0);
        o.addProperty("IsMediaAbused", viewer != null && m.abuse.contains(viewer.id) ? 1 : 0);
        o.addProperty("ViewCount", m.views);
        o.add("User", obj("FullName", u.name, "UserGUID", u.guid, "ProfilePicture", u.picture, "Location", loc(u.loc)));
        o.add("Event", brief(s, s.event(m.eventId)));
        return o;
    }

    static JsonObject comment(State s, Comment c, User viewer) {
        User u = s.user(c.userId);
        Event e = s.event(c.eventId);
        boolean own = viewer != null && viewer.id == u.id;
        return obj("ActivityGUID", c.guid, "CreatedDate", utc(c.at), "ModifiedDate", utc(c.at), "PostContent", c.text,
                "EntityName", e.title, "EntityGUID", e.guid, "EntityProfilePicture", e.gallery.get(0), "IsOwner", own ? "1" : "0",
                "CanDelete", own ? 1 : 0, "User", obj("UserName", u.name, "UserGUID", u.guid, "UserProfilePicture", u.picture));
    }

    static JsonObject note(State s, Note n, User viewer) {
        JsonArray users = new JsonArray();
        if (n.fromId != 0) {
            users.add(member(s, s.user(n.fromId), null));
        }
        JsonObject o = obj("NotificationGuID", n.guid, "CreatedDate", utc(n.at), "StatusID", n.read ? 5 : 1,
                "NotificationTypeID", n.type, "NotificationText", n.text, "User", users);
        if (n.eventId != 0) {
            o.add("Event", event(s, s.event(n.eventId), viewer, DETAIL));
        }
        return o;
    }

    /** An order as Gson TransactionOrder reads it. */
    static JsonObject order(State s, Order o) {
        Event e = s.event(o.eventId);
        double total = 0;
        List<JsonElement> details = new ArrayList<>();
        for (Line l : o.lines) {
            total += l.qty * (double) l.price;
            JsonObject d = obj("TransactionDetailID", String.valueOf(o.id * 10 + details.size()), "NumberOfTickets", String.valueOf(l.qty),
                    "UnitPrice", String.valueOf(l.price));
            Hour h = s.hour(e, l.hourId);
            if (h != null) {
                d.addProperty("ZoneName", h.zone);
                d.add("EventDate", obj("StartDate", utc(h.start).substring(0, 10), "StartTime", utc(h.start).substring(11),
                        "EndDate", utc(h.end).substring(0, 10), "EndTime", utc(h.end).substring(11)));
            }
            for (Coupon c : e.coupons) {
                if (c.id == l.couponId) {
                    d.addProperty("ZoneName", c.title);
                    d.add("EventCoupon", obj("ValidFrom", utc(c.from), "ValidUntil", utc(c.until), "Price", String.valueOf(c.price),
                            "ExpensivePrice", String.valueOf(c.was), "Title", c.title));
                }
            }
            details.add(d);
        }
        double iva = Math.round(total * 16 / 116 * 100) / 100.0;
        return obj("TransactionID", String.valueOf(o.id), "Status", "PAID", "BookingCode", o.booking, "Total", money(total),
                "IVA", money(iva), "Subtotal", money(total - iva), "CreatedDate", utc(o.at), "Email", o.email,
                "MainIndications", "Show the QR code of booking " + o.booking + " at the entrance.",
                "AltIndications", "One code admits every ticket of this order.", "BottomIndications", "Tickets are not refundable.",
                "Rated", o.rating > 0, "event", event(s, e, s.user(o.userId), ORDER), "details", arr(details),
                "card", o.card == null ? null : obj("Id", o.card.id, "Last4", o.card.last4, "Brand", o.card.brand));
    }
}
