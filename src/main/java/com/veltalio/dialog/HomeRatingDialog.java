/*
 * Shows a dialog where the user rates an event and writes a review, after first loading the
 * event's details to fill its header. On creation it shows a progress overlay, requests the event
 * details by GUID, reports the push notification as read and sets the app's pending-messages flag
 * to true. The details response hides the overlay, unlocks the review field and stores the event
 * title. The send button posts the rating with the stored event and transaction ids, then reports
 * the server's answer in a DialogNoTicketsAvailable or a toast. The pending-messages flag is
 * cleared on close, after a successful post, on read or parse errors, and in onStop.
 */
package com.veltalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.NotificationService;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.EventModel;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utils.Connectivity;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRatingDialog extends Dialog {

    private EditText mEtReview;
    private TextView mIvSend;
    /**
     * Sent with the rating to identify the purchase being rated.
     */
    private String transactionID;
    /**
     * Only passed to the analytics event logged once the event details arrive.
     */
    private String bookingCode;
    /**
     * Event id sent with the rating; the event details are fetched by eventGUID instead.
     */
    private String eventID;
    private String eventGUID;
    /**
     * Id of the push notification that is reported as read from onCreate.
     */
    private String pushID;
    private RatingBar mRatingBar;
    private TextView tvEventVenue;
    private TextView tvEventTime;
    private TextView tvEventName;
    private ImageView ivEventImage;
    /**
     * Event title copied from the details response. The rating result and already-posted messages
     * append it, so it is only filled once sendEventWS has succeeded.
     */
    private String title;
    private RelativeLayout mRatingFragment;
    private RelativeLayout rlProgress;
    /**
     * Activity owner, used for preferences, system services and resources, and as the parent of
     * the result dialogs shown after sending.
     */
    private Activity context;
    
    /**
     * Only stores the ids; no view or network work happens until onCreate.
     */
    public HomeRatingDialog(@NonNull Activity context, String eventGUID, String event_id, String transactionid, String pushID, String bookingCode) {
        super(context);
        this.eventID=event_id;
        this.transactionID=transactionid;
        this.bookingCode = bookingCode;
        this.pushID= pushID;
        this.eventGUID = eventGUID;
        this.context = context;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_rating);
        RelativeLayout dialogRatingContainer = (RelativeLayout) findViewById(R.id.rl_event_rating);
        mRatingFragment = (RelativeLayout) findViewById(R.id.ll_event_rating_container);
        mRatingBar = (RatingBar) findViewById(R.id.rbar_event_rate);
        mEtReview = (EditText) findViewById(R.id.et_rating_review);
        mIvSend = (TextView) findViewById(R.id.tv_send_comment_btn);
        tvEventVenue = (TextView) findViewById(R.id.tv_event_venue);
        tvEventTime = (TextView) findViewById(R.id.tv_event_time);
        tvEventName = (TextView) findViewById(R.id.tv_event_name);
        ivEventImage = (ImageView) findViewById(R.id.iv_event_image);
        ImageView mBtnClose = (ImageView) findViewById(R.id.iv_close_btn);
        rlProgress = (RelativeLayout) findViewById(R.id.rl_progress_screen);
        // The overlay stays up until the event detail call answers, whether it succeeds or fails.
        rlProgress.setVisibility(View.VISIBLE);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by hand clears the flag that is set to true at the end of onCreate.
                PostaPlanPreferences.setHasPendingMessages(context,false);
                dismiss();
            }
        });

        // Runs asynchronously; the views its callback fills already exist because they were looked
        // up above.
        sendEventWS(eventGUID);
        // Kept disabled until the details callback enables it, so no review can be typed before
        // the event is known.
        mEtReview.setEnabled(false);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT toggles the keyboard state; the details callback hides the keyboard again
        // once it arrives.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        mEtReview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Resizing the window on focus keeps the review field and send button above the
                // keyboard.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        mIvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWS();
            }
        });

        // Marks that a message dialog is open; the close paths below reset it to false.
        PostaPlanPreferences.setHasPendingMessages(context,true);
        // Fire-and-forget: the response is ignored.
        messageHasBeenRead(pushID);

    }

    /**
     * Fetches the event details and fills the header. The session key and GUID go into one request
     * body built by EndpointCatalog.
     */
    private void sendEventWS(String eventGUID) {
        EventService service = Builder.create()
            .withApiConfig(new ApiConfig())
            .buildEventLambdaService();

        RequestBody body = EndpointCatalog.getEventDetail(PostaPlanPreferences.getLoginSessionKey(getContext()), eventGUID);
        
        Call<ResponseBody> call = service.getEventDetail(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Both callbacks hide the overlay and enable the review field, so the dialog
                    // does not stay locked after the call ends.
                    rlProgress.setVisibility(View.GONE);
                    mEtReview.setEnabled(true);
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can be null when no view has focus; the inner catch
                        // absorbs that so the details are still shown.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }catch(Exception e){e.printStackTrace();
                    }
                    // A null body means a non-success status; the header then stays empty and
                    // title stays null.
                    if(response.body() != null){
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // The event fields sit inside the top-level "Data" object; a missing key
                        // throws JSONException, which is caught below.
                        jsonObject = jsonObject.getJSONObject("Data");
                        Log.d("","");
                        EventModel eventModel = new EventModel(jsonObject, true);
                        // Logged on each successful details load, before any view is filled.
                        registerUsedTicketPixel(eventModel.eventVenue,bookingCode,eventModel.getEventId());
                        // Only the first gallery entry is shown; with no gallery, the image view
                        // keeps whatever the layout gives it.
                        if(eventModel.galleryBean != null && eventModel.galleryBean.size()>0) {
                            // Skipping the memory cache while keeping the disk cache means later
                            // loads come from disk. The placeholder drawable shows if loading
                            // fails.
                            Glide.with(HomeRatingDialog.this.getContext())
                                    .load(eventModel.galleryBean.get(0).getURL())
                                    .apply(new RequestOptions()
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(context.getResources().getDrawable(R.drawable.placeholder)))
                                    .transition(GenericTransitionOptions.with(R.anim.fade_in))
                                    .into(ivEventImage);
                        }
                        tvEventVenue.setText(eventModel.eventVenue);
                        tvEventTime.setText(eventModel.eventCreateDate);
                        tvEventName.setText(eventModel.eventTitle);
                        // Saved for the messages built in sendWS.
                        title = eventModel.eventTitle;
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                rlProgress.setVisibility(View.GONE);
                mEtReview.setEnabled(true);
                t.printStackTrace();
            }
        });
    }

    /**
     * Logs a "Used Ticket" analytics event with the venue, the booking code, the stored user id
     * and the event id as text; for example, id 42 becomes "42".
     */
    private void registerUsedTicketPixel(String eventVenue, String bookingCode, int eventId) {
        Bundle params = new Bundle();
        params.putString("Venue", eventVenue);
        params.putString("Booking Code", bookingCode);
        params.putString("user ID", PostaPlanPreferences.getUserId(context));
        params.putString("event ID", Integer.toString(eventId));

        PostaPlanApplication.getAppEventLogger().logEvent("Used Ticket", params);
    }

    /**
     * Posts the rating and review. The send button stays disabled from here until an error path
     * re-enables it or the dialog is dismissed, which blocks double taps.
     */
    private void sendWS() {
        mIvSend.setEnabled(false);
        rlProgress.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtReview.getWindowToken(), 0);
        // When offline, the call is skipped and the same toast-and-unlock path as a network
        // failure is taken.
        if (Connectivity.isConnected(getContext())) {
            TicketsService mTicketsService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildTicketsService();

            // The float rating is truncated, so 3.5 stars is sent as 3; the review text may be
            // empty.
            Call<ResponseBody> mCall = mTicketsService.sendRating(eventID, PostaPlanPreferences.getLoginSessionKey(getContext()), (int) mRatingBar.getRating(), transactionID, mEtReview.getText().toString());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        rlProgress.setVisibility(View.GONE);
                        // A body exists only on a success status; the dialog then closes even if
                        // the body does not parse.
                        if (response.body() != null) {
                            String responseBody = response.body().string();
                            BaseNewParser parser = new BaseNewParser();
                            if (parser.parse(responseBody)) {
                                JSONObject json = parser.getDataObject();
                                if (json != null) {
                                    // The message joins rating_1, the Rating value from the
                                    // response, rating_2 and the title, separated by spaces.
                                    DialogNoTicketsAvailable mDialogRatingError = new DialogNoTicketsAvailable(context, null, context.getResources().getString(R.string.tickets), getContext().getString(R.string.rating_1) + " " + json.getString("Rating") + " " + getContext().getString(R.string.rating_2) + " " + title);
                                    mDialogRatingError.show();
                                }
                            }
                            PostaPlanPreferences.setHasPendingMessages(context,false);
                            dismiss();
                            mIvSend.setEnabled(true);
                        } else if (response.errorBody() != null) {
                            mIvSend.setEnabled(true);
                            String responseErrorBody = response.errorBody().string();
                            BaseNewParser parser = new BaseNewParser();
                            if (parser.parse(responseErrorBody)) {
                                JSONObject json = parser.getDataObject();
                                if (json != null) {
                                    // 409: a rating for this event was already posted
                                    if (json.getInt("code") == 409) {
                                        // The text is joined without a space before the title and
                                        // ends with a period.
                                        DialogNoTicketsAvailable mDialogRatingError = new DialogNoTicketsAvailable(context, null, context.getResources().getString(R.string.tickets), getContext().getString(R.string.rating_already_posted) + title + ".");
                                        mDialogRatingError.show();
                                    } else {
                                        // Any other code in the error data gets a generic toast;
                                        // an error body that does not parse shows nothing.
                                        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } catch (IOException | JSONException e) {
                        // A read or parse failure closes the dialog and clears the flag rather
                        // than leaving the progress overlay up.
                        PostaPlanPreferences.setHasPendingMessages(context,false);
                        dismiss();
                        rlProgress.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures keep the dialog open and unlock the button for another
                    // try.
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                    mIvSend.setEnabled(true);
                    rlProgress.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            mIvSend.setEnabled(true);
            rlProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the server the push notification was read; the result is not used and failures are
     * only printed.
     */
    private void messageHasBeenRead(String pushID)
    {
        NotificationService sessionService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildNotificationService();

        Call<ResponseBody> callNotificationRead = sessionService.notificationRead(pushID, PostaPlanPreferences.getLoginSessionKey(context));

        callNotificationRead.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                t.printStackTrace();
            }
        });
    }

        @Override
        protected void onStop() {
            super.onStop();
            // Dialog calls onStop on each dismissal, so the flag is also cleared when the dialog
            // closes by back press or by an outside touch.
            PostaPlanPreferences.setHasPendingMessages(context,false);
        }

    }
