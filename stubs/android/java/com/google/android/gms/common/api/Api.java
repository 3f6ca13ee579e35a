package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api: a service added to a GoogleApiClient
 * (LocationServices.API, AppIndex.API).
 */
public final class Api {
}
