/*
 * Tests the screen of an event that has ended, reached by editing the backend so that an event
 * already in the feed has just finished. openEnded logs in or skips, waits for the feed, and only
 * then moves the event's times and adds two photos under the backend lock. The upcoming detail
 * then forwards to the past screen, and each test follows the screens with next(). The photo test
 * writes a JPEG through the Media provider from AppTestBase and stamps EXIF data on it, so the app
 * accepts it as taken during the event.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import java.io.OutputStream;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.veltalio.model.ImageDao;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LocationDao;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import backend.State;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static com.veltalio.postaplan.EventJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A past event's detail (reached when an event from the feed has ended), its
 * photos (grid, full view, delete own, report another's) and adding a photo taken there.
 */
public class EventMediaJobsTest extends AppTestBase {

    private static final String CLASICO = "Clásico tapatío";

    /**
     * Set by openEnded to user 2's photo, so the report test can read that photo's abuse list.
     */
    private State.Media brunoPhoto;

    /** Opens the ended Clásico from the feed as Ana, or as a guest (skip), who has no stored GUID. */
    private EventDetailFinalizeActivity openEnded(boolean guest) throws Exception {
        if (guest) {
            PostaPlanPreferences.setSkipPressed(context(), true);
        } else {
            storeSession("ana@example.com", "ana12345");
        }
        final PlanActivity plan = next(launch(), PlanActivity.class);
        // The wait runs before the backend is edited, so the feed has already listed the event
        // while it was upcoming; the later tap then opens a detail that loads it as ended.
        waitFor("the event in the feed", () -> find(plan.getWindow().getDecorView(), CLASICO) != null);
        long now = System.currentTimeMillis();
        synchronized (backend) {
            State.Event e = backend.event(CLASICO);
            // The event ends one minute before now and starts three hours before that. For now =
            // T, end = T − 60000 ms and start = T − 10860000 ms.
            e.end = now - 60000;
            e.start = e.end - 3 * 3600000L;
            // User 2's photo is two minutes old and user 1's one minute old. photo() adds to the
            // backend's media list, which is why these calls sit inside the lock.
            brunoPhoto = photo(e, 2, "bruno-gol.jpg", now - 120000);
            photo(e, 1, "ana-gol.jpg", now - 60000);
        }
        tap(find(plan.getWindow().getDecorView(), CLASICO));
        final EventDetailParallaxActivity detail = next(plan, EventDetailParallaxActivity.class);
        // The upcoming detail starts the past screen by itself once the loaded event has ended;
        // next() picks it up from the detail's started activities.
        final EventDetailFinalizeActivity past = next(detail, EventDetailFinalizeActivity.class);
        waitFor("the past detail", () -> find(past.getWindow().getDecorView(), "Bruno Díaz") != null);
        return past;
    }

