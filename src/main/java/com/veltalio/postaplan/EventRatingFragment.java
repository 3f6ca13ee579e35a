/*
 * Shows a card where the user picks a star rating and writes a review for an event, then posts
 * both through TicketsService.sendRating. newInstance packs the event ID, transaction ID, title
 * and a Parcelable finish listener into the arguments bundle, and onCreate reads them back into
 * fields. onCreateView wires the views: the send icon is tinted and acts only when the rating is
 * above zero and the text is non-empty, and a tap outside the card hides the keyboard and pops the
 * fragment. sendWS swaps the card for a progress bar and enqueues the request. On success it shows
 * a confirmation dialog, logs an analytics event, pops the fragment and notifies the listener; on
 * errors it either restores the card or pops with a toast.
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.veltalio.dialog.DialogNoTicketsAvailable;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.listener.OnFinishReviewListener;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utils.Connectivity;
import com.veltalio.utils.OnBackPressedListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRatingFragment extends Fragment implements OnBackPressedListener {

    /**
     * Event and transaction IDs go unchanged into the sendRating call; eventID is also logged with
     * the analytics event.
     */
    private String eventID;
    private String transactionID;
    private String title;
    /**
     * Called after a successful response or after a read or parse exception, so the host can react
     * once the review is done.
     */
    private OnFinishReviewListener mOnFinishReviewListener;
    private RelativeLayout mFragmentContainer;
    private ImageView mIvSend;
    private EditText mEtReview;
    private RatingBar mRatingBar;
    private LinearLayout mRatingFragment;
    private ProgressBar mPbProgressRating;

    /**
     * Keys shared by newInstance, which writes the arguments bundle, and onCreate, which reads it
     * back.
     */
    private static final String ID_EVENT = "eventID";
    private static final String FINISH_LISTENER = "listener";
    private static final String ID_TRANSACTION = "transactionID";
    private static final String TITLE_STRING = "title";

    /**
     * The listener must be Parcelable because it travels in the arguments bundle, and onCreate
     * casts it back to OnFinishReviewListener.
     */
    public static EventRatingFragment newInstance(String eventID, String transactionID, String title, OnFinishReviewListener mOnFinishReviewListener) {

        EventRatingFragment fragment = new EventRatingFragment();
        Bundle args = new Bundle();
        args.putString(ID_EVENT, eventID);
        args.putString(ID_TRANSACTION, transactionID);
        args.putString(TITLE_STRING, title);
        args.putParcelable(FINISH_LISTENER, mOnFinishReviewListener);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments every field stays null, including the listener.
        if (getArguments() != null) {
            eventID = getArguments().getString(ID_EVENT);
            transactionID = getArguments().getString(ID_TRANSACTION);
            title = getArguments().getString(TITLE_STRING);
            mOnFinishReviewListener = (OnFinishReviewListener) getArguments().getParcelable(FINISH_LISTENER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_rating, container, false);

        mFragmentContainer = (RelativeLayout) view.findViewById(R.id.rl_event_rating);
        mRatingFragment = (LinearLayout) view.findViewById(R.id.ll_event_rating_container);
        mRatingBar = (RatingBar) view.findViewById(R.id.rbar_event_rate);
        mEtReview = (EditText) view.findViewById(R.id.et_rating_review);
        mIvSend = (ImageView) view.findViewById(R.id.btn_send_rating);
        mPbProgressRating = (ProgressBar) view.findViewById(R.id.progress_rating);

        // Tapping the outer area dismisses the card, hiding the keyboard through the review
        // field's window token before the fragment is popped.
        mFragmentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtReview.getWindowToken(), 0);
                ((FragmentActivity)getContext()).getSupportFragmentManager().popBackStackImmediate();
            }
        });

        mRatingFragment.setVisibility(View.VISIBLE);
        // Giving the card its own click listener makes it consume taps, so taps inside it never
        // reach the container's dismiss handler.
        mRatingFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // block clicks on mRatingFragment
            }
        });


        mIvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 3 stars with "Great" sends; 0 stars or empty text does nothing
                // beyond leaving the icon untinted.
                if (!mEtReview.getText().toString().equals("") && mRatingBar.getRating() > 0) {
                    sendWS();
                }
            }
        });

        mEtReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both this watcher and the rating listener apply the same rule, so the tint
                // follows whichever input changed last; setColorFilter(0) clears the tint.
                if (mRatingBar.getRating() > 0 && s.toString().length() > 0) {
                    mIvSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    mIvSend.setColorFilter(0);
                }
            }
        });

        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                // Reads the bar directly instead of the v parameter; both hold the new rating.
                if (mRatingBar.getRating() > 0 && mEtReview.getText().toString().length() > 0 ) {
                    mIvSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    mIvSend.setColorFilter(0);
                }

            }
        });

        // The review field takes focus and the keyboard is forced open as soon as the card is
        // created.
        mEtReview.setFocusableInTouchMode(true);
        mEtReview.setFocusable(true);
        mEtReview.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        getFragmentManager();

        return view;
    }

    private void  sendWS () {

        // Disabling the icon blocks a second send while this request is pending; each failure
        // branch except the IOException/JSONException catch re-enables it.
        mIvSend.setEnabled(false);
        mRatingFragment.setVisibility(View.GONE);
        mPbProgressRating.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtReview.getWindowToken(), 0);


        // When there is no connection, no request is made and the card comes back with an error.
        if (Connectivity.isConnected(getContext())) {
            // A fresh service is built for every send.
            TicketsService mTicketsService = Builder.create().withApiConfig(new ApiConfig()).buildTicketsService();
            Call<ResponseBody> mCall = mTicketsService.sendRating(eventID,
                    PostaPlanPreferences.getLoginSessionKey(getContext()), (int) mRatingBar.getRating(), transactionID, mEtReview.getText().toString());
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A tap outside the card may have closed this fragment while the request ran.
                    if (!isAdded()) {
                        return;
                    }

                    try {
                        if (response.body() != null) {
                            // string() consumes the body stream; a read failure throws IOException
                            // into the catch below.
                            String json = response.body().string();

                            BaseNewParser newParseRating = new BaseNewParser();
                            // If parsing fails or there is no data object, no dialog or analytics
                            // event appears, but the fragment is still popped and the listener
                            // notified.
                            if (newParseRating.parse(json)) {
                                JSONObject json2 = newParseRating.getDataObject();
                                if (json2 != null) {
                                    mPbProgressRating.setVisibility(View.GONE);
                                    // The dialog uses the "Rating" value returned by the server,
                                    // not the local bar value, framed by rating_1 and rating_2 and
                                    // followed by the title.
                                    new DialogNoTicketsAvailable(getActivity(), null, getResources().getString(R.string.tickets), getContext().getString(R.string.rating_1) + " " + json2.getString("Rating") + " " + getContext().getString(R.string.rating_2) + " " + title).show();
                                    rateEventRegisterPixel(title, json2.getString("Rating"));
                                }
                            }
                            ((FragmentActivity)getContext()).getSupportFragmentManager().popBackStackImmediate();
                            mIvSend.setEnabled(true);
                            mOnFinishReviewListener.onReviewFinish();
                        } else {
                            // Retrofit leaves body() null for non-2xx responses. A "code" of 409
                            // inside the data shows a dialog, any other an error, and the fragment
                            // stays on the back stack with its card back.
                            mPbProgressRating.setVisibility(View.GONE);
                            mRatingFragment.setVisibility(View.VISIBLE);
                            mIvSend.setEnabled(true);
                            if (response.errorBody() != null) {
                                String json = response.errorBody().string();
                                BaseNewParser newParseRating = new BaseNewParser();
                                if (newParseRating.parse(json)) {
                                    JSONObject rating = newParseRating.getDataObject();
                                    if (rating != null) {
                                        // A missing or non-integer "code" throws JSONException,
                                        // which the catch handles by popping the fragment and
                                        // notifying the listener.
                                        if (rating.getInt("code") == 409) {
                                            // The already-posted message is followed directly by
                                            // the title and a closing period.
                                            new DialogNoTicketsAvailable(getActivity(), null, getResources().getString(R.string.tickets), getContext().getString(R.string.rating_already_posted) + "" + title + ".").show();
                                        } else {
                                            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }

                        }
                    } catch (IOException | JSONException e) {
                        // Any IOException or JSONException is treated as finished: the fragment is
                        // popped and the listener notified without a toast.
                        getFragmentManager().popBackStackImmediate();
                        mOnFinishReviewListener.onReviewFinish();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (!isAdded()) {
                            return;
                        }
                        ((FragmentActivity)getContext()).getSupportFragmentManager().popBackStackImmediate();
                        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                        mIvSend.setEnabled(true);
                }
            });
        } else {
            // Offline, no request is made; the progress bar is hidden and the card restored so the
            // user can retry.
            Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            mPbProgressRating.setVisibility(View.GONE);
            mRatingFragment.setVisibility(View.VISIBLE);
            mIvSend.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Logs a "Rated Event" analytics event with the event name, the server-returned rating, the
     * user ID when a context is available, and the event ID; it is called only after a successful
     * parse with a data object.
     */
    private void rateEventRegisterPixel(String eventName, String rating) {
        Bundle params = new Bundle();
        params.putString("Event Name", eventName);
        params.putString("Rating", rating);
        // The user ID is read through the context, so it is left out of the bundle when the
        // fragment has no context.
        if (getContext() != null) {
            params.putString("user ID", PostaPlanPreferences.getUserId(getContext()));
        }
        params.putString("event ID", eventID);
        PostaPlanApplication.getAppEventLogger().logEvent("Rated Event", params);
    }
}
