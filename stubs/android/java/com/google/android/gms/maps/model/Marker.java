package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for Google Maps' Marker: a point on the in-memory map with an icon. Changing the icon
 * redraws the map view that shows it.
 */
public final class Marker {

    private final LatLng position;
    private BitmapDescriptor icon;
    private final Runnable onChange;

    /**
     * Made by GoogleMap.addMarker; onChange redraws the map.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        position = options.position;
        icon = options.icon;
        this.onChange = onChange;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    /**
     * Where the marker stands; read by the map view to draw and hit-test it.
     */
    public LatLng getPosition() {
        return position;
    }

    /**
     * The marker's icon bitmap, or null for the default pin; read by the map view.
     */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }
}
