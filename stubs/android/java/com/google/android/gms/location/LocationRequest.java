package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: the wanted accuracy and update intervals.
 * The fused-location stand-in uses the interval as the minimum time between Android updates.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    long getMinUpdateTime() {
        return Math.min(interval, fastestInterval);
    }
}
