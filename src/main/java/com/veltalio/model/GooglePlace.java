/*
 * Builds a flat place record from one Google JSON object, reading every key with org.json's opt
 * methods so that a missing key never throws. The constructor fills the fields once, and the two
 * has methods then test which of them came back non-empty. The fields are public and mutable, so
 * any caller can change them after parsing.
 */
package com.veltalio.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place from Google's geocode (results[0]) or place details (result) JSON. Each address
 * component is kept under its type name: the long name, and the short name in the "_sn" fields
 * (routesn for the route). Serializable so it can travel as an Intent extra.
 */
public class GooglePlace implements Serializable {

    public String id;
    public String place_id;
    public String formatted_address;
    /**
     * lat and lng stay 0.0 when the JSON has no geometry.location, while a location that lacks lat
     * or lng yields NaN from optDouble.
     */
    public double lat;
    public double lng;
    /**
     * These component fields stay null when no address component carries their type.
     */
    public String street_number;
    public String route;
    public String routesn;
    public String locality;
    public String administrative_area_level_1;
    public String administrative_area_level_1_sn;
    public String administrative_area_level_2;
    public String administrative_area_level_2_sn;
    public String country;
    public String country_sn;
    public String postal_code;

    public GooglePlace(JSONObject json) {
        // optString returns "" for a missing key, so these three are never null, unlike the
        // component fields.
        id = json.optString("id");
        place_id = json.optString("place_id");
        formatted_address = json.optString("formatted_address");

        JSONObject geometry = json.optJSONObject("geometry");
        JSONObject location = geometry != null ? geometry.optJSONObject("location") : null;
        if (location != null) {
            lat = location.optDouble("lat");
            lng = location.optDouble("lng");
        }

        JSONArray components = json.optJSONArray("address_components");
        // A missing address_components array, or a non-object element, is skipped rather than
        // failing, which leaves the affected fields null.
        for (int i = 0; components != null && i < components.length(); i++) {
            JSONObject component = components.optJSONObject(i);
            JSONArray types = component != null ? component.optJSONArray("types") : null;
            // Every type of a component is matched, so one typed ["locality", "political"] sets
            // locality and ignores "political". A later component of the same type overwrites an
            // earlier value.
            for (int j = 0; types != null && j < types.length(); j++) {
                String longName = component.optString("long_name");
                String shortName = component.optString("short_name");
                switch (types.optString(j)) {
                    case "street_number":
                        street_number = longName;
                        break;
                    case "route":
                        route = longName;
                        routesn = shortName;
                        break;
                    case "locality":
                        locality = longName;
                        break;
                    case "administrative_area_level_1":
                        administrative_area_level_1 = longName;
                        administrative_area_level_1_sn = shortName;
                        break;
                    case "administrative_area_level_2":
                        administrative_area_level_2 = longName;
                        administrative_area_level_2_sn = shortName;
                        break;
                    case "country":
                        country = longName;
                        country_sn = shortName;
                        break;
                    case "postal_code":
                        postal_code = longName;
                        break;
                }
            }
        }
    }

    /**
     * isEmpty covers both the "" that optString gives for a missing key and a null set later by a
     * caller.
     */
    public boolean hasAddress() {
        return !isEmpty(formatted_address);
    }

    /**
     * The city is the locality, or the second-level area where Google gives no locality.
     */
    public boolean hasCityStateCountry() {
        // Example: locality null, administrative_area_level_2 "Kings", level_1 "NY" and country
        // "US" gives true, while a missing country gives false whatever the city.
        return (!isEmpty(locality) || !isEmpty(administrative_area_level_2))
                && !isEmpty(administrative_area_level_1) && !isEmpty(country);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
