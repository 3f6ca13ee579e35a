/*
 * onCreate chooses where the photo comes from, and either way it ends up as a file path in
 * mImagePath, which showImage loads into the preview and the filter pager. Each filter picked in
 * the pager comes back through onGpuImageFilterChosenListener and is kept in mFilter, so the
 * preview and the upload use the same filter. Upload runs three steps in order: saveFilteredImage
 * writes a filtered JPEG, uploadImage sends it and gets back a media record, and addEventMedia
 * attaches that record to the event. Each step starts only after the one before it succeeds, and a
 * failure at any step shows a dialog and leaves the screen open.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.veltalio.adapter.ImageFilterAdapter;
import com.veltalio.camera.CustomCameraActivity;
import com.veltalio.camera.ImageHelper;
import com.veltalio.dialog.DialogLoadingSpinner;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnGpuImageFilterChosenListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.FilterList;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.NewMessage;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a photo to an event ("eventGuid"). From a finished event (mComingFrom 401) the photo picked
 * from the gallery comes as "ImageFilePath"; from an event's detail, the feed or the welcome pop-up
 * (402) the photo is taken here with CustomCameraActivity. The photo is shown large with GPUImage
 * and the filters below it (ImageFilterAdapter); Upload sends the photo with the chosen filter
 * applied and adds it to the event, as the other photo uploads do. When "isEventjoined" is true
 * (the user is not attending: no presence, INVITED or NOT_ATTENDING) the user is then marked as
 * attending. The screen returns RESULT_OK once the photo is in the event, RESULT_CANCELED otherwise.
 */
public class PhotoAddImageFilterActivity extends BaseActivity implements OnGpuImageFilterChosenListener, View.OnClickListener {

    /**
     * The filters offered; showImage adds each of these 23 values exactly once, in an order
     * different from this declaration.
     */
    public enum FilterType {
        CONTRAST, NORMAL, SEPIA, LOOKUP_AMATORKA, VIGNETTE, TONE_CURVE, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE,
        I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN,
        I_XPROII
    }

    /**
     * Request code that ties the camera's result to onActivityResult; results with other codes are
     * not handled there.
     */
    private static final int REQ_CODE_CAMERA = 1;

    private Context mContext;
    private GPUImageView mGpuImageView;
    private ViewPager mFilterVp;
    private DialogLoadingSpinner mLoadingSpinner;
    /**
     * Null until a filter is chosen; saving then uses a plain GPUImageFilter, which leaves the
     * photo unchanged.
     */
    private GPUImageFilter mFilter;
    private String mEventGuid;
    /**
     * Read from EVENT_JOINED, and false when the extra is missing; only addEventMedia reads it.
     */
    private boolean isEventjoined;
    /**
     * Null until a photo arrives from the intent or the camera; the upload button does nothing
     * while it is null.
     */
    private String mImagePath;

    public static Intent getIntent(Context context) {
        return new Intent(context, PhotoAddImageFilterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_add_image_filter);
        mContext = this;
        mEventGuid = getIntent().getStringExtra(AppConstant.EVENTID);
        isEventjoined = getIntent().getBooleanExtra(AppConstant.EVENT_JOINED, false);
        mGpuImageView = (GPUImageView) findViewById(R.id.upload_image_iv);
        mFilterVp = (ViewPager) findViewById(R.id.filter_vp);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.upload_btn).setOnClickListener(this);
        mLoadingSpinner = new DialogLoadingSpinner(this);

