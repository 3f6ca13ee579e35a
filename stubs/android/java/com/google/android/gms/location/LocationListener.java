package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Google Play services' fused LocationListener: receives the locations that
 * FusedLocationProviderApi hands on.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
