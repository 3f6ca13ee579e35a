package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest: the wanted update intervals. The
 * fused-location stand-in uses the interval as the minimum time between Android updates.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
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
