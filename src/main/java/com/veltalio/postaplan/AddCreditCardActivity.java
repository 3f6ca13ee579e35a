/*
 * Collects a card number, expiration date, CVV and holder name, formats and checks each field as
 * it is typed, then tokenizes the card with the Conekta SDK and sends the token id to the app's
 * payment service. Each field has a TextWatcher and a focus listener that keep a boolean flag and
 * a check icon in step with the field's text. validCreditCard runs from the toolbar action: it
 * re-checks the raw text, builds a Card, and in the token callback either adds a new card or edits
 * the card whose id is stored in preferences. Both server paths save the returned card id back to
 * preferences, and results are reported through loadDialog or by closing the activity.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.dialog.DialogLoadingSpinner;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.PaymentService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.CardType;
import com.veltalio.utils.CardValidator;
import com.veltalio.widget.materialdesign.MaterialEditText;

import io.conekta.conektasdk.Card;
import io.conekta.conektasdk.Conekta;
import io.conekta.conektasdk.Token;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "isNew" extra read in initToolbar only picks the toolbar title; whether a card is added or
 * edited is decided later by whether a card id is stored in preferences.
 */
public class AddCreditCardActivity extends BaseActivity {

    /**
     * Inserted between digit groups of the card number by the card number watcher.
     */
    private static final char space = ' ';
    /**
     * Inserted between month and year by the expiration watcher and used again to split the date.
     */
    private static final char line = '/';

    private Context mContext;
    /**
     * Views are looked up with findViewById in onCreate, while only the toolbar is bound through
     * ButterKnife.
     */
    private MaterialEditText mCvvNumberEt, mCardNumberEt, mExpirationNumEt, mCardNameEt;
    /**
     * Created once in onCreate and shown or dismissed on each submit.
     */
    private DialogLoadingSpinner loadingDialog;

    private ImageView mIvCardLogo, mIvCheckCardNum, mIvCheckExpiration, mIvCheckCvv, mIvCheckCardName;
    /**
     * Each flag tracks whether its check icon is visible; validCreditCard reads the card number,
     * expiration and CVV flags only in the branch where the card number is empty, to decide which
     * fields get error marks.
     */
    private boolean bIvCheckCardNum, bIvCheckExpiration, bIvCheckCvv, bIvCheckCardName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Detected only from the first one or two characters and then kept, so the grouping rules for
     * later characters use the type found at that point.
     */
    CardType cardType;

