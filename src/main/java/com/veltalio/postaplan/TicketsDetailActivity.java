/*
 * Shows the detail of one purchased ticket order and offers the actions around it. onCreate reads
 * the TransactionOrder from the intent. It then either fetches the full order from TicketsService
 * and fills the screen from the response, or, when offline or when the request fails, fills it
 * from the intent's order. fillData does all the filling and wires every click handler, comparing
 * event or coupon dates with the current time to pick the calendar icon, offer a rating fragment,
 * or offer adding the event to the device calendar. Calling support and opening the map both go
 * through validPermissions, which reads fields (requestedTransactionOrder, mapJSON) set just
 * before it, so the permission-result callback can finish the same action.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veltalio.dialog.DialogLoadingSpinner;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.listener.OnFinishReviewListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.DetailOrder;
import com.veltalio.model.EventModel;
import com.veltalio.model.OrderDetail;
import com.veltalio.model.TransactionOrder;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.Utility;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.OnBackPressedListener;
import com.veltalio.utils.UIUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketsDetailActivity extends BaseActivity implements OnBackPressedListener {
    private LinearLayout mRlContainer;
    private TextView mTvName;
    private TextView mTvCategory;
    private TextView mTvVenue;
    private TextView mTvAddress;
    private TextView mTvDate;
    private TextView mTvAdd;
    private TextView mTvAsignSeats;
    private TextView mTvMainText;
    private TextView mTvNumberConfirmation;
    private TextView mTvQR;
    private TextView mTvSubtotal;
    private TextView mTvTotal;
    private TextView mTvCreditCard;
    private TextView mTvResendEmail;
    private LinearLayout mLlTicketsRow;
    private LinearLayout mLlEvents;
    private LinearLayout mLlMaps;
    private LinearLayout mLlRating;
    private LinearLayout mLlResend;
    private View mVLineRating;
    /**
     * Ticket lines of the order; fillData appends the order's details here and builds one row view
     * for each entry whose ticket count is nonzero.
     */
    private ArrayList<DetailOrder> mArrayTickets;
    private View mVLine5;
    private DialogLoadingSpinner loadingDialog;
    private LinearLayout mLlCreditCard;
    private ImageView mIvBrand;
    private String call;
    /**
     * Title of the help-menu item that sends an email; the popup compares item titles against it,
     * and any other item is treated as the call action.
     */
    private String email;
    /**
     * Callback handed to EventRatingFragment; when a review finishes it hides the rating row on
     * this screen.
     */
    private OnFinishReviewListener mOnFinishReviewListener;
    /**
     * Full order parsed from the server response; stays null when the fetch fails or the device is
     * offline, which is why sendOrderDetailEmail falls back to the intent's order.
     */
    private OrderDetail mOrderDetail;
    private ImageView mIvCalendar;
    private ProgressBar mProgressBar;
    /**
     * Raw event JSON for the map screen; the map click sets it just before validPermissions reads
     * it to build an EventModel.
     */
    private JSONObject mapJSON;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult;
     * they also select the action in validPermissions.
     */
    private static final int MAP_PERMISSION = 342;
    private static final int CALL_PERMISSION = 203;
    /**
     * Set checked and requested only for the call action.
     */
    private String[] PERMISSIONS = {android.Manifest.permission.CALL_PHONE};
    /**
     * Order whose support phone gets dialed; saved before a permission request so the result
     * callback can still reach the number after the popup is gone.
     */
    private TransactionOrder requestedTransactionOrder;
    /**
     * Set by fillData when the order total parses to zero; switches the totals section to the free
     * layout with no card row.
     */
    private boolean isFree = false;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;

    /**
     * Launch intent for this screen; callers must add a "TransactionOrder" parcelable extra,
     * because onCreate reads it and, on the online path, calls getTransactionID on it right away.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, TicketsDetailActivity.class);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tickets);
        initToolbar();
        call = getResources().getString(R.string.call_plans);
        email = getResources().getString(R.string.email_plans);
        final TransactionOrder mTransactionOrder = getIntent().getParcelableExtra("TransactionOrder");
        mArrayTickets = new ArrayList<>();
        mRlContainer = (LinearLayout) findViewById(R.id.container_rl);
        mLlEvents = (LinearLayout) findViewById(R.id.ll_events);
        mLlMaps = (LinearLayout) findViewById(R.id.ll_maps);
        mLlRating = (LinearLayout) findViewById(R.id.ll_rating);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvCategory = (TextView) findViewById(R.id.tv_category);
        mTvVenue = (TextView) findViewById(R.id.tv_venue);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mTvAsignSeats = (TextView) findViewById(R.id.tv_asign_seats);
        mTvMainText = (TextView) findViewById(R.id.tv_main_text);
        mTvNumberConfirmation = (TextView) findViewById(R.id.tv_number_confirmation);
        mTvQR = (TextView) findViewById(R.id.tv_QR);
        mTvSubtotal = (TextView) findViewById(R.id.tv_subtotal);
        mTvTotal = (TextView) findViewById(R.id.tv_total);
        mLlCreditCard = (LinearLayout) findViewById(R.id.ll_credit_card);
        mTvCreditCard = (TextView) findViewById(R.id.tv_credit_card);
        mIvBrand = (ImageView) findViewById(R.id.iv_brand);
        mVLine5 = findViewById(R.id.line_5);
        mVLineRating = findViewById(R.id.line_rating);
        mLlResend = (LinearLayout) findViewById(R.id.ll_resend_email);
        mTvResendEmail = (TextView) findViewById(R.id.tv_resend_email);
        loadingDialog = new DialogLoadingSpinner(this);
        mLlTicketsRow = (LinearLayout) findViewById(R.id.ll_tickets_row);
        mIvCalendar = (ImageView) findViewById(R.id.iv_calendar);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        // Online: request the full order and show the progress bar until a callback arrives.
        // Offline: fill straight from the intent's order.
        if (Utility.isOnline(this)) {
            mProgressBar.setVisibility(View.VISIBLE);
            final TicketsService ticketsService = Builder.create()
                    .withApiConfig(new ApiConfig())
                    .buildTicketsService();
            // Requests the order by transaction ID with the stored session key; enqueue returns at
            // once, so the screen is filled later in onResponse or onFailure.
            ticketsService.getOrdersDetail(mTransactionOrder.getTransactionID(), PostaPlanPreferences.getLoginSessionKey((TicketsDetailActivity.this))).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        // Retrofit gives a null body for a non-2xx response, so in that case
                        // nothing is filled and only the progress bar is hidden.
                        if (response.body() != null) {
                            String json = response.body().string();
                            BaseNewParser parser = new BaseNewParser();
                            // BaseNewParser decides whether the payload counts as success; only
                            // its data object is mapped, and the container is shown only once
                            // there is data to put in it.
                            if (parser.parse(json)) {
                                JSONObject parse = parser.getDataObject();
                                if (parse != null) {
                                    mRlContainer.setVisibility(View.VISIBLE);
                                    Gson gson = new GsonBuilder()
                                            .create();
                                    mOrderDetail = gson.fromJson(parse.toString(), OrderDetail.class);
                                    // The typed order fills the text fields, while the raw
                                    // "Transaction"."event" object is kept separately for the map,
                                    // which builds its EventModel from JSON.
                                    fillData(mOrderDetail.getTransaction(), parse.getJSONObject("Transaction").getJSONObject("event"));
                                    // Analytics run only on this success path, which guarantees
                                    // mOrderDetail is set before the Mixpanel properties read it.
                                    registerTicketDetailActivityPixel();
                                    registerTicketDetailActivityMixpanel();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // IOException comes from reading the body; a JSONException here means the
                        // response had no "Transaction" or "event" object, and fillData is not
                        // reached.
                        e.printStackTrace();
                        mProgressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the intent's order is used instead. Its event JSON is
                    // rebuilt by serializing the order with Gson and reading the "event" member,
                    // so this depends on the name Gson gives that field.
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        String mJson = gson.toJson(mTransactionOrder);
                        if (mJson != null) {
                            mRlContainer.setVisibility(View.VISIBLE);
                            fillData(mTransactionOrder, new JSONObject(mJson).getJSONObject("event"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Same fallback as onFailure, run synchronously because no request is made.
            try {
                Gson gson = new Gson();
                String mJson = gson.toJson(mTransactionOrder);
                if (mJson != null) {
                    mRlContainer.setVisibility(View.VISIBLE);
                    fillData(mTransactionOrder, new JSONObject(mJson).getJSONObject("event"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //Se usa como listener para setear un layout no reutilizable
        mOnFinishReviewListener = new OnFinishReviewListener() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }

            @Override
            public void onReviewFinish() {
                // Hiding the row after a review stops the same rating fragment from being offered
                // again on this screen.
                mLlRating.setVisibility(View.GONE);
            }
        };

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates an empty menu so the toolbar shows only the Up button.
        getMenuInflater().inflate(R.menu.menu_blank, menu);
        return true;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void fillData(final TransactionOrder mTransactionOrder, final JSONObject json) {
        // getTotal must hold a numeric string; any total equal to zero, such as "0" or "0.00",
        // marks the order free.
        if (Double.parseDouble(mTransactionOrder.getTotal()) == 0) {
            isFree = true;
        }
        if (mTransactionOrder.getMainIndications() != null)
            mTvMainText.setText(mTransactionOrder.getMainIndications());

        if (mTransactionOrder.getAltIndications() != null) {
            mTvAsignSeats.setText(mTransactionOrder.getAltIndications());
        }
        if (mTransactionOrder.getBottomIndications() != null) {
            mTvResendEmail.setText(mTransactionOrder.getBottomIndications());
        }
        mTvName.setText(mTransactionOrder.getEvent().getTitle());
        mTvVenue.setText(mTransactionOrder.getEvent().getVenue());
        if (mTransactionOrder.getEvent().getLocation() != null) {
            mTvAddress.setText(mTransactionOrder.getEvent().getLocation().getFormattedAddress());
        }

        if (mTransactionOrder.getAltIndications() == null) {
            // Fallback text for orders that carry no alternate (seat) indications.
            mTvAsignSeats.setText(getString(R.string.asiento_sin_asignar));
        }
        mTvNumberConfirmation.setText(" " + mTransactionOrder.getBookingCode());
        // With no card the last-4 text and brand icon keep their layout defaults; otherwise brands
        // are matched by exact uppercase name, and any other name gets the generic card icon.
        if (mTransactionOrder.getCard() != null) {
            mTvCreditCard.setText(" " + mTransactionOrder.getCard().getLast4());
            if ("VISA".equals(mTransactionOrder.getCard().getBrand())) {
                mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.visa));
            } else if ("MASTERCARD".equals(mTransactionOrder.getCard().getBrand())) {
                mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.mastercard));
            } else if ("AMERICANEXPRESS".equals(mTransactionOrder.getCard().getBrand())) {
                mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.amex));
            } else {
                mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.icon_card));
            }
        }
        // Adds a space after each comma for display, e.g. "Music,Rock" becomes "Music, Rock".
        mTvCategory.setText(mTransactionOrder.getEvent().getCategory().getCategoryName().replace(",", ", "));
        final String Date;
        final String DateEnd;
        try {
            // The first detail line decides the date display and event status; with no details the
            // icon, rating row and add-to-calendar link stay as the layout set them.
            if (mTransactionOrder.getDetails() != null && mTransactionOrder.getDetails().size() != 0) {
                if (mTransactionOrder.getDetails().get(0).getEventCoupon() == null) {
                    // Appends the formatted start to whatever label the date view already holds.
                    mTvDate.setText(mTvDate.getText().toString() + " " + DateTimeUtils.getDateFromUTC((mTransactionOrder.getDetails().get(0).getEventDate().getStartDate() + " " + mTransactionOrder.getDetails().get(0).getEventDate().getStartTime())));

                    Date = mTransactionOrder.getDetails().get(0).getEventDate().getStartDate() + " "
                            + mTransactionOrder.getDetails().get(0).getEventDate().getStartTime();
                    DateEnd = mTransactionOrder.getDetails().get(0).getEventDate().getEndDate() + " "
                            + mTransactionOrder.getDetails().get(0).getEventDate().getEndTime();

                    // Start and end strings are parsed as GMT, while now is formatted and
                    // re-parsed in the device zone, which just truncates it to whole seconds; all
                    // three then compare as instants.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String currentDateandTime = Cursdf.format(new Date());
                    Date strDate = sdf.parse(Date);
                    Date currentDate = Cursdf.parse(currentDateandTime);
                    Date strEndDate = sdf.parse(DateEnd);
                    Calendar ValidDate = Calendar.getInstance();
                    ValidDate.setTime(strDate);
                    Calendar EndDate = Calendar.getInstance();
                    EndDate.setTime(strEndDate);
                    Calendar currentCalDate = Calendar.getInstance();
                    currentCalDate.setTime(currentDate);
                    // Calendar.compareTo returns -1, 0 or 1 here, so these branches cover every
                    // case: after both start and end is past, between start and end (end included)
                    // is ongoing, exactly at start is ongoing, and before start is upcoming.
                    if (currentCalDate.compareTo(ValidDate) == 1) {
                        // Past event: offer the rating fragment if the order is not yet rated,
                        // otherwise hide the row and its divider, and grey the calendar icon.
                        if (currentCalDate.compareTo(EndDate) == 1) {
                            if (!mTransactionOrder.isRated()) {
                                mLlRating.setVisibility(View.VISIBLE);
                                mLlRating.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FragmentManager fragmentManager =
                                                getSupportFragmentManager();
                                        EventRatingFragment fragment =
                                                EventRatingFragment.newInstance(mTransactionOrder.getEvent().getEventID(),
                                                        mTransactionOrder.getTransactionID(),
                                                        mTransactionOrder.getEvent().getTitle(),
                                                        mOnFinishReviewListener);
                                        FragmentTransaction fragmentTransaction =
                                                fragmentManager.beginTransaction();
                                        // Added to the back stack so that onBackPressed pops the
                                        // rating fragment before leaving the screen.
                                        fragmentTransaction.add(R.id.fragment_review_container, fragment);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                    }
                                });
                            } else {
                                mLlRating.setVisibility(View.GONE);
                                mVLineRating.setVisibility(View.GONE);
                            }
                            mIvCalendar.setImageResource(R.drawable.icn_calendar_grey);
                        } else if (currentCalDate.compareTo(EndDate) == 0) {
                            mLlRating.setVisibility(View.GONE);
                            mIvCalendar.setImageResource(R.drawable.icn_calendar_red);
                        } else if (currentCalDate.compareTo(EndDate) == -1) {
                            mLlRating.setVisibility(View.GONE);
                            mIvCalendar.setImageResource(R.drawable.icn_calendar_red);
                        }

                    } else if (currentCalDate.compareTo(ValidDate) == 0) {
                        mLlRating.setVisibility(View.GONE);
                        mIvCalendar.setImageResource(R.drawable.icn_calendar_red);
                    } else if (currentCalDate.compareTo(ValidDate) == -1) {
                        mLlRating.setVisibility(View.GONE);
                        mIvCalendar.setImageResource(R.drawable.icon_calendar);
                        mTvAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Coupon path: the coupon's valid-until time decides status. Here both expiry
                    // and now are read in the device zone, unlike event dates, which are parsed as
                    // GMT.
                    String strExpireDate = mTransactionOrder.getDetails().get(0).getEventCoupon().getValidUntil();

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String strCurrentDateandTime = sdf.format(new Date());
                    Calendar expireDate = Calendar.getInstance();
                    expireDate.setTime(sdf.parse(strExpireDate));
                    Calendar currentDate = Calendar.getInstance();
                    currentDate.setTime(sdf.parse(strCurrentDateandTime));

                    mTvDate.setText(getString(R.string.valid_until) + " " + UIUtils.ucFirst(DateTimeUtils.getDateOnlyFromUTC(strExpireDate)));

                    // Before expiry the coupon counts as upcoming and can be added to the
                    // calendar; at or after expiry it is treated like a past event and rating is
                    // offered.
                    if (currentDate.compareTo(expireDate) < 0) {
                        mLlRating.setVisibility(View.GONE);
                        mIvCalendar.setImageResource(R.drawable.icon_calendar);
                        mTvAdd.setVisibility(View.VISIBLE);
                    } else {
                        if (!mTransactionOrder.isRated()) {
                            mLlRating.setVisibility(View.VISIBLE);
                            mLlRating.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fragmentManager =
                                            getSupportFragmentManager();
                                    EventRatingFragment fragment =
                                            EventRatingFragment.newInstance(mTransactionOrder.getEvent().getEventID(),
                                                    mTransactionOrder.getTransactionID(),
                                                    mTransactionOrder.getEvent().getTitle(),
                                                    mOnFinishReviewListener);
                                    FragmentTransaction fragmentTransaction =
                                            fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.fragment_review_container, fragment);
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                }
                            });
                        } else {
                            mLlRating.setVisibility(View.GONE);
                            mVLineRating.setVisibility(View.GONE);
                        }
                        mIvCalendar.setImageResource(R.drawable.icn_calendar_grey);
                    }
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        mArrayTickets.addAll(mTransactionOrder.getDetails());

        // Everything in this block (event link, map, ticket rows, totals, resend email) is wired
        // only when the event has a phone number.
        if (mTransactionOrder.getEvent().getEventPhone() != null) {
            mLlEvents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(EventDetailParallaxActivity.getIntent(TicketsDetailActivity.this)
                            .putExtra("eventDetailGuid", mTransactionOrder.getEvent().getEventGUID())
                            .putExtra("eventName", mTransactionOrder.getEvent().getTitle()), AppConstant.VIEW_EVENT_DETAIL);
                }
            });

            mLlMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // validPermissions never asks a permission for the map code, so the map screen
                    // opens at once with an EventModel built from this JSON.
                    mapJSON = json;
                    validPermissions(MAP_PERMISSION);
                }
            });

            for (int i = 0; i < mArrayTickets.size(); i++) {
                // Zero-count zones are skipped; e.g. counts "2" and "0" produce a single row.
                if (Integer.parseInt(mArrayTickets.get(i).getNumberOfTickets()) != 0) {
                    View mRowTickets = getLayoutInflater().inflate(R.layout.row_tickets, null, false);
                    TextView mTvNumTicket = (TextView) mRowTickets.findViewById(R.id.tv_num_ticket);
                    mTvNumTicket.setText("" + mArrayTickets.get(i).getNumberOfTickets());

                    TextView mTvNameTicket = (TextView) mRowTickets.findViewById(R.id.tv_name_ticket);
                    mTvNameTicket.setText("$" + mArrayTickets.get(i).getUnitPrice() + " (" + mArrayTickets.get(i).getZoneName() + ")");

                    TextView mTvTotalTicket = (TextView) mRowTickets.findViewById(R.id.tv_total_ticket);
                    // Line total is count times unit price, e.g. "2" × "150.5" = 301.0, shown as
                    // "$301.00".
                    double Total = (Double.parseDouble(mArrayTickets.get(i).getNumberOfTickets())) * (Double.parseDouble(mArrayTickets.get(i).getUnitPrice()));
                    mTvTotalTicket.setText("$" + String.format(Locale.US, "%.2f", Total));

                    mLlTicketsRow.addView(mRowTickets);
                }
            }

            // Locale.US keeps a dot as the decimal separator whatever the device locale, e.g.
            // "1200" shows as "$1200.00".
            mTvSubtotal.setText("$" + String.format(Locale.US, "%.2f", Double.parseDouble(mTransactionOrder.getSubtotal())));


            // Paid orders show the total and the card row; free orders show the free label and
            // hide the card row and the line_5 divider.
            if (!isFree) {
                mTvTotal.setText("$" + String.format(Locale.US, "%.2f", Double.parseDouble(mTransactionOrder.getTotal())));

                mLlCreditCard.setVisibility(View.VISIBLE);
            } else {
                mVLine5.setVisibility(View.GONE);
                mTvTotal.setText(R.string.free_money);

                mLlCreditCard.setVisibility(View.GONE);
            }

            // The resend asks for confirmation first; the dialog is not cancelable, so only its
            // two buttons close it.
            mLlResend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(TicketsDetailActivity.this);
                    View mDialogTickets = getLayoutInflater().inflate(R.layout.dialog_resend_confirmation, null, false);
                    mBuilder.setView(mDialogTickets);
                    mBuilder.setCancelable(false);
                    final Button mPositive = (Button) mDialogTickets.findViewById(R.id.btn_positive);
                    final Button mDismiss = (Button) mDialogTickets.findViewById(R.id.btn_dismiss);

                    final AlertDialog mAlertDialog = mBuilder.create();

                    mPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendOrderDetailEmail();
                            mAlertDialog.dismiss();
                        }
                    });

                    mDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    });
                    // A dialog is not shown once the activity is finishing, since its window would
                    // be going away.
                    if (!TicketsDetailActivity.this.isFinishing()) {
                        mAlertDialog.show();
                    }
                }
            });
        }

        // Opens the calendar app with an insert intent prefilled with title, begin and end times,
        // and the address when the event has a location.
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTransactionOrder != null) {

                    String Date;
                    String DateEnd;
                    // Coupons use their validity window, and events use the first detail line's
                    // start and end.
                    if (mTransactionOrder.getDetails().get(0).getEventCoupon() != null) {
                        Date = mTransactionOrder.getDetails().get(0).getEventCoupon().getValidFrom() + " " + mTransactionOrder.getDetails().get(0).getEventCoupon().getValidFrom();
                        DateEnd = mTransactionOrder.getDetails().get(0).getEventCoupon().getValidUntil() + " " + mTransactionOrder.getDetails().get(0).getEventCoupon().getValidUntil();
                    } else {
                        Date = mTransactionOrder.getDetails().get(0).getEventDate().getStartDate() + " "
                                + mTransactionOrder.getDetails().get(0).getEventDate().getStartTime();
                        DateEnd = mTransactionOrder.getDetails().get(0).getEventDate().getEndDate() + " "
                                + mTransactionOrder.getDetails().get(0).getEventDate().getEndTime();
                    }
                    Calendar cal = Calendar.getInstance();
                    Calendar calEnd = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    // The strings hold UTC times but are parsed in the device zone; adding the
                    // device offset back recovers the UTC instant. E.g. at UTC-6, "10:00:00"
                    // parses as 16:00 UTC, and adding -6h gives 10:00 UTC.
                    try {
                        cal.setTime(sdf.parse(Date));
                        calEnd.setTime(sdf.parse(DateEnd));
                        TimeZone gmt = TimeZone.getTimeZone("GMT");
                        final TimeZone cst = TimeZone.getDefault();
                        cal.setTimeZone(gmt);
                        calEnd.setTimeZone(gmt);
                        // GMT's raw offset is zero and it has no daylight time, so the device
                        // offset added next is the shift that changes the result.
                        cal.add(Calendar.MILLISECOND, gmt.getRawOffset() * -1);
                        calEnd.add(Calendar.MILLISECOND, gmt.getRawOffset() * -1);
                        if (gmt.inDaylightTime(cal.getTime())) {
                            cal.add(Calendar.MILLISECOND, cal.getTimeZone().getDSTSavings() * -1);
                            calEnd.add(Calendar.MILLISECOND, cal.getTimeZone().getDSTSavings() * -1);
                        }
                        cal.add(Calendar.MILLISECOND, cst.getRawOffset());
                        calEnd.add(Calendar.MILLISECOND, cst.getRawOffset());
                        // During daylight time the device zone's DST savings are added as well, so
                        // the instant still matches the UTC string.
                        if (cst.inDaylightTime(cal.getTime())) {
                            cal.add(Calendar.MILLISECOND, cst.getDSTSavings());
                            calEnd.add(Calendar.MILLISECOND, cst.getDSTSavings());
                        }
                    } catch (ParseException e) {
                        // If parsing fails, cal and calEnd keep the current time, and the intent
                        // below still uses them.
                        e.printStackTrace();
                    }
                    Intent intent;
                    if (mTransactionOrder.getEvent().getLocation() != null) {
                        intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calEnd.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, mTransactionOrder.getEvent().getTitle())
                                .putExtra(CalendarContract.Events.DESCRIPTION, mTransactionOrder.getEvent().getTitle())
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, mTransactionOrder.getEvent().getLocation().getFormattedAddress());
                    } else {
                        intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calEnd.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, mTransactionOrder.getEvent().getTitle())
                                .putExtra(CalendarContract.Events.DESCRIPTION, mTransactionOrder.getEvent().getTitle());
                    }
                    startActivity(intent);
                }
            }
        });

        mTvQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR screen receives the booking code under the extra key "mTransactionOrder".
                Intent intent = new Intent(getContext(), CodeQRActivity.class);
                intent.putExtra("EventName", mTransactionOrder.getEvent().getTitle());
                intent.putExtra("mTransactionOrder", mTransactionOrder.getBookingCode());
                startActivity(intent);
            }
        });

        // Help popup: email support, or call support through the permission flow.
        ImageView mMenuFeddback = (ImageView) findViewById(R.id.menu_feddback);
        mMenuFeddback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper wrapper = new ContextThemeWrapper(TicketsDetailActivity.this, R.style.AppPopMenuTheme);
                PopupMenu popup = new PopupMenu(wrapper, v);
                popup.getMenuInflater().inflate(R.menu.menu_help, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are told apart only by their title; anything not equal to the
                        // email label starts the call.
                        if (item.getTitle().equals(email)) {
                            requestEmailHelp(mTransactionOrder.getEvent().getSupportEmail());
                        } else {
                            // Saved so that a call finished in onRequestPermissionsResult can
                            // still reach the support phone.
                            requestedTransactionOrder = mTransactionOrder;
                            // Places the call once permission is granted
                            validPermissions(CALL_PERMISSION);
                        }
                        // Returns false, reporting the click as not consumed.
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    private void validPermissions(int permission) {
        // Only the call code asks for the PERMISSIONS set; the map needs none. The code decides
        // which action runs once allowed, either here or in onRequestPermissionsResult.
        if (permission == CALL_PERMISSION && !EventUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, permission);
        } else {
            switch (permission) {
                case CALL_PERMISSION:
                    // requestedTransactionOrder is set by the help popup immediately before this
                    // call.
                    requestCall(requestedTransactionOrder.getEvent().getSupportPhone());
                    break;
                case MAP_PERMISSION:
                    MapLocationActivity.eventModel = new EventModel(mapJSON, true);
                    startActivityWithAnim(MapLocationActivity.getIntent(this));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case CALL_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant finishes the call the popup started; a denial or cancellation leaves
                    // it undone without any message.
                    requestCall(requestedTransactionOrder.getEvent().getSupportPhone());
                }
            }
            break;
            case MAP_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MapLocationActivity.eventModel = new EventModel(mapJSON, true);
                    startActivityWithAnim(MapLocationActivity.getIntent(this));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Uses mOrderDetail when a detail fetch succeeded, and otherwise the order from the intent.
     * The device time zone ID is sent with the request.
     */
    private void sendOrderDetailEmail() {
        // While this spinner shows, onBackPressed ignores the back key, until a callback dismisses
        // it.
        loadingDialog.show();
        TicketsService mTicketsService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildTicketsService();
        String timeZone = TimeZone.getDefault().getID();
        mTicketsService.sendOrderDetailEmail(mOrderDetail != null ? mOrderDetail.getTransaction().getTransactionID()
                : ((TransactionOrder) getIntent().getParcelableExtra("TransactionOrder")).getTransactionID(), PostaPlanPreferences.getLoginSessionKey(this), timeZone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-2xx reply shows the same network-error toast as a transport failure; the
                // spinner is dismissed in every callback path.
                if (response.isSuccessful()) {
                    Toast.makeText(TicketsDetailActivity.this, getResources().getString(R.string.resend_confirmation_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TicketsDetailActivity.this, getResources().getString(R.string.Network_erro), Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(TicketsDetailActivity.this, getResources().getString(R.string.Network_erro), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initToolbar() {
        // Binds the toolbar field; a binding failure is only logged, and a null toolbar then skips
        // all setup below.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            // setSupportActionBar has just installed the toolbar, so getSupportActionBar refers to
            // it here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.detail_ticket);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens TicketsActivity and finishes with an animation instead of returning to the
        // caller; every item is reported as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                startActivity(TicketsActivity.getIntent(this));
                finishActivityWithAnim();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the email spinner shows; otherwise it first pops an open rating
        // fragment, and only then opens TicketsActivity and finishes.
        if (!loadingDialog.isShowing()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                startActivity(TicketsActivity.getIntent(this));
                finish();
            }
        }
    }

    /**
     * Pixel Util
     */
    private void registerTicketDetailActivityPixel() {
        // Logs the "Check Paid Tickets" event through the application's app event logger.
        PostaPlanApplication.getAppEventLogger().logEvent("Check Paid Tickets");
    }

    /**
     * Mixpanel Util
     */
    private void registerTicketDetailActivityMixpanel() {
        JSONObject props = new JSONObject();
        try {
            props.put("Purchase Total", "" + mOrderDetail.getTransaction().getTotal());
            props.put("Venue", "" + mOrderDetail.getTransaction().getEvent().getVenue());
            props.put("Event Name", "" + mOrderDetail.getTransaction().getEvent().getTitle());
            // "es" for a Spanish device language and "en" for any other.
            props.put("Language Key", "" + (Locale.getDefault().getLanguage().equals("es") ? "es" : "en"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tracked under the same name as the app event logger entry, with total, venue, event name
        // and language as properties.
        PostaPlanApplication.getMixpanel().track("Check Paid Tickets", props);
    }

    private void requestEmailHelp(String supportEmail) {
        // Opens a chooser to email the event's support address, with the Help subject and an HTML
        // body of blank lines followed by the user's first name.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // String concatenation turns a null address into the text "null".
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"" + supportEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.Help));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(
                "<small>" + "<p>" + "\n" + " " + "\n" + " " + "\n" + " "
                        + "\n" + " " + "\n" + "<p>"
                        + PostaPlanPreferences.getFirstName(
                        TicketsDetailActivity.this) + "<p/>"));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
    }

    private void requestCall(String supportPhone) {
        Intent mIntent = new Intent(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + supportPhone));
        // CALL_PHONE is checked again because ACTION_CALL needs it; without the permission nothing
        // happens.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(mIntent);
        }
    }
}