        // Only EVENT_FINALIZE takes the path from the intent; any other value, or no extra at all,
        // opens the camera first.
        if (getIntent().getIntExtra(AppConstant.COMING_FROM, 0) == AppConstant.EVENT_FINALIZE) {
            mImagePath = getIntent().getStringExtra(AppConstant.IMAGE_FILE_PATH);
            showImage();
        } else {
            // No photo is shown until the camera returns; onActivityResult then either loads the
            // photo or closes this screen.
            startActivityForResult(new Intent(this, CustomCameraActivity.class), REQ_CODE_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_CAMERA) {
            if (resultCode == RESULT_OK && data != null && data.getParcelableExtra("newMessage") != null) {
                // The camera saved the photo to a file; reading its message back gives that file in
                // NewMessage.imagePath.
                mImagePath = NewMessage.imagePath;
                showImage();
            } else {
                // A cancelled or empty camera result closes this screen too, so it never stays
                // open with no photo to filter.
                setResult(RESULT_CANCELED);
                finishActivityWithAnim();
            }
        }
    }

    private void showImage() {
        File imageFile = new File(mImagePath);
        // The preview and the filter thumbnails are given the same file, so they all show the same
        // photo.
        mGpuImageView.setImage(imageFile);
        // Page 0 starts selected in the adapter, so it is the photo as it is.
        FilterList filterList = new FilterList();
        filterList.addFilter("Normal", FilterType.NORMAL);
        filterList.addFilter("1977", FilterType.I_1977);
        filterList.addFilter("Amaro", FilterType.I_AMARO);
        filterList.addFilter("Brannan", FilterType.I_BRANNAN);
        filterList.addFilter("Earlybird", FilterType.I_EARLYBIRD);
        filterList.addFilter("Hefe", FilterType.I_HEFE);
        filterList.addFilter("Hudson", FilterType.I_HUDSON);
        filterList.addFilter("Inkwell", FilterType.I_INKWELL);
        filterList.addFilter("Lomo", FilterType.I_LOMO);
        filterList.addFilter("Lord Kelvin", FilterType.I_LORDKELVIN);
        filterList.addFilter("Nashville", FilterType.I_NASHVILLE);
        filterList.addFilter("Rise", FilterType.I_RISE);
        filterList.addFilter("Sierra", FilterType.I_SIERRA);
        filterList.addFilter("Sutro", FilterType.I_SUTRO);
        filterList.addFilter("Toaster", FilterType.I_TOASTER);
        filterList.addFilter("Valencia", FilterType.I_VALENCIA);
        filterList.addFilter("Walden", FilterType.I_WALDEN);
        filterList.addFilter("Xpro II", FilterType.I_XPROII);
        filterList.addFilter("Contrast", FilterType.CONTRAST);
        filterList.addFilter("Sepia", FilterType.SEPIA);
        filterList.addFilter("Amatorka", FilterType.LOOKUP_AMATORKA);
        filterList.addFilter("Vignette", FilterType.VIGNETTE);
        filterList.addFilter("Tone Curve", FilterType.TONE_CURVE);
        mFilterVp.setAdapter(new ImageFilterAdapter(this, imageFile, this, filterList));
    }

    @Override
    public void onGpuImageFilterChosenListener(GPUImageFilter filter) {
        mFilter = filter;
        mGpuImageView.setFilter(filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                setResult(RESULT_CANCELED);
                finishActivityWithAnim();
                break;
            case R.id.upload_btn:
                // Upload starts only when there is a photo and ShowDialogIfOffline returns true;
                // otherwise the tap does nothing more here.
                if (mImagePath != null && Utility.ShowDialogIfOffline(mContext)) {
                    uploadImage();
                }
                break;
        }
    }

