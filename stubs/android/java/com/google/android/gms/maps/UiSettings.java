package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings: the map's controls and gestures. The stand-in map view
 * has no controls to show; it honours the scroll-gesture setting when dragged.
 */
public final class UiSettings {

    boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
