/*
 * Collects a location entirely as strings, coordinates included, one setter per field and with no
 * checks. It has no getters, so its values are read straight from the fields, as Gson does when it
 * builds the sign-up body.
 */
package com.veltalio.model;

/**
 * Location sent with a sign-up (RegisterCmnd). Serialized by Gson, so the field names are the
 * JSON keys; fields left null are not sent.
 */
public class Location {
    private String UniqueID;
    private String LocationID;
    private String LocationGUID;
    private String FormattedAddress;
    /**
     * Latitude and Longitude are strings, so a caller must turn a double into text before setting
     * it, and Gson writes them as JSON strings, not numbers.
     */
    private String Latitude;
    private String Longitude;
    private String StreetNumber;
    private String Route;
    private String City;
    private String State;
    private String Country;
    private String PostalCode;

    /**
     * Passing null to any setter clears that field, and the key then drops out of the serialized
     * body again.
     */
    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public void setLocationGUID(String locationGUID) {
        LocationGUID = locationGUID;
    }

    public void setFormattedAddress(String formattedAddress) {
        FormattedAddress = formattedAddress;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setState(String state) {
        State = state;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }
}
