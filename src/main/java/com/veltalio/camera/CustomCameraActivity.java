/*
 * Runs a full-screen camera screen that previews the back or front camera, focuses where the user
 * taps, takes a JPEG, rotates it and crops it to a square of at most 1280 px, and returns it in a
 * NewMessage as the activity result. A tap flows through onTouchEvent, which opens the preview on
 * demand, sets focus and metering areas, animates a focus square on an overlay surface and then
 * calls tryAutoFocus. The preview's lifecycle is tied to the surface through a SurfaceHolder
 * callback that restarts the camera when the surface changes and releases it when the surface goes
 * away. The fields camera, previewing and phase are shared by every path, and stopCameraPreview is
 * the one place in the still-camera path that releases the camera and resets them. A background
 * thread loads the newest gallery image into the gallery button, and App Indexing is started in
 * onStart and ended in onStop.
 */
package com.veltalio.camera;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.veltalio.model.NewMessage;
import com.veltalio.postaplan.R;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CustomCameraActivity extends MediaPickerActivity implements
        View.OnClickListener {
    /**
     * Request code checked in onActivityResult; when a started activity returns result code 1 or 2
     * under it, this screen passes that code on and finishes.
     */
    public static final int REQ_CODE_CLOSE_CONTROLLER = 10;
    private static final String TAG = "CustomCameraActivity";
    private static final int REQ_CODE_PICK_FROM_GALLERY = 1;
    private static final int REQ_CODE_CROP_PHOTO = 2;
    /**
     * Overwritten in onCreate with the focus bitmap's pixel width. getAreas uses it as the
     * half-width of the focus area in camera coordinates, and animateRect uses it as the bitmap's
     * full size on screen.
     */
    private static int FOCUST_RECT_SIZE = 75;
    /**
     * Phase values read by isTakingPhotoOrOnTimer; PHASE_TAKING_PHOTO blocks tap-to-focus until
     * stopCameraPreview sets phase back to PHASE_NORMAL.
     */
    private final int PHASE_NORMAL = 0;
    private final int PHASE_TAKING_PHOTO = 2;
    public MediaRecorder mediaRecorder = new MediaRecorder();
    // shared
    private HeaderLayoutLeftMidRightButton headerLayoutLeftMidRightButton;
    private SurfaceView previewSv;
    private SurfaceView focusRectSv;
    private ImageButton stillImgCamIb;
    private ImageButton videoCamIb;
    private ImageButton galleryIb;
    private TextView cancelTv;
    private GoogleApiClient client;
    private Handler handler = new Handler();
    private NewMessage newMessage = new NewMessage();
    private int mScreenWidth;
    private Camera camera;
    /**
     * The one surface callback currently registered on the preview holder; startCameraPreview
     * removes the previous one before adding a new one, so callbacks do not pile up.
     */
    private SurfaceHolder.Callback callback;
    /**
     * Passed straight to Camera.open and Camera.getCameraInfo, and toggled between the back- and
     * front-facing constants by the header's camera-switch button.
     */
    private int cameraId = 0;
    // still image camera
    private boolean cameraFlash = false;
    private int phase = PHASE_NORMAL;
    private boolean previewing = false;
    private boolean recording = false;
    // Current state of this view
    private Mode mode = Mode.STILL_CAMERA;
    /**
     * Maps camera focus coordinates (-1000 to 1000 on both axes) to preview-view pixels; its
     * inverse turns a tap position into a focus area.
     */
    private Matrix cameraToPreviewMatrix = new Matrix();
    private Matrix previewToCameraMatrix = new Matrix();
    private Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    /**
     * Flash mode to restore after a startup autofocus; an empty string means there is nothing to
     * restore.
     */
    private String setFlashAfterAutofocus = "";
    // Whether last action was a multitouch (so don't start focus when
    // lifting last finger)
    private boolean touchWasMultitouch = false;
    private Paint paint = new Paint();
    /**
     * Reused buffer for the overlay's on-screen position, so animateRect does not allocate on
     * every tap.
     */
    private int[] focusRectLoc = new int[2];
    /**
     * Top-left corner at which animateRect draws the focus bitmap so that its center falls under
     * the tap.
     */
    private int centerX = 0;
    private int centerY = 0;
    private Bitmap focusRectBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_camera_fragment);

        // Each header button gets a listener only when the device has the matching feature;
        // otherwise null is passed for that button.
        boolean hasCameraFlash = getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
        boolean hasFrontCam = getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FRONT);

        headerLayoutLeftMidRightButton = new HeaderLayoutLeftMidRightButton(
                this);
        headerLayoutLeftMidRightButton.setProfileButtonClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Close button: releases the camera and any recording before finishing
                        // with RESULT_CANCELED, so the caller gets no message.
                        stopCameraPreview();
                        stopRecording();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }, (hasCameraFlash ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flash button stops and restarts the preview because
                        // startCameraPreview only applies the torch setting when it opens the
                        // camera.
                        stopRecording();
                        stopCameraPreview();
                        cameraFlash = !cameraFlash;
                        startCameraPreview();
                    }
                } : null), (hasFrontCam ? new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stopRecording();
                        stopCameraPreview();
                        // Flips between back and front facing, then reopens the camera;
                        // startCameraPreview also updates the header icon to match the new side.
                        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT
                                : Camera.CameraInfo.CAMERA_FACING_BACK;
                        startCameraPreview();
                    }
                } : null));


        Resources res = getResources();
        focusRectBitmap = BitmapFactory.decodeResource(res,
                R.drawable.camera_focus_rect);
        // The static size now follows the drawable's real width, so the drawn square and the focus
        // area scale with the asset's density.
        FOCUST_RECT_SIZE = focusRectBitmap.getWidth();

        getPixelSize();

        // Layout params for a 4:3 box as wide as the screen; a 1080 px wide screen gives
        // Math.round(810.0) = 810 px of height, and the box sits 15 px below the top.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mScreenWidth, Math.round((float) (mScreenWidth * 0.75)));
        lp.setMargins(0, 15, 0, 0);

        previewSv = (SurfaceView) findViewById(R.id.preview_sv);
        focusRectSv = (SurfaceView) findViewById(R.id.focus_rect_sv);
        // A translucent format lets the focus square drawn on this overlay show over the camera
        // preview beneath it.
        focusRectSv.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        stillImgCamIb = (ImageButton) findViewById(R.id.still_img_camera_ib);
        videoCamIb = (ImageButton) findViewById(R.id.video_camera_ib);
        galleryIb = (ImageButton) findViewById(R.id.gallery_ib);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);

        // shared
        stillImgCamIb.setOnClickListener(this);
        videoCamIb.setOnClickListener(this);
        galleryIb.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        // Fills the gallery button on a worker thread so the media query and decode don't block
        // onCreate.
        loadGalleryImageAsync();
        // onTouchEvent only reacts while the type is CAMERA_IMAGE, so this must be set before the
        // simulated tap posted below runs.
        newMessage.type = NewMessage.ContentType.CAMERA_IMAGE;


        // simulate a tap slightly above the preview center to start the preview and focus
        previewSv.post(new Runnable() {
            @Override
            public void run() {
                float x = previewSv.getWidth() / 2;
                float y = previewSv.getHeight() / 2;
                y -= (previewSv.getHeight() / 10);

                // A synthetic single-pointer ACTION_UP; because touchWasMultitouch starts false
                // and phase starts normal, it opens the camera, sets focus areas and animates the
                // focus square just like a real tap.
                MotionEvent e = MotionEvent.obtain(1L, 1L, MotionEvent.ACTION_UP, x, y, 1);
                CustomCameraActivity.this.onTouchEvent(e);

            }
        });

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Only the width is kept; it sizes the 4:3 layout params computed in onCreate.
     */
    private void getPixelSize() {
        int[] size = new int[2];

        DisplayUtil.probeScreenSize(this, size);

        mScreenWidth = size[UIUtils.WIDTH];
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding a SurfaceView destroys its surface, which fires surfaceDestroyed and releases the
        // camera; showing it again in onResume recreates the surface, and surfaceChanged then
        // restarts the preview.
        previewSv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewSv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the App Indexing view begun in onStart before the client disconnects, and frees the
        // camera and any recording while the activity is not visible.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        stopCameraPreview();
        stopRecording();
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaRecorder.release();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {



            case R.id.still_img_camera_ib:

                // The still-camera button acts according to the current mode: in still mode it
                // takes a photo, in video mode it starts recording, and in recording mode it stops
                // and delivers the result.
                if (mode == Mode.STILL_CAMERA) {
                    newMessage.type = NewMessage.ContentType.CAMERA_IMAGE;

                    // A photo can be taken only while a preview is running; the old image is
                    // removed first so that the new capture replaces it.
                    if (previewing) {
                        newMessage.deleteExistingImage();
                        handleStillCamClick();
                    }
                } else if (mode == Mode.VIDEO_CAMERA) {
                    newMessage.type = NewMessage.ContentType.VIDEO;

                    // The camera is released before recording mode is entered.
                    stopCameraPreview();
                    activateMode(Mode.RECORDING);

                } else if (mode == Mode.RECORDING) {
                    stopRecording();
                    // Delivers the message and finishes; the mode is switched back to video
                    // afterwards.
                    startNextActivity();
                    activateMode(Mode.VIDEO_CAMERA);

                } else {
                    activateMode(Mode.STILL_CAMERA);
                }

                break;


            case R.id.video_camera_ib:

                if (mode == Mode.VIDEO_CAMERA) {
                    activateMode(Mode.STILL_CAMERA);
                } else {
                    activateMode(Mode.VIDEO_CAMERA);
                }

                break;

            case R.id.gallery_ib:
                // The type is set before the picker opens so that a gallery result is tagged as
                // GALLERY_IMAGE, not CAMERA_IMAGE.
                newMessage.type = NewMessage.ContentType.GALLERY_IMAGE;
                newMessage.deleteExistingImage();
                openGallery();

                break;

            case R.id.cancel_tv:
                // Cancel leaves recording, drops back to video mode and resets the header's
                // duration display to 0.
                activateMode(Mode.VIDEO_CAMERA);
                stopRecording();
                headerLayoutLeftMidRightButton.setDuration(0);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCameraImageSelected(String imagePath, Bitmap bitmap) {
        System.out.println("onCameraImageSelected");

        // Photos from the inherited picker flow are tagged as camera images and returned at once
        // through startNextActivity.
        newMessage.type = NewMessage.ContentType.CAMERA_IMAGE;
        newMessage.image = bitmap;
        startNextActivity();


    }

    @Override
    protected void onVideoCaptured(String videoPath) {
        System.out.println("onVideoCaptured");

    }

    @Override
    protected void onMediaPickCanceled(int reqCode) {
        System.out.println("onMediaPickCanceled");

        // Shows a toast chosen by request code: 0 stands for image capture here, and the two local
        // codes stand for gallery pick and crop.
        switch (reqCode) {
            case 0:
                Toast.makeText(this, "Image capture canceled",
                        Toast.LENGTH_SHORT).show();
                break;
            case REQ_CODE_PICK_FROM_GALLERY:
                Toast.makeText(this, "Image pick canceled", Toast.LENGTH_SHORT)
                        .show();
                break;
            case REQ_CODE_CROP_PHOTO:
                Toast.makeText(this, "Image crop canceled", Toast.LENGTH_SHORT)
                        .show();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_CLOSE_CONTROLLER:
                // Only result codes 1 and 2 close this screen; any other code, including RESULT_OK
                // (-1) and RESULT_CANCELED (0), leaves it open.
                if (resultCode != 1
                        && resultCode != 2) {
                    break;
                }
                this.setResult(resultCode);
                System.out.println("finished CustomCameraActivity."
                        + requestCode + ", " + resultCode);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the image held in the message, puts the message into the result intent under the key
     * "newMessage", sets RESULT_OK and finishes. The header duration is reset after finish() has
     * been requested.
     */
    private void startNextActivity() {

        Intent intent = new Intent();
        newMessage.saveImage();
        intent.putExtra("newMessage", newMessage);
        setResult(RESULT_OK, intent);
        finish();
        headerLayoutLeftMidRightButton.setDuration(0);
    }


    private void startCameraPreview() {
        System.out.println("startCameraPreview()");
        // The previewing flag makes repeated calls harmless: only the first call opens the camera,
        // but every call still installs a fresh surface callback.
        if (!previewing) {
            previewing = true;


            try {
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                    headerLayoutLeftMidRightButton
                            .setImageRight(R.drawable.ic_camera_front);


                } else {

                    headerLayoutLeftMidRightButton
                            .setImageRight(R.drawable.ic_camera_rear);
                }

                // Camera.open throws when the camera is busy or missing; the catch turns that into
                // a null camera, and the code below then shows a toast and clears previewing.
                camera = Camera.open(cameraId);

            } catch (Exception ex) {
                camera = null;
            }

            if (camera == null) {
                previewing = false;
                Toast.makeText(
                        this,
                        "Camera unavailable! Please retry after restarting the phone.",
                        Toast.LENGTH_SHORT).show();
            }

            // Torch keeps the flash lit while previewing rather than firing only at capture; a
            // failing setParameters is logged and the preview still starts.
            if (camera != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(cameraFlash ? Camera.Parameters.FLASH_MODE_TORCH
                        : Camera.Parameters.FLASH_MODE_OFF);
                try {
                    camera.setParameters(p);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // These calls return early or log when the camera is null, so they are safe to reach
            // after a failed open. Preview sizing is skipped until the view has been laid out.
            setOptimalPreviewSize();
            setOptimalPictureSize();

            // start preview
            if (camera != null) {
                try {
                    // Fixed at 90 degrees for a portrait preview; calculateCameraToPreviewMatrix
                    // uses the same 90 so tap coordinates match the rotated image.
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(previewSv.getHolder());
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }

        if (callback != null) {
            previewSv.getHolder().removeCallback(callback);
        }
        // surfaceChanged removes this callback, stops any running preview and calls
        // startCameraPreview again, which reopens the camera with sizes fitted to the new surface
        // and registers a new callback.
        callback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera must not outlive the surface it draws to, so it is released here.
                stopCameraPreview();
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {
                holder.removeCallback(callback);
                if (previewing) {
                    stopCameraPreview();
                }

                startCameraPreview();


            }

        };

        previewSv.getHolder().addCallback(callback);

    }

    private void stopCameraPreview() {
        // Does nothing unless the preview is running. Clearing previewing and resetting phase lets
        // the next tap or surface change reopen the camera and focus again.
        if (camera != null && previewing) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
            phase = PHASE_NORMAL;
        }
    }

    private void setOptimalPreviewSize() {
        if (camera == null || previewSv == null) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = null;
        if (parameters != null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        // Needs a laid-out view; while width or height is still 0 the camera keeps its default
        // preview size until a later restart.
        if (sizes != null && previewSv.getWidth() > 0
                && previewSv.getHeight() > 0) {
            Camera.Size optimal = CameraHelper.getOptimalPreviewSize(sizes,
                    previewSv.getWidth(), previewSv.getHeight());
            parameters.setPreviewSize(optimal.width, optimal.height);
            camera.setParameters(parameters);
        }

    }

    private void setOptimalPictureSize() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = null;
            if (parameters != null) {
                sizes = parameters.getSupportedPictureSizes();
            }
            if (sizes != null) {
                // Picture size is picked from the supported picture sizes by the same helper, with
                // the preview view's dimensions as the target.
                Camera.Size optimal = CameraHelper.getOptimalPreviewSize(sizes,
                        previewSv.getWidth(), previewSv.getHeight());
                parameters.setPictureSize(optimal.width, optimal.height);
                camera.setParameters(parameters);
            }
        } else {
            System.out.println("setOptimalPictureSize() failed - camera null");
        }
    }

    private void handleStillCamClick() {
        if (camera == null) {
            return;
        }

        // Setting phase here makes onTouchEvent and tryAutoFocus ignore taps until the capture
        // ends and stopCameraPreview resets it.
        phase = PHASE_TAKING_PHOTO;
        Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        };

        Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // Processing runs before the release of the camera; processImageBytes itself ends
                // the activity through startNextActivity.
                processImageBytes(bytes);
                stopCameraPreview();
            }
        };

        // Only a JPEG callback is supplied; the raw callback is null, and the shutter callback is
        // empty.
        camera.takePicture(shutterCallback, null, jpegPictureCallback);

    }

    private void processImageBytes(byte[] bytes) {
        // Empty or null data is ignored, so no result is set and the activity stays open.
        if (bytes != null && bytes.length > 0) {
            int sampleSize = 1;
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0,
                    bytes.length);
            // The rotation depends on screen orientation and camera side: portrait uses 90 for
            // camera 0 and 270 for other ids, while landscape uses 90 for camera 0 and 180
            // otherwise.
            if (isVertical()) {
                image = ImageHelper.getRotatedBitmap(image, cameraId != 0 ? 270
                        : 90);
            } else {
                image = ImageHelper.getRotatedBitmap(image, cameraId != 0 ? 180
                        : 90);
            }
            // square crop on the shorter side, at most 1280 px
            sampleSize = image.getWidth() < image.getHeight() ? image.getWidth()
                    : image.getHeight();
            sampleSize = sampleSize > 1280 ? 1280 : sampleSize;

            newMessage.image = ThumbnailUtils.extractThumbnail(image,
                    sampleSize, sampleSize);
            startNextActivity();
        }
    }

    // video camera
    protected void stopRecording() {
        // Only acts while a recording is active: it stops, resets and releases the recorder and
        // releases the camera, then drops any pending handler callbacks.
        if (mediaRecorder != null && recording) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            camera.release();
            recording = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void loadGalleryImageAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uri = getLastCapturedImageUri();

                // The result is null when there is no gallery image or the decode fails; in that
                // case the thread ends and the button keeps its current image.
                Bitmap bitmap = ImageSave.getImageBitmap(uri);
                if (uri == null || bitmap == null) {
                    return;
                }

                try {
                    ExifInterface exif = null;

                    exif = new ExifInterface(uri);
                    int rotate = 0;
                    // Cases 8, 3 and 6 are ExifInterface's ORIENTATION_ROTATE_270, _180 and _90
                    // values; any other value leaves rotate at 0 and the bitmap unrotated.
                    switch (exif.getAttributeInt("Orientation",
                            ExifInterface.ORIENTATION_UNDEFINED)) {
                        case 8:
                            rotate = 270;
                            break;
                        case 3:
                            rotate = 180;
                            break;
                        case 6:
                            rotate = 90;
                            break;
                    }
                    if (rotate != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotate);
                        // The bitmap is rebuilt with the rotation matrix and filtering turned on.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                bitmap.getWidth(), bitmap.getHeight(), matrix,
                                true);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                final Bitmap bitmapAfterResize = ImageHelper.getCircledBitmap(bitmap);

                // Views may only be touched on the UI thread, so the finished bitmap is handed
                // back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        galleryIb.setImageBitmap(bitmapAfterResize);
                    }
                });

            }
        }).start();
    }

    /**
     * Despite the name, returns the DATA column of the newest image, which is a file path string.
     * It returns null when the query fails or the store has no images.
     */
    private String getLastCapturedImageUri() {
        String[] projection = {MediaStore.Images.ImageColumns._ID, // 0
                MediaStore.Images.ImageColumns.DATA, // 1

        };

        String[] args = null;
        String selection = null;
        // Sorting by _ID descending puts the most recently inserted image in the first row.
        String sortOrder = MediaStore.Images.ImageColumns._ID + " DESC";

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor myCursor = getContentResolver().query(uri, projection,
                selection, args, sortOrder);

        if (myCursor == null) {
            return null;
        }
        try {
            if (!myCursor.moveToFirst()) {
                return null;
            }
            int index = myCursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return myCursor.getString(index);
        } finally {
            myCursor.close();
        }
    }

    private boolean isVertical() {
        Display display = getWindowManager().getDefaultDisplay();
        // A square display counts as vertical, since width equal to height passes the check.
        return display.getWidth() <= display.getHeight();
    }

    /**
     * A null argument is ignored.
     */
    private void activateMode(Mode mode) {
        if (mode != null) {
            switch (mode) {
                case STILL_CAMERA:
                    this.mode = Mode.STILL_CAMERA;

                    // Restores the still-camera icons, hides cancel, makes the gallery button
                    // invisible but keeps its space, and shows the video button.
                    stillImgCamIb.setImageResource(R.drawable.still_img_camera_btn);
                    videoCamIb.setImageResource(R.drawable.video_camera_btn);

                    // shared
                    cancelTv.setVisibility(View.GONE);
                    galleryIb.setVisibility(View.INVISIBLE);
                    videoCamIb.setVisibility(View.VISIBLE);
                    break;


                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity first; the camera and recorder are released
        // afterwards.
        super.onBackPressed();
        stopCameraPreview();
        stopRecording();

    }

    private enum Mode {
        STILL_CAMERA, VIDEO_CAMERA, RECORDING
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps only focus in image mode; the event is consumed either way because the method
        // always returns true.
        if (newMessage.type == NewMessage.ContentType.CAMERA_IMAGE) {

            if (event.getPointerCount() != 1) {
                // A multi-pointer event marks the gesture, so lifting the last finger afterwards
                // does not start a focus.
                touchWasMultitouch = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                if (!touchWasMultitouch && !isTakingPhotoOrOnTimer()) {

                    // focus
                    startCameraPreview();
                    if (camera != null) {

                        Camera.Parameters parameters = null;
                        parameters = camera.getParameters();
                        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                        // Continuous-picture focus is chosen when the device supports it;
                        // otherwise the current focus mode stays.
                        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        }

                        System.out.println("set continuous focus");
                        String focus_mode = parameters.getFocusMode();
                        Log.d(TAG, "onTouchEvent - focus_mode=" + focus_mode);
                        // Focus areas are set only when the device supports at least one and the
                        // mode can use them. Metering areas follow when they are supported, so
                        // exposure tracks the same spot.
                        if (parameters.getMaxNumFocusAreas() != 0
                                && (focus_mode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
                                || focus_mode
                                .equals(Camera.Parameters.FOCUS_MODE_MACRO)
                                || focus_mode
                                .equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) || focus_mode
                                .equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))) {

                            ArrayList<Camera.Area> areas = getAreas(event.getX(),
                                    event.getY());
                            parameters.setFocusAreas(areas);
                            Log.d(TAG, "onTouchEvent - areas=" + areas.size());

                            if (parameters.getMaxNumMeteringAreas() == 0) {
                                Log.d(TAG,
                                        "onTouchEvent - metering areas not supported");
                            } else {
                                parameters.setMeteringAreas(areas);
                                Log.d(TAG,
                                        "onTouchEvent - setMeteringAreas");
                            }

                            try {
                                Log.d(TAG,
                                        "onTouchEvent - set focus areas parameters");
                                camera.setParameters(parameters);
                                Log.d(TAG, "onTouchEvent - done");
                            } catch (RuntimeException ex) {
                                ex.printStackTrace();
                            }

                        } else if (parameters.getMaxNumMeteringAreas() != 0) {
                            // focus areas not supported, fall back to
                            // metering areas
                            Log.d(TAG, "onTouchEvent - set metering area");
                            ArrayList<Camera.Area> areas = getAreas(event.getX(),
                                    event.getY());
                            parameters.setMeteringAreas(areas);
                            try {
                                camera.setParameters(parameters);
                                Log.d(TAG, "onTouchEvent - done");
                            } catch (RuntimeException ex) {
                                Log.d(TAG,
                                        "onTouchEvent - failed to set parameters for focus area");
                                ex.printStackTrace();
                            }

                        }


                        // The focus square is drawn only when a camera is open, whether or not any
                        // area could be applied.
                        animateRect(event);
                    }

                    // Runs a one-shot autoFocus only in AUTO or MACRO mode; in continuous mode
                    // tryAutoFocus does nothing more after logging.
                    tryAutoFocus(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (event.getPointerCount() == 1) {
                    // A new single-finger press clears the multitouch flag for the next gesture.
                    touchWasMultitouch = false;
                }
            }

        }

        return true;
    }

    /**
     * Maps camera coordinates to view pixels: mirror for the front camera, rotate by 90, scale the
     * 2000-unit range to the view size, then shift the origin to the view's center.
     */
    private void calculateCameraToPreviewMatrix() {

        cameraToPreviewMatrix.reset();

        Camera.getCameraInfo(cameraId, cameraInfo);


        boolean mirror = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        cameraToPreviewMatrix.setScale(mirror ? -1 : 1, 1);
        int display_orientation = 90;
        cameraToPreviewMatrix.postRotate(display_orientation);
        cameraToPreviewMatrix.postScale(previewSv.getWidth() / 2000f,
                previewSv.getHeight() / 2000f);
        cameraToPreviewMatrix.postTranslate(previewSv.getWidth() / 2f,
                previewSv.getHeight() / 2f);

    }

    private void calculatePreviewToCameraMatrix() {
        calculateCameraToPreviewMatrix();
        // An inverse exists unless the scale is zero, which happens when the preview view has no
        // size yet.
        if (!cameraToPreviewMatrix.invert(previewToCameraMatrix)) {
            Log.d(TAG, "calculatePreviewToCameraMatrix failed to invert matrix!?");
        }
    }

    /**
     * Returns list of areas for camera API, based on supplied coordinates
     *
     * @param x x coordinate of the touch
     * @param y y coordinate of the touch
     * @return list of the areas coordinates
     */
    private ArrayList<Camera.Area> getAreas(float x, float y) {
        // The tap is mapped into camera space. For a 1080x810 back-camera preview, the center
        // (540, 405) maps to (0, 0), and the right edge (1080, 405) maps to (0, -1000).
        float[] coords = new float[]{x, y};
        calculatePreviewToCameraMatrix();
        previewToCameraMatrix.mapPoints(coords);
        float focus_x = coords[0];
        float focus_y = coords[1];

        Rect rect = new Rect();
        rect.left = (int) focus_x - FOCUST_RECT_SIZE;
        rect.right = (int) focus_x + FOCUST_RECT_SIZE;
        rect.top = (int) focus_y - FOCUST_RECT_SIZE;
        rect.bottom = (int) focus_y + FOCUST_RECT_SIZE;

        // The rectangle is shifted, not shrunk, to stay inside -1000..1000. With a size of 75 and
        // y = -1000, top becomes -1000 and bottom becomes -850, so it stays 150 units high.
        if (rect.left < -1000) {
            rect.left = -1000;
            rect.right = rect.left + 2 * FOCUST_RECT_SIZE;
        } else if (rect.right > 1000) {
            rect.right = 1000;
            rect.left = rect.right - 2 * FOCUST_RECT_SIZE;
        }
        if (rect.top < -1000) {
            rect.top = -1000;
            rect.bottom = rect.top + 2 * FOCUST_RECT_SIZE;
        } else if (rect.bottom > 1000) {
            rect.bottom = 1000;
            rect.top = rect.bottom - 2 * FOCUST_RECT_SIZE;
        }

        ArrayList<Camera.Area> areas = new ArrayList<Camera.Area>();
        // One area with weight 1000, the highest weight Camera.Area accepts.
        areas.add(new Camera.Area(rect, 1000));
        return areas;
    }

    private void tryAutoFocus(final boolean startup) {
        Log.d(TAG, "tryAutoFocus - ");

        // Focus is skipped when there is no camera, no running preview, or a capture in progress.
        if (camera == null) {
            Log.w(TAG, "tryAutoFocus -  no camera");
        } else if (!previewing) {
            Log.w(TAG, "tryAutoFocus -  preview not yet started");
        } else if (isTakingPhotoOrOnTimer()) {
            Log.w(TAG, "tryAutoFocus -  currently taking a photo");
        } else {
            Camera.Parameters parameters = camera.getParameters();
            String focusMode = parameters.getFocusMode();
            Log.w(TAG, "tryAutoFocus -  focusMode=" + focusMode);

            if (focusMode != null
                    && (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || focusMode
                    .equals(Camera.Parameters.FOCUS_MODE_MACRO))) {


                String old_flash = parameters.getFlashMode();
                Log.d(TAG, "tryAutoFocus old_flash=" + old_flash);
                setFlashAfterAutofocus = "";
                // On startup the flash is switched off for the focus run and its old mode is saved
                // in setFlashAfterAutofocus, so the callback can restore it.
                if (startup) {
                    // switch the flash off while focusing and restore it afterwards
                    if (old_flash != null && old_flash != "off") {
                        setFlashAfterAutofocus = old_flash;
                        parameters.setFlashMode("off");
                        camera.setParameters(parameters);
                    }
                }

                Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        Log.d(TAG, "tryAutoFocus onAutoFocus - success=" + success);

                        if (startup) {
                            // restore the flash mode switched off for the autofocus
                            if (setFlashAfterAutofocus.length() > 0) {
                                Log.d(TAG,
                                        "tryAutoFocus onAutoFocus - setFlashAfterAutofocus="
                                                + setFlashAfterAutofocus);
                                Camera.Parameters parameters = camera.getParameters();
                                parameters.setFlashMode(setFlashAfterAutofocus);
                                setFlashAfterAutofocus = "";
                                camera.setParameters(parameters);
                            }
                        }

                    }
                };

                try {
                    camera.autoFocus(autoFocusCallback);
                    Log.d(TAG, "tryAutoFocus autofocusing");
                } catch (RuntimeException ex) {
                    // When autoFocus throws, the callback is still run with false, so the startup
                    // flash restore runs on failure too.
                    autoFocusCallback.onAutoFocus(false, camera);
                    Utility.showLog(TAG, "tryAutoFocus - runtime exception from autoFocus");
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * True while a capture is in progress; onTouchEvent and tryAutoFocus use it to ignore focus
     * requests during capture.
     */
    public boolean isTakingPhotoOrOnTimer() {
        int PHASE_TIMER = 1;
        return phase == PHASE_TAKING_PHOTO || phase == PHASE_TIMER;
    }

    private void animateRect(final MotionEvent e) {
        focusRectSv.getLocationOnScreen(focusRectLoc);
        Log.d(TAG, "animateRect - e.getX=" + e.getX() + ", e.getY=" + e.getY() + ", focusRectLoc[0]=" + focusRectLoc[0] + ", focusRectLoc[1]=" + focusRectLoc[1]);
        // Subtracting the overlay's screen position and half the bitmap size gives a top-left
        // corner that puts the bitmap's center on the tap.
        centerX = ((int) e.getX()) - focusRectLoc[0] - FOCUST_RECT_SIZE / 2;
        centerY = ((int) e.getY()) - focusRectLoc[1] - FOCUST_RECT_SIZE / 2;

        // 17 keyframes over 1000 ms grow the square from 1.0 to 1.5 and shrink it back; the frames
        // at exactly 1.0, first and last, clear the overlay.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.1f, 1.15f, 1.2f, 1.25f, 1.3f, 1.35f, 1.4f, 1.45f, 1.5f, 1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (Float) animation.getAnimatedValue();
                if (scale == 1.0f) {
                    // clear the focus rectangle
                    Canvas localCanvas = focusRectSv.getHolder().lockCanvas();
                    if (localCanvas != null) {

                        localCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        focusRectSv.getHolder().unlockCanvasAndPost(localCanvas);
                    }
                } else {
                    Canvas localCanvas = focusRectSv.getHolder().lockCanvas();
                    if (localCanvas != null) {
                        // scale around the center of the focus rectangle
                        localCanvas.translate((1f - scale) * (centerX + FOCUST_RECT_SIZE / 2), (1f - scale) * (centerY + FOCUST_RECT_SIZE / 2));
                        localCanvas.scale(scale, scale);
                        // Each frame clears the overlay before drawing, so frames with different
                        // scales do not smear.
                        localCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        localCanvas.drawBitmap(focusRectBitmap, centerX, centerY, paint);
                        focusRectSv.getHolder().unlockCanvasAndPost(localCanvas);
                    }
                }

            }
        });

        animator.setDuration(1000);
        animator.start();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the client and starts the App Indexing view action; onStop ends it with a
        // matching action.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Builds the completed VIEW action that AppIndexApi.start and end both use to describe this
     * screen.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("CustomCamera Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

}
