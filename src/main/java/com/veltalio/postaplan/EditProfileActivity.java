/*
 * Runs the edit-profile screen: it loads the signed-in user's profile from the server, fills the
 * form, and lets the user change name, birth date (through a date picker), gender (through a
 * popup) and photo (gallery, or camera followed by cropping). Saving validates the form, builds a
 * request bean from the fields, and sends the update; when a new photo was chosen it is uploaded
 * first, and the returned image details go into the update. The loaded profile in editProfileBean
 * is the baseline for change checks. The flags and fields imageName, isProfilePicRemove and
 * isDateChange decide which save branch runs. mScreenWidth must be measured before the view holder
 * and popup are built, because both size their views from it.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.veltalio.dialog.LoadingDialog;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.endpoints.UserService;
import com.veltalio.handler.ErrorLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.FileUploadUtil;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LocationDao;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AQueryImageDownloader;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateFormatter;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.ImageUtil;
import com.veltalio.utility.KeyboardUtil;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utility.ValidationUtil;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.UIUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UI for the edit profile screen
 */

public class EditProfileActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Bound by ButterKnife in initToolbar; it stays null if binding fails, and initToolbar checks
     * for that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Codes passed to setImageFocus to pick which field icon is highlighted.
     */
    private final int SELECTED_USER_NAME = 211;
    private final int SELECTED_USER_EMAIL = 214;
    private Context mContext;
    /**
     * Set by getScreenWidthandHeight. The popup and the profile header sizes are fractions of it,
     * so it must be set before those views are built.
     */
    private int mScreenWidth;
    private EditProfileViewHolder editProfileViewHolder;
    private ErrorLayout mErrorLayout;
    private FileUploadUtil mFileUploadUtil;
    /**
     * Content URI of the latest gallery pick or camera capture, which onActivityResult decodes
     * into mPhotoBitmap.
     */
    private Uri selectedImage;
    private Bitmap mPhotoBitmap;
    /**
     * setImageOnView sets both of these. A non-null imageName makes editProfile upload the photo
     * first, and imagePath is the local JPEG that gets uploaded and later stored in preferences.
     */
    private String imageName, imagePath;
    private String userId;
    /**
     * Request codes for the permission request. validPermissions and onRequestPermissionsResult
     * both switch on them to resume either the camera or the gallery.
     */
    private static final int CAMERA_PERMISSION = 20;
    private static final int GALLERY_PERMISSION = 30;
    /**
     * Starts at the current time; onCreate moves it back one day and setValue then moves it to the
     * stored birth date.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Initial date shown by the picker in onCreateDialog; onCreate and setValue store the month
     * zero-based, as Calendar does.
     */
    private int mYear, mDay, mMonth;
    private AppSessionStore appSessionStore;
    private LoadingDialog loadingDialog;
    private LocationDao location;

    /**
     * editProfileBean is the profile as loaded and serves as the baseline for isProfileChanged;
     * updateBean is rebuilt from the form by getUpdateBean before each save.
     */
    private UserBean editProfileBean,updateBean;
    /**
     * Index into genderList: 0 male, 1 female, 2 not specified. getGenderID turns it into the
     * server code.
     */
    private int genderPos=0;
    private String gender;
    /**
     * serverFormatDta holds the birth date in yyyy-MM-dd as it is sent to the server.
     * LocalFormatDta is the "MMM dd yyyy" text shown, and isProfileChanged compares it with the
     * birth field.
     */
    private String serverFormatDta="", LocalFormatDta="";
    private PopupWindow popupWindow;
    private ArrayList<String> genderList;
    /**
     * Both permissions are requested together for either action; onRequestPermissionsResult reads
     * grantResults by position in this order.
     */
    private String[] PERMISSIONS =
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA};
    /**
     * App-indexing client, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;
    /**
     * Set when the user picks the remove option. It hides that option on later dialogs, makes
     * editProfile send an empty image, and makes a successful save clear the stored image file.
     */
    private boolean isProfilePicRemove = false;

    /**
     * Builds the intent that opens this screen, for callers to start.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        mContext = this;
        initToolbar();
        // Must run before the view holder and popup are built below, because both read
        // mScreenWidth.
        getScreenWidthandHeight();
        mFileUploadUtil = new FileUploadUtil(mContext);
        editProfileViewHolder = new EditProfileViewHolder(findViewById(R.id.container_coordinator_ll), this);
        mErrorLayout = new ErrorLayout(findViewById(R.id.container_coordinator_ll));
        // Backs the default picker date off to yesterday, since showDate rejects today and any
        // later day.
        mCalendar.add(Calendar.DATE, -1);
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        // Built once here and reused by every tap on the gender field.
        popupWindow = popupWindowOptions();
        // The request is asynchronous; the form fills in setValue when it returns, and until then
        // editProfileBean is null so saving does nothing.
        getUserProfile();
        setFocusListener();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    /**
     * Set by showDate after an accepted pick; editProfile sends an update on it even when
     * isProfileChanged is false.
     */
    private boolean isDateChange = false;

    /**
     * Binds views, then makes the toolbar the action bar with a white title and an up button. A
     * binding exception is only printed, and a null toolbar skips the setup.
     */
    private void initToolbar() {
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
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Edit_Profile));
        }
    }

    /**
     * Uses the menu_login layout; its action_action item is the save button handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }


    /**
     * Up finishes the screen and the action item saves. It returns true for every item, including
     * ones it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finishActivityWithAnim();
                break;
            case R.id.action_action:
                editProfile();
                break;
        }
        return true;
    }

    /**
     * Builds the three-row gender popup. Row labels come from genderList in the same order as the
     * genderPos indices, so the rows map to 0, 1, 2 from top to bottom. Sizes are screen-width
     * fractions truncated to int; on a 1080 px wide screen the popup is 304 px wide and 423 px
     * tall, and each row is 129 px tall.
     */
    public PopupWindow popupWindowOptions() {
        genderList = new ArrayList<>();
        genderList.add(getString(R.string.Male));
        genderList.add(getString(R.string.Female));
        genderList.add(getString(R.string.not_specified));
        View popupView = ((LayoutInflater) getBaseContext().getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_text_view, null);

        int height = (int) ((double) (mScreenWidth) * 0.39259);
        int width = (int) ((double) (mScreenWidth) * 0.282407);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
        popupView.setLayoutParams(params);
        int heightTv = (int) ((double) (mScreenWidth) * 0.12037);
        int widthTv = (int) ((double) (mScreenWidth) * 0.282407);
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(widthTv, heightTv);
        TextView optiontopTV = (TextView) popupView.findViewById(R.id.optionTvtop);
        optiontopTV.setLayoutParams(paramsTv);
        optiontopTV.setText(genderList.get(0));
        optiontopTV.setOnClickListener(new PopupOptionClickLietener());

        TextView optiondownTV = (TextView) popupView.findViewById(R.id.optionTvdown);
        optiondownTV.setLayoutParams(paramsTv);
        optiondownTV.setText(genderList.get(1));
        optiondownTV.setOnClickListener(new PopupOptionClickLietener());

        TextView optionBottomTv = (TextView) popupView.findViewById(R.id.optionTvBottom);
        optionBottomTv.setLayoutParams(paramsTv);
        optionBottomTv.setText(genderList.get(2));
        optionBottomTv.setOnClickListener(new PopupOptionClickLietener());

        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // An empty background drawable lets outside touches dismiss the popup on older platform
        // versions, which need a background for that.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    /**
     * Maps the tapped row id to genderPos; an unknown id keeps the previous value, which is then
     * shown again.
     */
    private class PopupOptionClickLietener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            // A 10 ms fade gives brief tap feedback before the popup closes.
            fadeInAnimation.setDuration(10);
            view.startAnimation(fadeInAnimation);
            switch (view.getId()) {
                case R.id.optionTvtop:
                    genderPos = 0;
                    break;
                case R.id.optionTvdown:
                    genderPos = 1;
                    break;
                case R.id.optionTvBottom:
                    genderPos = 2;
            }
            gender = genderList.get(genderPos);
            setGenderOntextView();
            popupWindow.dismiss();
        }
    }

    private void setGenderOntextView() {
        editProfileViewHolder.mGenderSpnr.setText(gender);
    }

    /**
     * Method to get user profile
     */
    private void getUserProfile() {
        // Fetches the profile and caches the raw JSON under "profile" before parsing, so a null or
        // failed body is cached too. On a parse failure the parser's message is shown in a dialog.
        // On success the bean is stored and setValue fills the form. A network failure is ignored,
        // which leaves editProfileBean as it was.
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserProfile(EndpointCatalog.getUserProfile(EditProfileActivity.this, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // A null body and a read IOException both leave json null, which is then
                    // cached and given to the parser.
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                saveToCache("profile", json);
                SignInParser signInParcerParser = new SignInParser();
                if (!signInParcerParser.parse(json)) {
                    DialogUtil.showOkDialog(EditProfileActivity.this, signInParcerParser.getMessage());
                } else {
                    editProfileBean = signInParcerParser.getSignIn();
                    setValue();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Method to save data to cach for future use
     *
     * @param key
     * @param json
     */
    private void saveToCache(String key, String json) {
        // Fetches the session store lazily on first use and reuses it for later writes.
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());
        }
        UIUtils.saveTempCache(json, key, appSessionStore);
    }

    /**
     * Method to get user profile
     */
    private void getUserProfileLive() {
        // Same fetch and form refill as getUserProfile, but nothing is written to the cache;
        // uploadProfileRequest calls it.
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserProfile(EndpointCatalog.getUserProfile(EditProfileActivity.this, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SignInParser signInParcerParser = new SignInParser();
                if (!signInParcerParser.parse(json)) {
                    DialogUtil.showOkDialog(EditProfileActivity.this, signInParcerParser.getMessage());
                } else {
                    editProfileBean = signInParcerParser.getSignIn();
                    setValue();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void setErrorOnView(EditText editText, String errorStr) {
        editText.setError(errorStr);
    }

    /**
     * Checks the fields in order and reports only the first failure. A name under 2 characters
     * gets a field error; otherwise an invalid name gets a field error. A location with 1 to 5
     * characters is rejected through the error layout and red background: "Paris" (5) fails,
     * "London" (6) passes, and an empty location passes.
     */
    protected boolean isEditProfileSettiingValueTrue() {
        String mUserName = editProfileViewHolder.mUserNameEt.getText().toString();
        String mLocation = editProfileViewHolder.mUserPlaceEt.getText().toString();
        String muserDob = editProfileViewHolder.mUserBirthTv.getText().toString();
        boolean valid = false;

        if (mUserName.length() < 2) {
            setErrorOnView(editProfileViewHolder.mUserNameEt, mContext.getResources().getString(R.string.please_enter_atleast_two_chars));
        } else if (!ValidationUtil.isValidFirstName(mUserName)) {
            setErrorOnView(editProfileViewHolder.mUserNameEt, mContext.getResources().getString(R.string.please_enter_valis_fname));
        } else if (mLocation.length() != 0 && mLocation.length() <= 5) {
            mErrorLayout.showError(mContext.getResources().getString(R.string.please_enter_valid_loc), true);
            editProfileViewHolder.mUserPlaceEt.setBackgroundResource(R.drawable.edit_text_error);
        } else if (muserDob.length() != 0 && muserDob.length() <=0) {
            editProfileViewHolder.mUserBirthTv.setBackgroundResource(R.drawable.edit_text_error);
            mErrorLayout.showError(mContext.getResources().getString(R.string.please_enter_dob), true);
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Method to get screen width
     */
    private void getScreenWidthandHeight() {
        // probeScreenSize fills the two-slot array, and UIUtils.WIDTH picks the width slot.
        int[] dimens = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);
        mScreenWidth = dimens[UIUtils.WIDTH];
    }

    /**
     * Method to get set value of profile
     */
    private void setValue() {
        // Fills the form only when the loaded profile has an email; otherwise nothing below runs,
        // and userId and updateBean keep their previous values.
        if (editProfileBean.getEmail() != null) {
            editProfileViewHolder.mUserNameEt.setText(checkNull(editProfileBean.getFirstName()));
            // The location text comes from stored preferences, not from the profile bean.
            editProfileViewHolder.mUserPlaceEt.setText(PostaPlanPreferences.getLocation(this));
            serverFormatDta = editProfileBean.getDOb();
            LocalFormatDta = new DateFormatter(this, "yyyy-MM-dd", "MMM dd yyyy").convertFormat(editProfileBean.getDOb());
            editProfileViewHolder.mUserBirthTv.setText(LocalFormatDta);
            genderPos = getGenderItemId();
            gender = genderList.get(genderPos);
            setGenderOntextView();

            editProfileViewHolder.mUserEmailEt.setText(checkNull(editProfileBean.getEmail()));
            // An image string longer than 10 characters is treated as a real image URL and loaded
            // as a circle; anything shorter shows the default thumbnail.
            if (editProfileBean.getImage() != null && editProfileBean.getImage().length() > 10) {
                AQueryImageDownloader.loadCircularImage(editProfileViewHolder.mUserProfileIv, null, editProfileBean.getImage(), mContext);
            } else {
                editProfileViewHolder.mUserProfileIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb_264));
            }
            // "0000-00-00" marks a missing birth date. Otherwise the parts are parsed, for example
            // "1990-07-15" gives mYear 1990, mMonth 6 (zero-based) and mDay 15, and the calendar
            // is set to that day.
            if (!serverFormatDta.equals("0000-00-00")) {
                String[] dateOfBirth = editProfileBean.getDOb().split("-");
                mYear = Integer.parseInt(dateOfBirth[0]);
                mMonth = Integer.parseInt(dateOfBirth[1]) - 1;
                mDay = Integer.parseInt(dateOfBirth[2]);
                mCalendar.set(mYear, mMonth, mDay);
            } else {
                // With no birth date, the picker default moves back one more day from the
                // calendar's current value.
                mCalendar.add(Calendar.DATE, -1);
                mYear = mCalendar.get(Calendar.YEAR);
                mMonth = mCalendar.get(Calendar.MONTH);
                mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

            }
            mPhotoBitmap = editProfileViewHolder.mUserProfileIv.getDrawingCache();
            // Both fields point to the same bean until getUpdateBean builds a new one.
            updateBean = editProfileBean;
            userId = editProfileBean.getUserId();

        }
    }

    /**
     * Maps the server gender code to a popup index: "1" gives 0, "2" gives 1, and null or any
     * other code gives 2. This is the reverse of getGenderID, which sends 2 as "0".
     */
    private int getGenderItemId() {
        int itemId = 2;
        if (editProfileBean.getGender() != null) {
            if (editProfileBean.getGender().equalsIgnoreCase("1"))
                itemId = 0;
            else if (editProfileBean.getGender().equalsIgnoreCase("2"))
                itemId = 1;
            else  {
                itemId = 2;
            }
        }

        return itemId;
    }

    private String checkNull(String value) {
        if (value != null)
            return value;
        return "";
    }

    /**
     * The activity handles focus changes for the form fields; an exception while wiring the gender
     * field is only printed.
     */
    private void setFocusListener() {
        editProfileViewHolder.mUserNameEt.setOnFocusChangeListener(this);
        editProfileViewHolder.mUserPlaceEt.setOnFocusChangeListener(this);
        editProfileViewHolder.mUserBirthTv.setOnFocusChangeListener(this);
        editProfileViewHolder.mUserEmailEt.setOnFocusChangeListener(this);
        try {
            editProfileViewHolder.mGenderSpnr.setOnFocusChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single click handler for the form views and for the buttons of the three-button dialog. Each
     * dialog button carries its Dialog in its tag so it can be dismissed here. The photo dialog
     * gets 0 in place of the remove label when there is no image longer than 10 characters or it
     * was already removed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_profile_iv:
                if (editProfileBean != null)
                    DialogUtil.showDialogwithThreeButton(mContext, R.string.profile_photo,
                            R.string.Choose_existing, R.string.Take_Photo,
                            editProfileBean.getImage() != null && editProfileBean.getImage().length() > 10
                                    && !isProfilePicRemove ? R.string.Remove_Photo : 0, this, this, this);
                break;
            case R.id.top_btn:
                ((Dialog) v.getTag()).dismiss();
                validPermissions(GALLERY_PERMISSION);

                break;
            case R.id.midle_btn:
                ((Dialog) v.getTag()).dismiss();
                validPermissions(CAMERA_PERMISSION);

                break;
            case R.id.bottom_btn:
                ((Dialog) v.getTag()).dismiss();
                // Removal happens only locally until save. imageName is left as it is, so a photo
                // picked earlier still sends editProfile down the upload branch.
                isProfilePicRemove = true;
                mPhotoBitmap = null;

                editProfileViewHolder.mUserProfileIv.setImageDrawable(getResources().getDrawable(R.drawable.thumb_264));

                break;
            case R.id.change_Pass_tv:
                startActivityForResultWithAnim(ChangePasswordActivity.getIntent(this), AppConstant.RES_CODE_CHANGE_PASSWORD);
                break;
            case R.id.right_ib:
                editProfile();
                break;
            case R.id.user_birth_tv:
                setDate(v);
                break;
            case R.id.gender_tv:
                // Scrolls to the bottom first so the field has room below it, then shows the popup
                // shifted 30 px left and 80 px up from the field.
                editProfileViewHolder.mScrollView.scrollTo(0, editProfileViewHolder.mScrollView.getBottom());
                popupWindow.showAsDropDown(v, -30, -80);
                break;
        }
    }

    /**
     * If either permission is missing, both are requested under the given code and the action
     * resumes in onRequestPermissionsResult. Otherwise the camera or gallery starts at once.
     */
    private void validPermissions(int permission) {
        if (!EventUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, permission);
        } else {
            switch (permission) {
                case CAMERA_PERMISSION:
                    takePhotoByCamera();
                    break;

                case GALLERY_PERMISSION:
                    takePhotofromGallery();
                    break;
            }
        }
    }

    /**
     * Resumes the action that validPermissions deferred. A denial, or an empty result from a
     * cancelled request, does nothing and shows no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Gallery checks only grantResults[0], the first entry of PERMISSIONS; camera also checks the second.
        switch (requestCode) {
            case CAMERA_PERMISSION:
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoByCamera();
                }
                break;
            case GALLERY_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotofromGallery();
                }
        }
    }

    /**
     * Needs a loaded profile and a valid form. The branches run in priority order. A new photo is
     * uploaded first, and the update follows from uploadImage. Changed fields are sent with the
     * current image file name. A removed photo is sent with an empty image. A date change alone is
     * sent like a field change. With nothing changed the screen just closes.
     */
    private void editProfile() {
        if (editProfileBean != null && isEditProfileSettiingValueTrue()) {
            updateBean = getUpdateBean();
            if (imageName != null) {
                uploadImage();
            } else if (isProfileChanged()) {
                // The fixed profile-image URL prefix is removed so that only the file name is
                // sent, for example a URL ending in "/264x264/abc.jpg" becomes "abc.jpg".
                ImageUpload imageUpload = new ImageUpload("", updateBean.getImage() != null ? (updateBean.getImage().replace("https://www.app-host.example/uploads/profile/264x264/","")):"", "");
                uploadProfileRequest(updateBean, updateBean.getLocationBean(), imageUpload);
            } else if (isProfilePicRemove) {
                ImageUpload imageUpload = new ImageUpload("", "", "");
                uploadProfileRequest(updateBean, updateBean.getLocationBean(), imageUpload);
            } else if (isDateChange) {
                ImageUpload imageUpload = new ImageUpload("", updateBean.getImage() != null ? (updateBean.getImage().replace("https://www.app-host.example/uploads/profile/264x264/","")):"", "");
                uploadProfileRequest(updateBean, updateBean.getLocationBean(), imageUpload);
            } else {
                finishActivityWithAnim();
            }
        }

    }

    /**
     * Reports a change when the name differs from the loaded one (ignoring case, so "anna" against
     * "Anna" is no change), when the birth field text differs from LocalFormatDta, when the gender
     * code differs, or when location is non-null.
     */
    private boolean isProfileChanged() {
        String DOB = editProfileViewHolder.mUserBirthTv.getText().toString();
        if (!checkNull(editProfileBean.getFirstName()).equalsIgnoreCase(updateBean.getFirstName())
                || !LocalFormatDta.equalsIgnoreCase(DOB)
                || !updateBean.getGender().equalsIgnoreCase(editProfileBean.getGender())
                || location != null)
            return true;

        return false;
    }

    /**
     * Builds a fresh bean from the form: the trimmed name, serverFormatDta and the gender code.
     * Image, thumbnail and location are copied from the loaded profile, so the photo is changed
     * only through the ImageUpload passed alongside.
     */
    private UserBean getUpdateBean() {
        String fullname = editProfileViewHolder.mUserNameEt.getText().toString().trim();

        String gender = getGenderID(genderPos);
        UserBean bean = new UserBean(fullname, serverFormatDta, gender, null);
        bean.setImage(editProfileBean.getImage());

        bean.setImageThumb(editProfileBean.getImageThumb());
        bean.setLocationBean(editProfileBean.getLocationBean());
        return bean;
    }

    /**
     * Converts a popup index to the server gender code: 0 gives "1", 1 gives "2", and 2 or any
     * other index gives "0".
     */
    private String getGenderID(int pos) {
        String genderCode = "";
        switch (pos) {
            case 0:
                genderCode = "1";
                break;
            case 1:
                genderCode = "2";
                break;
            case 2:
                genderCode = "0";
                break;
            default:
                genderCode = "0";
        }
        return genderCode;
    }

    //Update user profile
    private void uploadProfileRequest(UserBean userBean, LocationDao locationDetail, ImageUpload imageUpload) {
        PostaPlanPreferences.setEditUserBeanObject(this, userBean);
        PostaPlanPreferences.setLocationPR(this, locationDetail.getStreetNumber() + "," + locationDetail.getState());
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUpdateUserProfile(EndpointCatalog.getUpdateUserProfile(EditProfileActivity.this, userBean, locationDetail, imageUpload)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    json = response.body() != null ? response.body().string() : null;

                } catch (IOException e) {
                    e.printStackTrace();
                }

                BaseParser baseParser = new BaseParser();
                // Success needs both a parsable body and a response code string equal to "200".
                if (baseParser.parse(json) && baseParser.getResponseCode().equalsIgnoreCase("200"))
                    DialogUtil.showOkDialog(EditProfileActivity.this, 0, "Profile update successfully", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = (Dialog) v.getTag();
                            if (isProfilePicRemove)
                                PostaPlanPreferences.setProfileImageFile(EditProfileActivity.this, "");
                            else {
                                // imagePath stays null when no new photo was picked in this
                                // session, and that null is what gets stored.
                                PostaPlanPreferences.setProfileImageFile(EditProfileActivity.this, imagePath);
                            }
                            PostaPlanPreferences.setProfilePICRemove(EditProfileActivity.this, isProfilePicRemove);
                            PostaPlanPreferences.setProfileUpdate(EditProfileActivity.this, true);

                            dialog.dismiss();
                            finishActivityWithAnim();
                        }
                    });
                else
                    DialogUtil.showOkDialog(EditProfileActivity.this, 0, baseParser.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                        }
                    });
                getUserProfile();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
        getUserProfileLive();
    }

    /**
     * Showing always creates a new dialog and replaces the reference, so hiding closes only the
     * most recent one. Hiding also removes that dialog's fragment in a separate transaction.
     */
    private void showLoading(boolean show, String msg) {
        FragmentManager fm = getSupportFragmentManager();
        if (show) {
            loadingDialog = new LoadingDialog();
            if (msg != null)
                loadingDialog.setTextMsg(msg);
            loadingDialog.show(getSupportFragmentManager(), "dialogLoading");
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
            FragmentTransaction trans = fm.beginTransaction().remove(loadingDialog);
            trans.commit();
        }
    }

    /**
     * Method to Uplaod Image to server
     */
    private void uploadImage() {
        String uploadingMsg = getResources().getString(R.string.uploading);

        // imagePath is non-null here because editProfile calls this only when imageName is set,
        // and setImageOnView sets the two together.
        File filePhoto = new File(imagePath);
        showLoading(true, uploadingMsg);
        SessionService userService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();

        RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "profile");
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
        MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(), RequestBody.create(MediaType.parse("image/*"), filePhoto));
        userService.uploadPhoto(pType, dType, fbody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The loading dialog is hidden on every response and on failure, before any result
                // is handled.
                showLoading(false, null);
                switch (response.code()) {
                    case 200:
                    case 201:
                        String json = null;
                        try {
                            json = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (json != null) {
                            try {
                                JSONObject object = new JSONObject(json).getJSONObject("Data");
                                String mediaName = object.optString("ImageName");
                                String MediaGuid = object.optString("MediaGUID");
                                String imageServerPath = object.optString("ImageServerPath");

                                ImageUpload imageUpload = new ImageUpload(MediaGuid, mediaName, imageServerPath);
                                // The bean is rebuilt from the form as it is when the response
                                // arrives, not as it was when the save was tapped.
                                updateBean = getUpdateBean();

                                uploadProfileRequest(updateBean, updateBean.getLocationBean(), imageUpload);

                            } catch (JSONException e) {
                                // A body without a "Data" object, or one that is not JSON, shows
                                // the generic photo error and sends no update. A null body skips
                                // both.
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.error_profile_pic), Toast.LENGTH_SHORT).show();
                            }
                        }

                        break;
                    default:
                        try {
                            Toast.makeText(BaseActivity.getContext(),
                                    new JSONObject(response.errorBody().string()).get("messages").toString()
                                            .replace("[", "").replace("]", "").replace("\"", ""), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(false, null);
            }
        });
    }

    /**
     * Uses the legacy managed-dialog API with id 999. The platform caches a dialog created this
     * way, so onCreateDialog runs only on the first show and the initial date is taken from mYear,
     * mMonth and mDay at that moment.
     */
    public void setDate(View view) {
        showDialog(999);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dialog = null;
        if (id == 999) {
            dialog = new DatePickerDialog(this, myDateListener, mYear, mMonth, mDay);
            // The picker allows no date after now; showDate additionally rejects today.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // the picker's month is zero-based
            showDate(year, month + 1, day);
        }
    };

    /**
     * Builds the picked day at 23:59:59 and rejects it when now is not earlier, which rules out
     * today and every later day; picking today at 14:00 is rejected and yesterday is accepted. An
     * accepted date becomes the display text and the server date, and sets isDateChange.
     */
    @SuppressLint("DefaultLocale")
    private void showDate(int year, int month, int day) {
        Calendar mCalendarDate = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        mCalendarDate.set(year, month - 1, day, 23, 59, 59);
        if (currentCal.compareTo(mCalendarDate) <= 0) {
            Utility.ShowToast(mContext.getResources().getString(R.string.you_cant_select_futur_date_or_current_date), mContext);
        } else {
            mYear = year;
            mDay = day;
            mMonth = month;
            mCalendar.set(mYear, mMonth - 1, mDay);
            isDateChange = true;
            // Zero-padded server form, for example year 1990, month 7, day 5 gives "1990-07-05".
            serverFormatDta = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
            LocalFormatDta = new DateFormatter(this, "yyyy-MM-dd", "MMM dd yyyy").convertFormat(serverFormatDta);
            editProfileViewHolder.mUserBirthTv.setText(LocalFormatDta);

        }
    }

    /**
     * Launches capture with request code 1001 only when some app handles ACTION_IMAGE_CAPTURE;
     * otherwise it shows the permission-denied message.
     */
    private void takePhotoByCamera() {
        if (isIntentAvailable1(mContext)) {
            mFileUploadUtil.dispatchTakePictureIntent(1001);
        } else {
            Utility.ShowToast(mContext.getResources().getString(R.string.permission_denied), mContext);
        }
    }

    /**
     * True when at least one activity resolves the image-capture intent with MATCH_DEFAULT_ONLY.
     */
    private boolean isIntentAvailable1(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Below API 19 it uses a generic content picker; from 19 on it picks from external-storage
     * images. Both return under REQ_CODE_GALLARY.
     */
    private void takePhotofromGallery() {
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

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees. Normal, undefined and flipped
     * orientations give 0, and a null path or a read error gives -1.
     */
    public int normalizeRotation(String path) {
        int angle = 0;
        try {
            android.media.ExifInterface exif = null;
            if (path != null) {
                exif = new android.media.ExifInterface(path);
                int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
                if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90)
                    angle = 90;
                else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180)
                    angle = 180;
                else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270)
                    angle = 270;


                return angle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is hidden first on every result, including cancelled ones.
        KeyboardUtil.hideSoftKeyboard(editProfileViewHolder.mUserEmailEt);
        switch (requestCode) {
            // Decodes whatever selectedImage currently holds and shows it, without cropping.
            case 1002:
                if (data != null) {
                    try {
                        mPhotoBitmap = null;
                        mPhotoBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    setImageOnView(mPhotoBitmap);
                }
                break;
            case AppConstant.REQ_CODE_GALLARY:
                // A gallery pick is shown directly without cropping, and only on RESULT_OK; the
                // logged sizes are the decoded bitmap's dimensions.
                if (data != null && resultCode == RESULT_OK) {
                    selectedImage = data.getData();
                    try {
                        mPhotoBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
                        int width = mPhotoBitmap.getWidth();
                        Log.i("Old width", width + "");
                        int height = mPhotoBitmap.getHeight();
                        Log.i("Old height", height + "");
                        setImageOnView(mPhotoBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Runs whatever the result code is, reading the URI that FileUploadUtil prepared for
            // the capture. The bitmap is rotated by the EXIF angle, but the cropper is started
            // from the file URI, so the crop result below replaces mPhotoBitmap.
            case 1001:
                selectedImage = mFileUploadUtil.getCaptureImageUri();
                try {
                    mPhotoBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
                    try {
                        int angle = normalizeRotation(selectedImage.getPath());
                        Utility.showLog("Angle " + angle);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(angle);
                        mPhotoBitmap = Bitmap.createBitmap(mPhotoBitmap, 0, 0, mPhotoBitmap.getWidth(), mPhotoBitmap.getHeight(), matrix, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CropImage.activity(selectedImage)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAutoZoomEnabled(true)
                            .setFixAspectRatio(true)
                            .start(EditProfileActivity.this);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            // Handles the result of the camera crop. Only RESULT_OK is used; the cropped URI is
            // decoded, and a null bitmap shows the photo error instead.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri1 = result.getUri();

                    try {
                        mPhotoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (mPhotoBitmap != null)
                        setImageOnView(mPhotoBitmap);
                    else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.error_profile_pic), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Writes the bitmap into a file of the app, and decodes it back for display.
     * Setting imageName is what makes the next save take the upload branch in editProfile.
     */
    private void setImageOnView(Bitmap mTempBitmap) {
        editProfileViewHolder.mUserProfileIv.setImageResource(0);
        // The file name is the current time in milliseconds plus ".jpg" in the app's files
        // directory, so each pick writes a new file.
        File finalFilePath = ImageUtil.saveJpeg(mTempBitmap, new File(getFilesDir(), System.currentTimeMillis() + ".jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(finalFilePath.getAbsolutePath());
        editProfileViewHolder.mUserProfileIv.setImageBitmap(bitmap);
        editProfileViewHolder.mUserProfileIv.setImageDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
        Utility.showLog(finalFilePath.getAbsolutePath());
        imagePath = finalFilePath.getAbsolutePath();
        // imageName keeps the leading slash, e.g. "/data/user/0/<app>/files/123.jpg" gives
        // "/123.jpg".
        imageName = imagePath.substring(finalFilePath.getAbsolutePath().lastIndexOf("/"));
    }

    /**
     * Highlights the icon of the focused field; hasFocus is ignored, so losing focus triggers the
     * same change. The birth and email fields both highlight the email icon, and the place and
     * gender fields change nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.user_name_et:
                setImageFocus(SELECTED_USER_NAME);
                break;
            case R.id.user_birth_tv:
            case R.id.user_email_et:
                setImageFocus(SELECTED_USER_EMAIL);
                break;
        }

    }


    /**
     * Resets all four icons to normal and then highlights one. 213 highlights the birth icon; any
     * other value leaves all four normal.
     */
    private void setImageFocus(int selected_value) {
        editProfileViewHolder.mCardIv.setImageResource(R.drawable.icon_card);
        editProfileViewHolder.mPlaceIv.setImageResource(R.drawable.icon_place_small);
        editProfileViewHolder.mBirthIv.setImageResource(R.drawable.icon_birth);
        editProfileViewHolder.mEmailIv.setImageResource(R.drawable.icon_email);

        switch (selected_value) {
            case SELECTED_USER_NAME:
                editProfileViewHolder.mCardIv.setImageResource(R.drawable.icon_card_hover);
                break;
            case 213:
                editProfileViewHolder.mBirthIv.setImageResource(R.drawable.icon_birth_hover);
                break;
            case SELECTED_USER_EMAIL:
                editProfileViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);
                break;
        }
    }

    /**
     * Looks up the form views under the given root; only the scroll view is found through the
     * activity. The profile image is a square of 0.24444 of the screen width and the header is
     * 0.37777 of it high, so on a 1080 px wide screen they come to 263 px and 407 px. Every listed
     * view gets the given click listener, and the whole class must be built after mScreenWidth is
     * set.
     */
    private class EditProfileViewHolder {
        private RelativeLayout mProfileDefaultImageRl;
        private ImageView mCardIv;
        private EditText mUserNameEt;
        private ImageView mPlaceIv;
        private TextView mUserPlaceEt;
        private ImageView mBirthIv;
        private TextView mUserBirthTv;
        private EditText mGenderSpnr;
        private ImageView mEmailIv;
        private EditText mUserEmailEt;
        private NestedScrollView mScrollView;
        private TextView mnChangePassTv;
        private ImageView mUserProfileIv;

        EditProfileViewHolder(View view, View.OnClickListener listener) {
            mScrollView = (NestedScrollView) findViewById(R.id.scrollView_sv);
            mProfileDefaultImageRl = (RelativeLayout) view.findViewById(R.id.profile_default_image_iv);
            mCardIv = (ImageView) view.findViewById(R.id.card_iv);
            mUserNameEt = (EditText) view.findViewById(R.id.user_name_et);
            mPlaceIv = (ImageView) view.findViewById(R.id.place_iv);
            mUserPlaceEt = (TextView) view.findViewById(R.id.user_place_et);
            mBirthIv = (ImageView) view.findViewById(R.id.birth_iv);
            mUserBirthTv = (TextView) view.findViewById(R.id.user_birth_tv);
            mGenderSpnr = (EditText) view.findViewById(R.id.gender_tv);
            mEmailIv = (ImageView) view.findViewById(R.id.email_iv);
            mUserEmailEt = (EditText) view.findViewById(R.id.user_email_et);
            mnChangePassTv = (TextView) view.findViewById(R.id.change_Pass_tv);
            // The change-password link is made visible here; its tap opens ChangePasswordActivity
            // in onClick.
            mnChangePassTv.setVisibility(View.VISIBLE);
            mUserProfileIv = (ImageView) view.findViewById(R.id.user_profile_iv);
            TypefaceUtil.SetFontToEdittext(mContext, mUserNameEt, TypefaceUtil.REGULAR);
            TypefaceUtil.SetFontToTextView(mContext, mUserPlaceEt, TypefaceUtil.REGULAR);
            TypefaceUtil.SetFontToTextView(mContext, mUserBirthTv, TypefaceUtil.REGULAR);
            TypefaceUtil.SetFontToEdittext(mContext, mUserEmailEt, TypefaceUtil.REGULAR);
            TypefaceUtil.SetFontToEdittext(mContext, mGenderSpnr, TypefaceUtil.REGULAR);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) ((double) (mScreenWidth) * 0.24444), (int) ((double) (mScreenWidth) * 0.24444));
            mUserProfileIv.setLayoutParams(params);
            LinearLayout.LayoutParams paramsr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((double) (mScreenWidth) * 0.37777));
            mProfileDefaultImageRl.setLayoutParams(paramsr);
            mCardIv.setOnClickListener(listener);
            mUserNameEt.setOnClickListener(listener);
            mPlaceIv.setOnClickListener(listener);
            mBirthIv.setOnClickListener(listener);
            mUserBirthTv.setOnClickListener(listener);
            mEmailIv.setOnClickListener(listener);
            mUserEmailEt.setOnClickListener(listener);
            mnChangePassTv.setOnClickListener(listener);
            mUserProfileIv.setOnClickListener(listener);
            mGenderSpnr.setOnClickListener(listener);

        }
    }


    /**
     * Builds a completed VIEW action for the app-indexing calls; onStart and onStop each build a
     * new one.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("EditProfile Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client must connect before the indexing start call, and onStop ends the indexing
        // before it disconnects.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
