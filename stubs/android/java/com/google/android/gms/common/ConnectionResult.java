package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: the outcome handed to
 * GoogleApiClient.OnConnectionFailedListener. The stand-in client always connects, so it is only a
 * type in the listener's signature.
 */
public class ConnectionResult {
}
