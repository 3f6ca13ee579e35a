package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api: the name of a service added to a GoogleApiClient
 * (LocationServices.API, AppIndex.API).
 */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
