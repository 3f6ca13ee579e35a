/*
 * Shows one event's location on a Google map and offers driving directions to it. onCreate sets up
 * the header and asks the map fragment for its map; onMapReady then configures the map, centres it
 * on the device, and hands the static eventModel's location to plotMarker. plotMarker first places
 * a plain marker through setIconOnMap, then downloads the event picture with AQuery, and
 * onUrlGetImage swaps in a marker icon built from that picture. The right header button sends the
 * event's coordinates to showDirectionIntent. eventModel is read here but never set, so it must
 * hold the event before the map is ready; if it is null, no marker is drawn and the direction
 * button does nothing.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.main.BaseFragmentActivity;
import com.veltalio.model.EventModel;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.utility.ImageUtil;
import com.veltalio.utility.Utility;

public class MapLocationActivity extends BaseFragmentActivity implements View.OnClickListener, OnMapReadyCallback {

    private GoogleMap googleMap;
    private Context mContext;
    /**
     * Static, so callers hand over the event here rather than through intent extras; onMapReady,
     * plotMarker, onUrlGetImage and onClick all read it.
     */
    public static EventModel eventModel;

    /**
     * Carries no extras: the event to show travels only through the static eventModel.
     */
    public static Intent getIntent(Context mContext) {
        return new Intent(mContext, MapLocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        mContext = this;

        HeaderLayout mHeaderHandler = new HeaderLayout(findViewById(R.id.header_rl));
        mHeaderHandler.setBackGroundColor(getResources().getColor(R.color.LtGreen));
        // Routes every header click to onClick, which tells the back button (left_ib) from the
        // location button (right_ib) by view id.
        mHeaderHandler.setListener(this, this, this);
        mHeaderHandler.setHeaderWithRightHasIcon(R.drawable.icon_back, R.string.Maps,
                R.drawable.icon_location);

        registerMap();
    }

    private void registerMap() {
        // The cast and the getMapAsync call need the layout to hold a SupportMapFragment under
        // this id; onMapReady is called once the map is available.
        SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map_add_location);
        fm.getMapAsync(this);
    }


    /**
     * Works in two stages so a marker is visible at once while the picture loads. The URL comes
     * from the event's own data: with no uploaded images it is eventSmallCoverImagePath, otherwise
     * it is the small name of upload 0. For example, with three uploads, the MediaNameSamll of the
     * first one is used.
     */
    private void plotMarker(LocationDao mLocation) {
        final Marker marker = setIconOnMap(mLocation);
        if (marker != null) {
            AQuery aQuery = new AQuery(mContext);
            String eventUrl = "";
            if (eventModel.eventImageUpload.size() == 0) {
                eventUrl = eventModel.eventSmallCoverImagePath;
            } else if (eventModel.eventImageUpload.size() > 0) {
                eventUrl = eventModel.eventImageUpload.get(0).MediaNameSamll;
            }

            aQuery.ajax(eventUrl, Bitmap.class, new AjaxCallback<Bitmap>() {
                @Override
                public void callback(String url, Bitmap bm, AjaxStatus status) {
                    // A failed download (null bitmap) leaves the plain marker icon in place. On
                    // success, the bitmap is stored on eventModel, because onUrlGetImage reads the
                    // picture from there rather than from its argument.
                    if (bm != null) {
                        eventModel.imageBitmap = bm;
                        onUrlGetImage(eventModel, marker);
                        super.callback(url, bm, status);

                    }
                }
            });
        }
    }

    /**
     * Parses the location's latitude and longitude strings into doubles, so a non-numeric string
     * throws NumberFormatException. It moves the camera to zoom 16 on the event and returns the
     * new marker, or null when mLocation is null.
     */
    private Marker setIconOnMap(LocationDao mLocation) {
        Marker marker = null;
        if (mLocation != null) {
            LatLng latlng = new LatLng(Double.parseDouble(mLocation
                    .getLatitude()), Double.parseDouble(mLocation
                    .getLongitude()));

            Bitmap marketBitmap = ImageUtil.addcanvasotherwithoutTextMarker(mContext, latlng, eventModel.eventIsLive, "");
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16f));

            marker = googleMap.addMarker(new MarkerOptions().position(latlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(marketBitmap)));
        }
        return marker;
    }

    /**
     * Rebuilds the icon from eventModel.eventLocationDao rather than from the marker's own
     * position, using the downloaded imageBitmap and the live flag of the static event.
     */
    protected void onUrlGetImage(EventModel eventModel, Marker marker) {

        if (googleMap != null && eventModel != null) {
            LocationDao mLocation = eventModel.eventLocationDao;
            LatLng latlng = new LatLng(Double.parseDouble(mLocation
                    .getLatitude()), Double.parseDouble(mLocation
                    .getLongitude()));
            Bitmap b = ImageUtil.addcanvasotherMarker(eventModel.imageBitmap, mContext, latlng,
                    MapLocationActivity.eventModel.eventIsLive, "");
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(b));
        }
    }

    /**
     * Builds a maps directions URL from the device's current position (saddr) to the target
     * (daddr). For example, a current position of 10.5,20.25 and a target of 11.0,21.0 give
     * "...saddr=10.5,20.25&daddr=11.0,21.0". The chooser lets the user pick which app handles it.
     */
    private void showDirectionIntent(double latitude, double longitude) {
        LatLong cuurrentLatLng = Utility.getCurrentLatLng(mContext);

        String MAP_URL = "http://maps.google.com/maps?f=d&hl=en&saddr="
                + cuurrentLatLng.getLatitude() + ","
                + cuurrentLatLng.getLogitude() + "&daddr=" + latitude + ","
                + longitude;

        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MAP_URL)),
                "Select an application"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_ib:
                finish();
                break;

            case R.id.right_ib:
                // Both the event and its location must be present before the coordinate strings
                // are parsed.
                if (eventModel != null && eventModel.eventLocationDao != null) {
                    showDirectionIntent(Double.parseDouble(eventModel.eventLocationDao.getLatitude()), Double.parseDouble(eventModel.eventLocationDao.getLongitude()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Either the fine or the coarse permission is enough. With neither, this method only
        // stores the map: it shows no my-location layer, no camera move and no marker, and no
        // permission request is made from here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Access to the location has been granted to the app.

            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);

            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
            this.googleMap.getUiSettings().setScrollGesturesEnabled(true);

            // The camera first animates to the device position; plotMarker then animates again to
            // the event, so the camera ends up on the event when one exists.
            LatLong latlng = Utility.getCurrentLatLng(mContext);
            LatLng location = new LatLng(latlng.getLatitude(), latlng.getLogitude());
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16f));

            if (eventModel != null && eventModel.eventLocationDao != null) {
                plotMarker(eventModel.eventLocationDao);
            }
        }

    }
}
