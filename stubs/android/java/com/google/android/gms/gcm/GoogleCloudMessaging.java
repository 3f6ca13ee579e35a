package com.google.android.gms.gcm;

/**
 * Stand-in for Google Play services' GoogleCloudMessaging: the scope under which InstanceID hands
 * out a GCM registration token.
 */
public final class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
