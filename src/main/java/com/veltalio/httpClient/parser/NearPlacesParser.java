/*
 * Turns a places-style JSON reply into one GooglePlace, or null when the status is not OK, no
 * place is present, or the text fails to parse.
 */
package com.veltalio.httpClient.parser;

import com.veltalio.model.GooglePlace;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearPlacesParser  {

	public NearPlacesParser(){

	}

	public GooglePlace parseForGooglePlace(String response) {
		GooglePlace gp = null;
		try {
			if (response != null) {
				JSONObject jsonObject = new JSONObject(response);
				// A missing status becomes empty, fails the case-insensitive OK check, and yields
				// null.
				String status = jsonObject.optString("status", "");
				if ("OK".equalsIgnoreCase(status)) {
					JSONArray placesArray = jsonObject.optJSONArray("results");
					JSONObject gpJSONObject = jsonObject.optJSONObject("result");
					// When both are present, the first "results" entry wins over a single "result"
					// object; later entries are ignored.
					if (placesArray != null && placesArray.length() > 0) {
						gp = new GooglePlace(placesArray.getJSONObject(0));
					} else if (gpJSONObject != null) {
						gp = new GooglePlace(gpJSONObject);
					}
				} else if ("ZERO_RESULTS".equalsIgnoreCase(status)) {
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gp;
	}

}
