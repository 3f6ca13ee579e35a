/*
 * Part of the stand-in for the app's outside services, served on the same host: Google geocode
 * (/maps/api/geocode/json), place autocomplete and place details (/maps/api/place/...), and the
 * Facebook Graph /me and /me/friends the app and the Facebook stand-in read. Places and Facebook
 * users come from the seed; the access token is the Facebook user's id.
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.State.FbUser;
import backend.State.Place;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.EventRoutes.km;
import static backend.EventRoutes.plain;
import static backend.Views.obj;

final class OutsideRoutes {

    /** Geocoding finds the nearest seeded place within this many km. */
    static final double GEOCODE_KM = 25;

    private OutsideRoutes() {
    }

    static void register(BackendServer b) {
        final State s = b.state();
        // The stub ignores the API key parameter, whereas Google's Geocoding service refuses a
        // request without a valid key. For a location it answers with at most one result, the
        // nearest seeded place within GEOCODE_KM, where Google usually gives several.
        b.on("GET /maps/api/geocode/json", r -> {
            String[] ll = r.s("latlng").split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
            } catch (RuntimeException e) {
                return google("INVALID_REQUEST", "results", new JsonArray());
            }
            Place best = null;
            for (Place p : s.places) {
                if (km(lat, lng, p.lat, p.lng) <= GEOCODE_KM && (best == null || km(lat, lng, p.lat, p.lng) < km(lat, lng, best.lat, best.lng))) {
                    best = p;
                }
            }
            JsonArray results = new JsonArray();
            if (best != null) {
                results.add(place(best));
            }
            return google(best == null ? "ZERO_RESULTS" : "OK", "results", results);
        });
        b.on("GET /maps/api/place/autocomplete/json", r -> {
            if (!r.has("input")) {
                return google("INVALID_REQUEST", "predictions", new JsonArray());
            }
            List<String> words = Arrays.asList(plain(r.s("input")).trim().split("[\\s,]+"));
            JsonArray out = new JsonArray();
            for (Place p : s.places) {
                String text = plain(p.name + " " + p.address());
                boolean all = true;
                for (String w : words) {
                    all &= text.contains(w);
                }
                if (all) {
                    out.add(obj("description", description(p), "id", p.id, "place_id", p.id, "reference", p.id));
                }
            }
            return google(out.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", out);
        });
        b.on("GET /maps/api/place/details/json", r -> {
            for (Place p : s.places) {
                if (p.id.equals(r.s("placeid")) || p.id.equals(r.s("place_id"))) {
                    JsonObject o = obj("status", "OK");
                    o.add("result", place(p));
                    return Reply.json(200, o);
                }
            }
            return Reply.json(200, obj("status", r.s("placeid").isEmpty() ? "INVALID_REQUEST" : "NOT_FOUND"));
        });
        b.on("GET /me", r -> {
            FbUser f = s.fb(r.s("access_token"));
            return f == null ? graphError() : Reply.json(200, fields(s, f, r.s("fields")));
        });
        b.on("GET /me/friends", r -> {
            FbUser f = s.fb(r.s("access_token"));
            if (f == null) {
                return graphError();
            }
            JsonArray data = new JsonArray();
            for (String id : f.friends) {
                FbUser o = s.fb(id);
                if (o != null) {
                    data.add(fields(s, o, r.s("fields").isEmpty() ? "id,name" : r.s("fields")));
                }
            }
            return Reply.json(200, obj("data", data, "paging", new JsonObject(), "summary", obj("total_count", data.size())));
        });
    }

    static Reply google(String status, String key, JsonArray list) {
        JsonObject o = obj("status", status);
        o.add(key, list);
        return Reply.json(200, o);
    }

    static JsonArray types(String... t) {
        JsonArray a = new JsonArray();
        for (String x : t) {
            a.add(x);
        }
        return a;
    }

    static String description(Place p) {
        return p.name + ", " + p.route + " " + p.number + ", " + p.city + ", " + p.stateShort + ", " + p.country;
    }

    /** A geocode / place-details result with Google's address_components. */
    static JsonObject place(Place p) {
        JsonArray parts = new JsonArray();
        String[][] comps = {{p.number, p.number, "street_number"}, {p.route, p.route, "route"}, {p.city, p.city, "locality"},
                {p.county, p.county, "administrative_area_level_2"}, {p.state, p.stateShort, "administrative_area_level_1"},
                {p.country, p.countryShort, "country"}, {p.postal, p.postal, "postal_code"}};
        for (String[] c : comps) {
            parts.add(obj("long_name", c[0], "short_name", c[1], "types", types(c[2], "political")));
        }
        return obj("place_id", p.id, "id", p.id, "name", p.name, "formatted_address", p.address(), "address_components", parts,
                "geometry", obj("location", obj("lat", p.lat, "lng", p.lng)), "types", types("street_address"));
    }

    /** The Graph fields asked for (id always), in Graph's shapes. */
    static JsonObject fields(State s, FbUser f, String fields) {
        List<String> want = new ArrayList<>(Arrays.asList(fields.split(",")));
        String picture = s.baseUrl + "/uploads/facebook/" + f.id + ".png";
        JsonObject all = obj("id", f.id, "name", f.first + " " + f.last, "first_name", f.first, "last_name", f.last, "email", f.email,
                "gender", f.gender, "birthday", f.birthday, "location", obj("id", "loc" + f.location.hashCode(), "name", f.location),
                "hometown", obj("id", "loc" + f.location.hashCode(), "name", f.location),
                "picture", obj("data", obj("url", picture, "is_silhouette", false, "height", 100, "width", 100)));
        // When there is no fields parameter, the split gives one empty name, so only id comes
        // back, whereas Graph's /me gives id and name by default. Modifiers after a dot or brace
        // are dropped, so picture is always the fixed 100 by 100 entry, whatever size is asked
        // for.
        JsonObject o = obj("id", f.id);
        for (String w : want) {
            String k = w.trim().replaceAll("[.{].*", "");
            if (all.has(k)) {
                o.add(k, all.get(k));
            }
        }
        return o;
    }

    static Reply graphError() {
        return Reply.json(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
    }
}
