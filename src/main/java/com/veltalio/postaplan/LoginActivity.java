/*
 * Runs the email and password sign-in screen, sends Facebook sign-in to a separate screen, and
 * stores the session the server returns in preferences. onCreate binds the toolbar and a private
 * view holder, starts a push registration service, and starts an asynchronous reverse-geocode
 * lookup. A place autocomplete call then refines that result into locationDetail, which a later
 * Facebook sign-up sends. Sign-in runs from the keyboard send action or the toolbar action,
 * through field validation, to a Retrofit signin call. A successful reply stores the user, starts
 * background fetching, and then either opens PlanActivity or returns RESULT_OK to the caller when
 * the "skiplogin" extra is set.
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.facebook.FacebookAuthorizedListener;
import com.veltalio.facebook.FacebookProfile;
import com.veltalio.facebook.FacebookProfileParser;
import com.veltalio.handler.ErrorLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.BaseRequest;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.NearPlacesParser;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.Address;
import com.veltalio.model.GooglePlace;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.model.UserBean;
import com.veltalio.push.RegistrationIntentService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.UniqueIdUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utility.ValidationUtil;
import com.veltalio.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as its own click, focus, Facebook-authorization and request listener; network replies
 * arrive through the Retrofit callbacks below, since onComplete has an empty body.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,
        FacebookAuthorizedListener, View.OnFocusChangeListener, BaseRequest.RequestListener {

    /**
     * Selector values for setImageFocus; they only need to differ from each other so the switch
     * there can tell the two fields apart.
     */
    private final int SELECTED_PASSWORD = 214;
    private final int SELECTED_EMAIL = 211;
    /**
     * Password from the last foreground login; loginServerRequest writes it to preferences on
     * every call, so a call with runInBack true stores this earlier value rather than its own
     * argument.
     */
    private String myPassword;
    private ActivityNewLoginViewHolder mLoginViewHolder;
    private FacebookProfile mFacebookProfile;
    private Activity mActivity;
    private Context mContext;
    /**
     * Predictions from the latest autocomplete reply, rebuilt on each reply; only the first
     * entry's Id is read.
     */
    private ArrayList<Address> mAddressArr;
    /**
     * Latest field text, refreshed by setLoginRequest and onFocusChange; mPassword is also what
     * signUpRequest sends.
     */
    private String mEmail = "", mPassword = "";
    /**
     * Set asynchronously by the geocode reply in getLocationName and stays null until that reply
     * parses; signUpRequest sends whatever it holds at that moment.
     */
    private LocationDao locationDetail;
    /**
     * Built from the Facebook profile on the UI thread just before signUpRequest reads it.
     */
    private UserBean singUpBean;
    private int count = 0;
    /**
     * Turns true on the first email focus and is never reset in this class.
     */
    private boolean enableCheck = false;

    /**
     * Static overload of the launch intent with no extras; callers add "skiplogin" and
     * "intro_type" themselves, because onClick and the sign-in callback read them through the
     * no-argument Activity getIntent().
     */
    public static Intent getIntent(Context context) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        return mIntent;
    }

    /**
     * Bound by ButterKnife.bind in initToolbar; stays null if binding fails, which initToolbar
     * checks.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // mContext is assigned before getCurrentLocationDetail because that call passes it to
        // Utility.getCurrentLatLng.
        mContext = this;
        mActivity = this;
        getCurrentLocationDetail();
        initToolbar();
        new ErrorLayout(findViewById(R.id.loginpage_ll));
        // The holder wires every click to this activity and puts focus on the email field.
        mLoginViewHolder = new ActivityNewLoginViewHolder(findViewById(R.id.loginpage_ll), this);

        // Runs after the holder exists because it attaches listeners to the holder's fields.
        setFocusListener();
        // The registration service is started each time this screen is created.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
        mLoginViewHolder.mPasswordLoginEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action submits; returning false leaves the event unconsumed so
                // the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    setLoginRequest();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_action:
                setLoginRequest();
                break;


            default:
                break;
        }
        // Returns true for every item, including ones matched by no case.
        return true;
    }

    private void initToolbar() {
        // A binding failure is only printed; the null check below then skips toolbar setup.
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
            getSupportActionBar().setTitle(getResources().getString(R.string.Log_In_small) + "");
        }
    }


    @Override
    protected void onDestroy() {
        // Sends queued analytics events, including the Login event tracked on a successful
        // sign-in.
        PostaPlanApplication.getMixpanel().flush();
        mContext = null;
        super.onDestroy();
    }

    /**
     * Reads both fields into mEmail and mPassword and calls the server only if validation passes;
     * runInBack is false, so myPassword takes this password.
     */
    protected void setLoginRequest() {
        mEmail = mLoginViewHolder.mEmailLoginEt.getText().toString();
        mPassword = mLoginViewHolder.mPasswordLoginEt.getText().toString();
        if (isLoginFieldValidated(mEmail, mPassword)) {
            loginServerRequest(mEmail, mPassword, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Facebook container and the forgot-password link are handled; the other views
        // the holder registers fall through.
        switch (v.getId()) {
            case R.id.fb_container_ll:
                // Proceeds only when Utility.ShowDialogIfOffline returns true.
                if (Utility.ShowDialogIfOffline(this)) {
                    Intent intent = FacebookSignupActivity.getIntent(this);
                    PostaPlanPreferences.setTutorialType(this, 0);
                    // Forwards the skip-login flag and the intro type so the Facebook screen can
                    // follow the same return path.
                    if (getIntent().getBooleanExtra("skiplogin", false)) {
                        intent.putExtra("skiplogin", true);
                        intent.putExtra("intro_type", getIntent().getIntExtra("intro_type", 0));
                    }
                    // Request code 198 is matched in onActivityResult.
                    startActivityForResult(intent, 198);
                    // Without skiplogin this screen closes at once. With skiplogin it stays open
                    // to receive the result and pass RESULT_OK on to its own caller.
                    if (!getIntent().getBooleanExtra("skiplogin", false)) {
                        finish();
                    }

                }

                break;
            case R.id.forgot_tv:
                // The reset screen replaces this one on the back stack.
                startActivityWithAnim(ResetPasswordActivity.getIntent(this));
                finish();
                break;
        }
    }

    /**
     * Checks the email first and the password only when the email is valid, so at most one field
     * shows an error. For example, "abc" with any password flags the email, and a valid email with
     * an empty password flags the password.
     */
    private boolean isLoginFieldValidated(String username, String password) {
        boolean isValidate = true;

        if (!ValidationUtil.isValidEmail(username)) {
            isValidate = false;
            setErrorOnView(mLoginViewHolder.mEmailLoginEt, "Please enter a valid email address.");

        } else if (TextUtils.isEmpty(password)) {
            isValidate = false;
            setErrorOnView(mLoginViewHolder.mPasswordLoginEt, "The password must be valid.");
        }

        return isValidate;
    }

    /**
     * Lighter check used on focus changes. Only a non-empty, badly formed email is flagged; for
     * example "abc" gets the email error. An empty email makes it return true whatever the
     * password holds.
     */
    private boolean isLoginFieldValidatedwithLength(String username, String password) {
        boolean isValidate = true;

        if (username.length() >= 1) {
            if (!ValidationUtil.isValidEmail(username)) {
                isValidate = false;
                setErrorOnView(mLoginViewHolder.mEmailLoginEt, "Please enter a valid email address.");

            }
        } else if (password.length() >= 1) {
            if (TextUtils.isEmpty(password)) {
                isValidate = false;
                setErrorOnView(mLoginViewHolder.mPasswordLoginEt, "The password must be valid.");
            }
        }

        return isValidate;
    }

    private void setErrorOnView(EditText editText, String errorStr) {
        editText.setError(errorStr);
    }


    @Override
    public void onFacebookAuthorized() {
        getProfile();
    }

    private void getProfile() {
        // Does nothing unless UIUtils.isFbLogged accepts the current access token.
        if (UIUtils.isFbLogged(AccessToken.getCurrentAccessToken())) {
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject user, GraphResponse response) {
                            if (user != null) {
                                // Passes the raw response JSON, not the user argument, to
                                // setFbCredentials.
                                LoginActivity.this.setFbCredentials(response.getJSONObject().toString());
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            // Requests only the profile fields listed by UIUtils.getFbFields.
            parameters.putString("fields",
                    "" + UIUtils.getFbFields());
            request.setParameters(parameters);
            request.executeAsync();
        }

    }


    /**
     * Signs in with the given credentials plus device type, IP address, push value, current
     * coordinates and device id.
     */
    private void loginServerRequest(String emailAddress, String password, boolean runInBack) {
        if (!runInBack) {
            myPassword = password;
        }
        // Coordinates are sent as decimal strings through String.valueOf.
        LatLong latLng = Utility.getCurrentLatLng(mContext);
        // Stores the password before the call, so it is saved whether or not sign-in succeeds.
        PostaPlanPreferences.setPassword(this, myPassword);
        SessionService sessionService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildSessionService();
        sessionService.signin(emailAddress, password, "AndroidPhone", UniqueIdUtil.getIPAddress(true),
                PostaPlanPreferences.getSharedPush(this),
                String.valueOf(latLng.getLatitude()), String.valueOf(latLng.getLogitude()), getUniqueDeviceId(mContext)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A null body, which Retrofit gives for non-2xx replies, shows nothing to the
                    // user.
                    if (response.body() != null) {
                        String json = response.body().string();
                        SignInParser signInParcerParser = new SignInParser();
                        // On a rejected sign-in the server's message is shown and both fields are
                        // cleared.
                        if (!signInParcerParser.parse(json)) {
                            DialogUtil.showOkDialog(LoginActivity.this, signInParcerParser.getMessage());
                            mLoginViewHolder.mEmailLoginEt.setText("");
                            mLoginViewHolder.mPasswordLoginEt.setText("");
                        } else {
                            UserBean bean = signInParcerParser.getSignIn();
                            // The session key and user bean go into preferences before background
                            // fetching and analytics identification start.
                            PostaPlanPreferences.setSkipPressed(LoginActivity.this, false);
                            PostaPlanPreferences.setLoginSessionKey(LoginActivity.this, bean.LoginSessionKey);
                            PostaPlanPreferences.setUserBeanObject(LoginActivity.this, bean);
                            startFetchingBackgroundData(mContext);
                            PostaPlanApplication.mixpanel_setUser(bean);
                            // Tags the analytics Login event with Type "Mail".
                            JSONObject props = new JSONObject();
                            try {
                                props.put("Type", "Mail");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PostaPlanApplication.getMixpanel().track("Login", props);
                            Intent mIntent = new Intent(LoginActivity.this, PlanActivity.class);
                            if (!(getIntent().getBooleanExtra("skiplogin", false))) {

                                // CLEAR_TOP with SINGLE_TOP reuses an existing PlanActivity on the
                                // back stack and removes the activities above it.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(mIntent);
                                finish();
                            } else {

                                // A non-zero intro_type opens the tutorial with that type before
                                // returning to the caller.
                                if (getIntent().getIntExtra("intro_type", 0) != 0) {

                                    Intent introIntent = new Intent(LoginActivity.this, TutorialPlansActivity.class);
                                    introIntent.putExtra("type", getIntent().getIntExtra("intro_type", 0));
                                    startActivity(introIntent);
                                }
                                Intent returnIntent = new Intent();
                                // The skip-login caller receives RESULT_OK, the same result
                                // onActivityResult passes up after the Facebook path.
                                setResult(RESULT_OK, returnIntent);

                                finish();
                            }

                        }


                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show a generic network error dialog.
                DialogUtil.showOkDialog(LoginActivity.this, getString(R.string.Network_erro));
            }
        });

    }

    /**
     * Called from onCreate to start the location lookup chain.
     */
    private void getCurrentLocationDetail() {
        LatLong latLng = Utility.getCurrentLatLng(mContext);
        getLocationName(latLng);

    }

    /**
     * Reverse-geocodes the coordinates; a parsed place becomes locationDetail with empty IDs, and
     * getPlaceIdfromAddress fills those IDs in afterwards.
     */
    protected void getLocationName(LatLong latLng) {
        double mCurLat = latLng.getLatitude();
        double mCurLog = latLng.getLogitude();
        EventService eventService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildBaseEventsService("http://maps.google.com/maps/api/geocode/");

        // Sends the coordinates as "lat,lng" using Double's string form, e.g. 12.5 and 77.1 become
        // "12.5,77.1".
        eventService.getMapSteps(mCurLat + "," + mCurLog, "false").enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String mapResponse = response.body().string();
                        NearPlacesParser nearPlacesParser = new NearPlacesParser();
                        GooglePlace mGooglePlace = nearPlacesParser.parseForGooglePlace(mapResponse);
                        // With no parsed place, locationDetail keeps its previous value and no
                        // autocomplete call is made.
                        if (mGooglePlace != null) {
                            locationDetail = new LocationDao("",
                                    "", mGooglePlace.formatted_address, "" + mGooglePlace.lat,
                                    "" + mGooglePlace.lng, mGooglePlace.street_number, mGooglePlace.route, mGooglePlace.administrative_area_level_2,
                                    mGooglePlace.administrative_area_level_1, mGooglePlace.country, mGooglePlace.postal_code);


                            getPlaceIdfromAddress(mGooglePlace.formatted_address);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Looks up place predictions for the formatted address and copies the first prediction's Id
     * into locationDetail.
     */
    private void getPlaceIdfromAddress(String formatted_address) {
        Builder.create().
                withApiConfig(new ApiConfig()).
                buildBaseEventsService("https://maps.googleapis.com/maps/api/place/autocomplete/").
                getAutoComplete(formatted_address, "YOUR_GOOGLE_PLACES_API_KEY").
                enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                String mapResponse = response.body().string();
                                JSONObject result = new JSONObject(mapResponse);
                                if (result != null && result.length() > 0) {
                                    // A reply without a "predictions" array throws JSONException,
                                    // which is caught below and leaves locationDetail unchanged.
                                    JSONArray jsArray = result.getJSONArray("predictions");
                                    mAddressArr = new ArrayList<Address>();
                                    for (int i = 0; i < jsArray.length(); i++) {
                                        JSONObject jsObjectInner = jsArray
                                                .getJSONObject(i);
                                        mAddressArr.add(new Address(jsObjectInner));
                                    }
                                }
                                // locationDetail is non-null here because this method is only
                                // called after the geocode reply assigned it; the same Id fills
                                // both the location ID and the GUID.
                                if (mAddressArr != null && mAddressArr.size() >= 1) {
                                    locationDetail.setLocationID(mAddressArr.get(0).Id);
                                    locationDetail.setLocationGUID(mAddressArr.get(0).Id);
                                }
                            }

                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The only handled code is 198, from the Facebook screen; RESULT_OK is passed on to this
        // screen's caller, and any other result leaves this screen open.
        switch (requestCode) {
            case 198:
                if (resultCode == RESULT_OK) {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
        }
    }

    /**
     * Parses the Graph response, saves the profile to preferences, then builds the sign-up bean
     * and calls signUpRequest on the UI thread.
     */
    private void setFbCredentials(String json) {
        FacebookProfileParser facebookProfileParser = new FacebookProfileParser();
        if (facebookProfileParser.parseResponse(json)) {
            mFacebookProfile = facebookProfileParser.getFacebookProfile();
            if (mFacebookProfile != null) {
                mFacebookProfile.saveFacebookProfileInPreferences(mActivity);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singUpBean = new UserBean(LoginActivity.this, mFacebookProfile);
                        PostaPlanPreferences.setFBId(LoginActivity.this, singUpBean.getFacebookId());
                        // Signs up with social type "Facebook API" and no image.
                        signUpRequest("Facebook API", null);
                    }
                });
            }
        }
    }


    /**
     * Stores the social type and then sends the sign-up request.
     */
    public void signUpRequest(String socialType, ImageUpload imageUpload) {
        PostaPlanPreferences.setSocialTypeFacebook(this, socialType);
        SessionService userService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildSessionService();
        // Sends mPassword as last read from the field, which may be empty on the Facebook path,
        // and locationDetail, which is null if the geocode reply hasn't arrived.
        userService.signup(EndpointCatalog.signupUser(mPassword, singUpBean, socialType, UniqueIdUtil.getIPAddress(true),
                PostaPlanPreferences.getSharedPush(LoginActivity.this), locationDetail, imageUpload, getUniqueDeviceId(mContext))).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = response.body().string();

                        SignInParser signInParcer = new SignInParser();
                        // A rejected sign-up shows the server message but, unlike sign-in, leaves
                        // the fields as they are.
                        if (!signInParcer.parse(json)) {
                            DialogUtil.showOkDialog(LoginActivity.this, signInParcer.getMessage());

                        } else {
                            // On success only the session is stored and background fetching
                            // starts; no screen change happens here.
                            UserBean bean = signInParcer.getSignIn();
                            PostaPlanPreferences.setLoginSessionKey(LoginActivity.this, bean.LoginSessionKey);
                            PostaPlanPreferences.setUserBeanObject(LoginActivity.this, bean);
                            startFetchingBackgroundData(mActivity);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.showOkDialog(LoginActivity.this, getString(R.string.Network_erro));
            }
        });

    }

    /**
     * Both fields share this activity's onFocusChange.
     */
    private void setFocusListener() {
        mLoginViewHolder.mEmailLoginEt.setOnFocusChangeListener(this);
        mLoginViewHolder.mPasswordLoginEt.setOnFocusChangeListener(this);
    }

    /**
     * Resets both icons to their normal image, then highlights the one named by selected_value;
     * any other value leaves both normal.
     */
    private void setImageFocus(int selected_value) {
        mLoginViewHolder.mEmailIv.setImageResource(R.drawable.icon_email);
        mLoginViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_normal);

        switch (selected_value) {
            case SELECTED_EMAIL:
                mLoginViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);

                break;
            case SELECTED_PASSWORD:
                mLoginViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_hover);

                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Refreshes the cached field text on every focus change, whether focus is gained or lost.
        if (mLoginViewHolder.mEmailLoginEt.getText() != null && mLoginViewHolder.mPasswordLoginEt.getText() != null) {
            mEmail = mLoginViewHolder.mEmailLoginEt.getText().toString();
            mPassword = mLoginViewHolder.mPasswordLoginEt.getText().toString();
        }
        // Validation only starts once the email field has been focused
        if (enableCheck) {
            // Because enableCheck is set further down, the event that first focuses the email
            // field does not validate yet.
            isLoginFieldValidatedwithLength(mEmail, mPassword);
        }
        switch (v.getId()) {

            case R.id.email_login_et:
                setImageFocus(SELECTED_EMAIL);
                enableCheck = true;
                break;
            case R.id.password_login_et:
                setImageFocus(SELECTED_PASSWORD);

                break;
        }
    }

    /**
     * BaseRequest results are not handled here.
     */
    @Override
    public void onComplete(boolean success, Object data, int totalRecords) {
    }

    /**
     * Finds the screen's views under the given root, masks the password, and registers one click
     * listener on six views.
     */
    private class ActivityNewLoginViewHolder {
        private LinearLayout mFbContainerLl;
        private TextView mWithEmailTv;
        private LinearLayout mEmailLl;

        private ImageView mEmailIv;
        private EditText mEmailLoginEt;

        private ImageView mPasswordIv;
        private EditText mPasswordLoginEt;
        private TextView mForgotTv;


        ActivityNewLoginViewHolder(View view, View.OnClickListener listener) {
            mFbContainerLl = (LinearLayout) view.findViewById(R.id.fb_container_ll);
            mWithEmailTv = (TextView) view.findViewById(R.id.with_email_tv);
            mEmailLl = (LinearLayout) view.findViewById(R.id.email_ll);
            mEmailIv = (ImageView) view.findViewById(R.id.email_iv);
            mEmailLoginEt = (EditText) view.findViewById(R.id.email_login_et);
            // Focus is requested before setFocusListener attaches the listener, so this initial
            // focus does not reach onFocusChange and leaves enableCheck false.
            mEmailLoginEt.requestFocus();
            mPasswordIv = (ImageView) view.findViewById(R.id.password_iv);
            mPasswordLoginEt = (EditText) view.findViewById(R.id.password_login_et);
            mForgotTv = (TextView) view.findViewById(R.id.forgot_tv);
            mPasswordLoginEt.setTransformationMethod(new PasswordTransformationMethod());
            mFbContainerLl.setOnClickListener(listener);
            mWithEmailTv.setOnClickListener(listener);
            mEmailLl.setOnClickListener(listener);
            mEmailLoginEt.setOnClickListener(listener);
            mPasswordLoginEt.setOnClickListener(listener);
            mForgotTv.setOnClickListener(listener);
        }

    }

}
