/*
 * Part of the stand-in for the app's REST backend: the EventService paths (categories, feed,
 * search, map, detail, presence, comments, activity feed, photos, invitations) and the
 * UserService joined-events and user-media paths.
 */
package backend;

import backend.BackendServer.Refuse;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.State.Category;
import backend.State.Comment;
import backend.State.Event;
import backend.State.Loc;
import backend.State.Media;
import backend.State.Member;
import backend.State.Order;
import backend.State.Upload;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringEscapeUtils;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Function;

import static backend.BackendServer.guest;
import static backend.BackendServer.need;
import static backend.BackendServer.page;
import static backend.BackendServer.user;
import static backend.Views.FEED;
import static backend.Views.arr;
import static backend.Views.obj;
import static backend.Views.v1;

final class EventRoutes {

    private EventRoutes() {
    }

    static void register(BackendServer b) {
        final State s = b.state();
        b.on("GET /production/categories", r -> categories(s, r));
        b.on("POST /production/originalFeed", r -> list(s, r));
        b.on("POST /api/events/eventList", r -> list(s, r));
        b.on("POST /api/events/GetEventByLocation", r -> map(s, r));
        b.on("POST /production/originalEventDetail", r -> {
            User v = guest(s, r);
            return ok(v1("200", "", Views.event(s, event(s, r.s("EventGUID")), v, Views.DETAIL), 1, 1));
        });
        b.on("POST /api/events/UpdatePresence", r -> presence(s, r));
        b.on("POST /api/activity", r -> {
            User v = guest(s, r);
            Event e = event(s, r.s("EntityGUID"));
            return paged(r, State.newest(s.comments, c -> c.eventId == e.id), c -> Views.comment(s, c, v));
        });
        b.on("POST /api/wallpost/createWallPost", r -> {
            User u = user(s, r);
            Event e = event(s, r.s("ModuleEntityGUID"));
            if (r.s("PostContent").trim().isEmpty()) {
                return ok(v1("422", "Write something before posting"));
            }
            JsonArray data = new JsonArray();
            // the text as CommentActivity.encodeMessage sends it: Java escapes, "+" as ":plus:"
            data.add(Views.comment(s, s.comment(e, u, StringEscapeUtils.unescapeJava(r.s("PostContent")).replace(":plus:", "+"), s.now()), u));
            return ok(v1("200", "Comment posted", data, 1, 1));
        });
        b.on("POST /api/activity/removeActivity", r -> {
            User u = user(s, r);
            Comment c = need(State.find(s.comments, x -> x.guid.equals(r.s("EntityGUID"))), "404", "Comment not found");
            if (c.userId != u.id) {
                return ok(v1("403", "You can only delete your own comments"));
            }
            s.comments.remove(c);
            return ok(v1("200", "Comment deleted"));
        });
        b.on("POST /api/events/GetEventActivities", r -> activities(s, r));
        b.on("POST /api/events/getHistoryEventsOfUser", r -> joined(s, r, r.s("VisitingGUID"), true));
        b.on("POST /api/users/getJoinedEvents", r -> joined(s, r, r.s("UserGUID"), false));
        b.on("POST /api/events/getEventMedia", r -> {
            User v = guest(s, r);
            return paged(r, Views.photos(s, event(s, r.s("EventGUID"))), m -> Views.mediaItem(s, m, v));
        });
        b.on("POST /api/users/getUsersMedia", r -> {
            User v = guest(s, r);
            User owner = need(s.user(r.s("UserGUID")), "404", "User not found");
            return paged(r, State.newest(s.media, m -> m.userId == owner.id), m -> Views.mediaItem(s, m, v));
        });
        b.on("POST /api/events/UpdateMediaViewCount", r -> {
            Media m = need(s.media(r.s("MediaGUID")), "404", "Photo not found");
            return ok(v1("200", "Views: " + ++m.views));
        });
        b.on("POST /api/events/AddEventMedia", r -> {
            User u = user(s, r);
            Event e = event(s, r.s("EventGUID"));
            Upload up = need(s.upload(r.s("MediaGUID")), "404", "Upload the photo first");
            if (s.media(up.guid) != null) {
                return ok(v1("409", "This photo is already in the plan"));
            }
            s.addMedia(e, u, up.guid, up.name, s.now());
            return ok(v1("200", "Your photo was added to " + e.title));
        });
        b.on("POST /api/events/DeleteMedia", r -> {
            User u = user(s, r);
            Media m = need(s.media(r.s("MediaGUID")), "404", "Photo not found");
            if (m.userId != u.id) {
                return ok(v1("403", "You can only delete your own photos"));
            }
            s.media.remove(m);
            return ok(v1("200", "Photo deleted"));
        });
        b.on("POST /api/events/MarkMediaAsAbuse", r -> {
            User u = user(s, r);
            int n = 0;
            for (JsonElement e : r.a("Media")) {
                Media m = s.media(Req.text(e.getAsJsonObject(), "MediaGUID"));
                n += m != null && m.abuse.add(u.id) ? 1 : 0;
            }
            return ok(n > 0 ? v1("200", "Thanks, we will review this photo") : v1("404", "Photo not found"));
        });
        b.on("POST /api/events/InviteEventUsers", r -> {
            User u = user(s, r);
            Event e = event(s, r.s("EventGUID"));
            int n = 0;
            for (JsonElement el : r.a("Users")) {
                User to = s.user(Req.text(el.getAsJsonObject(), "UserGUID"));
                if (to != null && to != u && e.presence(to).isEmpty()) {
                    s.join(e, to, "INVITED", u.id, s.now());
                    s.note(to, 30, u, e, u.name + " invited you to " + e.title);
                    n++;
                }
            }
            return ok(n > 0 ? v1("200", "Invitations sent") : v1("422", "Nobody new to invite"));
        });
        b.on("POST /api/events/GetEventMembers", r -> {
            User u = user(s, r);
            Event e = event(s, r.s("EventGUID"));
            List<User> open = new ArrayList<>();
            for (User f : s.friendsOf(u)) {
                if (!e.presence(f).matches("ATTENDING|ARRIVED|INVITED")) {
                    open.add(f);
                }
            }
            return paged(r, open, f -> Views.listUser(s, f, u));
        });
    }

