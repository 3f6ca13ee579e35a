/*
 * Shows an order review for the tickets and coupons passed in the launching Intent, totals them,
 * and submits the purchase. onCreate reads the extras and builds one row per item with a nonzero
 * quantity, adding to TotalRow and to parallel id, quantity and price lists. For paid orders,
 * getCreditCard (from onCreate and every onResume) loads the saved card and sets the button to pay
 * or to add a payment method. The button sends those lists through sendPay, whose callback
 * restores the controls and picks a success screen or a message dialog by HTTP status. Analytics
 * are sent on open, on pay press and on completion.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.dialog.DialogLoadingSpinner;
import com.veltalio.endpoints.PaymentService;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.BuyResponse;
import com.veltalio.model.CouponBean;
import com.veltalio.model.HourItem;
import com.veltalio.model.OrderDetail;
import com.veltalio.model.TransactionOrder;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DisplayUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("SetTextI18n")
public class TicketsPayActivity extends BaseActivity {
    /**
     * Shown while getCreditCard's request is running and hidden again in both of its callbacks.
     */
    private ProgressBar mCardProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    /**
     * Id is the event id from the "Id" extra; it is sent to payTickets, to every analytics event
     * and in the result Intents built for the event detail screen.
     */
    private String Id, Name;
    private Button mBtnAdd;
    private EditText mEtEmail;
    /**
     * Filled only by a successful getCreditCard response; Card holds the last four digits shown on
     * screen and inserted into the replace-payment confirmation, so it is null until the card has
     * loaded.
     */
    private String Brand, Card;
    private View mLineTickets;
    private ImageView mIvBrand, mIvEdit;
    private TextView mTvCreditCard;
    /**
     * Total is scratch space for the row being built; TotalRow is the running subtotal over
     * tickets and coupons. For example, 2 tickets at "15.00" plus 1 coupon at "5.00" gives 30.00 +
     * 5.00 = 35.00.
     */
    private double Total, TotalRow;
    /**
     * The three coupon lists are parallel: index i in each refers to the same coupon row, and
     * sendPay passes them to payTickets in that order.
     */
    private ArrayList<Integer> mEventCouponID = new ArrayList<>();
    private ArrayList<Integer> couponQuantity = new ArrayList<>();
    private ArrayList<Double> couponUnitPrice = new ArrayList<>();
    private ArrayList<HourItem> mArrayTickets;
    /**
     * Computed once in onCreate; it decides whether a card is needed and whether getCreditCard
     * runs at all.
     */
    private boolean isTicketsFree;
    /**
     * Parallel ticket lists, kept in the same index order as the ticket rows drawn on screen.
     */
    private ArrayList<Integer> mEventDateID = new ArrayList<>();
    private ArrayList<Integer> Quantity = new ArrayList<>();
    private ArrayList<Double> UnitPrice = new ArrayList<>();
    private LinearLayout mLLCreditCard, mLLEmail;
    private RelativeLayout mRLBelowContainer;
    private DialogLoadingSpinner loadingDialog;
    public OrderDetail mTransactionOrder;
    private ArrayList<CouponBean> arrayCoupons;
    /**
     * Set by isTicketsFree and never reset, so they describe the whole ticket list seen in
     * onCreate.
     */
    private boolean isFree = false, isCost = false;

    /**
     * Returns an Intent with no extras; onCreate iterates "Tickets" and "Coupons" without null
     * checks, so callers must add both, plus "Id" and "Name".
     */
    public static Intent getThisIntent(Context context) {
        Intent intent = new Intent(context, TicketsPayActivity.class);
        return intent;
    }

    /**
     * Uppercases only the first character and keeps the rest, so "lun., ene 5" becomes "Lun., ene
     * 5"; null or empty input gives "".
     */
    private static String ucFirst(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1, str.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_tickets);

        mContext = this;
        Intent mIntent = getIntent();
        Id = mIntent.getStringExtra("Id");
        mCardProgressBar = findViewById(R.id.card_progress);
        Name = mIntent.getStringExtra("Name");
        mArrayTickets = mIntent.getParcelableArrayListExtra("Tickets");
        arrayCoupons = (ArrayList<CouponBean>) mIntent.getSerializableExtra("Coupons");
        // Must run before the UI branch further down, which reads isTicketsFree to choose between
        // the paid and the free layout.
        isTicketsFree = isTicketsFree(mArrayTickets);
        // initToolbar reads mArrayTickets and arrayCoupons to pick the date line, so it has to
        // follow the extras being read.
        initToolbar(Name);
        // Relies on mContext, which is set a few lines above.
        getScreenWidthandHeight();
        LinearLayout mLlTicketsRow = findViewById(R.id.ll_tickets_row);
        int i;
        // Only tickets with a nonzero quantity get a row, a 1dp grey divider below it and an entry
        // in the parallel lists.
        for (i = 0; i < mArrayTickets.size(); i++) {
            if (mArrayTickets.get(i).getQuantityTickets() != 0) {
                View mRowTickets = getLayoutInflater().inflate(R.layout.row_tickets, null, false);
                View mView = new View(this);
                // Converts 1dp to pixels for the current screen density so the divider keeps the
                // same physical thickness.
                int HeightInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HeightInDp);
                mView.setLayoutParams(params);
                mView.setBackgroundColor(Color.parseColor("#dedede"));
                // For example, price "12.50" and quantity 3 give 37.50, shown as "$37.50";
                // Locale.US keeps a decimal point on any device language.
                Total = Double.parseDouble(mArrayTickets.get(i).getPrice()) * mArrayTickets.get(i).getQuantityTickets();

                TextView mTvNumTicket = mRowTickets.findViewById(R.id.tv_num_ticket);
                mTvNumTicket.setText(mArrayTickets.get(i).getQuantityTickets() + "");
                TextView mTvNameTicket = mRowTickets.findViewById(R.id.tv_name_ticket);
                mTvNameTicket.setText("$" + mArrayTickets.get(i).getPrice() + " (" + mArrayTickets.get(i).getZone() + ")");
                TextView mTvTotalTicket = mRowTickets.findViewById(R.id.tv_total_ticket);
                mTvTotalTicket.setText("$" + String.format(Locale.US, "%.2f", Total));


                mLlTicketsRow.addView(mRowTickets);
                mLlTicketsRow.addView(mView);
                TotalRow += Total;
                // Integer.parseInt throws on a non-numeric ticket id, which would abort onCreate.
                mEventDateID.add(Integer.parseInt(mArrayTickets.get(i).getId()));
                Quantity.add(mArrayTickets.get(i).getQuantityTickets());
                // The unit price is parsed with any "$" removed, so the lists hold plain numbers.
                UnitPrice.add(Double.parseDouble(mArrayTickets.get(i).getPrice().replace("$", "")));
            }
        }

        // Coupons follow the same pattern as tickets but are labelled with their title and go into
        // the coupon lists.
        for (i = 0; i < arrayCoupons.size(); i++) {
            if (arrayCoupons.get(i).getQuantityCoupons() > 0) {
                View mRowTickets = getLayoutInflater().inflate(R.layout.row_tickets, null, false);
                View mView = new View(this);
                int HeightInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HeightInDp);
                mView.setLayoutParams(params);
                mView.setBackgroundColor(Color.parseColor("#dedede"));
                Total = Double.parseDouble(arrayCoupons.get(i).getPrice()) * arrayCoupons.get(i).getQuantityCoupons();
                TextView mTvNumTicket = mRowTickets.findViewById(R.id.tv_num_ticket);
                mTvNumTicket.setText(arrayCoupons.get(i).getQuantityCoupons() + "");
                TextView mTvNameTicket = mRowTickets.findViewById(R.id.tv_name_ticket);
                mTvNameTicket.setText("$" + arrayCoupons.get(i).getPrice() + " (" + arrayCoupons.get(i).getTitle() + ")");
                TextView mTvTotalTicket = mRowTickets.findViewById(R.id.tv_total_ticket);
                mTvTotalTicket.setText("$" + String.format(Locale.US, "%.2f", Total));

                mLlTicketsRow.addView(mRowTickets);
                mLlTicketsRow.addView(mView);
                TotalRow += Total;
                mEventCouponID.add(Integer.parseInt(arrayCoupons.get(i).getEventCouponID()));
                couponQuantity.add(arrayCoupons.get(i).getQuantityCoupons());
                couponUnitPrice.add(Double.parseDouble(arrayCoupons.get(i).getPrice().replace("$", "")));
            }
        }
        // Created here because onBackPressed and both payment paths read it.
        loadingDialog = new DialogLoadingSpinner(this);
        TextView mTvSubTotal = findViewById(R.id.tv_subtotal);
        mTvSubTotal.setText("$" + String.format(Locale.US, "%.2f", TotalRow));
        TextView mTvTotal = findViewById(R.id.tv_total);
        mEtEmail = findViewById(R.id.et_email);
        mEtEmail.setText(PostaPlanPreferences.getEmailId(this));
        // The Done key hides the soft keyboard and consumes the action; any other action returns
        // false so the default handling still applies.
        mEtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        mBtnAdd = (Button) findViewById(R.id.btn_add);
        mIvEdit = (ImageView) findViewById(R.id.iv_edit);
        mIvBrand = (ImageView) findViewById(R.id.iv_brand);
        mLineTickets = findViewById(R.id.line_tickets_2);
        mLLCreditCard = findViewById(R.id.ll_credit_card);
        mRLBelowContainer = findViewById(R.id.rl_lower_container);
        mLLEmail = findViewById(R.id.ll_email);
        mTvCreditCard = findViewById(R.id.tv_credit_card);

        // Paid orders start with the button disabled until getCreditCard answers; a stored card id
        // picks the pay label, otherwise the card row and its divider are hidden.
        if (!isTicketsFree) {
            mBtnAdd.setEnabled(false);
            getCreditCard();
            mTvTotal.setText("$" + String.format(Locale.US, "%.2f", TotalRow));
            if (PostaPlanPreferences.getIdCard(mContext) != null) {
                mBtnAdd.setText(R.string.pay);
            } else {
                mBtnAdd.setText(R.string.add_payment_method);
                mLLCreditCard.setVisibility(View.GONE);
                mLineTickets.setVisibility(View.GONE);
            }
        } else {
            // Free orders need no card, so no card request is made and the button registers the
            // user directly.
            mTvTotal.setText(R.string.free_money);
            mLineTickets.setVisibility(View.GONE);
            mLLCreditCard.setVisibility(View.GONE);
            mBtnAdd.setText(R.string.apuntarme);
        }

        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the controls so nothing is submitted twice while a request is in
                // flight; the sendPay callbacks turn them back on.
                mBtnAdd.setEnabled(false);
                mIvEdit.setEnabled(false);
                // Removing the listener is what blocks the edit dialog; setOnClickEdit attaches it
                // again later.
                mIvEdit.setOnClickListener(null);
                mEtEmail.setEnabled(false);
                int i;
                List<Integer> mList1 = new ArrayList<>();
                List<Integer> mList2 = new ArrayList<>();
                List<Double> mList3 = new ArrayList<>();
                // Copies the ticket lists into new lists for sendPay; the coupon lists are read
                // straight from the fields inside sendPay.
                for (i = 0; i < mEventDateID.size(); i++) {
                    mList1.add(mEventDateID.get(i));
                    mList2.add(Quantity.get(i));
                    mList3.add(UnitPrice.get(i));
                }

                if (!isTicketsFree) {
                    // Without a stored card id the controls are restored and the add-card screen
                    // opens; onResume then refreshes the card when the user returns.
                    if (PostaPlanPreferences.getIdCard(mContext) != null) {
                        loadingDialog.show();
                        try {
                            // Guarded because the action bar can be null, and a failure here must
                            // not stop the payment from being sent.
                            getSupportActionBar().setHomeButtonEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendPay(mList1, mList2, mList3, mEtEmail.getText().toString());
                    } else {
                        mBtnAdd.setEnabled(true);
                        mIvEdit.setEnabled(true);
                        mEtEmail.setEnabled(true);
                        setOnClickEdit();
                        Intent mIntent = new Intent(mContext, AddCreditCardActivity.class);
                        mIntent.putExtra("isNew", true);
                        startActivityWithAnim(AddCreditCardActivity.getIntent(mContext));
                    }
                } else {
                    // Free orders always submit, with no card check.
                    loadingDialog.show();
                    try {
                        getSupportActionBar().setHomeButtonEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendPay(mList1, mList2, mList3, mEtEmail.getText().toString());
                }
            }
        });

        // Attaches the edit listener for the first time; the pay click removes it and later code
        // reattaches it.
        setOnClickEdit();

        // The cursor stays hidden until the field is tapped.
        mEtEmail.setCursorVisible(false);
        mEtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtEmail.setCursorVisible(true);
            }
        });

        // Runs after both loops so TotalRow already holds the final subtotal.
        registerEventOnPixel();
        registerGetTicketsOnMixpanel("Order Screen");
    }

    /**
     * Installs the card edit listener: a confirmation naming the card's last four digits, then
     * AddCreditCardActivity with "isNew" false. Called at startup and after every pay result,
     * because the pay click clears the listener.
     */
    private void setOnClickEdit() {
        mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextThemeWrapper wrapper = new ContextThemeWrapper(TicketsPayActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                new AlertDialog.Builder(wrapper)
                        .setTitle(R.string.replace_payment_confirm)
                        .setMessage(String.format(getResources().getString(R.string.replace_payment), Card))
                        .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent mIntent = new Intent(mContext, AddCreditCardActivity.class);
                                mIntent.putExtra("isNew", false);
                                startActivityWithAnim(mIntent);
                            }
                        }).setNegativeButton(R.string.Cancel_small, null).show();
            }
        });
    }

    /**
     * Logs the pay press, then posts the session key, event id, ticket lists, coupon fields and
     * email. Retrofit delivers the callbacks on the main thread, so they update views directly.
     */
    private void sendPay(List<Integer> mList1, List<Integer> mList2, List<Double> mList3, String Email) {
        registerGetTicketsOnMixpanel("Pay Tickets Button Pressed");
        PostaPlanPreferences.getLoginSessionKey(this);
        ApiConfig config = new ApiConfig();
        TicketsService ticketsService = Builder.create().withApiConfig(config).buildTicketsService();
        ticketsService.payTickets(PostaPlanPreferences.getLoginSessionKey(this), Id, mList1, mList2, mList3, mEventCouponID, couponQuantity, couponUnitPrice, Email).enqueue(new Callback<BuyResponse>() {

            @Override
            public void onResponse(Call<BuyResponse> call, Response<BuyResponse> response) {
                // Every HTTP response, whatever its status, first closes the spinner and restores
                // the controls.
                loadingDialog.dismiss();
                mBtnAdd.setEnabled(true);
                mIvEdit.setEnabled(true);
                mEtEmail.setEnabled(true);
                setOnClickEdit();
                JSONObject jObjError;
                try {
                    // 200 and 201 are success; 401, 409, 418 and 422 each get a specific message;
                    // any other status gets the generic error.
                    switch (response.code()) {
                        case 200:
                        case 201:
                            mTransactionOrder = response.body().getData();
                            registerPurchaseComplete(mTransactionOrder.isNewbie());
                            registerPurchaseCompleteOnMixpanel(mTransactionOrder.isNewbie());
                            // First-time buyers go to the tutorial screen with the transaction and
                            // this screen finishes; others get the tickets dialog.
                            if (mTransactionOrder.isNewbie()) {
                                Intent mIntent = new Intent(TicketsPayActivity.this, FirstPurchaseTutorialActivity.class);
                                mIntent.putExtra("TransactionOrder", mTransactionOrder.getTransaction());
                                startActivity(mIntent);
                                finish();
                                overridePendingTransition(R.anim.fade_in, R.anim.activity_stop);
                            } else {
                                loadDialogTickets(mTransactionOrder.getTransaction());
                            }
                            break;
                        case 401:
                            loadDialog(getString(R.string.decline_tickets));
                            break;
                        case 409:
                            // The error body must be JSON with "free_tickets_per_event_date"; a
                            // missing key or unreadable body throws into the catch below.
                            jObjError = new JSONObject(response.errorBody().string());
                            loadDialog(String.format(getResources().getString(R.string.max_free_tickets_exceeded), jObjError.getInt("free_tickets_per_event_date")));
                            break;
                        case 418:
                            loadDialog(getString(R.string.insuff_tickets));
                            break;
                        case 422:
                            // For 422 the "messages" string from the error body is shown to the
                            // user as it is.
                            jObjError = new JSONObject(response.errorBody().string());
                            loadDialog(jObjError.getString("messages"));
                            break;
                        default:
                            loadDialog(getString(R.string.error_tickets));
                            break;
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    mBtnAdd.setEnabled(true);
                    mIvEdit.setEnabled(true);
                    mEtEmail.setEnabled(true);
                    setOnClickEdit();
                    loadDialog(getString(R.string.error_tickets));
                }
            }

            @Override
            public void onFailure(Call<BuyResponse> call, Throwable t) {
                loadingDialog.dismiss();
                mBtnAdd.setEnabled(true);
                mIvEdit.setEnabled(true);
                mEtEmail.setEnabled(true);
                setOnClickEdit();
                loadDialog(getString(R.string.error_tickets));
            }
        });
    }

    /**
     * The language key is "es" only for a Spanish device language and "en" otherwise. Coupons are
     * not counted, and the int count is widened to a double.
     */
    private void registerPurchaseComplete(boolean firstTimePurchase) {
        Bundle params = new Bundle();
        String langKey = "en";
        if (Locale.getDefault().getLanguage().equals("es")) {
            langKey = "es";
        }
        Intent mIntent = getIntent();
        params.putString("Venue", mIntent.getStringExtra("Venue"));
        params.putString("Event Name", Name);
        params.putString("Language Key", langKey);
        // "Ticket Count" is the sum of the selected ticket quantities.
        params.putDouble("Ticket Count", getTicketCount());
        params.putBoolean("First Time Purchase", firstTimePurchase);
        params.putString("user ID", PostaPlanPreferences.getUserId(this));
        params.putString("event ID", Id);
        PostaPlanApplication.getAppEventLogger().logEvent("Ticket Purchase Complete", params);
    }

    /**
     * Sends the same properties as registerPurchaseComplete to Mixpanel; the "" + concatenation
     * turns a missing Venue extra into the text "null".
     */
    private void registerPurchaseCompleteOnMixpanel(boolean firstTimePurchase) {
        JSONObject props = new JSONObject();
        try {
            String langKey = "en";
            if (Locale.getDefault().getLanguage().equals("es")) {
                langKey = "es";
            }
            Intent mIntent = getIntent();
            props.put("Venue", "" + mIntent.getStringExtra("Venue"));
            props.put("Event Name", "" + Name);
            props.put("Language Key", "" + langKey);
            props.put("Ticket Count", getTicketCount());
            props.put("First Time Purchase", firstTimePurchase);
            props.put("user ID", PostaPlanPreferences.getUserId(this));
            props.put("event ID", Id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostaPlanApplication.getMixpanel().track("Ticket Purchase Complete", props);
    }


    /**
     * Shows a dialog that cannot be cancelled. The positive button opens the ticket details with
     * the transaction; the dismiss button returns RESULT_OK with the event id and name. Both then
     * finish this screen.
     */
    private void loadDialogTickets(final TransactionOrder transaction) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mDialogTickets = getLayoutInflater().inflate(R.layout.dialog_tickets, null, false);
        mBuilder.setView(mDialogTickets);
        mBuilder.setCancelable(false);
        Button mPositive = (Button) mDialogTickets.findViewById(R.id.btn_positive);
        Button mDismiss = (Button) mDialogTickets.findViewById(R.id.btn_dismiss);
        final AlertDialog mAlertDialog = mBuilder.create();
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                Intent mItent = TicketsDetailActivity.getIntent(mContext);
                mItent.putExtra("TransactionOrder", transaction);
                startActivityWithAnim(mItent);
                finish();
            }
        });
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                Intent intent = EventDetailParallaxActivity.getIntent(TicketsPayActivity.this)
                        .putExtra("eventDetailGuid", Id)
                        .putExtra("eventName", Name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Skips showing when the activity is already finishing, because a window cannot be added
        // to a finishing activity.
        if (!((Activity) mContext).isFinishing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Shows a message under the tickets title; the dialog's own setCancelable(false) overrides the
     * builder's true, so only the OK button closes it.
     */
    private void loadDialog(String message) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mDialogTickets = getLayoutInflater().inflate(R.layout.dialog_message, null, false);
        TextView mTvTitle = mDialogTickets.findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.tickets);
        TextView mTvMessage = (TextView) mDialogTickets.findViewById(R.id.tv_meesage);
        mTvMessage.setText(message);
        mBuilder.setView(mDialogTickets);
        Button mPositive = (Button) mDialogTickets.findViewById(R.id.btn_ok);
        mBuilder.setCancelable(true);
        final AlertDialog mAlertDialog = mBuilder.create();
        // Window features must be requested before show, so this comes before the dialog is shown.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setCancelable(false);
        // The transparent background lets the inflated layout supply the dialog's visible shape.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * Binds the views, installs the toolbar as action bar with an empty built-in title, and writes
     * the event name and a date line into the toolbar's own text views.
     */
    private void initToolbar(String name) {
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            boolean isCoupon = false;
            TextView mTvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
            TextView mTvDate = (TextView) toolbar.findViewById(R.id.tv_date);
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("");
            mTvTitle.setText(name);
            // With no tickets the date line is left as the layout provides it.
            if (!(mArrayTickets.size() == 0)) {
                SimpleDateFormat inSdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date inDate = null;
                // The date comes from the ticket at the "Position" extra, default 0; a null date
                // there switches to the first coupon's ValidUntil.
                String strDate = mArrayTickets.get(getIntent().getIntExtra("Position", 0)).getDate();
                if (strDate != null) {
                    try {
                        inDate = inSdf.parse(strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    strDate = arrayCoupons.get(0).getValidUntil();
                    isCoupon = true;
                    if (strDate != null) {
                        try {
                            inDate = inSdf.parse(strDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Ticket dates show weekday, month, day and time; coupon dates show only weekday,
                // month and day after the "valid until" label.
                SimpleDateFormat dateFormatGmt = new SimpleDateFormat(
                        "EEE, MMM dd, h:mm aa");
                SimpleDateFormat couponFormat = new SimpleDateFormat(
                        "EEE, MMM d");
                if (!isCoupon)
                    mTvDate.setText(ucFirst(dateFormatGmt.format(inDate)));
                else
                    mTvDate.setText(getResources().getString(R.string.valid_until) + " " + ucFirst(couponFormat.format(inDate)));
            }
        }
    }

    /**
     * Fills a local two-element array through DisplayUtil.probeScreenSize; mContext must already
     * be set for the cast.
     */
    private void getScreenWidthandHeight() {
        int[] dimens = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);
    }

    /**
     * Inflates menu_blank and returns true so the options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_blank, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = EventDetailParallaxActivity.getIntent(this)
                        .putExtra("eventDetailGuid", Id)
                        .putExtra("Tickets", mArrayTickets)
                        .putExtra("Page", 1)
                        .putExtra("eventName", Name);
                setResult(RESULT_OK, intent);
                finishActivityWithAnim();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!loadingDialog.isShowing()) {
            Intent intent = EventDetailParallaxActivity.getIntent(this)
                    .putExtra("eventDetailGuid", Id)
                    .putExtra("Tickets", mArrayTickets)
                    .putExtra("Page", 1)
                    .putExtra("eventName", Name);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void onResume() {
        if (!isTicketsFree) {
            getCreditCard();
        }
        mEtEmail.clearFocus();
        mBtnAdd.requestFocus();
        super.onResume();
    }

    /**
     * Loads the saved card. Data equal to {"Card":[]} means no card: the stored id is cleared and
     * the button switches to adding one. Otherwise the card's Id is stored and its brand and last
     * digits shown. Each path re-enables the button.
     */
    public void getCreditCard() {
        mCardProgressBar.setVisibility(View.VISIBLE);
        String Token = PostaPlanPreferences.getLoginSessionKey(this);
        ApiConfig apiConfig = new ApiConfig();
        PaymentService paymentService = Builder.create().withApiConfig(apiConfig).buildPaymentService();
        Call<ResponseBody> call = paymentService.getCreditCard(Token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        BaseNewParser baseNewParser = new BaseNewParser();
                        if (baseNewParser.parse(json)) {
                            JSONObject parse = baseNewParser.getDataObject();
                            // The check compares the JSON text exactly, so any other shape of
                            // data, including extra keys, is handled as a card.
                            if (!parse.toString().equals("{\"Card\":[]}")) {
                                JSONObject mCard;
                                try {
                                    mCard = parse.getJSONObject("Card");
                                    PostaPlanPreferences.setIdCard(TicketsPayActivity.this, mCard.getString("Id"));
                                    Brand = mCard.getString("Brand");
                                    Card = mCard.getString("Last4");
                                    mBtnAdd.setText(R.string.pay);
                                    mBtnAdd.setEnabled(true);
                                    mLLCreditCard.setVisibility(View.VISIBLE);
                                    mLineTickets.setVisibility(View.VISIBLE);
                                    mRLBelowContainer.setVisibility(View.VISIBLE);
                                    mTvCreditCard.setText(" " + Card);

                                    // VISA, MASTERCARD and AMERICANEXPRESS get their own icons and
                                    // an empty brand the generic one; any other brand keeps the
                                    // icon already set.
                                    if ("VISA".equals(Brand)) {
                                        mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.visa));
                                    } else if ("MASTERCARD".equals(Brand)) {
                                        mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.mastercard));
                                    } else if ("AMERICANEXPRESS".equals(Brand)) {
                                        mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.amex));
                                    } else if ("".equals(Brand)) {
                                        mIvBrand.setImageDrawable(getResources().getDrawable(R.drawable.icon_card));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                PostaPlanPreferences.setIdCard(TicketsPayActivity.this, null);
                                mBtnAdd.setText(R.string.add_payment_method);
                                mBtnAdd.setEnabled(true);
                                mLLCreditCard.setVisibility(View.GONE);
                                mLineTickets.setVisibility(View.GONE);

                            }
                        } else {
                            mBtnAdd.setText(R.string.add_payment_method);
                            mBtnAdd.setEnabled(true);
                            mLLCreditCard.setVisibility(View.GONE);
                            mLineTickets.setVisibility(View.GONE);
                        }
                    } else {
                        mBtnAdd.setEnabled(true);
                    }
                } catch (IOException e) {
                    mBtnAdd.setEnabled(true);
                    e.printStackTrace();
                }
                mCardProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mCardProgressBar.setVisibility(View.GONE);
                mBtnAdd.setEnabled(true);
            }
        });
    }

    /**
     * True only when some nonzero-quantity item is priced "0.00", "0" or ".0" and no
     * nonzero-quantity item has any other non-null price. Prices are compared as text, so "0.0"
     * counts as a cost; null prices are skipped, a null list gives false, and coupons are ignored.
     * Example: free entry x2 plus "25.00" x0 gives true; "25.00" x1 makes it false.
     */
    private boolean isTicketsFree(ArrayList<? extends HourItem> multipleDateData) {
        if (multipleDateData != null) {
            for (int i = 0; i < multipleDateData.size(); i++) {
                if (multipleDateData.get(i).getPrice() != null)
                    if (multipleDateData.get(i).getPrice().equals("0.00") || multipleDateData.get(i).getPrice().equals("0")) {
                        if (multipleDateData.get(i).getQuantityTickets() != 0) {
                            isFree = true;
                        }
                    } else if (multipleDateData.get(i).getPrice().equals(".0")) {
                        if (multipleDateData.get(i).getQuantityTickets() != 0 && multipleDateData.get(i).getQuantityTickets() != 0) {
                            isFree = true;
                        }
                    } else {
                        if (multipleDateData.get(i).getQuantityTickets() != 0) {
                            isCost = true;
                        }
                    }
            }
        }
        return isFree && !isCost;
    }

    /**
     * Sums ticket quantities over the whole list, zero-quantity tickets included, with coupons
     * excluded.
     */
    private int getTicketCount() {
        int count = 0;
        for (HourItem hour : mArrayTickets) {
            count += hour.getQuantityTickets();
        }
        return count;
    }

    /**
     * Sends event, venue, name, language, the subtotal and the ticket count to Mixpanel. The total
     * is Double text, so 35.00 is sent as "35.0"; the count is the same sum as getTicketCount.
     */
    private void registerGetTicketsOnMixpanel(String trackingName) {

        JSONObject props = new JSONObject();
        try {

            props.put("Event ID", "" + Id);

            Intent mIntent = getIntent();
            props.put("Venue", "" + mIntent.getStringExtra("Venue"));
            props.put("Event Name", "" + Name);

            String langKey = "en";
            if (Locale.getDefault().getLanguage().equals("es")) {
                langKey = "es";
            }
            props.put("Language Key", "" + langKey);
            props.put("Purchase Total", "" + TotalRow);

            int ticketCount = 0;
            for (HourItem hour : mArrayTickets) {
                ticketCount += hour.getQuantityTickets();
            }
            props.put("Ticket Count", ticketCount);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostaPlanApplication.getMixpanel().track(trackingName, props);
    }

    /**
     * Logs the "Get Tickets" event through the app event logger with the same keys as the Mixpanel
     * open event, except the ticket count, with the subtotal sent as text.
     */
    private void registerEventOnPixel() {

        String langKey = "en";
        if (Locale.getDefault().getLanguage().equals("es")) {
            langKey = "es";
        }

        Bundle params = new Bundle();
        params.putString("Event ID", Id);
        Intent mIntent = getIntent();
        params.putString("Venue", mIntent.getStringExtra("Venue"));
        params.putString("Event Name", Name);
        params.putString("Language Key", langKey);
        params.putString("Purchase Total", "" + TotalRow);

        PostaPlanApplication.getAppEventLogger().logEvent("Get Tickets", params);
    }

}