    @Test
    public void pastDetailShowsPhotosAttendeesAndMap() throws Exception {
        EventDetailFinalizeActivity past = openEnded(true);
        assertNotNull(find(past.getWindow().getDecorView(), "Estadio Akron"));
        assertNotNull(find(past.getWindow().getDecorView(), "Carla Méndez"));
        // The count label must include the 2 photos added by openEnded.
        assertTrue(((android.widget.TextView) past.findViewById(R.id.event_image_count_tv)).getText().toString().contains("2"));
        shadowOf(past.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(past, R.id.event_location_rl);
        next(past, MapLocationActivity.class);
    }

    @Test
    public void photosDeleteOwnAndReportOthers() throws Exception {
        EventDetailFinalizeActivity past = openEnded(false);
        click(past, R.id.event_image_count_tv);
        final PhotoActivity grid = next(past, PhotoActivity.class);
        final android.support.v7.widget.RecyclerView list = grid.findViewById(R.id.photo_grid);
        waitFor("the grid", () -> list.getChildCount() == 2);
        // The first grid cell's clickable view opens the full-size pager. The delete and report
        // steps that follow act on the photo it shows, through the overflow menu.
        clickable(list.getChildAt(0)).performClick();
        idle();
        final PhotoViewActivity view = next(grid, PhotoViewActivity.class);

        click(view, R.id.right_ib);
        PopupWindow menu = shadowOf(view.getApplication()).getLatestPopupWindow();
        // This menu entry leads to a confirm dialog, and upload_btn in that dialog is its confirm
        // button; the backend count is taken just before confirming.
        menu.getContentView().findViewById(R.id.optionTvdown).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        final int before = count();
        confirm.findViewById(R.id.upload_btn).performClick();
        waitFor("own photo deleted", () -> count() == before - 1);
        // The pager must fall to one page, which is the remaining photo from user 2 that the
        // report step acts on.
        waitFor("photo gone from the view", () -> view.findViewById(R.id.image_slide_vp) != null
                && ((android.support.v4.view.ViewPager) view.findViewById(R.id.image_slide_vp)).getAdapter().getCount() == 1);

        click(view, R.id.right_ib);
        menu = shadowOf(view.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.optionTv).performClick();
        waitFor("Bruno's photo reported", () -> {
            synchronized (backend) {
                // Reports are recorded as the reporter's user id, and user 1 is the logged-in
                // user.
                return brunoPhoto.abuse.contains(1);
            }
        });
    }

    /** The gallery photo passes the EXIF check (taken during the event, at its venue) to the filter screen and is uploaded. */
    @Test
    public void addsAPhotoTakenAtTheEventThroughTheFilterScreen() throws Exception {
        EventDetailFinalizeActivity past = openEnded(false);
        shadowOf(past.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reports OpenGL
        // ES 2.0 to whatever checks the device configuration.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // A photo taken at Estadio Akron (20.6817, -103.4627) during the match.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Uri picked = context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        OutputStream out = context().getContentResolver().openOutputStream(picked);
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The _data column gives the file's path, so ExifInterface can rewrite the photo in place.
        Cursor row = context().getContentResolver().query(picked, null, null, null, null);
        row.moveToFirst();
        File photo = new File(row.getString(0));
        SimpleDateFormat exifDate = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        exifDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        ExifInterface exif = new ExifInterface(photo.getPath());
        // One hour before the end falls inside the event's three-hour window. The date is
        // formatted as EXIF expects and in UTC, so it does not depend on the machine's time zone.
        exif.setAttribute(ExifInterface.TAG_DATETIME, exifDate.format(new Date(backend.event(CLASICO).end - 3600000)));
        // EXIF stores each coordinate as degree, minute and second rationals, with the hemisphere
        // in a separate reference tag.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "20/1,40/1,5412/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "103/1,27/1,4572/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
        exif.saveAttributes();

        click(past, R.id.add_photo_btn);
        Intent pick = shadowOf(past).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked content Uri is delivered as the result of the pick intent, as a gallery would
        // return it.
        shadowOf(past).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        final PhotoAddImageFilterActivity filters = next(past, PhotoAddImageFilterActivity.class);
        android.support.v4.view.ViewPager pager = filters.findViewById(R.id.filter_vp);
        assertEquals(23, pager.getAdapter().getCount());
        // Choosing a filter puts it on the photo; the upload (rendered by the GL stand-in) adds Ana's photo to the event.
        View choice = clickable(pager.getChildAt(1));
        choice.performClick();
        assertSame(choice.getTag(), ((GPUImageView) filters.findViewById(R.id.upload_image_iv)).getFilter());
        final int before = count();
        click(filters, R.id.upload_btn);
        // The filter screen finishes after the upload returns, so finishing marks the end of the
        // upload.
        waitFor("the uploaded photo", () -> filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());
        synchronized (backend) {
            assertEquals(before + 1, backend.media.size());
            // The new photo is appended, so it sits at the old size as its index.
            State.Media added = backend.media.get(before);
            assertEquals(backend.event(CLASICO).id, added.eventId);
            assertEquals(1, added.userId);
        }
    }

    private static View clickable(View v) {
        // Depth-first: returns the view itself if it has a click listener, otherwise the first
        // such descendant in child order, or null if there is none.
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private int count() {
        synchronized (backend) {
            return backend.media.size();
        }
    }

    /**
     * The caller must hold the backend lock. The id follows the list size, so with no media yet
     * the two photos get 900 and 901.
     */
    private State.Media photo(State.Event e, int user, String name, long at) {
        State.Media m = new State.Media();
        m.id = 900 + backend.media.size();
        m.guid = "m-" + name;
        m.name = name;
        m.eventId = e.id;
        m.userId = user;
        m.at = at;
        backend.media.add(m);
        return m;
    }

    @Test
    public void aPhotoWithItsPlaceCanBeSerialized() throws Exception {
        LocationDao place = new LocationDao("1", "loc-1", "Teatro Degollado", "20.67", "-103.34",
                "Guadalajara", null, null, "Jalisco", "MX", "44100");
        ImageDao photo = new ImageDao(new ImageUpload("m-1", "foto.jpg"), "2026-12-18 08:30:00", "Ana",
                "guid-ana", null, true, place, null, false);
        // ObjectOutputStream throws if any object reachable from the photo, the place included, is
        // not serializable; the test passes when no exception is thrown.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(photo);
    }
}