    static Reply ok(JsonObject json) {
        return Reply.json(200, json);
    }

    /** The event named by GUID; otherwise the request is answered with ResponseCode 404. */
    static Event event(State s, String guid) {
        return need(guid.isEmpty() ? null : s.event(guid), "404", "Plan not found");
    }

    /** Data[]: page PageNo of PageSize (all when absent) of the items, with TotalRecords. */
    static <T> Reply paged(Req r, List<T> all, Function<T, JsonElement> view) {
        return ok(pageOf(r, all, view));
    }

    static <T> JsonObject pageOf(Req r, List<T> all, Function<T, JsonElement> view) {
        int pageNo = r.i("PageNo", 1);
        JsonArray data = new JsonArray();
        for (T t : page(all, pageNo, r.i("PageSize", 0))) {
            data.add(view.apply(t));
        }
        return v1("200", all.isEmpty() ? "No records found" : "", data, all.size(), pageNo);
    }

    /** The filter's TimeZone; this JVM's zone when absent or unknown. */
    static ZoneId zone(JsonObject filter) {
        try {
            return ZoneId.of(Req.text(filter, "TimeZone"), ZoneId.SHORT_IDS);
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    static long at(LocalDate d, ZoneId z) {
        return d.atStartOfDay(z).toInstant().toEpochMilli();
    }

    /** [from, to) of a DateFilterType; "later" also leaves out the weekend. */
    static long[] window(String type, JsonObject f, ZoneId z, long now) {
        LocalDate today = Instant.ofEpochMilli(now).atZone(z).toLocalDate();
        LocalDate sat = today.getDayOfWeek() == DayOfWeek.SUNDAY ? today.minusDays(1) : today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
        switch (type.toLowerCase()) {
            case "today":
                return new long[]{now, at(today.plusDays(1), z)};
            case "tomorrow":
                return new long[]{at(today.plusDays(1), z), at(today.plusDays(2), z)};
            case "week":
                return new long[]{now, at(today.plusDays(8), z)};
            case "weekend":
                return new long[]{Math.max(now, at(sat, z)), at(sat.plusDays(2), z)};
            case "later":
                return new long[]{at(today.plusDays(2), z), Long.MAX_VALUE, Math.max(now, at(sat, z)), at(sat.plusDays(2), z)};
            case "custom":
                return new long[]{parse(Req.text(f, "StartDateTime"), z, now), parse(Req.text(f, "EndDateTime"), ZoneId.of("UTC"), Long.MAX_VALUE)};
            default:
                return new long[]{now, parse(Req.text(f, "EndDateTime"), ZoneId.of("UTC"), Long.MAX_VALUE)};
        }
    }

    static long parse(String text, ZoneId z, long def) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setTimeZone(TimeZone.getTimeZone(z));
            return f.parse(text).getTime();
        } catch (Exception e) {
            return def;
        }
    }

