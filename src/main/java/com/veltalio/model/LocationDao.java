/*
 * Represents a place: IDs, a formatted address, coordinates as strings, address parts, a time zone
 * and, when loaded from JSON, the events at that place. It can be filled from explicit values,
 * from a JSON object, from a GooglePlace or from an Android Parcel; getLocationList applies the
 * JSON constructor to each element of an array. It is both Parcelable and Serializable. The parcel
 * form carries the twelve string fields in a fixed order shared by writeToParcel and the Parcel
 * constructor, and mEventList is not part of it.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationDao implements Parcelable, Serializable {

    private String LocationID;
    private String LocationGUID;
    private String FormattedAddress;
    private String Latitude;
    private String Longitude;
    private String StreetNumber;
    private String Route;
    private String City;
    private String State;
    private String Country;
    private String PostalCode;
    /**
     * Set only by the Parcel constructor and setTimeZone; none of the other constructors fill it.
     */
    private String TimeZone;
    /**
     * Stays null unless the JSON held an Events array or setmEventList was called.
     */
    private List<EventModel> mEventList;

    /**
     * Fills every address field except TimeZone and mEventList, which stay null.
     */
    public LocationDao(String LocationId, String LocationGuid,
                       String Formattedaddress, String latitude, String longitude,
                       String StreetNumber, String route, String city, String state,
                       String country, String postalCode) {
        LocationID = LocationId;
        LocationGUID = LocationGuid;
        FormattedAddress = Formattedaddress;
        Latitude = latitude;
        Longitude = longitude;
        this.StreetNumber = StreetNumber;
        Route = route;
        City = city;
        State = state;
        Country = country;
        PostalCode = postalCode;
    }

    /**
     * A null object leaves every field null instead of throwing. The string fields use optString,
     * so missing keys become empty strings rather than null.
     */
    public LocationDao(JSONObject jsonObject) {
        if (jsonObject != null) {
            LocationID = jsonObject.optString("LocationID");
            LocationGUID = jsonObject.optString("LocationGUID");
            FormattedAddress = jsonObject.optString("FormattedAddress");
            Latitude = jsonObject.optString("Latitude");
            Longitude = jsonObject.optString("Longitude");
            Route = jsonObject.optString("Route");
            City = jsonObject.optString("City");
            StreetNumber = jsonObject.optString("City");
            State = jsonObject.optString("State");
            Country = jsonObject.optString("Country");
            PostalCode = jsonObject.optString("PostalCode");
            // Events is parsed only when the key exists. If it is present but not an array,
            // getJSONArray throws, the exception is logged, and mEventList stays null.
            if (jsonObject.has("Events")) {
                try {
                    mEventList = EventModel.getLocationEventsList(jsonObject.getJSONArray("Events"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a GooglePlace onto the same fields; a null place leaves every field null. Latitude and
     * longitude are turned into strings by string concatenation, so they hold Java's default text
     * form of the lat and lng values.
     */
    public LocationDao(GooglePlace mGooglePlace) {
        if (mGooglePlace != null) {
            LocationID = mGooglePlace.id;
            LocationGUID = mGooglePlace.place_id;
            FormattedAddress = mGooglePlace.formatted_address;
            Latitude = mGooglePlace.lat + "";
            Longitude = mGooglePlace.lng + "";
            StreetNumber = mGooglePlace.locality;
            Route = mGooglePlace.routesn;
            City = mGooglePlace.administrative_area_level_2_sn;
            State = mGooglePlace.administrative_area_level_1_sn;
            Country = mGooglePlace.country_sn;
            PostalCode = mGooglePlace.postal_code;
        }
    }

    /**
     * Reads the twelve strings in the order writeToParcel writes them, ending with TimeZone;
     * mEventList is not read, so it is null on the rebuilt object.
     */
    protected LocationDao(Parcel in) {
        LocationID = in.readString();
        LocationGUID = in.readString();
        FormattedAddress = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        StreetNumber = in.readString();
        Route = in.readString();
        City = in.readString();
        State = in.readString();
        Country = in.readString();
        PostalCode = in.readString();
        TimeZone = in.readString();
    }

    /**
     * Android uses this to rebuild LocationDao objects from a Parcel through the protected
     * constructor; newArray returns an array whose slots are all null.
     */
    public static final Creator<LocationDao> CREATOR = new Creator<LocationDao>() {
        @Override
        public LocationDao createFromParcel(Parcel in) {
            return new LocationDao(in);
        }

        @Override
        public LocationDao[] newArray(int size) {
            return new LocationDao[size];
        }
    };

    /**
     * A null array gives an empty list. Each element goes through the JSON constructor, and an
     * element that is not a JSON object is logged and skipped.
     */
    public static List<LocationDao> getLocationList(JSONArray jsonArray) {
        List<LocationDao> mLocations = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    LocationDao location = new LocationDao(
                            jsonArray.getJSONObject(i));
                    mLocations.add(location);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mLocations;
    }

    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public String getLocationGUID() {
        return LocationGUID;
    }

    public void setLocationGUID(String locationGUID) {
        LocationGUID = locationGUID;
    }

    public String getFormattedAddress() {
        return FormattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        FormattedAddress = formattedAddress;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getStreetNumber() {
        return StreetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public List<EventModel> getmEventList() {
        return mEventList;
    }

    public void setmEventList(List<EventModel> mEventList) {
        this.mEventList = mEventList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same twelve fields in the same order the Parcel constructor reads them; a new
     * field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LocationID);
        dest.writeString(LocationGUID);
        dest.writeString(FormattedAddress);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(StreetNumber);
        dest.writeString(Route);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Country);
        dest.writeString(PostalCode);
        dest.writeString(TimeZone);
    }
}
