/*
 * Holds a place suggestion read from a JSON object: its description, reference, id and place_id,
 * plus country, short code, locality and state name, which start as empty strings. getTerms turns
 * a JSON array of term objects into their value strings.
 */
package com.veltalio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Address implements Serializable {
    public String description;
    public String country ="";
    public String shortCode ="";
    public String locality ="";
    public String stateName ="";
    private String reference;
    public String Id;
    public String PlaceId;

    public Address(JSONObject addressJson) {
        // A null object leaves description, reference, Id and PlaceId null, while the other text
        // fields keep their empty defaults.
        if (addressJson != null){
            this.description = addressJson.optString("description","");
            this.reference = addressJson.optString("reference","");
            this.Id = addressJson.optString("id","");
            this.PlaceId = addressJson.optString("place_id","");
        }
    }

    private List<String> getTerms(JSONArray terms) {

        List<String> tempList = new ArrayList<>();

        for (int x = 0; x < terms.length(); x++) {

            // An element that is not an object is logged and skipped, so the list can be shorter
            // than the array. A term without a value key adds an empty string.
            try {

                tempList.add(terms.getJSONObject(x).optString("value"));

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        return tempList;
    }
}
