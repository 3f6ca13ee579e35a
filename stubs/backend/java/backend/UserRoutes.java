/*
 * Part of the stand-in for the app's REST backend: the SessionService paths (log-in, Facebook
 * log-in, sign-up, sign-out, password recovery and change, photo upload), the UserService paths
 * (profile, search, contacts, cities, notification settings), FriendsService and
 * NotificationService's notification list.
 */
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.State.City;
import backend.State.Loc;
import backend.State.Note;
import backend.State.Upload;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.need;
import static backend.BackendServer.user;
import static backend.EventRoutes.ok;
import static backend.EventRoutes.paged;
import static backend.EventRoutes.plain;
import static backend.Views.obj;
import static backend.Views.v1;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer b) {
        final State s = b.state();
        b.on("POST /api/login", r -> {
            User u = s.user(r.s("Username").trim());
            if (u == null || !u.email.equalsIgnoreCase(r.s("Username").trim()) || !u.password.equals(r.s("Password"))) {
                return ok(v1("401", "The e-mail or the password is not correct"));
            }
            return loggedIn(s, u, r, "Welcome back");
        });
        b.on("POST /api/login/SignInWithFB", r -> {
            String fb = r.s("UserSocialID");
            User u = fb.isEmpty() ? null : s.user(fb);
            if (u == null && !r.s("Email").isEmpty() && s.user(r.s("Email")) != null && s.fb(fb) != null) {
                u = s.user(r.s("Email"));
                u.fb = fb;
            }
            return u == null ? ok(v1("404", "There is no account for this Facebook user yet")) : loggedIn(s, u, r, "Welcome back");
        });
        b.on("POST /api/signup", r -> signup(s, r, false));
        b.on("POST /api/signup/SignUpWithFB", r -> signup(s, r, true));
        b.on("POST /api/signout", r -> {
            return ok(s.sessions.remove(r.key()) != null ? v1("200", "Signed out") : v1("401", "Not signed in"));
        });
        b.on("POST /api/recovery_password/recoverypassword", r -> {
            User u = s.user(r.s("Value").trim());
            if (u == null || !u.email.equalsIgnoreCase(r.s("Value").trim())) {
                return ok(v1("404", "This e-mail is not registered"));
            }
            s.recoveryRequests.add(u.email);
            return ok(v1("200", "We sent you an e-mail with the steps to reset your password"));
        });
        b.on("POST /api/changepassword", r -> {
            User u = user(s, r);
            if (!u.password.equals(r.s("Password"))) {
                return ok(v1("401", "Your current password is not correct"));
            }
            if (r.s("PasswordNew").length() < 6 || !r.s("PasswordNew").equals(r.s("ConfirmPassword"))) {
                return ok(v1("422", "The new password must have 6 characters or more and match its confirmation"));
            }
            u.password = r.s("PasswordNew");
            return ok(v1("200", "Your password was changed"));
        });
        b.on("POST /api/anonymousuploadimage/uploadFile", r -> upload(s, r));
        b.on("POST /api/users/getProfile", r -> {
            User v = user(s, r);
            User u = need(r.s("VisitingProfileGUID").isEmpty() ? v : s.user(r.s("VisitingProfileGUID")), "404", "User not found");
            return ok(v1("200", "", Views.user(s, u, v, u == v ? r.key() : ""), 1, 1));
        });
        b.on("POST /api/users/updateProfile", r -> updateProfile(s, r));
        b.on("POST /api/users/search", r -> {
            User v = user(s, r);
            String key = plain(r.s("SearchKey").trim());
            boolean friendsOnly = r.s("Type").equalsIgnoreCase("Friends"), received = r.s("Type").equalsIgnoreCase("Request");
            User of = r.s("VisitingProfileGUID").isEmpty() ? v : s.user(r.s("VisitingProfileGUID"));
            List<User> all = new ArrayList<>();
            for (User u : friendsOnly && of != null ? s.friendsOf(of) : s.users) {
                if ((friendsOnly || (u != v && (received ? s.friendStatus(v, u) == 3 : u.on("6")))) && plain(u.name + " " + u.email).contains(key)) {
                    all.add(u);
                }
            }
            return paged(r, all, u -> Views.listUser(s, u, v));
        });
        b.on("POST /api/users/checkRegisteredUsers", r -> {
            User v = user(s, r);
            Set<User> found = new LinkedHashSet<>();
            for (JsonElement e : r.a("Users")) {
                User u = s.user(e.getAsString().trim());
                if (u != null && u != v && (u.email.equalsIgnoreCase(e.getAsString().trim()) || u.fb.equals(e.getAsString().trim()))) {
                    found.add(u);
                }
            }
            return paged(r, new ArrayList<>(found), u -> Views.listUser(s, u, v));
        });
        b.on("POST /api/users/getCities", r -> {
            // Settings asks for the cities on every start, guests too (their key is empty)
            User v = r.key().isEmpty() ? new User() : user(s, r);
            JsonArray data = new JsonArray();
            for (City c : s.cities) {
                data.add(obj("CityID", String.valueOf(c.id), "StateID", String.valueOf(c.state), "Name", c.name,
                        "ShortCode", c.code, "IsSelected", v.cities.contains(c.id) ? 1 : 0));
            }
            return ok(v1("200", "", data, data.size(), 1));
        });
        b.on("POST /api/users/updateUserCities", r -> {
            User v = user(s, r);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : r.a("UserCities")) {
                boolean known = false;
                for (City c : s.cities) {
                    known |= String.valueOf(c.id).equals(e.getAsString());
                }
                if (!known) {
                    return ok(v1("422", "Unknown city " + e.getAsString()));
                }
                ids.add(e.getAsInt());
            }
            v.cities = ids;
            return ok(v1("200", "Your cities were saved"));
        });
        b.on("POST /api/users/getPushNotificationSettings", r -> {
            User v = user(s, r);
            boolean es = r.s("lang").toLowerCase().startsWith("es");
            JsonArray data = new JsonArray();
            for (String[] set : State.SETTINGS) {
                data.add(obj("PushNotificationID", set[0], "Type", set[1], "Name", set[2], "Title", set[es ? 3 : 2],
                        "Status", v.settings.get(set[0])));
            }
            return ok(v1("200", "", data, data.size(), 1));
        });
        b.on("POST /api/users/updatePushNotificationSettings", r -> {
            User v = user(s, r);
            if (r.has("PushNotUpdateData")) {
                for (JsonElement e : r.a("PushNotUpdateData")) {
                    String id = Req.text(e.getAsJsonObject(), "PushNotificationID");
                    if (!v.settings.containsKey(id)) {
                        return ok(v1("422", "Unknown setting " + id));
                    }
                    v.settings.put(id, Req.text(e.getAsJsonObject(), "Status").matches("1|true") ? 1 : 0);
                }
                return ok(v1("200", "Your settings were saved"));
            }
            int n = 0;
            for (Note note : s.notes) {
                if (note.userId == v.id && !note.seen && (r.s("NotificationGuID").isEmpty() || note.guid.equals(r.s("NotificationGuID")))) {
                    note.seen = true;
                    n++;
                }
            }
            return ok(v1("200", n + " notifications seen"));
        });
        b.on("POST /api/notifications/changeNotificationStatus", r -> {
            User v = user(s, r);
            String guid = r.has("NotificationGuID") ? r.s("NotificationGuID") : r.s("NotificationGUID");
            for (Note note : s.notes) {
                if (note.userId == v.id && note.guid.equals(guid)) {
                    note.read = note.seen = true;
                    return ok(v1("200", "Notification read"));
                }
            }
            return ok(v1("404", "Notification not found"));
        });
        b.on("POST /api/notifications/getNotifications", r -> {
            User v = user(s, r);
            int received = 0;
            for (User u : s.users) {
                received += s.friendStatus(v, u) == 3 ? 1 : 0;
            }
            JsonObject o = EventRoutes.pageOf(r, State.newest(s.notes, n -> n.userId == v.id), n -> Views.note(s, n, v));
            o.addProperty("FriendRequestCount", received);
            return ok(o);
        });
        b.on("POST /api/friends/addFriend", r -> friends(s, r, "add"));
        b.on("POST /api/friends/addBulkFriend", r -> friends(s, r, "add"));
        b.on("POST /api/friends/acceptFriend", r -> friends(s, r, "accept"));
        b.on("POST /api/friends/rejectFriend", r -> friends(s, r, "reject"));
        b.on("POST /api/friends/deleteFriend", r -> friends(s, r, "delete"));
    }

    static Reply loggedIn(State s, User u, Req r, String message) {
        String key = s.login(u);
        if (!r.s("DeviceID").isEmpty()) {
            u.deviceId = r.s("DeviceID");
        }
        return ok(v1("200", message, Views.user(s, u, u, key), 1, 1));
    }

    static String name(String text) {
        try {
            return text.contains("%") || text.contains("+") ? URLDecoder.decode(text, "UTF-8").trim() : text.trim();
        } catch (Exception e) {
            return text.trim();
        }
    }

    static Reply signup(State s, Req r, boolean facebook) {
        String email = r.s("Email").trim(), fb = r.s("UserSocialID"), name = name(r.s("FullName"));
        if (name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return ok(v1("422", "Please give your name and a valid e-mail"));
        }
        if (!facebook && r.s("Password").length() < 6) {
            return ok(v1("422", "The password must have 6 characters or more"));
        }
        if (s.user(email) != null || (facebook && (fb.isEmpty() || s.user(fb) != null))) {
            return ok(v1("409", "This account is already registered"));
        }
        User u = new User();
        u.id = s.next();
        u.guid = s.guid();
        u.email = email;
        u.password = r.s("Password");
        u.name = name;
        u.fb = facebook ? fb : "";
        for (String[] set : State.SETTINGS) {
            u.settings.put(set[0], 1);
        }
        apply(s, u, r);
        s.users.add(u);
        return loggedIn(s, u, r, "Welcome to Plans");
    }

    /** Gender, DateOfBirth, Location and ProfilePicture of sign-up and profile update. */
    static void apply(State s, User u, Req r) {
        if (r.has("Gender")) {
            u.gender = r.s("Gender").matches("[012]") ? r.s("Gender") : "0";
        }
        if (r.has("DateOfBirth")) {
            String dob = r.s("DateOfBirth");
            if (dob.matches("\\d{2}/\\d{2}/\\d{4}")) {
                // Facebook sign-up sends dd/MM/yyyy (FacebookSignupActivity.setvalues)
                dob = dob.substring(6) + "-" + dob.substring(3, 5) + "-" + dob.substring(0, 2);
            }
            u.dob = dob.matches("\\d{4}-\\d{2}-\\d{2}") ? dob : "0000-00-00";
        }
        JsonObject l = r.o("Location");
        if (l.size() > 0) {
            Loc loc = new Loc();
            loc.id = Req.text(l, "UniqueID").isEmpty() ? Req.text(l, "LocationID") : Req.text(l, "UniqueID");
            loc.guid = Req.text(l, "LocationGUID");
            loc.address = Req.text(l, "FormattedAddress");
            loc.city = Req.text(l, "City");
            loc.state = Req.text(l, "State");
            loc.country = Req.text(l, "Country");
            loc.postal = Req.text(l, "PostalCode");
            loc.route = Req.text(l, "Route");
            loc.number = Req.text(l, "StreetNumber");
            try {
                loc.lat = Double.parseDouble(Req.text(l, "Latitude"));
                loc.lng = Double.parseDouble(Req.text(l, "Longitude"));
            } catch (NumberFormatException e) {
                loc.lat = loc.lng = 0;
            }
            u.loc = loc;
        }
        JsonObject pic = r.o("ProfilePicture");
        if (r.has("ProfilePicture")) {
            String guid = Req.text(pic, "MediaGUID"), mediaName = Req.text(pic, "MediaName");
            Upload up = s.upload(guid);
            u.picture = up != null ? up.name : mediaName.substring(mediaName.lastIndexOf('/') + 1);
        }
    }

    static Reply updateProfile(State s, Req r) {
        User u = user(s, r);
        String name = name(r.s("FullName"));
        if (r.has("FullName") && name.isEmpty()) {
            return ok(v1("422", "Your name cannot be empty"));
        }
        if (!name.isEmpty()) {
            u.name = name;
        }
        apply(s, u, r);
        return ok(v1("200", "Profile updated", Views.user(s, u, u, r.key()), 1, 1));
    }

    /** Stores the multipart qqfile part; its name is served back under /uploads/. */
    static Reply upload(State s, Req r) throws Exception {
        Part file = r.parts.get("qqfile");
        boolean image = file != null && file.bytes.length > 0
                && javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file.bytes)) != null;
        if (!image) {
            JsonObject o = v1("422", "Please choose an image file");
            JsonArray messages = new JsonArray();
            messages.add("Please choose an image file");
            o.add("messages", messages);
            return Reply.json(422, o);
        }
        Upload up = new Upload();
        up.guid = s.guid();
        String ext = file.filename != null && file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        up.name = up.guid + (ext.matches("\\.(png|jpe?g|gif|webp)") ? ext : ".jpg");
        up.type = file.type.startsWith("image/") ? file.type : "image/jpeg";
        up.kind = r.s("Type").isEmpty() ? "profile" : r.s("Type");
        up.bytes = file.bytes;
        s.uploads.put(up.name, up);
        return ok(v1("200", "Uploaded", obj("ImageName", up.name, "MediaName", up.name, "MediaGUID", up.guid,
                "ImageServerPath", s.baseUrl + "/uploads/" + up.kind + "/"), 1, 1));
    }

    /** add / accept / reject / delete, for FriendGUID or each of FriendGUIDS. */
    static Reply friends(State s, Req r, String op) {
        User u = user(s, r);
        List<String> guids = new ArrayList<>();
        if (r.has("FriendGUID")) {
            guids.add(r.s("FriendGUID"));
        }
        for (JsonElement e : r.a("FriendGUIDS")) {
            guids.add(e.getAsString());
        }
        int done = 0;
        for (String g : guids) {
            User f = s.user(g);
            if (f == null || f == u) {
                continue;
            }
            int st = s.friendStatus(u, f);
            if (op.equals("add") && (st == 4 || st == 3)) {
                s.request(u, f);
                done++;
            } else if (op.equals("accept") && st == 3) {
                s.request(u, f);
                done++;
            } else if (op.equals("reject") && (st == 3 || st == 2)) {
                s.requests.remove(f.id + ">" + u.id);
                s.requests.remove(u.id + ">" + f.id);
                done++;
            } else if (op.equals("delete") && st != 4) {
                s.friends.remove(State.pair(u.id, f.id));
                s.requests.remove(f.id + ">" + u.id);
                s.requests.remove(u.id + ">" + f.id);
                done++;
            }
        }
        if (done == 0) {
            return ok(v1(guids.isEmpty() ? "422" : "409", "Nothing to " + op));
        }
        String msg = op.equals("add") ? "Friend request sent" : op.equals("accept") ? "You are now friends" : op.equals("reject") ? "Request removed" : "Friend removed";
        return ok(v1("200", msg));
    }
}