    /**
     * Uploads the filtered photo as event media, as EventDetailFinalizeActivity uploads its photos,
     * then adds it to the event.
     */
    private void uploadImage() {
        File filePhoto;
        try {
            // The filtered JPEG is written before the spinner appears, so a failed save shows a
            // dialog and sends no request.
            filePhoto = saveFilteredImage();
        } catch (IOException e) {
            DialogUtil.showOkDialog(mContext, getString(R.string.error_profile_pic));
            return;
        }
        mLoadingSpinner.show();
        SessionService sessionService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
        // Two plain-text parts go with the photo; the file part is named "qqfile" and carries the
        // saved JPEG under its own file name.
        RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "eventmedia");
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
        MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(), RequestBody.create(MediaType.parse("image/*"), filePhoto));
        sessionService.uploadPhoto(pType, dType, fbody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BaseParser parser = new BaseParser();
                // The data object's MediaGUID, ImageName and ImageServerPath become the
                // ImageUpload passed to addEventMedia, and the spinner stays up until that second
                // request answers.
                JSONObject object = parser.parse(Utility.readBody(response)) ? parser.getDataObject() : null;
                if (object != null) {
                    addEventMedia(new ImageUpload(object.optString("MediaGUID"), object.optString("ImageName"), object.optString("ImageServerPath")));
                } else {
                    mLoadingSpinner.dismiss();
                    // A body that does not parse, or has no data object, shows the parser's
                    // message and leaves the screen open for another try.
                    DialogUtil.showOkDialog(mContext, parser.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mLoadingSpinner.dismiss();
                DialogUtil.showOkDialog(mContext, getString(R.string.Network_erro));
            }
        });
    }

    private void addEventMedia(ImageUpload imageUpload) {
        final EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getAddEventMedia(EndpointCatalog.getAddEventMedia(mContext, mEventGuid, imageUpload)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first, because both outcomes below end the wait.
                mLoadingSpinner.dismiss();
                BaseParser parser = new BaseParser();
                if (parser.parse(Utility.readBody(response)) && parser.getResponseCode().equals("200")) {
                    // The presence update is sent only once the photo is in the event, and the
                    // screen closes without waiting for its answer.
                    if (isEventjoined) {
                        // Fire and forget, as the welcome pop-up sends its presence.
                        eventService.getUpdateEventPresence(EndpointCatalog.updateEventPresence(PostaPlanPreferences.getLoginSessionKey(mContext), mEventGuid, "ATTENDING")).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
                    }
                    Utility.ShowToast(parser.getMessage(), mContext);
                    setResult(RESULT_OK);
                    finishActivityWithAnim();
                } else {
                    // The screen stays open, so Upload can be pressed again; each press writes a
                    // new file to the cache.
                    DialogUtil.showOkDialog(mContext, parser.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mLoadingSpinner.dismiss();
                DialogUtil.showOkDialog(mContext, getString(R.string.Network_erro));
            }
        });
    }

    /**
     * Renders the photo through the chosen filter (none: the photo as it is) into a JPEG in the
     * cache folder. The photo is decoded no larger than the screen and turned upright by its EXIF
     * orientation, as GPUImage shows it.
     */
    private File saveFilteredImage() throws IOException {
        // Decodes only the size first, then doubles inSampleSize while halving once more would
        // still leave the longer side at least the screen's longer side. For a 4000x3000 photo on
        // a 1080x1920 screen: 4000/2 = 2000 >= 1920 gives 2, then 4000/4 = 1000 < 1920 stops, so
        // the photo decodes at 2000x1500.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mImagePath, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        options.inSampleSize = 1;
        // If the file cannot be read, the bounds decode leaves the sizes at -1, the loop never
        // runs, and the full decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(mImagePath, options);
        if (photo == null) {
            throw new IOException("Cannot read " + mImagePath);
        }
        // Only the three rotations are handled: a missing tag reads as ORIENTATION_NORMAL, and
        // flipped orientations stay as decoded. An IOException from ExifInterface reaches
        // uploadImage's dialog.
        switch (new ExifInterface(mImagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                photo = ImageHelper.getRotatedBitmap(photo, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                photo = ImageHelper.getRotatedBitmap(photo, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                photo = ImageHelper.getRotatedBitmap(photo, 270);
                break;
        }
        GPUImage gpuImage = new GPUImage(mContext);
        gpuImage.setFilter(mFilter != null ? mFilter : new GPUImageFilter());
        Bitmap filtered = gpuImage.getBitmapWithFilterApplied(photo);

        // The time-stamped name gives each save its own file in the cache folder.
        File file = new File(getCacheDir(), "event_photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 90, and the stream is closed in finally even if compress throws, so the
            // file is returned only after a finished write.
            filtered.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }
}
