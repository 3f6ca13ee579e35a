/*
 * Draws only the markers over a flat background, with no map tiles, and takes only taps and
 * one-finger drags, unlike Google Maps.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for Google Maps' SupportMapFragment: a support Fragment holding one in-memory
 * GoogleMap. getMapAsync calls back at once. Its view draws the markers around the camera
 * position (Web Mercator, 256 px world tiles scaled by density; icons anchored at their bottom
 * centre); a tap on a marker clicks it and a drag moves the camera.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    /**
     * Calls back at once, inside this call; Google Maps calls back later, on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvas view = new MapCanvas(inflater.getContext(), map);
        map.view = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    private static final class MapCanvas extends View {
        private final GoogleMap map;
        private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        MapCanvas(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            density = context.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            pin.setColor(Color.RED);
            setBackgroundColor(Color.rgb(229, 227, 223));
        }

        private double worldSize() {
            return 256 * density * Math.pow(2, map.camera.zoom);
        }

        private double[] world(LatLng latLng) {
            double size = worldSize();
            double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
            double x = (latLng.longitude + 180) / 360 * size;
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
            return new double[]{x, y};
        }

        private LatLng fromWorld(double x, double y) {
            double size = worldSize();
            double lng = x / size * 360 - 180;
            double n = Math.PI - 2 * Math.PI * y / size;
            double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
            return new LatLng(lat, lng);
        }

        private PointF centre() {
            int[] p = map.padding;
            return new PointF((getWidth() + p[0] - p[2]) / 2f, (getHeight() + p[1] - p[3]) / 2f);
        }

        private PointF toScreen(LatLng latLng) {
            double[] point = world(latLng);
            double[] target = world(map.camera.target);
            PointF centre = centre();
            return new PointF((float) (centre.x + point[0] - target[0]), (float) (centre.y + point[1] - target[1]));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Marker marker : map.markers) {
                PointF point = toScreen(marker.getPosition());
                Bitmap icon = marker.getIconBitmap();
                if (icon != null) {
                    canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
                } else {
                    // A marker without an icon is a plain red circle standing on its point, not
                    // Google Maps' pin image.
                    canvas.drawCircle(point.x, point.y - 8 * density, 8 * density, pin);
                }
            }
        }

        private Marker markerAt(float x, float y) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                PointF point = toScreen(marker.getPosition());
                Bitmap icon = marker.getIconBitmap();
                float halfWidth = icon != null ? icon.getWidth() / 2f : 8 * density;
                float height = icon != null ? icon.getHeight() : 16 * density;
                if (x >= point.x - halfWidth && x <= point.x + halfWidth && y >= point.y - height && y <= point.y) {
                    return marker;
                }
            }
            return null;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A second finger falls to the default case, so there is no pinch zoom, unlike Google
            // Maps.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop
                            && map.uiSettings.scrollGesturesEnabled) {
                        dragging = true;
                    }
                    if (dragging) {
                        double[] target = world(map.camera.target);
                        LatLng moved = fromWorld(target[0] - (event.getX() - lastX), target[1] - (event.getY() - lastY));
                        lastX = event.getX();
                        lastY = event.getY();
                        map.moveCamera(new CameraPosition(moved, map.camera.zoom));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        Marker marker = markerAt(event.getX(), event.getY());
                        if (marker != null) {
                            map.clickMarker(marker);
                        }
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