    /**
     * Static overload taking a Context, separate from the inherited no-argument getIntent() that
     * initToolbar calls; callers can add the "isNew" extra to the returned intent.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, AddCreditCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);

        // Kept so listeners and preference lookups inside anonymous classes can reach the activity
        // as a Context.
        mContext = this;

        // Binding must happen after setContentView, since ButterKnife looks the toolbar up in the
        // inflated layout.
        initToolbar();

        getScreenWidthandHeight();

        mCvvNumberEt = (MaterialEditText) this.findViewById(R.id.cvv_number_et);
        mCardNumberEt = (MaterialEditText) this.findViewById(R.id.card_number_et);
        mExpirationNumEt = (MaterialEditText) this.findViewById(R.id.expired_num_et);
        mCardNameEt = (MaterialEditText) this.findViewById(R.id.card_name_et);
        mIvCardLogo = (ImageView) this.findViewById(R.id.card_logo_iv);

        mIvCheckCardNum = (ImageView) findViewById(R.id.iv_card_num_check);
        mIvCheckExpiration = (ImageView) findViewById(R.id.iv_expired_check);
        mIvCheckCvv = (ImageView) findViewById(R.id.iv_cvv_check);
        mIvCheckCardName = (ImageView) findViewById(R.id.iv_card_name_check);

        // All flags start false, matching check icons that are not yet shown for empty fields.
        bIvCheckCardNum = false;
        bIvCheckExpiration = false;
        bIvCheckCvv = false;
        bIvCheckCardName = false;

        loadingDialog = new DialogLoadingSpinner(this);

        // Listeners are attached before setupCardNameEt prefills the name, so the text it sets
        // already passes through the name watcher.
        validationForCardNumberEt();
        validationForExpirationNumEt();
        validationForCvvEt();
        setupCardNameEt();
    }

    private void initToolbar() {
        // A binding failure is only printed; the toolbar then stays null and the null check below
        // skips all action bar setup.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // A missing extra defaults to true, so a plain launch shows the add-card title.
            if (getIntent().getBooleanExtra("isNew", true)) {
                getSupportActionBar().setTitle(getResources().getString(R.string.add_credit_card));
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.modify_credit_card));
            }
        }
    }

    private void getScreenWidthandHeight() {
        // The probe writes into a two-element array that is local to this method.
        int[] params = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, params);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu item with id action_action, handled in onOptionsItemSelected, starts the card
        // submission.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item id returns true, so the selection is treated as handled even for ids not
        // matched below.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finishActivityWithAnim();
                break;
            case R.id.action_action:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = this.getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = new View(this);
                }
                // The keyboard is hidden before validation starts; hideSoftInputFromWindow needs a
                // window token, which is why a view is always obtained above.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                validCreditCard();
                break;
        }
        return true;
    }

    /**
     * Checks run in a fixed cascade: card number not empty, expiration not empty, CVV not empty,
     * expiration split into two parts, then CardValidator on all values; only when every step
     * passes is a token requested.
     */
    private void validCreditCard() {

        // Shown before any check; each branch below, and each callback path that ends the request,
        // dismisses it.
        loadingDialog.show();

        if (!mCardNumberEt.getText().toString().equals("")) {
            if (!mExpirationNumEt.getText().toString().equals("")) {
                if (!mCvvNumberEt.getText().toString().equals("")) {
                    // The expiration must split into exactly two numeric parts on '/'; anything
                    // else falls through to the generic payment error.
                    String[] expirationDate = mExpirationNumEt.getText().toString().split("/");
                    // For example "12/25" splits into ["12","25"] and passes, while "1225" yields
                    // one part and reaches the generic error at the end of this block.
                    if (expirationDate.length == 2) {
                        boolean validCard;
                        try {
                            // Spaces added by the card number watcher are stripped, so "4242 4242
                            // 4242 4242" reaches the validator as sixteen digits; a non-numeric
                            // month or year such as "1a/25" throws NumberFormatException and
                            // counts as invalid.
                            validCard = CardValidator.validateCard(mCardNumberEt.getText().toString().trim().replace(" ", ""),
                                    Integer.parseInt(expirationDate[0]), Integer.parseInt(expirationDate[1]), mCvvNumberEt.getText().toString());
                        } catch (NumberFormatException e) {
                            validCard = false;
                        }
                        if (validCard) {
                            // The SDK key and API version are set on every submit, before the
                            // device is collected and the token is created.
                            Conekta.setPublicKey("YOUR_CONEKTA_PUBLIC_KEY");
                            Conekta.setApiVersion("1.0.0");
                            Conekta.collectDevice(this);

                            String mCardName = "";
                            // The name field is prefilled by fetchName, so this preference
                            // fallback is reached only when the field was left empty.
                            if (!mCardNameEt.getText().toString().equals("")) {
                                mCardName = mCardNameEt.getText().toString().trim();
                            } else {
                                mCardName = PostaPlanPreferences.getFirstName(mContext).trim() + " " + PostaPlanPreferences.getLastName(mContext).trim();
                            }
                            // Month and year are passed as the original strings, not the parsed
                            // ints, so a month typed as "05" keeps its leading zero.
                            Card creditCard = new Card(mCardName.trim(),
                                    mCardNumberEt.getText().toString().trim().replace(" ", ""), mCvvNumberEt.getText().toString(),
                                    expirationDate[0],
                                    expirationDate[1]);
                            Token token = new Token(this);
                            // The listener is registered before token.create below, so it is
                            // attached by the time the SDK reports a result.
                            token.onCreateTokenListener(new Token.CreateToken() {

                                @Override
                                public void onCreateTokenReady(JSONObject data) {
                                    try {
                                        // A JSON result whose "object" field equals "token"
                                        // carries the token id sent to the server; any other value
                                        // shows the generic error, and a missing field throws the
                                        // JSONException handled at the end of this callback.
                                        if (data.getString("object").equals("token")) {
                                            /**Register the tokenized credit card with the API**/
                                            Utility.showLog("PaymentCreditCard", data.getString("id"));
                                            // A null stored card id selects the add request;
                                            // otherwise the stored id is edited with the new
                                            // token.
                                            if (PostaPlanPreferences.getIdCard(AddCreditCardActivity.this) == null) {
                                                // A new PaymentService is built for each request
                                                // from a fresh ApiConfig.
                                                PaymentService mPaymentService = Builder.create().withApiConfig(new ApiConfig()).buildPaymentService();
                                                mPaymentService.addCreditCard(
                                                        EndpointCatalog.getAddCreditCard(mContext, data.getString("id")))
                                                        .enqueue(new Callback<ResponseBody>() {
                                                            @Override
                                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                // The fields are enabled again on every response,
                                                                // whatever the outcome.
                                                                mCardNameEt.setEnabled(true);
                                                                mCardNumberEt.setEnabled(true);
                                                                mCvvNumberEt.setEnabled(true);
                                                                mExpirationNumEt.setEnabled(true);
                                                                // Retrofit leaves the body null for unsuccessful
                                                                // HTTP responses, which leads to the error dialog in
                                                                // the else branch.
                                                                if (response.body() != null) {
                                                                    loadingDialog.dismiss();
                                                                    // The analytics event is logged as soon as a body
                                                                    // arrives, before the body is parsed.
                                                                    registerAddPayingMethod();
                                                                    String mResponseString = null;
                                                                    try {
                                                                        // The body can be read only once; on IOException the
                                                                        // null string is still passed to the parser.
                                                                        mResponseString = response.body().string();
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    BaseNewParser mCreditCardParser = new BaseNewParser();
                                                                    // When parsing succeeds and data.Card.Id is present,
                                                                    // the id is stored and the activity closes at once;
                                                                    // if parsing fails or the JSON lacks these keys, no
                                                                    // dialog is shown and the activity stays open.
                                                                    if (mCreditCardParser.parse(mResponseString)) {
                                                                        JSONObject dataObject = mCreditCardParser.getDataObject();
                                                                        if (dataObject != null) {
                                                                            try {
                                                                                JSONObject mCard = dataObject.getJSONObject("Card");
                                                                                PostaPlanPreferences.setIdCard(AddCreditCardActivity.this, mCard.getString("Id"));
                                                                                finishActivityWithAnim();
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    loadingDialog.dismiss();
                                                                    loadDialog(getString(R.string.payment_error), false);
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                                mCardNameEt.setEnabled(true);
                                                                mCardNumberEt.setEnabled(true);
                                                                mCvvNumberEt.setEnabled(true);
                                                                mExpirationNumEt.setEnabled(true);
                                                                loadingDialog.dismiss();
                                                            }
                                                        });
                                            } else {
                                                // Same token payload as the add request, sent
                                                // together with the stored card id.
                                                PaymentService mPaymentService = Builder.create().withApiConfig(new ApiConfig()).buildPaymentService();
                                                mPaymentService.editCreditCard(
                                                        PostaPlanPreferences.getIdCard(AddCreditCardActivity.this),
                                                        EndpointCatalog.getAddCreditCard(mContext, data.getString("id")))
                                                        .enqueue(new Callback<ResponseBody>() {
                                                            @Override
                                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                mCardNameEt.setEnabled(true);
                                                                mCardNumberEt.setEnabled(true);
                                                                mCvvNumberEt.setEnabled(true);
                                                                mExpirationNumEt.setEnabled(true);
                                                                // Dismissed before any branch here, so every outcome
                                                                // below closes the spinner.
                                                                loadingDialog.dismiss();
                                                                if (response.body() == null) {
                                                                    loadDialog(getString(R.string.payment_error), false);
                                                                    return;
                                                                }
                                                                String mResponseString = null;
                                                                try {
                                                                    mResponseString = response.body().string();
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                BaseNewParser mCreditCardParser = new BaseNewParser();
                                                                if (mCreditCardParser.parse(mResponseString)) {
                                                                    JSONObject dataObject = mCreditCardParser.getDataObject();
                                                                    if (dataObject != null) {
                                                                        try {
                                                                            JSONObject mCard = dataObject.getJSONObject("Card");
                                                                            PostaPlanPreferences.setIdCard(AddCreditCardActivity.this, mCard.getString("Id"));
                                                                            // The success dialog passes isOk true, so its OK
                                                                            // button closes the activity; the add path closes
                                                                            // without a dialog instead.
                                                                            loadDialog(getString(R.string.payment_ok), true);
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    } else {
                                                                        // A parsed response without a data object shows the
                                                                        // error; a response the parser rejects shows
                                                                        // nothing.
                                                                        loadDialog(getString(R.string.payment_error), false);
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                                mCardNameEt.setEnabled(true);
                                                                mCardNumberEt.setEnabled(true);
                                                                mCvvNumberEt.setEnabled(true);
                                                                mExpirationNumEt.setEnabled(true);
                                                                loadingDialog.dismiss();
                                                            }
                                                        });
                                            }
                                        } else {
                                            // Reached when the SDK result is an object other than
                                            // a token, such as an error object.
                                            mCardNameEt.setEnabled(true);
                                            mCardNumberEt.setEnabled(true);
                                            mCvvNumberEt.setEnabled(true);
                                            mExpirationNumEt.setEnabled(true);
                                            loadingDialog.dismiss();
                                            loadDialog(getString(R.string.payment_error), false);
                                        }
                                    } catch (JSONException e) {
                                        mCardNameEt.setEnabled(true);
                                        mCardNumberEt.setEnabled(true);
                                        mCvvNumberEt.setEnabled(true);
                                        mExpirationNumEt.setEnabled(true);
                                        loadingDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            });
                            token.create(creditCard);
                        } else {
                            // The validator rejected the values; the generic error is shown
                            // without marking a single field.
                            loadingDialog.dismiss();
                            loadDialog(getString(R.string.payment_error), false);
                        }
                    } else {
                        // Expiration text without exactly one "/" separating two parts.
                        loadingDialog.dismiss();
                        loadDialog(getString(R.string.payment_error), false);
                    }
                } else {
                    loadingDialog.dismiss();
                    // Only the CVV can be empty at this point, since card number and expiration
                    // were checked above.
                    mCvvNumberEt.setError(getString(R.string.invalid_cvv));
                    loadDialog(getString(R.string.payment_error), false);
                }
            } else {
                loadingDialog.dismiss();
                // An empty expiration also marks the CVV, whether or not the CVV holds text.
                mExpirationNumEt.setError(getString(R.string.invalid_expired));
                mCvvNumberEt.setError(getString(R.string.invalid_cvv));
                loadDialog(getString(R.string.payment_error), false);
            }
        } else {
            loadingDialog.dismiss();
            // With an empty card number the flags pick which fields get marks; for example a valid
            // expiration with its check icon shown gets no error, while an unchecked CVV does.
            if (!bIvCheckExpiration) {
                mExpirationNumEt.setError(getString(R.string.invalid_expired));
            }
            if (!bIvCheckCardNum) {
                mCardNumberEt.setError(getString(R.string.invalid_card_number));
            }
            if (!bIvCheckCvv) {
                mCvvNumberEt.setError(getString(R.string.invalid_cvv));
            }
            loadDialog(getString(R.string.payment_error), false);
        }
    }

    @SuppressLint("InflateParams")
    private void loadDialog(String title, final boolean isOk) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        final View mDialogTickets = getLayoutInflater().inflate(R.layout.dialog_message, null, false);
        TextView mTvTitle = (TextView) mDialogTickets.findViewById(R.id.tv_title);
        mTvTitle.setText(R.string.payment);

        TextView mTvMessage = (TextView) mDialogTickets.findViewById(R.id.tv_meesage);
        mTvMessage.setText(title);

        mBuilder.setView(mDialogTickets);
        Button mPositive = (Button) mDialogTickets.findViewById(R.id.btn_ok);

        // The builder's cancelable setting is replaced by setCancelable(false) on the created
        // dialog, so back and outside taps do not close it and only the OK button does.
        mBuilder.setCancelable(true);
        final AlertDialog mAlertDialog = mBuilder.create();
        // Together with the transparent background this leaves only the custom layout visible.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlertDialog.setCancelable(false);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                // Only dialogs created with isOk true close the activity when dismissed.
                if (isOk) {
                    finishActivityWithAnim();
                }
            }
        });

        mAlertDialog.show();
    }

    private void registerAddPayingMethod() {
        // Called from the add path only, once a non-null response body arrives.
        PostaPlanApplication.getAppEventLogger().logEvent("Add Paying Method");
    }

    private void fetchName() {
        // Trimming the joined string means that when both stored names are empty the field gets ""
        // instead of a single space.
        mCardNameEt.setText((PostaPlanPreferences.getFirstName(getContext()) + " " + PostaPlanPreferences.getLastName(getContext())).trim());
    }

    /**
     * Formats the card number into groups while typing, shows the brand logo, and sets the card
     * number flag; the focus listener re-checks the whole number when focus leaves.
     */
    private void validationForCardNumberEt() {
        mCardNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    // The type is detected only while the text has one or two characters; deleting
                    // back to two characters detects it again.
                    if (s.length() < 3) {    // To know what credit card is when user write the first 2 numbers.
                        cardType = CardValidator.getType(s.toString());
                        switch (cardType) {
                            case VISA:
                                mIvCardLogo.setImageResource(R.drawable.visa);
                                break;
                            case MASTERCARD:
                                mIvCardLogo.setImageResource(R.drawable.mastercard);
                                break;
                            case AMERICANEXPRESS:
                                mIvCardLogo.setImageResource(R.drawable.amex);
                                break;
                            case UNKNOWN:
                                mIvCardLogo.setImageResource(R.drawable.icon_card);
                                break;
                        }
                    }

                    // The brand branches set a length filter on every text change; for this brand
                    // 17 allows 15 digits plus 2 spaces, grouped 4-6-5.
                    if (cardType == CardType.AMERICANEXPRESS) {
                        mCardNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        // A space goes before the character at positions 5 and 12: typing a fifth
                        // digit turns "3782" plus "3" into "3782 3". A typed space at these
                        // positions is deleted instead, and since c still holds that space the
                        // insert check fails.
                        if ((s.length() == 5) || (s.length() == 12)) {
                            char c = s.charAt(s.length() - 1);
                            if (space == c) {
                                // Editing s inside afterTextChanged runs this watcher again with
                                // the new length, which matches none of these positions and so
                                // changes nothing further.
                                s.delete(s.length() - 1, s.length());
                            }
                            if (Character.isDigit(c) && (TextUtils.split(s.toString(), String.valueOf(space)).length <= 3)) {
                                s.insert(s.length() - 1, String.valueOf(space));
                            }
                        }
                        // Only a length of exactly 17 can set the flag, and the spaced text is
                        // what the validator receives; a longer text clears it, while shorter
                        // lengths leave the flag as it was.
                        if (s.length() == 17) {    // Rule to check the card number right.
                            if (CardValidator.validateNumber(s.toString())) {
                                bIvCheckCardNum = true;
                                mIvCheckCardNum.setVisibility(View.VISIBLE);
                            }
                        } else if (s.length() > 17) {
                            bIvCheckCardNum = false;
                            mIvCheckCardNum.setVisibility(View.GONE);
                        }
                    } else if (cardType == CardType.MASTERCARD || cardType == CardType.VISA) {
                        // A limit of 19 fits 16 digits plus 3 spaces; the limit of 23 for the
                        // other brand fits 19 digits plus 4 spaces.
                        if (cardType == CardType.MASTERCARD) {
                            mCardNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        } else if (cardType == CardType.VISA) {
                            mCardNumberEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        }

                        // At each length that is a multiple of 5 a space goes before the last
                        // digit, e.g. "42424" becomes "4242 4"; deleting back to "4242 " leaves a
                        // trailing space at length 5, which is removed, giving "4242". These
                        // brands do not set the flag here; only the focus listener does.
                        if (s.length() > 0 && (s.length() % 5) == 0) {
                            final char c = s.charAt(s.length() - 1);
                            if (space == c) {
                                s.delete(s.length() - 1, s.length());
                            } else {
                                s.insert(s.length() - 1, String.valueOf(space));
                            }
                        }
                    }

                } else {
                    // Clearing the field hides the check icon and resets the logo, but cardType
                    // keeps its last value until text is typed again.
                    bIvCheckCardNum = false;
                    mIvCheckCardNum.setVisibility(View.GONE);
                    mIvCardLogo.setImageResource(R.drawable.icon_card);
                }
            }
        });

        mCardNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    // Gaining focus forces the soft keyboard to stay visible for this window.
                    AddCreditCardActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

                if (!hasFocus) {
                    // Focus loss checks the whole number again; the empty-length branch is reached
                    // only when the validator accepts the text.
                    if (!CardValidator.validateNumber(mCardNumberEt.getText().toString())) {
                        mCardNumberEt.setError(getString(R.string.invalid_card_number));
                        bIvCheckCardNum = false;
                        mIvCheckCardNum.setVisibility(View.GONE);
                    } else if (mCardNumberEt.length() == 0) {
                        bIvCheckCardNum = false;
                        mIvCheckCardNum.setVisibility(View.GONE);
                    } else {
                        bIvCheckCardNum = true;
                        mIvCheckCardNum.setVisibility(View.VISIBLE);
                    }
                }

                // Regaining focus on a field marked with an error empties it, which also runs the
                // watcher's empty branch and hides the icon and logo.
                if (hasFocus && mCardNumberEt.getError() != null) {
                    mCardNumberEt.setText("");
                }
            }
        });
    }

    /**
     * Inserts "/" while the date is typed, checks the date once it reaches five characters, and
     * marks an incomplete date when focus leaves.
     */
    private void validationForExpirationNumEt() {
        mExpirationNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At lengths that are multiples of 3, a digit as last character gets "/" inserted
                // before it: "122" becomes "12/2". The re-entered watcher sees length 4 and
                // inserts nothing more.
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (Character.isDigit(c) && (TextUtils.split(s.toString(), String.valueOf(line)).length <= 3)) {
                        s.insert(s.length() - 1, String.valueOf(line));
                    }
                }

                if (!s.toString().equals("")) {    // Rule to check expiration number right.
                    // Only lengths that are multiples of 5, such as "12/25", are checked as a
                    // date; every other non-empty length hides the icon and clears the flag
                    // without an error mark.
                    if ((s.length() % 5) == 0) {
                        String[] dateValidator = s.toString().split("/");
                        boolean validDate;
                        try {
                            // The length check comes first so the array is never indexed with
                            // fewer than two parts, and parse failures are caught and count as
                            // invalid.
                            validDate = dateValidator.length == 2 && CardValidator.validateExpiryDate(Integer.parseInt(dateValidator[0]), Integer.parseInt(dateValidator[1]));
                        } catch (NumberFormatException e) {
                            validDate = false;
                        }
                        if (!validDate) {
                            mExpirationNumEt.setError(getString(R.string.invalid_expired));
                            mIvCheckExpiration.setVisibility(View.GONE);
                            bIvCheckExpiration = false;
                        } else {
                            mIvCheckExpiration.setVisibility(View.VISIBLE);
                            bIvCheckExpiration = true;
                        }
                    } else {
                        mIvCheckExpiration.setVisibility(View.GONE);
                        bIvCheckExpiration = false;
                    }
                } else {
                    mIvCheckExpiration.setVisibility(View.GONE);
                    bIvCheckExpiration = false;
                }
            }
        });

        mExpirationNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // an incomplete expiration date is marked as invalid
                if (!hasFocus) {
                    // Only a partly typed date of 1 to 4 characters is marked on focus loss; an
                    // empty field is left without an error.
                    if (mExpirationNumEt.getText().toString().length() < 5 && mExpirationNumEt.getText().toString().length() > 0) {
                        mExpirationNumEt.setError(getString(R.string.invalid_expired));
                        mIvCheckExpiration.setVisibility(View.GONE);
                        bIvCheckExpiration = false;
                    }
                }

                // Clearing the text also runs the watcher's empty branch, which resets the icon
                // and flag.
                if (hasFocus && mExpirationNumEt.getError() != null) {
                    mExpirationNumEt.setText("");
                }
            }
        });
    }

    /**
     * Tracks whether the CVV has at least three characters; this length is the only check made
     * here, with no upper bound and no digit test.
     */
    private void validationForCvvEt() {
        mCvvNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty CVV and one of one or two characters both hide the icon and clear the
                // flag; three or more characters set it.
                if (s.toString().equals("")) {
                    mIvCheckCvv.setVisibility(View.GONE);
                    bIvCheckCvv = false;
                } else {
                    if (s.toString().length() < 3) {
                        mIvCheckCvv.setVisibility(View.GONE);
                        bIvCheckCvv = false;
                    } else {
                        mIvCheckCvv.setVisibility(View.VISIBLE);
                        bIvCheckCvv = true;
                    }
                }
            }
        });

        mCvvNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Like the expiration field, only a partly typed CVV is marked on focus loss,
                    // while an empty one is not.
                    if (mCvvNumberEt.getText().toString().length() < 3 && mCvvNumberEt.getText().toString().length() > 0) {
                        mCvvNumberEt.setError(getString(R.string.invalid_cvv));
                        mIvCheckCvv.setVisibility(View.GONE);
                        bIvCheckCvv = false;
                    }
                }

                if (hasFocus && mCvvNumberEt.getError() != null) {
                    mCvvNumberEt.setText("");
                }
            }
        });
    }

    private void setupCardNameEt() {
        // This watcher has no logic in any callback; the name field's state is set only by the
        // focus listener below.
        mCardNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCardNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus loss sets the flag by emptiness alone; gaining focus leaves it as it was.
                if (!hasFocus && mCardNameEt.getText().toString().equals("")) {
                    mIvCheckCardName.setVisibility(View.GONE);
                    bIvCheckCardName = false;
                } else if (!hasFocus && !mCardNameEt.getText().toString().equals("")) {
                    mIvCheckCardName.setVisibility(View.VISIBLE);
                    bIvCheckCardName = true;
                }

                if (hasFocus && mCardNameEt.getError() != null) {
                    mCardNameEt.setText("");
                }
            }
        });

        // The prefill does not run the focus listener, so the name flag stays false until the
        // field first loses focus.
        fetchName();
    }
}