    static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** Events matching a Filter (date window, category, keyword) that have not ended, by start. */
    static List<Event> match(State s, JsonObject f, long now) {
        long[] w = window(Req.text(f, "DateFilterType"), f, zone(f), now);
        String cat = Req.text(f, "CategoryID");
        boolean byCat = Req.text(f, "ListType").equalsIgnoreCase("CATEGORIES") && !cat.isEmpty() && !cat.equals("0");
        String kw = plain(Req.text(f, "Keyword").trim());
        List<Event> out = new ArrayList<>();
        for (Event e : s.events) {
            Category c = s.category(e.cat);
            boolean in = !e.ended(now) && e.end > w[0] && e.start < w[1] && (w.length < 4 || e.end <= w[2] || e.start >= w[3]);
            in &= !byCat || String.valueOf(e.cat).equals(cat);
            in &= kw.isEmpty() || plain(e.title + " " + e.desc + " " + s.venue(e.venue).name + " " + (c == null ? "" : c.name)).contains(kw);
            if (in) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparingLong(e -> e.start));
        return out;
    }

    /** Feed and search: Data[] (paged), TotalRecords and, with ShowLive "1", LiveEvents[]. */
    static Reply list(State s, Req r) {
        User v = guest(s, r);
        long now = s.now();
        JsonObject f = r.o("Filter");
        boolean showLive = r.s("ShowLive").equals("1");
        boolean today = Req.text(f, "DateFilterType").equalsIgnoreCase("today");
        List<JsonElement> live = new ArrayList<>(), data = new ArrayList<>();
        for (Event e : match(s, f, now)) {
            if (e.live(now) && (showLive || today)) {
                if (showLive) {
                    live.add(Views.event(s, e, v, FEED));
                }
            } else {
                data.add(Views.event(s, e, v, FEED));
            }
        }
        int pageNo = r.i("PageNo", 1);
        JsonObject o = v1(data.isEmpty() && live.isEmpty() ? "501" : "200", data.isEmpty() && live.isEmpty() ? "No plans found" : "",
                arr(page(data, pageNo, r.i("PageSize", 10))), data.size(), pageNo);
        o.add("LiveEvents", arr(live));
        return ok(o);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Map: venues within Distance km of Latitude/Longitude (any distance when IsShared is "2"), each with its Events[]. */
    static Reply map(State s, Req r) {
        User v = guest(s, r);
        Map<Integer, List<JsonElement>> byVenue = new LinkedHashMap<>();
        double lat, lng;
        boolean anywhere = r.s("IsShared").equals("2");
        try {
            lat = Double.parseDouble(r.s("Latitude"));
            lng = Double.parseDouble(r.s("Longitude"));
        } catch (NumberFormatException e) {
            lat = lng = 0;
            anywhere = true;
        }
        double max = r.i("Distance", 1000);
        for (Event e : match(s, r.o("Filter"), s.now())) {
            Loc l = s.venue(e.venue);
            if (anywhere || km(lat, lng, l.lat, l.lng) <= max) {
                byVenue.computeIfAbsent(e.venue, k -> new ArrayList<>()).add(Views.event(s, e, v, FEED));
            }
        }
        return paged(r, new ArrayList<>(byVenue.entrySet()), e -> {
            JsonObject l = Views.loc(s.venue(e.getKey()));
            l.add("Events", arr(e.getValue()));
            return l;
        });
    }

    static Reply categories(State s, Req r) {
        long now = s.now();
        boolean es = r.s("Lang").toLowerCase().startsWith("es");
        JsonArray data = new JsonArray();
        for (Category c : s.categories) {
            JsonObject o = obj("CategoryID", String.valueOf(c.id), "CategoryName", c.name.split("\\|")[0],
                    "Name", c.name.split("\\|")[es ? 1 : 0], "ModuleID", "14", "ParentID", "0", "StatusID", "2",
                    "Icon", Views.img(s, "categories", c.id + ".png"), "BorderedIconUrl", Views.img(s, "categories", c.id + "-bordered.png"));
            for (String t : new String[]{"Today", "Tomorrow", "Weekend", "Later"}) {
                JsonObject f = obj("DateFilterType", t, "ListType", "CATEGORIES", "CategoryID", String.valueOf(c.id), "TimeZone", r.s("TimeZone"));
                o.addProperty("HasEvents" + t, !match(s, f, now).isEmpty());
            }
            data.add(o);
        }
        return ok(v1("200", "", data, data.size(), 1));
    }

    static Reply presence(State s, Req r) {
        User u = user(s, r);
        Event e = event(s, r.s("EventGUID"));
        String target = r.s("TargetPresence");
        if (!target.equals("ATTENDING") && !target.equals("NOT_ATTENDING")) {
            return ok(v1("422", "Unknown presence " + target));
        }
        if (e.ended(s.now()) && target.equals("ATTENDING")) {
            return ok(v1("422", "This plan has already ended"));
        }
        boolean joins = target.equals("ATTENDING") && !e.presence(u).equals("ATTENDING");
        s.join(e, u, target, 0, s.now());
        if (joins && u.on("5")) {
            for (User f : s.friendsOf(u)) {
                s.note(f, 33, u, e, u.name + " is going to " + e.title);
            }
        }
        return ok(v1("200", target.equals("ATTENDING") ? "Added to your plans" : "Removed from your plans"));
    }

    /** Profile event sections: upcoming ("LIVE" or the start date) or, for history, ended ("PAST"). */
    static Reply joined(State s, Req r, String who, boolean past) {
        User v = guest(s, r);
        User u = need(s.user(who), "404", "User not found");
        long now = s.now();
        List<Event> list = new ArrayList<>();
        for (Event e : s.events) {
            if ((v == u || u.on("5")) && e.presence(u).matches("ATTENDING|ARRIVED") && e.ended(now) == past) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingLong(e -> past ? -e.start : e.start));
        return paged(r, list, e -> {
            JsonArray events = new JsonArray();
            events.add(Views.event(s, e, v, FEED));
            String day = Views.fmt("yyyy-MM-dd", e.start);
            return obj("StartDateTime", Views.utc(e.start), "EndDateTime", Views.utc(e.end), "StartDate", day,
                    "GroupTitle", past ? "PAST" : e.live(now) ? "LIVE" : day, "Events", events);
        });
    }

    /**
     * The activity feed of the viewer's friends (who show their plans): joined a plan (13, or 15
     * when several friends joined it), added a photo (14), bought tickets (16); newest first.
     */
    static Reply activities(State s, Req r) {
        User v = user(s, r);
        List<JsonObject> items = new ArrayList<>();
        List<User> friends = new ArrayList<>();
        for (User f : s.friendsOf(v)) {
            if (f.on("5")) {
                friends.add(f);
            }
        }
        for (Event e : s.events) {
            JsonArray users = new JsonArray();
            long last = 0;
            String first = null;
            for (User f : friends) {
                Member m = e.members.get(f.id);
                if (m != null && m.presence.equals("ATTENDING")) {
                    users.add(Views.member(s, f, m.presence));
                    last = Math.max(last, m.at);
                    first = first == null ? f.name : first;
                }
            }
            if (users.size() > 0) {
                items.add(activity(s, e, v, users.size() > 1 ? 15 : 13, users.size() > 1 ? 2 : 3, last, users,
                        first + (users.size() > 1 ? " and " + (users.size() - 1) + " more are going to " : " is going to ") + e.title, new JsonArray()));
            }
        }
        for (Media m : s.media) {
            User f = s.user(m.userId);
            if (friends.contains(f)) {
                JsonArray users = new JsonArray(), photos = new JsonArray();
                users.add(Views.member(s, f, null));
                JsonObject p = Views.photo(s, m);
                p.addProperty("IsMediaAbused", m.abuse.contains(v.id) ? 1 : 0);
                photos.add(p);
                items.add(activity(s, s.event(m.eventId), v, 14, 1, m.at, users, f.name + " added a photo", photos));
            }
        }
        for (Order o : s.orders) {
            User f = s.user(o.userId);
            if (friends.contains(f)) {
                JsonArray users = new JsonArray();
                users.add(Views.member(s, f, null));
                Event e = s.event(o.eventId);
                items.add(activity(s, e, v, 16, 3, o.at, users, f.name + " bought tickets for " + e.title, new JsonArray()));
            }
        }
        items.sort((a, b) -> b.get("CreatedDate").getAsString().compareTo(a.get("CreatedDate").getAsString()));
        return paged(r, items, a -> a);
    }

    static JsonObject activity(State s, Event e, User v, int type, int msg, long at, JsonArray users, String text, JsonArray photos) {
        JsonArray events = new JsonArray();
        events.add(Views.event(s, e, v, FEED));
        return obj("CreatedDate", Views.utc(at), "ActivityTypeID", type, "ActivityMessageType", msg, "Message", text,
                "UserID", users.get(0).getAsJsonObject().get("UserGUID").getAsString(), "Users", users, "Events", events, "ProfileMedia", photos);
    }
}
