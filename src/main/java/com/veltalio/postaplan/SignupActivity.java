/*
 * Creates a user account from an email form or a Facebook profile, and finishes with a signup call
 * to the session service. On submit, the form fields are checked strictly. Once the email field
 * has gained or lost focus, a lenient check also runs on every focus change. An optional profile
 * photo, taken from the gallery or the camera, is saved as a JPEG in the cache dir and uploaded
 * first; the media identifiers it returns go into the signup request. Meanwhile onCreate
 * reverse-geocodes the device position and then looks up a place id for it, storing both in the
 * static locationDetail that signUpRequest copies into the request. On success the session key and
 * user are saved to preferences, and the user is sent to PlanActivity or a result is returned to
 * the caller.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.veltalio.dialog.VeltalioDatePicker;
import com.veltalio.dialog.LoadingDialog;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.facebook.FacebookAuthorizedListener;
import com.veltalio.facebook.FacebookProfile;
import com.veltalio.facebook.FacebookProfileParser;
import com.veltalio.handler.ErrorLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.FileUploadUtil;
import com.veltalio.httpClient.parser.NearPlacesParser;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.Address;
import com.veltalio.model.GooglePlace;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LatLong;
import com.veltalio.model.Location;
import com.veltalio.model.LocationDao;
import com.veltalio.model.ProfilePicture;
import com.veltalio.model.UserBean;
import com.veltalio.push.RegistrationIntentService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateFormatter;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.ImageUtil;
import com.veltalio.utility.UniqueIdUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utility.ValidationUtil;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.TutorialType;
import com.veltalio.utils.UIUtils;
import com.veltalio.utils.ViewUtils;
import com.veltalio.widget.CirculerImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click, focus, item-selection and date listener, so every view and picker
 * it wires up dispatches back into this one instance, either by view id or by callback.
 */
public class SignupActivity extends BaseActivity implements OnClickListener, FacebookAuthorizedListener, OnFocusChangeListener, OnItemSelectedListener, CalendarDatePickerDialogFragment.OnDateSetListener, VeltalioDatePicker.DateSelectorListener {
    /**
     * Icon-highlight codes passed to setImageFocus and compared in its switch; only their being
     * distinct matters.
     */
    private final int SELECTED_USER_NAME = 211, SELECTED_USER_PASSWORD = 212, SELECTED_USER_EMAIL = 214,
            SELECTED_USER_CONFIRM_PASSWORD = 215;
    /**
     * Created at the end of onCreate and passed to ViewUtils.showLoader, together with mDialog, to
     * show or hide the signup progress dialog.
     */
    private static Handler mHandler = null;
    /**
     * Request codes for the runtime permission request. validPermissions and
     * onRequestPermissionsResult switch on them to decide between gallery and camera once access
     * is granted.
     */
    private static final int GALLERY_PERMISSION = 30, CAMERA_PERMISSION = 20;
    /**
     * Static, so it outlives this instance. getLocationName fills it asynchronously,
     * getPlaceIdfromAddress adds the place id, and signUpRequest reads it. If no geocode reply has
     * arrived yet, signup sends a Location with no fields set.
     */
    public static LocationDao locationDetail;
    /**
     * Content URI of the last image picked from the gallery or returned by the camera flow; the
     * gallery and camera result branches read it.
     */
    private Uri selectedImage;
    private Context mContext;
    private Activity mActivity;
    /**
     * Screen width in pixels from DisplayUtil. The gender popup's size and position are fractions
     * of it, so it has to be set before popupWindowOptions and ShowPopupWindow run.
     */
    private int mScreenWidth;
    private SignupViewHolder mSignViewHolder;
    private FacebookProfile mFacebookProfile;
    /**
     * Trimmed password, captured by both validation methods. signUpRequest stores it in
     * preferences and sends it with the request.
     */
    private String mPassword;
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt from the form values on every full validation, or from the Facebook profile in
     * setFbCredentials; signUpRequest sends whatever it holds at that moment.
     */
    private UserBean signUpBean;
    private FileUploadUtil mFileUploadUtil;
    private ArrayList<Address> mAddressArr;
    /**
     * The profile photo currently shown. Submit uploads a photo only when both this and imagePath
     * are set, so clearing this alone is enough to send the signup without a picture.
     */
    private Bitmap mPhotoBitmap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The date the picker opens on. It starts 18 years before today and is replaced by each
     * accepted birth date; mMonth is zero-based, as in Calendar.
     */
    private int mYear, mMonth, mDay;
    /**
     * Label of the picked gender, taken from genderList. It is null until the user chooses, and
     * full validation rejects null.
     */
    private String gender;
    private ArrayList<String> genderList;
    /**
     * Birth date as year-month-day with zero-padded month and day, built in showDate for the
     * server; it stays null until a past date is accepted.
     */
    private StringBuilder ServerInputDate;
    private PopupWindow popupWindow;
    /**
     * Absolute path of the saved profile JPEG. imagePath copies it and uploadImage reads the file
     * from there.
     */
    private File finalFilePath;
    /**
     * Set only in the 1012 result branch; it is passed into the UserBean built by
     * isSignUpFieldValidated, otherwise as null.
     */
    private String finalStringUri;
    private String imagePath;
    /**
     * Storage and camera permissions are always requested together, whether the user chose the
     * gallery or the camera.
     */
    private String PERMISSIONS[]={ Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    /**
     * A new progress dialog is created on each signUpRequest call and hidden in its callbacks.
     */
    private Dialog mDialog = null;

    /**
     * Date string tested for emptiness by both validators; it stays empty until ServerInputDate
     * has been built.
     */
    private String mDate = "";
    /**
     * Starts true, so a form with no date fails full validation. showDate sets it false for an
     * accepted past date and back to true when a date of today or later is rejected.
     */
    private boolean isDateSelectedFuture = true;
    /**
     * Turns true on the first focus event of the email field. From then on every focus change on a
     * listened field runs the lenient validation.
     */
    private boolean enableCheck = false;

    /**
     * Plain factory intent. Callers may add the "skiplogin" boolean and "intro_type" int extras,
     * which change where a successful signup leads and are forwarded to the Facebook flow.
     */
    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, SignupActivity.class);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be inflated before the view holder looks up its views under
        // container_rl.
        setContentView(R.layout.activity_signup);
        mActivity = this;
        mContext = this;
        
