/*
 * Stand-in for the app's backend data store: the in-memory state of the backend replacement,
 * seeded from backend-seed.json (relative days are resolved against the time the state is loaded,
 * in this JVM's default time zone). Tests read and change it through the public fields and
 * lookups below; every route runs while holding this object's lock.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class State {

    public static class Loc {
        public String id = "", guid = "", name = "", address = "", number = "", route = "", city = "", state = "", country = "", postal = "";
        public double lat, lng;
    }

    public static class User {
        public int id;
        public String guid, email, password, name, gender = "0", dob = "0000-00-00", fb = "", picture = "", deviceId = "";
        public Loc loc = new Loc();
        public List<Integer> cities = new ArrayList<>();
        /** Notification / privacy setting id (see {@link #SETTINGS}) to 0/1. */
        public Map<String, Integer> settings = new LinkedHashMap<>();
        /** Push-notification ids (rate-event, web-view) this user has read. */
        public Set<String> readPushes = new HashSet<>();
        public int logins;

        /** Whether a setting of {@link #SETTINGS} is on (unknown ones count as on). */
        public boolean on(String setting) {
            return !Integer.valueOf(0).equals(settings.get(setting));
        }
    }

    /** One hour (zone) of one event date; HourItem.id is its id, sent back as EventDateID[]. */
    public static class Hour {
        public int id, price, was, tickets, left;
        public String zone = "General", at;
        public long start, end;
    }

    public static class Coupon {
        public int id, price, was, qty, left;
        public String title;
        public long from, until;
    }

    public static class Member {
        public String presence;
        public long at;
        public int by;
    }

    public static class Event {
        public int id, cat, venue, by, len = 3, style = 1, rating, radius = 500;
        public String guid, title, desc = "", phone = "", url = "", day = "+1", at = "20:00";
        public boolean selling, free, exclusive;
        public List<String> days = new ArrayList<>(), gallery = new ArrayList<>();
        public List<Hour> zones = new ArrayList<>();
        public List<Coupon> coupons = new ArrayList<>();
        /** Seed only: [userId, text] comments and user ids who added photos. */
        public List<List<Object>> comments = new ArrayList<>();
        public List<Integer> photos = new ArrayList<>();
        /** Seed only: user id to presence. */
        public Map<Integer, String> going = new LinkedHashMap<>();
        /** User id to presence (ATTENDING, NOT_ATTENDING, INVITED, ARRIVED). */
        public transient Map<Integer, Member> members = new LinkedHashMap<>();
        /** All hours of all dates, computed at load. */
        public transient List<Hour> hours = new ArrayList<>();
        public transient long start, end;

        public boolean live(long now) {
            return start <= now && now < end;
        }

        public boolean ended(long now) {
            return end <= now;
        }

        public String presence(User u) {
            Member m = u == null ? null : members.get(u.id);
            return m == null ? "" : m.presence;
        }

        public long attending() {
            return members.values().stream().filter(m -> m.presence.matches("ATTENDING|ARRIVED")).count();
        }
    }

    public static class Media {
        public int id, eventId, userId, views;
        public String guid, name;
        public long at;
        public Set<Integer> abuse = new HashSet<>();
    }

    public static class Comment {
        public String guid, text;
        public int eventId, userId;
        public long at;
    }

    public static class Line {
        public int hourId, couponId, qty, price;
    }

    public static class Order {
        public int id, userId, eventId, emails;
        /** 1 to 5 once rated, else 0. */
        public int rating;
        public String booking, email, comments;
        public long at;
        public Card card;
        public List<Line> lines = new ArrayList<>();
    }

    public static class Card {
        public String id, last4, brand;
        public int userId;
    }

    /** A notification (NotificationTypeID 16, 17, 30, 33, 47 ...), read = StatusID 5. */
    public static class Note {
        public String guid, text;
        public int userId, type, fromId, eventId;
        public long at;
        public boolean seen, read;
    }

    public static class Place {
        public String id, name, number, route, city, county, state, stateShort, country, countryShort, postal;
        public double lat, lng;

        public String address() {
            return route + " " + number + ", " + city + ", " + stateShort + " " + postal + ", " + country;
        }
    }

    public static class FbUser {
        public String id, first, last, email, gender, birthday, location;
        public List<String> friends = new ArrayList<>();
    }

    public static class City {
        public int id, state;
        public String name, code;
    }

    public static class Category {
        public int id;
        /** "English|Spanish". */
        public String name;
    }

    /** A web-view push shown by applicationDidBecomeActive until read. */
    public static class WebPush {
        public int id, user, event;
        public String url;
    }

    public static class Upload {
        public String guid, name, type, kind;
        public byte[] bytes;
    }

    /** Setting id, type ("1" push, "2" privacy), English title, Spanish title. */
    static final String[][] SETTINGS = {
            {"1", "1", "Friend requests", "Solicitudes de amistad"},
            {"2", "1", "Friends joining plans", "Amigos que se unen a planes"},
            {"3", "1", "Invitations to plans", "Invitaciones a planes"},
            {"4", "1", "Friends buying tickets", "Amigos que compran boletos"},
            {"5", "2", "Show my plans to others", "Mostrar mis planes"},
            {"6", "2", "Let people find me", "Permitir que me encuentren"}};

    /** Seed file layout, read by Gson. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<List<Integer>> friends = new ArrayList<>(), requests = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Loc> venues = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<Place> places = new ArrayList<>();
        @SerializedName("fbUsers") List<FbUser> fbUsers = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>();
        List<WebPush> webViews = new ArrayList<>();
    }

    public List<User> users;
    public Map<String, Integer> sessions;
    /** "a:b" (a < b) for friends; "from>to" for pending requests. */
    public Set<String> friends, requests;
    public List<City> cities;
    public List<Category> categories;
    public List<Loc> venues;
    public List<Event> events;
    public List<Place> places;
    public List<FbUser> fbUsers;
    public List<Media> media;
    public List<Comment> comments;
    public List<Order> orders;
    public List<Card> cards;
    public List<Note> notes;
    public List<WebPush> webViews;
    public Map<String, Upload> uploads;
    /** E-mails that asked for password recovery, in order. */
    public List<String> recoveryRequests;
    /** Pushes sent while {@link #pushEnabled}: "to" (device id), "Email" and the GCM payload keys. */
    public List<Map<String, String>> pushes;
    public boolean forceUpdate, pushEnabled;
    /** Free tickets one user may hold per event date (HTTP 409 beyond it). */
    public int freeTicketsPerDate = 2;
    String baseUrl = "http://127.0.0.1";
    private int seq;

    State() {
        reset();
    }

    /** Back to the seed data; switches and pushes are cleared too. */
    public synchronized void reset() {
        Seed s;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            s = Views.GSON.fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend-seed.json", e);
        }
        seq = 1000;
        users = s.users;
        cities = s.cities;
        categories = s.categories;
        venues = s.venues;
        events = s.events;
        places = s.places;
        fbUsers = s.fbUsers;
        cards = s.cards;
        webViews = s.webViews;
        sessions = new LinkedHashMap<>();
        friends = new HashSet<>();
        requests = new HashSet<>();
        media = new ArrayList<>();
        comments = new ArrayList<>();
        orders = new ArrayList<>();
        notes = new ArrayList<>();
        uploads = new LinkedHashMap<>();
        recoveryRequests = new ArrayList<>();
        pushes = new ArrayList<>();
        forceUpdate = false;
        pushEnabled = false;
        long now = now();
        for (User u : users) {
            u.guid = guid();
            for (String[] set : SETTINGS) {
                u.settings.put(set[0], 1);
            }
        }
        for (Loc l : venues) {
            l.guid = guid();
            l.address = l.route + " " + l.number + ", " + l.postal + " " + l.city + ", " + l.state + ", " + l.country;
        }
        for (List<Integer> f : s.friends) {
            friends.add(pair(f.get(0), f.get(1)));
        }
        for (List<Integer> q : s.requests) {
            request(user(q.get(0)), user(q.get(1)));
        }
        for (Card c : cards) {
            c.id = "card_" + (++seq);
        }
        for (Event e : events) {
            e.guid = guid();
            resolve(e, now);
            for (Map.Entry<Integer, String> g : e.going.entrySet()) {
                join(e, user(g.getKey()), g.getValue(), 0, Math.min(now, e.start) - 3600000L * g.getKey());
            }
            for (List<Object> c : e.comments) {
                comment(e, user(((Number) c.get(0)).intValue()), (String) c.get(1), e.start - 3600000L * (e.comments.size() - e.comments.indexOf(c)));
            }
            for (Integer u : e.photos) {
                String g = guid();
                addMedia(e, user(u), g, g + ".jpg", Math.min(now, e.end) - 3600000L * u);
            }
        }
        for (JsonObject o : s.orders) {
            Event e = event(o.get("event").getAsInt());
            Hour h = e.hours.get(o.get("zone").getAsInt());
            Line l = new Line();
            l.hourId = h.id;
            l.qty = o.get("qty").getAsInt();
            l.price = h.price;
            h.left -= l.qty;
            List<Line> lines = new ArrayList<>();
            lines.add(l);
            Order order = order(user(o.get("user").getAsInt()), e, lines, user(o.get("user").getAsInt()).email, Math.min(now, h.start) - 5 * 86400000L);
            order.rating = o.has("rating") ? o.get("rating").getAsInt() : 0;
        }
    }

    /** Start, end and hour times from the seed's relative day ("live", "today", "weekend", "+N"/"-N"). */
    private void resolve(Event e, long now) {
        List<String> days = new ArrayList<>();
        days.add(e.day);
        days.addAll(e.days);
        if (e.zones.isEmpty() && e.selling) {
            e.zones.add(new Hour());
        }
        if (e.gallery.isEmpty()) {
            e.gallery.add("event-" + e.id + ".jpg");
        }
        e.start = Long.MAX_VALUE;
        for (String day : days) {
            long start = dayStart(day, e.at, now);
            long end = start + e.len * 3600000L;
            for (Hour z : e.zones) {
                Hour h = new Hour();
                h.id = ++seq;
                h.zone = z.zone;
                h.price = z.price;
                h.was = z.was;
                h.tickets = z.tickets;
                h.left = z.tickets;
                h.start = z.at == null ? start : dayStart(day, z.at, now);
                h.end = h.start + (end - start);
                e.hours.add(h);
                end = Math.max(end, h.end);
            }
            e.start = Math.min(e.start, start);
            e.end = Math.max(e.end, end);
        }
        for (Coupon c : e.coupons) {
            c.id = ++seq;
            c.left = c.qty;
            c.from = now - 86400000L;
            c.until = e.end;
        }
    }

    static long dayStart(String day, String at, long now) {
        ZonedDateTime n = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZoneId.systemDefault());
        if (day.equals("live")) {
            return (now / 60000L - 60) * 60000L;
        }
        if (day.equals("today")) {
            long midnight = n.toLocalDate().plusDays(1).atStartOfDay(n.getZone()).toInstant().toEpochMilli();
            return (now + (midnight - now) / 3) / 60000L * 60000L;
        }
        LocalDate d = n.toLocalDate();
        if (day.equals("weekend")) {
            d = d.plusDays(1);
            while (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                d = d.plusDays(1);
            }
        } else {
            d = d.plusDays(Integer.parseInt(day.replace("+", "")));
        }
        return d.atTime(LocalTime.parse(at)).atZone(n.getZone()).toInstant().toEpochMilli();
    }

    public long now() {
        return System.currentTimeMillis();
    }

    String guid() {
        return UUID.randomUUID().toString();
    }

    int next() {
        return ++seq;
    }

    // ---- lookups (null when absent) ----

    static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    public User user(int id) {
        return find(users, u -> u.id == id);
    }

    /** By e-mail (any case), GUID, numeric UserID or Facebook id. */
    public User user(String any) {
        return find(users, u -> u.email.equalsIgnoreCase(any) || u.guid.equals(any) || String.valueOf(u.id).equals(any)
                || (!u.fb.isEmpty() && u.fb.equals(any)));
    }

    /** The user a session key belongs to. */
    public User session(String key) {
        Integer id = key == null ? null : sessions.get(key);
        return id == null ? null : user(id);
    }

    /** Issues a new session key for the user. */
    public String login(User u) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, u.id);
        u.logins++;
        return key;
    }

    public Event event(int id) {
        return find(events, e -> e.id == id);
    }

    /** By GUID, numeric EventID or exact title. */
    public Event event(String any) {
        return find(events, e -> e.guid.equals(any) || String.valueOf(e.id).equals(any) || e.title.equals(any));
    }

    public Loc venue(int id) {
        Loc l = find(venues, v -> v.id.equals(String.valueOf(id)));
        return l == null ? new Loc() : l;
    }

    public Hour hour(Event e, int id) {
        return find(e.hours, h -> h.id == id);
    }

    public Category category(int id) {
        return find(categories, c -> c.id == id);
    }

    public Card card(User u) {
        return find(cards, c -> c.userId == u.id);
    }

    public FbUser fb(String id) {
        return find(fbUsers, f -> f.id.equals(id));
    }

    public Media media(String guid) {
        return find(media, m -> m.guid.equals(guid));
    }

    public Order order(String id) {
        return find(orders, o -> String.valueOf(o.id).equals(id));
    }

    Upload upload(String guid) {
        for (Upload u : uploads.values()) {
            if (u.guid.equals(guid)) {
                return u;
            }
        }
        return null;
    }

    // ---- friends ----

    static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    /** As the viewer sees the other: 0 self, 1 friend, 2 request sent, 3 request received, 4 none. */
    public int friendStatus(User viewer, User other) {
        if (viewer == null) {
            return 4;
        }
        if (viewer.id == other.id) {
            return 0;
        }
        if (friends.contains(pair(viewer.id, other.id))) {
            return 1;
        }
        if (requests.contains(viewer.id + ">" + other.id)) {
            return 2;
        }
        return requests.contains(other.id + ">" + viewer.id) ? 3 : 4;
    }

    public List<User> friendsOf(User u) {
        return newest(users, o -> friendStatus(u, o) == 1);
    }

    /** Sends a friend request (or accepts the other's pending one). */
    void request(User from, User to) {
        if (requests.remove(to.id + ">" + from.id)) {
            friends.add(pair(from.id, to.id));
            note(to, 17, from, null, from.name + " accepted your friend request");
        } else if (friendStatus(from, to) == 4) {
            requests.add(from.id + ">" + to.id);
            note(to, 16, from, null, from.name + " sent you a friend request");
        }
    }

    /** The matching items, last added first. */
    static <T> List<T> newest(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (p.test(list.get(i))) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    // ---- writes shared by several routes ----

    void join(Event e, User u, String presence, int by, long at) {
        Member m = new Member();
        m.presence = presence;
        m.at = at;
        m.by = by;
        e.members.put(u.id, m);
    }

    Media addMedia(Event e, User u, String guid, String name, long at) {
        Media m = new Media();
        m.id = next();
        m.guid = guid;
        m.name = name;
        m.eventId = e.id;
        m.userId = u.id;
        m.at = at;
        media.add(m);
        return m;
    }

    Comment comment(Event e, User u, String text, long at) {
        Comment c = new Comment();
        c.guid = guid();
        c.eventId = e.id;
        c.userId = u.id;
        c.text = text;
        c.at = at;
        comments.add(c);
        return c;
    }

    Order order(User u, Event e, List<Line> lines, String email, long at) {
        Order o = new Order();
        o.id = next();
        o.userId = u.id;
        o.eventId = e.id;
        o.lines = lines;
        o.email = email;
        o.at = at;
        o.card = card(u);
        StringBuilder b = new StringBuilder();
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 8; i++) {
            b.append(abc.charAt((int) ((o.id * 7919L + i * 104729L + at) % abc.length() + abc.length()) % abc.length()));
        }
        o.booking = b.toString();
        orders.add(o);
        return o;
    }

    /** Stores a notification for the user and, when switched on and allowed, sends its push. */
    Note note(User to, int type, User from, Event e, String text) {
        Note n = new Note();
        n.guid = guid();
        n.userId = to.id;
        n.type = type;
        n.fromId = from == null ? 0 : from.id;
        n.eventId = e == null ? 0 : e.id;
        n.text = text;
        n.at = now();
        notes.add(n);
        String setting = type == 16 || type == 17 ? "1" : type == 33 ? "2" : type == 30 ? "3" : "4";
        if (Integer.valueOf(1).equals(to.settings.get(setting))) {
            Map<String, String> p = new LinkedHashMap<>();
            p.put("message", text);
            p.put("title", "Plans");
            if (type == 16 || type == 47) {
                p.put("NotificationTypeID", type == 16 ? "1" : "4");
            }
            p.put("EntityGUID", from != null && (type == 16 || type == 17) ? from.guid : e == null ? "" : e.guid);
            p.put("EventStatus", e != null && e.ended(now()) ? "1" : "0");
            if (type == 47 && from != null && e != null) {
                p.put("locKey", "PushNotification.UserBoughtTicketsForEvent");
                int tickets = newest(orders, o -> o.userId == from.id && o.eventId == e.id).get(0).lines.stream().mapToInt(l -> l.qty).sum();
                p.put("locArgs", "[\"" + tickets + "\",\"" + e.title + "\"]");
            }
            sendPush(to.email, p);
        }
        return n;
    }

    /** Queues a GCM payload for the user's device; only while pushes are switched on. */
    public boolean sendPush(String email, Map<String, String> payload) {
        User u = user(email);
        if (!pushEnabled || u == null) {
            return false;
        }
        Map<String, String> p = new LinkedHashMap<>(payload);
        p.put("to", u.deviceId);
        p.put("Email", u.email);
        pushes.add(p);
        return true;
    }
}
