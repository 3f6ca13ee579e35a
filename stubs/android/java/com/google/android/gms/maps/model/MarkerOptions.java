package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions: position and icon of a marker to add.
 */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