        // The holder registers this activity as click listener on the form views, and it must
        // exist before setGenderOntextView, popupWindowOptions and setFocusListner touch its
        // fields.
        mSignViewHolder = new SignupViewHolder(findViewById(R.id.container_rl), this);
        mFileUploadUtil = new FileUploadUtil(mContext);
        initToolbar();
        new ErrorLayout(findViewById(R.id.container_rl));

        /* Get Current date */
        final Calendar mCalendar = Calendar.getInstance();
        // Today's date, shifted back 18 years on the next lines, becomes the initial selection of
        // the birth date picker in showCalendar.
        Date date = new Date(System.currentTimeMillis());
        mCalendar.setTime(date);
        mCalendar.add(Calendar.YEAR, -18);
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        // Has to run before popupWindowOptions below, which sizes the popup from mScreenWidth;
        // with width 0 the popup would be 0 by 0.
        getScreenWidthandHeight();
        // Starts the async reverse geocode. Its reply can arrive after the user has already
        // submitted, in which case the request goes out without location data.
        getCurrentLocationDetail();
	    Intent intent = new Intent(this, RegistrationIntentService.class);
		// Starts RegistrationIntentService each time this activity is created.
		startService(intent);
        // gender is still null at this point, so this clears the gender field's text.
        setGenderOntextView();
        // Built once here and reused on every tap of the gender field.
        popupWindow = popupWindowOptions();
        setFocusListner();
        // Created last in onCreate; signUpRequest passes it to ViewUtils.showLoader.
        mHandler = new Handler();
    }


    private void initToolbar() {
        // If ButterKnife binding throws, the error is only printed, toolbar stays null and the
        // action bar setup below is skipped.
        try{
            ButterKnife.bind(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true)
            ;
            getSupportActionBar().setHomeButtonEnabled(true);
            // The title is the Sign_Up string, so the screen title does not come from the manifest
            // label.
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Sign_Up));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // menu_login supplies the item with id action_action, which onOptionsItemSelected treats
        // as the submit button.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case android.R.id.home:
                finishActivityWithAnim();
                break;
                
            case R.id.action_action:
            
                if(isSignUpFieldValidated()){

                    /* Mixpanel tracking*/
                    JSONObject props = new JSONObject();
                    try {
                        props.put("Type", "Mail");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PostaPlanApplication.getMixpanel().track("Login", props);
                    /*Mixpanel Tracking ends here */

                    if (mPhotoBitmap != null && imagePath != null) {
                        uploadImage();
                    }
                    else {
                        signUpRequest("Web", null);
                    }
                }
                break;
        }
        return true;
    }

    private void getScreenWidthandHeight() {
        // probeScreenSize fills this two-slot array; only the slot at UIUtils.WIDTH is kept.
        int arr[] = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, arr);
        mScreenWidth = arr[UIUtils.WIDTH];
    }

    @Override
    protected void onDestroy() {
        // Queued analytics events are flushed before teardown, and mContext is cleared here.
        PostaPlanApplication.getMixpanel().flush();
        mContext = null;
        super.onDestroy();
    }
    
    /**
     * With show true, a new LoadingDialog is created and replaces the old reference, with msg as
     * its text when non-null. With show false, the last dialog shown is dismissed and removed in
     * its own transaction; when none was ever shown, nothing happens.
     */
    private void showLoading(boolean show, String msg) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans;
        if (show) {

            loadingDialog = new LoadingDialog();
            if (msg != null)
                loadingDialog.setTextMsg(msg);
            loadingDialog.show(getSupportFragmentManager(), "dialogLoading");
            
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                trans = fm.beginTransaction().remove(loadingDialog);
                trans.commit();
            }
        }
    }

    /**
     * Sends the saved JPEG as the multipart file field "qqfile", with text parts "profile" and
     * "AndroidPhone". On a readable reply it takes ImageName and MediaGUID from the "Data" object
     * and passes them to signUpRequest. An empty body or JSON that fails to parse still continues
     * the signup, only without a picture. Only a network failure stops here, with a toast.
     */
    protected void uploadImage() {

        String uploadingMsg = getResources().getString(R.string.uploading);

        // imagePath is non-null here, because the only caller checks it before calling.
        File filePhoto = new File(imagePath);
        showLoading(true, uploadingMsg);

        SessionService userService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();

        RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "profile");
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
        MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(), RequestBody.create(MediaType.parse("image/*"), filePhoto));

        userService.uploadPhoto(pType, dType, fbody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // Retrofit gives a null body for non-2xx replies; json then stays null, and
                    // the else branch below signs up without a picture.
                    if (response.body() != null) {
                        json = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    try {
                        // A reply without a "Data" object throws JSONException, and the catch
                        // below falls back to a signup without a picture.
                        JSONObject object = new JSONObject(json).getJSONObject("Data");
                        String mediaName = object.optString("ImageName");
                        String MediaGuid = object.optString("MediaGUID");
                        String imageServerPath = object.optString("ImageServerPath");
                        // The form-built signUpBean is written to preferences before the signup
                        // request is sent; signUpRequest overwrites it with the server's bean on
                        // success.
                        saveDataToSharedPrefrence();
                        ImageUpload imageUpload = new ImageUpload(MediaGuid, mediaName, imageServerPath);
                        // ImageUpload also carries ImageServerPath, but signUpRequest copies only
                        // the GUID and the image name into the request.
                        signUpRequest("Web", imageUpload);
                    } catch (JSONException e) {
                        signUpRequest("Web", null);
                    }
                } else {
                    signUpRequest("Web", null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only the loading dialog is hidden, so the user stays on the filled form and can
                // submit again.
                Toast.makeText(SignupActivity.this, getResources().getString(R.string.Network_erro)+"", Toast.LENGTH_SHORT).show();
                showLoading(false, null);
            }
        });

    }

    protected void saveDataToSharedPrefrence() {
        PostaPlanPreferences.setUserBeanObject(SignupActivity.this, signUpBean);
    }

    /**
     * socialType is "Web" for the email form and "Facebook API" for the Facebook path. The social
     * type and password are written to preferences before the call, so they are stored even when
     * signup fails.
     */
    public void signUpRequest( String socialType, ImageUpload imageUpload) {
        PostaPlanPreferences.setSocialTypeFacebook(this, socialType);
        PostaPlanPreferences.setPassword(this, mPassword);

        // A new progress dialog is created on every call. It is shown below only on the no-picture
        // path, and both callbacks hide it.
        mDialog = DialogUtil.createProgressDialog(mContext);

        Location locationAPI = new Location();

        // Every location field is copied only once the geocode reply has filled locationDetail;
        // otherwise the Location stays with no fields set.
        if (locationDetail != null) {
            locationAPI.setCity(locationDetail.getCity());
            locationAPI.setCountry(locationDetail.getCountry());
            locationAPI.setFormattedAddress(locationDetail.getFormattedAddress());
            locationAPI.setLatitude(locationDetail.getLatitude());
            locationAPI.setLongitude(locationDetail.getLongitude());
            locationAPI.setLocationGUID(locationDetail.getLocationGUID());
            locationAPI.setLocationID(locationDetail.getLocationID());
            locationAPI.setPostalCode(locationDetail.getPostalCode());
            locationAPI.setRoute(locationDetail.getRoute());
            locationAPI.setState(locationDetail.getState());
            locationAPI.setStreetNumber(locationDetail.getStreetNumber());
        }
        // UniqueID gets the same value as LocationID, which getPlaceIdfromAddress sets from the
        // first autocomplete prediction when that reply has arrived.
        if (locationDetail != null)
            locationAPI.setUniqueID(locationDetail.getLocationID());

        ProfilePicture profilePicture = new ProfilePicture();

        // After a photo upload, uploadImage's loading dialog is still on screen, so no second
        // loader is shown. Without a photo, the progress dialog is shown here instead.
        if (imageUpload != null) {
            profilePicture.setMediaGUID(imageUpload.getMediaGUID());
            profilePicture.setMediaName(imageUpload.getImageName());
        }else{
            ViewUtils.showLoader(mHandler, mDialog, true);
            profilePicture.setMediaGUID(null);
            profilePicture.setMediaName(null);
        }

        SessionService userService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
        // The request bundles the bean, the stored push value, social type, password, picture,
        // location and the device IP address from UniqueIdUtil.getIPAddress(true).
        userService.signup(EndpointCatalog.signupUser(signUpBean, PostaPlanPreferences.getSharedPush(this), socialType, mPassword, profilePicture, locationAPI, UniqueIdUtil.getIPAddress(true))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                String json = null;
                // Hides the upload loading dialog when one was shown; when none was, this does
                // nothing.
                showLoading(false, null);
                try {
                    if (response.body() != null) {
                        json = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ViewUtils.showLoader(mHandler, mDialog, false);
                if (json != null) {
                    SignInParser signInParcer = new SignInParser();
                    // If the parser reports failure, its message is shown in an OK dialog and the
                    // user stays on the form.
                    if (!signInParcer.parse(json)) {
                        DialogUtil.showOkDialog(SignupActivity.this, signInParcer.getMessage());
                    }
                    else {
                        // On success the session key and the server's user bean are saved before
                        // navigation, and background data fetching starts for the new session.
                        PostaPlanPreferences.setSkipPressed(SignupActivity.this, false);
                        UserBean bean = signInParcer.getSignIn();
                        PostaPlanPreferences.setLoginSessionKey(SignupActivity.this, bean.LoginSessionKey);
                        PostaPlanPreferences.setUserBeanObject(SignupActivity.this, bean);
                        startFetchingBackgroundData(mActivity);

                            Intent planActivityIntent = PlanActivity.getIntent(mActivity);
                            planActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The intro extras make PlanActivity show the first intro but not the
                            // second, and the full tutorial type is stored alongside.
                            planActivityIntent.putExtra(PlanActivity.SHOW_INTRO,true);
                            planActivityIntent.putExtra(PlanActivity.SHOW_INTRO_TWO,false);
                            PostaPlanPreferences.setTutorialType(SignupActivity.this, TutorialType.FULL_TUTORIAL.getTutorialType());

                        /**
                         * For Mixpanel
                         */

                        bean.setResidence(signUpBean.Residence);
                        PostaPlanApplication.mixpanel_setUser(bean);

                            // Without "skiplogin", the user goes to PlanActivity and this screen
                            // closes. With it, the caller receives RESULT_OK; if a non-zero
                            // "intro_type" was passed, TutorialPlansActivity also starts with that
                            // value as "type".
                            if (!getIntent().getBooleanExtra("skiplogin", false)) {
                                startActivityWithAnim(planActivityIntent);
                                finish();
                            } else {
                                Intent returnIntent = new Intent();
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                                    if(getIntent().getIntExtra("intro_type",0)!=0){
                                        Intent introIntent=new Intent(SignupActivity.this,TutorialPlansActivity.class);
                                        introIntent.putExtra("type",getIntent().getIntExtra("intro_type",0));
                                        startActivity(introIntent);
                                    }
                            }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            	// Hides both the progress dialog and the loading dialog, since either may be
            	// showing depending on whether a photo was uploaded.
            	ViewUtils.showLoader(mHandler, mDialog, false);
                showLoading(false, null);
                Toast.makeText(SignupActivity.this, getResources().getString(R.string.Network_erro)+"", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getCurrentLocationDetail() {
        // The current position from Utility.getCurrentLatLng is passed straight into the
        // reverse-geocode request.
        LatLong latLng = Utility.getCurrentLatLng(mContext);
        getLocationName(latLng);
    }

    /**
     * Calls the public geocode endpoint with "lat,lng" and sensor "false". When a place parses, it
     * builds locationDetail from the formatted address, coordinates (as strings), street number,
     * route, administrative areas, country and postal code, then chains the place-id lookup. A
     * failure leaves locationDetail as it was.
     */
    protected void getLocationName(LatLong latLng) {
        double mCurLat = latLng.getLatitude();
        double mCurLog = latLng.getLogitude();

        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildBaseEventsService("http://maps.google.com/maps/api/geocode/");
        // The coordinates are joined with a comma: latitude 12.5 and longitude 77.25 give
        // "12.5,77.25".
        eventService.getMapSteps(mCurLat + "," + mCurLog, "false").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String mapResponse = null;
                try {
                    // A null body throws inside this try and is caught by the broad catch, so
                    // mapResponse stays null.
                    mapResponse = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NearPlacesParser nearPlacesParser = new NearPlacesParser();

                GooglePlace mGooglePlace = nearPlacesParser.parseForGooglePlace(mapResponse);
                if (mGooglePlace != null) {

                    locationDetail = new LocationDao("", "", mGooglePlace.formatted_address, mGooglePlace.lat + "", mGooglePlace.lng + "", mGooglePlace.street_number, mGooglePlace.route, mGooglePlace.administrative_area_level_2, mGooglePlace.administrative_area_level_1_sn, mGooglePlace.country, mGooglePlace.postal_code);
                    getPlaceIdfromAddress(mGooglePlace.formatted_address);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void setFocusListner() {
        // The email icon starts highlighted. This activity listens for focus on five fields; the
        // gender field is not among them.
        mSignViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);
        mSignViewHolder.mEmailSignUpEt.setOnFocusChangeListener(this);
        mSignViewHolder.mFullNameSignUpEt.setOnFocusChangeListener(this);
        mSignViewHolder.mDateSignUpEt.setOnFocusChangeListener(this);
        mSignViewHolder.mPasswordSignUpEt.setOnFocusChangeListener(this);
        mSignViewHolder.mConfirmPasswordSignUpEt.setOnFocusChangeListener(this);
    }

    /**
     * The strict check run on submit. It reads and trims every field, stores the password and date
     * into fields, and rebuilds signUpBean even when validation then fails. The tests run in a
     * fixed order and only the first failure sets an error, so the user fixes one field at a time.
     */
    protected boolean isSignUpFieldValidated() {

        boolean isValid = false;

        String mEmail = mSignViewHolder.mEmailSignUpEt.getText().toString().trim();
        mPassword = mSignViewHolder.mPasswordSignUpEt.getText().toString().trim();
        String mCPassword = mSignViewHolder.mConfirmPasswordSignUpEt.getText().toString().trim();
        String mUserName = mSignViewHolder.mFullNameSignUpEt.getText().toString().trim();

        if (ServerInputDate != null)
            mDate = ServerInputDate.toString();


        // finalStringUri is null unless the 1012 result branch ran, so the bean usually carries a
        // null picture URI.
        signUpBean = new UserBean(0, mUserName, "", mEmail, "121", finalStringUri != null ? finalStringUri : null, mDate, gender);

        if (!ValidationUtil.isValidEmail(mEmail)) {
            setErrorOnView(mSignViewHolder.mEmailSignUpEt, mContext.getResources().getString(R.string.please_enter_valid_email_address));
        }
        else if (!ValidationUtil.isValidFirstName(mUserName)) {
            setErrorOnView(mSignViewHolder.mFullNameSignUpEt, mContext.getResources().getString(R.string.please_enter_valis_fname));
        }
        else if (mUserName.length() < 2) {
            setErrorOnView(mSignViewHolder.mFullNameSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_two_chars));
        }
        else if (mPassword.length() <= 5) {
            setErrorOnView(mSignViewHolder.mPasswordSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
        }
        else if (mCPassword.length() <= 5) {
            setErrorOnView(mSignViewHolder.mConfirmPasswordSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
        }
        else if (!mPassword.equals(mCPassword)) {
            setErrorOnView(mSignViewHolder.mConfirmPasswordSignUpEt, mContext.getResources().getString(R.string.the_password_dont_match));
        }
        else if (mDate.length() <= 0 && isDateSelectedFuture) {
            setErrorOnView(mSignViewHolder.mDateSignUpEt, mContext.getResources().getString(R.string.please_enter_dob));
        }
        else if(gender==null || gender.equalsIgnoreCase("Gender")){
            setErrorOnView(mSignViewHolder.mGenderTv, mContext.getResources().getString(R.string.please_enter_gender));
        }else
            isValid = true;

        return isValid;
    }

    /**
     * The lenient check run on focus changes. Each test fires only when its field already has
     * text, so empty fields are not flagged while the user is still filling in the form. It does
     * not rebuild signUpBean, and its caller ignores the result.
     */
    protected boolean isSignUpFieldValidatedwithLength() {

        boolean isValid = false;

        String mEmail = mSignViewHolder.mEmailSignUpEt.getText().toString().trim();
        mPassword = mSignViewHolder.mPasswordSignUpEt.getText().toString().trim();
        String mCPassword = mSignViewHolder.mConfirmPasswordSignUpEt.getText().toString().trim();
        String mUserName = mSignViewHolder.mFullNameSignUpEt.getText().toString().trim();

        if (ServerInputDate != null)
            mDate = ServerInputDate.toString();

        if (mEmail.length()>=1 && !ValidationUtil.isValidEmail(mEmail)) {
            setErrorOnView(mSignViewHolder.mEmailSignUpEt, mContext.getResources().getString(R.string.please_enter_valid_email_address));
        }
        else if (mUserName.length()>=1 && !ValidationUtil.isValidFirstName(mUserName)) {
            setErrorOnView(mSignViewHolder.mFullNameSignUpEt, mContext.getResources().getString(R.string.please_enter_valis_fname));
        }
        else if (mUserName.length()>=1 && mUserName.length() < 2) {
            setErrorOnView(mSignViewHolder.mFullNameSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_two_chars));
        }
        else if (mPassword.length()>=1&&mPassword.length() <= 5) {
            setErrorOnView(mSignViewHolder.mPasswordSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
        }
        else if (mPassword.length()>=1&&mCPassword.length()>1 && mCPassword.length() <= 5) {
            setErrorOnView(mSignViewHolder.mConfirmPasswordSignUpEt, mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
        }
        else if (mCPassword.length()>0&&!mPassword.equals(mCPassword)) {
            setErrorOnView(mSignViewHolder.mConfirmPasswordSignUpEt, mContext.getResources().getString(R.string.the_password_dont_match));
        }
        else if (mDate.length()>=1 && isDateSelectedFuture) {
            setErrorOnView(mSignViewHolder.mDateSignUpEt, mContext.getResources().getString(R.string.please_enter_dob));
        }
        else if(mSignViewHolder.mGenderTv!=null && (((mSignViewHolder.mGenderTv.getText().toString().length()>=1)&&gender==null)||(gender!=null&&gender.equalsIgnoreCase("Gender")))){
            setErrorOnView(mSignViewHolder.mGenderTv, mContext.getResources().getString(R.string.please_enter_gender));
        }else
            isValid = true;

        return isValid;
    }

    private void setErrorOnView(EditText editText, String errorStr) {
        // Uses the EditText's built-in error display, which stays until the text changes or the
        // error is cleared.
        editText.setError(errorStr);
    }

    /**
     * Builds the gender popup with three options from string resources, sized as fractions of the
     * screen width. For a width of 1080, the popup is 304 by 423 pixels and each option is 304 by
     * 129, so the three options (387 tall) fit inside the popup.
     */
    public PopupWindow popupWindowOptions(){
        genderList=new ArrayList<>();
        genderList.add(getString(R.string.Male));
        genderList.add(getString(R.string.Female));
        genderList.add(getString(R.string.not_specified));

        LayoutInflater layoutInflater
                = (LayoutInflater)getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_text_view, null);

        int height = (int) (mScreenWidth*0.39259);
        int width = (int) (mScreenWidth*0.282407);

        AbsListView.LayoutParams parms = new AbsListView.LayoutParams(width,height); 

        popupView.setLayoutParams(parms);

        // set height depends on the device size
        int heightTv = (int) (mScreenWidth*0.12037);
        int widthTv = (int) (mScreenWidth*0.282407);
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(widthTv, heightTv);

        TextView optiontopTV=(TextView)popupView.findViewById(R.id.optionTvtop);
        optiontopTV.setLayoutParams(paramsTv);
        optiontopTV.setText(genderList.get(0));
        optiontopTV.setOnClickListener(new PopupOptionClickLietener());
    
        TextView optiondownTV=(TextView)popupView.findViewById(R.id.optionTvdown);
        optiondownTV.setLayoutParams(paramsTv);
        optiondownTV.setText(genderList.get(1));
        optiondownTV.setOnClickListener(new PopupOptionClickLietener());

        TextView optionBottomTv=(TextView)popupView.findViewById(R.id.optionTvBottom);
        optionBottomTv.setLayoutParams(paramsTv);
        optionBottomTv.setText(genderList.get(2));
        optionBottomTv.setOnClickListener(new PopupOptionClickLietener());

        // The size is set on the window as well as on the content view, because a PopupWindow
        // built from a view alone has no size.
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(width); 
        popupWindow.setHeight(height ); 
        popupWindow.setOutsideTouchable(true); 
        popupWindow.setFocusable(true); 
        // A non-null background, together with outside-touchable and focusable, is what lets a
        // touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        
        return popupWindow;

    }
    /**
     * Plays a 10 ms fade on the tapped option, maps its view id to an index in genderList (top 0,
     * down 1, bottom 2), writes the choice into the gender field and closes the popup.
     */
    private class PopupOptionClickLietener implements OnClickListener {

        @Override
        public void onClick(View view) {

            Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            fadeInAnimation.setDuration(10);
            view.startAnimation(fadeInAnimation);
            switch (view.getId()) {
                case R.id.optionTvBottom:
                    gender=genderList.get(2);
                    break;
                case R.id.optionTvdown:
                    gender=genderList.get(1);
                    break;
                case R.id.optionTvtop:
                    gender=genderList.get(0);
                    break;
            }
            setGenderOntextView();
            popupWindow.dismiss();
        }   
        
    }

    private void setGenderOntextView(){
            // Writes the picked label into the gender field; a null gender clears the text.
            mSignViewHolder.mGenderTv.setText(gender);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Delegates to showDate, which treats the month it receives as one-based.
        showDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onDateSelected(int years, int months, int days) {
        // Callback from the custom picker opened by showCalendar; showDate treats the month it
        // receives as one-based.
        showDate(years,months,days);
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard without forcing it; the field must already have
        // focus for the request to apply.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.fb_container_ll:

                // When ShowDialogIfOffline returns true, FacebookSignupActivity starts for result
                // code 198 with the skip-login extras forwarded; when it returns false, this
                // screen closes. Either way the full tutorial type is stored.
                if (Utility.ShowDialogIfOffline(mContext)) {
                    Intent intent = FacebookSignupActivity.getIntent(this);
                    if (getIntent().getBooleanExtra("skiplogin", false)) {
                        intent.putExtra("skiplogin", true);
                        intent.putExtra("intro_type",getIntent().getIntExtra("intro_type",0));
                    }
                    startActivityForResult(intent, 198);
                } else {
                    finish();
                }
                PostaPlanPreferences.setTutorialType(this, TutorialType.FULL_TUTORIAL.getTutorialType());
                break;
                
            case R.id.email_iv:
                mSignViewHolder.mEmailSignUpEt.requestFocus();
                showKeyboard(mSignViewHolder.mEmailSignUpEt);
                break;
            case R.id.email_sign_up_et:
                mSignViewHolder.mEmailSignUpEt.requestFocus();
                showKeyboard(mSignViewHolder.mEmailSignUpEt);
                break;
            case R.id.card_iv:
                mSignViewHolder.mFullNameSignUpEt.requestFocus();
                showKeyboard(mSignViewHolder.mFullNameSignUpEt);
                break;
            case R.id.password_iv:
                mSignViewHolder.mPasswordSignUpEt.requestFocus();
                showKeyboard(mSignViewHolder.mPasswordSignUpEt);
                break;
            case R.id.confirm_password_iv:
                mSignViewHolder.mConfirmPasswordSignUpEt.requestFocus();
                showKeyboard(mSignViewHolder.mConfirmPasswordSignUpEt);
                break;
            case R.id.birth_iv:
                showCalendar();
                break;
            case R.id.user_pic_iv:
               // The third button is labelled "Remove photo" only when a photo is set, and has no
               // label (0) otherwise. This activity handles all three buttons, so their taps come
               // back here as top_btn, midle_btn and bottom_btn, with the dialog stored in the
               // view's tag.
               DialogUtil.showDialogwithThreeButton(mContext, R.string.set_profile_photo, R.string.Choose_existing, R.string.Take_Photo, mPhotoBitmap==null?0:R.string.Remove_Photo, this, this, this);
                break;
            case R.id.top_btn:
                ((Dialog)v.getTag()).dismiss();
                validPermissions(GALLERY_PERMISSION);
                break;

            case R.id.midle_btn:
                ((Dialog)v.getTag()).dismiss();
                validPermissions(CAMERA_PERMISSION);
                break;
                
            case R.id.bottom_btn:
                ((Dialog)v.getTag()).dismiss();
                // Clears the shown photo and restores the placeholder; with mPhotoBitmap null, the
                // next submit skips the upload.
                mPhotoBitmap=null;
                mSignViewHolder.mUserPicIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_set_profile_pic));
                break;
            case R.id.bottom_privacy_policy_tv:
                // Opens the help center for request code 1002, which onActivityResult handles.
                startActivityForResultWithAnim(HelpCenterActivity.getIntent(this), 1002);
                break;
                
            case R.id.set_user_profile_tv:
                DialogUtil.showDialogwithThreeButton(mContext, R.string.set_profile_photo, R.string.Choose_existing, R.string.Take_Photo, mPhotoBitmap==null?0:R.string.Remove_Photo, this, this, this);
                break;
            case R.id.date_sign_up_et:
                showCalendar();
                break;
            case R.id.gender_tv:
                // Scrolls down, hides the keyboard, then shows the reusable gender popup at an
                // offset based on the screen width.
                mSignViewHolder.mScrollView.scrollTo(0, mSignViewHolder.mScrollView.getBottom());
                Utility.hideSoftKeyboard(mSignViewHolder.mEmailSignUpEt);
                ShowPopupWindow(v, popupWindow);
                break;
        }
    }

    
    /**
     * If either permission is missing, both are requested under the given code, and
     * onRequestPermissionsResult resumes the choice. Otherwise it goes straight to the camera or
     * the gallery.
     */
    private void validPermissions(int permission) {
        if(!EventUtils.hasPermissions(this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, permission);
        }else{
            switch (permission) {
                case CAMERA_PERMISSION:
                    takePhotoByCamera();
                    break;

                case GALLERY_PERMISSION:
                    takePhotofromGallery();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Only grantResults[0] is checked, which is the result for the first entry of PERMISSIONS;
        // an empty array means the request was cancelled and nothing happens.
        switch (requestCode) {
            case CAMERA_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoByCamera();
                }
                break;
            }
            case GALLERY_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotofromGallery();
                }
                break;
            }
        }
    }

    /**
     * Opens the custom date picker on mYear, mMonth and mDay. The picker is created fresh each
     * time, so the isVisible check is false and show runs on every call.
     */
    private void showCalendar(){
        VeltalioDatePicker picker = new VeltalioDatePicker();
        Bundle b=new Bundle();
        b.putInt("yearsSelection",mYear);
        b.putInt("monthsSelection",mMonth);
        b.putInt("daysSelection",mDay);
        picker.setArguments(b);
        picker.setListener(this);
        if(!picker.isVisible()) {
            picker.show(getSupportFragmentManager(), "datePickerDialog");
        }
    }

    private void ShowPopupWindow(View v,PopupWindow popupWindow){

        // With Gravity.RIGHT, x is measured from the right edge. For a width of 1080, x is 250 and
        // y is 600 pixels.
        int x=(int)Math.round(mScreenWidth*0.23148);
        int y=(int)Math.round(mScreenWidth*0.555555);

        popupWindow.showAtLocation(v, Gravity.RIGHT,x, y);
    }

    private void takePhotoByCamera() {
        // Launches the camera through FileUploadUtil with request code 1001 only when some
        // activity can capture an image; otherwise it shows the toast.
        if (isIntentAvailable1(mContext)) {
            mFileUploadUtil.dispatchTakePictureIntent(1001);
        } else {
            Utility.ShowToast("Permission denied.", mContext);
        }
    }

    /**
     * True when at least one installed activity handles ACTION_IMAGE_CAPTURE with
     * MATCH_DEFAULT_ONLY.
     */
    private boolean isIntentAvailable1(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void takePhotofromGallery() {
        // Below API 19 the generic image picker (ACTION_GET_CONTENT) is used; from 19 on,
        // ACTION_PICK runs on external images. Both return under REQ_CODE_GALLARY.
        if (Build.VERSION.SDK_INT < 19) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, AppConstant.REQ_CODE_GALLARY);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, AppConstant.REQ_CODE_GALLARY);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1002:
                if (data != null && data.getExtras() != null) {
                    
                    try {
                        mPhotoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setImageOnView(mPhotoBitmap);
                }
                
            case 198:
                // A successful Facebook signup is passed on to this screen's caller as RESULT_OK,
                // and this screen closes.
                if (resultCode == RESULT_OK) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                break;

            case 203:

                 // 203 is the result of the crop screen started in the 1001 branch; the cropped
                 // image's URI comes from the crop library's result.
                 CropImage.ActivityResult result = CropImage.getActivityResult(data);
                 if (resultCode == RESULT_OK) {
                     Uri resultUri = result.getUri();
                     try {
                         mPhotoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                     } catch (IOException e) {
                         e.printStackTrace();
                     }
                     // A failed decode leaves mPhotoBitmap null and shows the profile-picture
                     // error toast instead of changing the shown photo.
                     if (mPhotoBitmap != null) {
                         setImageOnView(mPhotoBitmap);
                     }
                     else {
                         Toast.makeText(getContext(), "" + getResources().getString(R.string.error_profile_pic), Toast.LENGTH_SHORT).show();
                     }
                 }
                
                break;
            case AppConstant.REQ_CODE_GALLARY:
                // Gallery picks are shown and saved at full size without going through the crop
                // screen; a decode failure is only printed.
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        selectedImage = data.getData();
                        try {
                            mPhotoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);

                            int width = mPhotoBitmap.getWidth();
                            Log.i("Old width.......", "" + width);
                            int height = mPhotoBitmap.getHeight();
                            Log.i("Old height......", "" + height);

                            setImageOnView(mPhotoBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            
            case 1001:
                // Camera flow: the capture URI comes from FileUploadUtil, the bitmap is rotated by
                // the EXIF angle, and the crop screen then opens on the original URI. The photo
                // finally shown comes from the 203 branch.
                selectedImage = mFileUploadUtil.getCaptureImageUri();
                try {
                    mPhotoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    try {
                        // normalizeRotation returns 0, 90, 180 or 270 for a readable file; any
                        // failure in this rotation block is silently ignored.
                        int angle = normalizeRotation(selectedImage.getPath());
                        Utility.showLog("Angle "+angle);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(angle);
                        mPhotoBitmap = Bitmap.createBitmap(mPhotoBitmap, 0, 0, mPhotoBitmap.getWidth(), mPhotoBitmap.getHeight(), matrix, true);

                    } catch (Exception e) {

                    }

                    // With a fixed aspect ratio and no ratio given, the crop screen yields a
                    // square crop.
                    CropImage.activity(selectedImage).setGuidelines(CropImageView.Guidelines.ON).setAutoZoomEnabled(true).setFixAspectRatio(true).start(this);

                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            
            case 1012:
                if (data != null) {
                    // The "data" extra holds the bitmap itself. It is inserted into MediaStore,
                    // and the file path of that entry becomes imagePath for the upload.
                    mPhotoBitmap = (Bitmap) data.getExtras().get("data");
                    mSignViewHolder.mUserPicIv.setImageBitmap(mPhotoBitmap);
                    finalFilePath = new File(getRealPathFromURI(getImageUri(mContext, mPhotoBitmap)));
                    finalStringUri = "" + getImageUri(mContext, mPhotoBitmap);
                    Utility.showLog(finalFilePath.getAbsolutePath());
                    imagePath = finalFilePath.getAbsolutePath();
                }
                break;
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees: ORIENTATION_ROTATE_90 gives 90,
     * ORIENTATION_ROTATE_180 gives 180, ORIENTATION_ROTATE_270 gives 270, and every other value,
     * including a missing tag, gives 0. It returns -1 for a null path or when reading the file
     * throws.
     */
    public int normalizeRotation(String imageUrl) {
        int orientation = -1;
        if (imageUrl != null) {
            try {
                ExifInterface exifInterface = new ExifInterface(imageUrl);
                orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientation = 270;
                        break;
                    default:
                        orientation = 0;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orientation;
    }
    
    /**
     * Shows the bitmap and writes it to profile_pic.jpg in the cache dir, replacing any earlier
     * one. The returned path becomes imagePath, which uploadImage reads.
     */
    private void setImageOnView(Bitmap mTempBitmap) {
        mSignViewHolder.mUserPicIv.setImageBitmap(mTempBitmap);
        finalFilePath = ImageUtil.saveJpeg(mTempBitmap, new File(getCacheDir(), "profile_pic.jpg"));
        Utility.showLog(finalFilePath.getAbsolutePath());
        imagePath = finalFilePath.getAbsolutePath();
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds the bitmap to the shared image store, titled "Title", and returns its
        // content URI as a string, which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row the query returns. A null cursor gives "", and the
     * cursor is closed after reading.
     */
    public String getRealPathFromURI(Uri uri) {
        String path = "";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.getString(idx);
            cursor.close();
        }
        return path;
    }

    /**
     * Parses the Graph JSON. On success it saves the profile to preferences, then on the UI thread
     * builds the bean from the profile, signs up with "Facebook API" and stores the Facebook id. A
     * failed parse or a null profile does nothing.
     */
    private void setFbCredentials(String response) {

        FacebookProfileParser facebookProfileParser = new FacebookProfileParser();
        if (facebookProfileParser.parseResponse(response)) {
            mFacebookProfile = facebookProfileParser.getFacebookProfile();

            if (mFacebookProfile != null) {
                mFacebookProfile.saveFacebookProfileInPreferences(mActivity);
                // The signup work is posted to the UI thread because it creates dialogs and starts
                // callbacks that touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        
                        signUpBean = new UserBean(SignupActivity.this, mFacebookProfile);
                        signUpRequest("Facebook API", null);
                        PostaPlanPreferences.setFBId(SignupActivity.this, signUpBean.getFacebookId());
                    }
                });

            }
        }
    }

    /**
     * Sends the formatted address to the Places autocomplete endpoint and takes the first
     * prediction's Id as both LocationID and LocationGUID of locationDetail. An empty body, no
     * predictions or a parse error leaves those values unchanged.
     */
    private void getPlaceIdfromAddress(String add) {

        Builder.create().withApiConfig(new ApiConfig()).buildBaseEventsService("https://maps.googleapis.com/maps/api/place/autocomplete/").getAutoComplete(add, "YOUR_PLACES_API_KEY").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String mapResponse = null;
                try {
                    if (response.body() != null) {
                        mapResponse = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mapResponse == null) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject(mapResponse);
                    // A non-empty object is expected to hold "predictions"; if that key is
                    // missing, getJSONArray throws, and the exception is caught below.
                    if (result.length() > 0) {
                        JSONArray jsArray = result.getJSONArray("predictions");
                        mAddressArr = new ArrayList<>();
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject jsObjectInner = jsArray.getJSONObject(i);
                            mAddressArr.add(new Address(jsObjectInner));
                        }
                    }

                    // mAddressArr is replaced only when the reply has keys, so it can still hold
                    // the list from an earlier reply at this point.
                    if (mAddressArr != null && mAddressArr.size() >= 1) {
                        locationDetail.setLocationID(mAddressArr.get(0).Id);
                        locationDetail.setLocationGUID(mAddressArr.get(0).Id);
                    }
                    
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                
            }
        });
    }

    @Override
    public void onFacebookAuthorized() {
        // Called once Facebook authorization completes; it fetches the profile.
        getProfile();
    }

    /**
     * Runs only when UIUtils.isFbLogged accepts the current access token. It requests the "me"
     * node with the fields from UIUtils.getFbFields and passes the raw JSON to setFbCredentials
     * when a user object comes back.
     */
    private void getProfile() {
        if (UIUtils.isFbLogged(AccessToken.getCurrentAccessToken())) {
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject user, GraphResponse response) {
                            if (user != null) {
                                setFbCredentials(response.getJSONObject().toString());
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "" + UIUtils.getFbFields());
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    public void setDate(View view) {
        // Uses the framework's managed-dialog API with id 999.
        showDialog(999);

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (enableCheck) {
            isSignUpFieldValidatedwithLength();
        }
        switch (view.getId()) {
            case R.id.email_sign_up_et:
                setImageFocus(SELECTED_USER_EMAIL);
                enableCheck = true;
                break;

            case R.id.full_name_sign_up_et:
                setImageFocus(SELECTED_USER_NAME);
                break;

            case R.id.password_sign_up_et:
                setImageFocus(SELECTED_USER_PASSWORD);
                break;

            case R.id.confirm_password_sign_up_et:
                setImageFocus(SELECTED_USER_CONFIRM_PASSWORD);
                break;

        }
    }

    /**
     * Takes a one-based month and builds 23:59:59 on the chosen day. If now is not strictly before
     * that moment, so the date is today or later, the pick is rejected with a toast. Otherwise the
     * picker default is updated and the field shows the date in "MMM dd yyyy" form.
     */
    private void showDate(int year, int month, int day) {
        final Calendar mCalendar = Calendar.getInstance();
        final Calendar currentCal = Calendar.getInstance();
        // Calendar months are zero-based, so a received month of 3 is set as 2 here.
        mCalendar.set(year, month - 1, day, 23, 59, 59);
        if (currentCal.compareTo(mCalendar) <= 0) {
            isDateSelectedFuture = true;
            Utility.ShowToast(getString(R.string.you_cant_select_futur_date_or_current_date), mContext);
        } else {
            isDateSelectedFuture = false;

            mYear = year;
            mDay = day;
            mMonth = month - 1;

            mCalendar.set(mYear, mMonth, mDay);

            isDateSelectedFuture = false;
            // Zero-pads the month and day for DateFormatter: month 3 and day 7 become "03" and
            // "07".
            String serverFormatDta = String.valueOf(year) + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
            String localFormatDta = new DateFormatter(this, "yyyy-MM-dd", "MMM dd yyyy").convertFormat(serverFormatDta);
            mSignViewHolder.mDateSignUpEt.setText(localFormatDta);

            // Built the same way as the string above, with setcheck padding month and day;
            // validation later copies it into mDate.
            ServerInputDate = new StringBuilder().append(year).append("-").append(setcheck(month)).append("-").append(setcheck(day));

            
        }
    }


    /**
     * Pads single-digit values to two characters: 7 gives "07", and 12 stays "12".
     */
    private String setcheck(int date) {
        return date <= 9 ? "0" + date : date + "";
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }

    /**
     * Resets all five icons to their normal drawable, then highlights only the one matching the
     * given code; unknown codes leave all five normal.
     */
    private void setImageFocus(int selected_value) {
        mSignViewHolder.mEmailIv.setImageResource(R.drawable.icon_email);
        mSignViewHolder.mCardIv.setImageResource(R.drawable.icon_card);
        mSignViewHolder.mConfirmPasswordIv.setImageResource(R.drawable.icon_password_normal);
        mSignViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_normal);
        mSignViewHolder.mBirthIv.setImageResource(R.drawable.icon_birth);
        switch (selected_value) {
            case SELECTED_USER_EMAIL:
                mSignViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);
                break;
            case SELECTED_USER_NAME:
                mSignViewHolder.mCardIv.setImageResource(R.drawable.icon_card_hover);
                break;
            case 213:
                mSignViewHolder.mEmailIv.setImageResource(R.drawable.icon_birth_hover);
                break;
            case SELECTED_USER_PASSWORD:
                mSignViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_hover);
                break;
            case SELECTED_USER_CONFIRM_PASSWORD:
                mSignViewHolder.mConfirmPasswordIv.setImageResource(R.drawable.icon_password_hover);
                break;

        }
    }

    /**
     * Looks up every form view under the container and registers the same click listener on each
     * tappable one. The scroll view is looked up through the activity instead of the view passed
     * in.
     */
    private class SignupViewHolder {

        private RelativeLayout mContainerRl;
        private LinearLayout mFbContainerLl;
        private TextView mWithEmailTv;
        private CirculerImageView mUserPicIv;
        private TextView mSetUserProfileTv;
        private LinearLayout mEmailLl;
        private ImageView mEmailIv;
        private EditText mEmailSignUpEt;
        private ImageView mCardIv;
        private EditText mFullNameSignUpEt;
        private ImageView mPasswordIv;
        private EditText mPasswordSignUpEt;
        private ImageView mConfirmPasswordIv;
        private EditText mConfirmPasswordSignUpEt;
        private ImageView mBirthIv;
        private EditText mDateSignUpEt;
        private EditText mGenderTv;
        private TextView mBottomPrivacyPolicyTv;
        private NestedScrollView mScrollView;

        SignupViewHolder(View view, OnClickListener listener) {
            mContainerRl=(RelativeLayout)view.findViewById(R.id.container_rl);
            mFbContainerLl = (LinearLayout) view.findViewById(R.id.fb_container_ll);
            mWithEmailTv = (TextView) view.findViewById(R.id.with_email_tv);
            mUserPicIv = (CirculerImageView) view.findViewById(R.id.user_pic_iv);
            mSetUserProfileTv = (TextView) view.findViewById(R.id.set_user_profile_tv);
            mEmailLl = (LinearLayout) view.findViewById(R.id.email_ll);
            mEmailIv = (ImageView) view.findViewById(R.id.email_iv);
            mEmailSignUpEt = (EditText) view.findViewById(R.id.email_sign_up_et);
            mCardIv = (ImageView) view.findViewById(R.id.card_iv);
            mFullNameSignUpEt = (EditText) view.findViewById(R.id.full_name_sign_up_et);
            mPasswordIv = (ImageView) view.findViewById(R.id.password_iv);
            mPasswordSignUpEt = (EditText) view.findViewById(R.id.password_sign_up_et);
            mConfirmPasswordIv = (ImageView) view.findViewById(R.id.confirm_password_iv);
            mConfirmPasswordSignUpEt = (EditText) view.findViewById(R.id.confirm_password_sign_up_et);
            mBirthIv = (ImageView) view.findViewById(R.id.birth_iv);
            mDateSignUpEt=(EditText)view.findViewById(R.id.date_sign_up_et);
            mGenderTv=(EditText)view.findViewById(R.id.gender_tv);
            mBottomPrivacyPolicyTv= (TextView) view.findViewById(R.id.bottom_privacy_policy_tv);
            mScrollView = (NestedScrollView) findViewById(R.id.scrollView_sv);


            mContainerRl.setOnClickListener(listener);
            mFbContainerLl.setOnClickListener(listener);
            mWithEmailTv.setOnClickListener(listener);
            mUserPicIv.setOnClickListener(listener);
            mSetUserProfileTv.setOnClickListener(listener);
            mEmailLl.setOnClickListener(listener);
            mEmailIv.setOnClickListener(listener);
            mEmailSignUpEt.setOnClickListener(listener);
            mCardIv.setOnClickListener(listener);
            mFullNameSignUpEt.setOnClickListener(listener);
            mPasswordIv.setOnClickListener(listener);
            mPasswordSignUpEt.setOnClickListener(listener);
            mConfirmPasswordIv.setOnClickListener(listener);
            mConfirmPasswordSignUpEt.setOnClickListener(listener);
            mBirthIv.setOnClickListener(listener);
            mDateSignUpEt.setOnClickListener(listener);
            mGenderTv.setOnClickListener(listener);
            // Pressing Next on the name keyboard moves focus straight to the password field.
            mFullNameSignUpEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            mFullNameSignUpEt.setNextFocusDownId(R.id.password_sign_up_et);
           mPasswordSignUpEt.setFocusable(true);
            mPasswordSignUpEt.setFocusableInTouchMode(true);
            mPasswordSignUpEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            // The sign_privacy string holds HTML markup, rendered with Html.fromHtml; tapping the
            // text opens the help center under request code 1002.
            String text = getString(R.string.sign_privacy);
            mBottomPrivacyPolicyTv.setText(Html.fromHtml(text));
            mBottomPrivacyPolicyTv.setOnClickListener(listener);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivityWithAnim();
    }

}
