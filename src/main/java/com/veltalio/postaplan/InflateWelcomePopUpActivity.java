/*
 * Shows live events one at a time as pop-up cards over a transparent, untitled window, starting
 * from the static `nLiveEventList` and/or `mEventDetail` that a caller fills before starting the
 * activity. `setEventView` builds each card. It sends an ATTENDING presence update, swaps the card
 * layout in with zoom animations and binds the title, venue and image. The close and arrow buttons
 * call `getNextEventModel`, which uses `listPos` as the index of the next unshown event and
 * finishes the screen once the list runs out. The camera button appears only for a live event
 * within its radius and opens the photo screen. Returned images go through `uploadImage` and then
 * `UploadEventImageRequest`, which attaches the uploaded media to `selectedEventModel`.
 */
package com.veltalio.postaplan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.FileUploadUtil;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.EventModel;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InflateWelcomePopUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and shared with the caller; each event is marked `isLiveEventShown` as its card is
     * shown.
     */
    public static List<EventModel> nLiveEventList;
    private InflateWelcomeViewHolder inflateWelcomeViewHolder;
    private Context context;
    /**
     * Static single event; when set, it is displayed after, and in place of, any card from the
     * list.
     */
    public static EventModel mEventDetail;
    /**
     * Event whose card is current; `UploadEventImageRequest` attaches uploaded media to it.
     */
    private EventModel selectedEventModel;
    /**
     * Index of the next list entry to show, so after the first card it equals the number of cards
     * shown so far.
     */
    private int listPos = 0;
    /**
     * Card view currently in the container, kept so the close animation can hide it when the next
     * card arrives.
     */
    private View convertView;
    private FileUploadUtil mFileUploadUtil;
    private String imagePath;
    private Context mContext = this;

    public static Intent getIntent(Context context) {
        return new Intent(context, InflateWelcomePopUpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.activity_inflate_welcome_pop_up);
        context = this;
        mFileUploadUtil = new FileUploadUtil(context);
        inflateWelcomeViewHolder = new InflateWelcomeViewHolder(findViewById(R.id.container_rl));
        // The first list entry is consumed here, so `listPos` becomes 1 before any button is
        // pressed.
        if (nLiveEventList != null && nLiveEventList.size() > 0) {
            selectedEventModel = nLiveEventList.get(listPos);
            selectedEventModel.isLiveEventShown = true;
            nLiveEventList.set(listPos, selectedEventModel);
            listPos++;
            setEventView(selectedEventModel);
        }
        // If both sources are set, `setEventView` runs twice, and the list card is replaced by
        // `mEventDetail` while `listPos` stays 1.
        if (mEventDetail != null) {
            selectedEventModel = mEventDetail;
            setEventView(selectedEventModel);
        }
    }

    /**
     * Returns the straight-line distance in metres from the device's current position, taken from
     * `Utility`, to the event's coordinates. The event's latitude and longitude are stored as
     * strings, so a non-numeric value throws `NumberFormatException` here.
     */
    public float getLocation(LocationDao eventLocationDao) {
        Location current_loc = new Location("currentLoc");
        LatLong latlng = Utility.getCurrentLatLng(mContext);
        current_loc.setLatitude(latlng.getLatitude());
        current_loc.setLongitude(latlng.getLogitude());
        Location event_locations = new Location("eventLoc");
        event_locations.setLatitude(Double.parseDouble(eventLocationDao.getLatitude()));
        event_locations.setLongitude(Double.parseDouble(eventLocationDao.getLongitude()));
        return current_loc.distanceTo(event_locations);
    }

    /**
     * Rebuilds the container around a freshly inflated card for `eventModel`. Every call also
     * sends an ATTENDING presence update for that event.
     */
    private void setEventView(final EventModel eventModel) {
        getUpdateEventPresence(eventModel.eventGuid, EventDetailParallaxActivity.EventUpdateFilterType.ATTENDING.toString());
        // The old card is removed first, so the zoom-out below animates the container while the
        // previous `convertView` is no longer attached.
        inflateWelcomeViewHolder.mContainerRl.removeAllViews();
        // `listPos` is 0 only before the first list card is consumed, so the very first card opens
        // without a close animation.
        if (listPos != 0) {
            closelayoutAnimation(inflateWelcomeViewHolder.mContainerRl, convertView);
        }
        convertView = getLayoutInflater().inflate(R.layout.inflate_welcome_pop_up, null, false);
        openLayoutAnimation(inflateWelcomeViewHolder.mContainerRl, convertView);
        final InflateWelcomePopUpViewHolder popUpViewHolder = new InflateWelcomePopUpViewHolder(convertView.findViewById(R.id.container_rl));
        popUpViewHolder.mTitleTv.setText(eventModel.eventTitle);
        popUpViewHolder.mSubTitleTv.setText(eventModel.eventVenue);
        // The first uploaded event image is preferred, and the small cover image path is the
        // fallback.
        if (eventModel.eventImageUpload != null && eventModel.eventImageUpload.size() > 0) {
            setImage(popUpViewHolder.mEventIv, eventModel.eventImageUpload.get(0).MediaName);
        } else {
            setImage(popUpViewHolder.mEventIv, eventModel.eventSmallCoverImagePath);
        }
        // Closing only advances to the next event and does not open anything.
        popUpViewHolder.mCloseImIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextEventModel();
            }
        });
        popUpViewHolder.mArrowImIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances first, so the next card (or finishing) is already in place when the
                // user returns from the detail screen.
                getNextEventModel();
                startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("mComingFrom", "WELCOME").putExtra("eventName", eventModel.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
            }
        });
        // The camera is offered only when the event is live and the device is no farther than
        // `eventRadius` from it. For example, a distance of 150 with a radius of 200 shows the
        // button, and a distance of 250 hides it.
        if (eventModel.eventIsLive && getLocation(eventModel.eventLocationDao) <= eventModel.eventRadius) {
            popUpViewHolder.mCameraImIb.setVisibility(View.VISIBLE);
        }
        else {
            popUpViewHolder.mCameraImIb.setVisibility(View.INVISIBLE);
        }
        popUpViewHolder.mCameraImIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `isEventjoined` is true when the presence is empty, INVITED or NOT_ATTENDING, so
                // for ATTENDING it is false. The result returns under `VIEW_ADD_IMAGE`.
                startActivityForResultWithAnim(PhotoAddImageFilterActivity.getIntent(context).putExtra("eventGuid", eventModel.eventGuid).putExtra("mComingFrom", AppConstant.EVENT_DETAIL).putExtra("isEventjoined", (eventModel.eventPresence.equalsIgnoreCase("") || eventModel.eventPresence.equalsIgnoreCase("INVITED") || eventModel.eventPresence.equalsIgnoreCase("NOT_ATTENDING")) ? true : false), AppConstant.VIEW_ADD_IMAGE);
            }
        });
    }

    /**
     * Asynchronous request; neither callback reads the response or changes any state of the
     * screen.
     */
    private void getUpdateEventPresence(String EventId, String TargetPresence) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getUpdateEventPresence(EndpointCatalog.updateEventPresence(PostaPlanPreferences.getLoginSessionKey(this), EventId, TargetPresence)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Adds the card and zooms the whole container in. The card stays GONE while the animation runs
     * and becomes VISIBLE when it ends.
     */
    private void openLayoutAnimation(RelativeLayout mContainerRl, final View convertView) {
        mContainerRl.addView(convertView);
        mContainerRl.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        mContainerRl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Zooms the container out while hiding the given previous card; the card is made VISIBLE again
     * when the animation ends.
     */
    private void closelayoutAnimation(RelativeLayout mContainerRl, final View convertView) {
        mContainerRl.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        mContainerRl.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                convertView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                convertView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery picks and request code 1001 hand an image URI to the crop flow of
        // `FileUploadUtil`. Request code 1002 uploads a bitmap returned in the result extras.
        switch (requestCode) {
            case AppConstant.REQ_CODE_GALLARY:
                if (data != null && resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    mFileUploadUtil.startCropImageActivityProfile(selectedImage);
                }
                break;
            // Unlike the gallery case, neither `data` nor `resultCode` is checked before cropping
            // the captured image URI.
            case 1001:
                mFileUploadUtil.startCropImageActivityProfile(mFileUploadUtil.getCaptureImageUri());
                break;
            case 1002:
                if (data != null && data.getExtras() != null) {
                    Bitmap mPhotoBitmap = (Bitmap) data.getExtras().get("data");
                    // The bitmap is written into MediaStore and its file path is read back,
                    // because the multipart upload needs a `File`.
                    File finalFilePath = new File(getRealPathFromURI(getImageUri(context, mPhotoBitmap)));
                    Utility.showLog(finalFilePath.getAbsolutePath());
                    imagePath = finalFilePath.getAbsolutePath();
                    uploadImage();
                }
                break;
            // A successful return from the photo screen closes this screen rather than moving to
            // the next event.
            case AppConstant.VIEW_ADD_IMAGE:
                if (data != null && resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    /**
     * Saves the bitmap into the MediaStore images table with the title "Title" and returns the
     * content URI string that `insertImage` gives back, parsed as a `Uri`.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row that the content resolver returns for the URI. The
     * cursor is closed in `finally` even when reading fails.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Sends `imagePath` as a multipart upload and passes the server's media details on to
     * `UploadEventImageRequest`.
     */
    protected void uploadImage() {
        File filePhoto = new File(imagePath);

        SessionService userService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();

        // Two plain-text parts go with the file: the values "eventmedia" and "AndroidPhone"; the
        // file itself goes in the form field "qqfile".
        RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "eventmedia");
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
        MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(), RequestBody.create(MediaType.parse("image/*"), filePhoto));

        userService.uploadPhoto(pType, dType, fbody).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // An `IOException` while reading the body leaves `json` null, which falls
                    // through to the network error dialog.
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    try {
                        // Missing keys in "Data" become empty strings through optString. A reply
                        // without "Data" shows an error.
                        JSONObject object = new JSONObject(json).getJSONObject("Data");
                        String mediaName = object.optString("ImageName");
                        String MediaGuid = object.optString("MediaGUID");
                        String imageServerPath = object.optString("ImageServerPath");
                        ImageUpload imageUpload = new ImageUpload(MediaGuid, mediaName, imageServerPath);
                        UploadEventImageRequest(selectedEventModel, imageUpload);
                    } catch (JSONException e) {
                        DialogUtil.showOkDialog(context, R.string.Network_erro, R.string.Try_again);
                    }
                } else {
                    DialogUtil.showOkDialog(context, R.string.Network_erro, R.string.Try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.showOkDialog(context, R.string.Network_erro, R.string.Try_again);
            }
        });
    }

    /**
     * Links the uploaded image to the event on the server. `BaseParser` decides success, and its
     * message is shown either way.
     */
    protected void UploadEventImageRequest(EventModel eventModel, ImageUpload imageUpload) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getAddEventMedia(EndpointCatalog.getAddEventMedia(this, eventModel.eventGuid, imageUpload)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BaseParser baseParser = new BaseParser();
                if (baseParser.parse(json)) {
                    // On success, pressing OK dismisses the dialog that the click handler takes
                    // from the view's tag, then advances to the next event.
                    DialogUtil.showOkDialog(context, baseParser.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                            getNextEventModel();
                        }
                    });
                } else {
                    DialogUtil.showOkDialog(context, baseParser.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.showOkDialog(context, R.string.Network_erro, R.string.Try_again);
            }
        });
    }

    /**
     * Shows the list entry at `listPos`, or finishes with animation when the list is null, empty
     * or used up. For example, with two events `onCreate` shows index 0 and sets `listPos` to 1.
     * The first call here then shows index 1 and sets `listPos` to 2, and the next call sees 2 ==
     * size and finishes.
     */
    protected void getNextEventModel() {
        if (nLiveEventList != null && nLiveEventList.size() > 0) {
            if (listPos < nLiveEventList.size()) {
                EventModel eventModel = nLiveEventList.get(listPos);
                eventModel.isLiveEventShown = true;
                nLiveEventList.set(listPos, eventModel);
                listPos++;
                setEventView(eventModel);
            } else {
                finishActivityWithAnim();
            }
        } else {
            finishActivityWithAnim();
        }
    }

    /**
     * Loads the URL through AQuery with memory and file caching both on. A null or empty URL
     * leaves the view's image and visibility unchanged.
     */
    private void setImage(ImageView ivImageView, String imageUrl) {
        AQuery aQuery = new AQuery(context);
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
            ivImageView.setVisibility(View.VISIBLE);
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.round = 10;
            aQuery.id(ivImageView).image(imageUrl, true, true);
        }
    }

    /**
     * Holds the activity's root container, into which each card is inflated.
     */
    private class InflateWelcomeViewHolder {
        private RelativeLayout mContainerRl;

        InflateWelcomeViewHolder(View view) {
            mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
        }
    }

    /**
     * Looks up the controls of one inflated card; a new holder is created for every card.
     */
    private class InflateWelcomePopUpViewHolder {
        private ImageButton mCloseImIb, mArrowImIb, mCameraImIb;
        private ImageView mEventIv;
        private TextView mTitleTv, mSubTitleTv;

        InflateWelcomePopUpViewHolder(View view) {
            mCloseImIb = (ImageButton) view.findViewById(R.id.close_im_ib);
            mArrowImIb = (ImageButton) view.findViewById(R.id.arrow_im_ib);
            mEventIv = (ImageView) view.findViewById(R.id.event_iv);
            mTitleTv = (TextView) view.findViewById(R.id.title_tv);
            mSubTitleTv = (TextView) view.findViewById(R.id.sub_title_tv);
            mCameraImIb = (ImageButton) view.findViewById(R.id.camera_im_ib);
        }
    }
}
