/*
 * Both coordinates are set only by the constructor and have no setters, so a LatLong never changes
 * after it is built.
 */
package com.veltalio.model;

/**
 * A latitude/longitude pair in degrees.
 */
public class LatLong {
    private double latitude;
    private double longitude;

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLogitude() {
        return longitude;
    }
}
