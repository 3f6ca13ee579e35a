package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' LocationServices. The fused provider lives in the Play
 * services app, which these machines lack, so FusedLocationApi works on Android's LocationManager:
 * it hands on the newest last known location of the enabled providers at once, then every update
 * the enabled providers (but the passive one) report, until the client disconnects. Under Robolectric a test sets the location
 * through the LocationManager shadow.
 */
public final class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            final LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                listener.onLocationChanged(last);
            }
            final android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : manager.getProviders(true)) {
                // The passive provider repeats the other providers' locations.
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, request.getMinUpdateTime(), 0f, forward, Looper.getMainLooper());
                }
            }
            client.addOnDisconnect(new Runnable() {
                @Override
                public void run() {
                    manager.removeUpdates(forward);
                }
            });
        }
    };

    private LocationServices() {
    }
}
