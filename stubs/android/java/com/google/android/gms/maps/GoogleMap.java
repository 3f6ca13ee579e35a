package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap. The map lives in memory: its markers and its camera
 * position. SupportMapFragment's view draws them and turns taps and drags into marker clicks and
 * camera moves; every camera move (animateCamera or a drag) tells the OnCameraMoveListener.
 */
public final class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    final int[] padding = new int[4];
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    OnCameraMoveListener onCameraMoveListener;
    OnMarkerClickListener onMarkerClickListener;
    View view;

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.invalidate();
            }
        }
    };

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public void clear() {
        markers.clear();
        redraw.run();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(new CameraPosition(update.target, update.zoom));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        redraw.run();
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    void moveCamera(CameraPosition position) {
        camera = position;
        redraw.run();
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    /**
     * A tap on a marker: the listener may consume it; otherwise the map centres on the marker.
     */
    void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(new CameraPosition(marker.getPosition(), camera.zoom));
    }
}
