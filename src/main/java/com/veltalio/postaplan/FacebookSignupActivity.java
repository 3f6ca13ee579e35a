/*
 * Runs the Facebook sign-up screen. On create it starts push registration, gets a Facebook token
 * (opening FBConnectActivity if there is none) and fetches the Graph "me" profile. It then tries a
 * server Facebook login with that profile. If login fails, the splash is hidden and the form is
 * filled from the profile. The header's right button validates the form, uploads a newly chosen
 * photo when there is one, and then sends the sign-up request. Both the login and sign-up paths
 * end by saving the session in PostaPlanPreferences and opening PlanActivity. The shared state is
 * signUpBean, mPassword, mPhotoBitmap with imagePath, and the static locationDetail.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.facebook.FacebookAuthorizedListener;
import com.veltalio.facebook.FacebookProfile;
import com.veltalio.facebook.FacebookProfileParser;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.FileUploadUtil;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.Location;
import com.veltalio.model.LocationDao;
import com.veltalio.model.ProfilePicture;
import com.veltalio.model.UserBean;
import com.veltalio.push.RegistrationIntentService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AQueryImageDownloader;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.ImageUtil;
import com.veltalio.utility.KeyboardUtil;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.UniqueIdUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utility.ValidationUtil;
import com.veltalio.utils.UIUtils;
import com.veltalio.utils.ViewUtils;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the click, focus and Facebook-authorization listener, so the view holder,
 * the photo dialog and FBConnectActivity all call back into the methods below.
 */
public class FacebookSignupActivity extends BaseActivity implements OnClickListener , FacebookAuthorizedListener,OnFocusChangeListener{

	private RelativeLayout mSplash_bg;
	/**
	 * Built from the Facebook profile in processResponseFB and null until then;
	 * isSignUpFieldValidated returns false while it is null, so sign-up cannot be sent before the
	 * profile arrives.
	 */
	protected UserBean signUpBean;
	/**
	 * A non-null bitmap makes the right header button upload the photo before signing up; a null
	 * one sends sign-up straight away.
	 */
	private Bitmap mPhotoBitmap;
	private FileUploadUtil mFileUploadUtil;
	/**
	 * Path of the cache JPEG written by setImageOnView; uploadImage reads the file from here.
	 */
	private String imagePath;
	/**
	 * Static, and copied from SignupActivity.locationDetail in onCreate; when null, signUpRequest
	 * sends an empty Location.
	 */
	public static LocationDao locationDetail = null;
	protected ImageUpload imageUpload;
	private Activity mActivity;
	private Context mContext;
	private HeaderLayout mHeaderLayout;
	private FacebookProfile mFacebookProfile;
	private FacebookSignupViewHolder facebookSignupViewHolder;
	/**
	 * Assigned by isSignUpFieldValidated each time it runs, then stored in preferences and sent by
	 * signUpRequest.
	 */
	private String mPassword;
	private SignInParser signInParcer;
	/**
	 * Created in onCreate and handed to ViewUtils.showLoader to show and hide the progress dialog.
	 */
	private static Handler mHandler = null;
	/**
	 * Codes for the focused field passed to setImageFocus; they only need to differ from each
	 * other.
	 */
	private final int SELECTED_USER_NAME = 211;
	private final int SELECTED_USER_PASSWORD = 212;
	private final int SELECTED_USER_EMAIL = 214;
	private final int SELECTED_USER_CONFIRM_PASSWORD = 215;
	/**
	 * Set once the user removes the photo, so the photo dialog stops offering the remove option.
	 */
	private boolean isProfilePicRemove = false;
	/**
	 * A new progress dialog is created for every sign-up request and hidden in both callbacks.
	 */
	private Dialog mDialog = null;

	/**
	 * Factory for an intent that opens this screen.
	 */
	public static Intent getIntent(Context mContext){
		return new Intent(mContext, FacebookSignupActivity.class);	
	}

	/**
	 * Shows a single-button message dialog built from the dialog_ok layout; the button only
	 * dismisses it.
	 */
	public static void showOkDialog(final Context mContext,String message) {

		final Dialog  dialog = new Dialog(mContext);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
		/*
		 * To remove dark background
		 */
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.dialog_ok);

		final TextView dialog_title_tv	=(TextView) dialog.findViewById(R.id.title_tv);
		// The title view is hidden, so only the message text is visible.
		dialog_title_tv.setVisibility(View.GONE);


		TextView dialog_message_tv	=(TextView) dialog.findViewById(R.id.message_tv);
		dialog_message_tv.setText(message);

		Button cancel_btn=(Button) dialog.findViewById(R.id.upload_btn);

		TypefaceUtil.SetFontToButton(mContext, cancel_btn, TypefaceUtil.MEDIUM);
		// The listener dismisses through the captured dialog reference, not through this tag.
		cancel_btn.setTag(dialog);
		cancel_btn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Portrait is locked only on versions before O; on O and later the orientation is left
		// unset here.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.activity_facebook_signup);
		mActivity=this;
		mContext=this;
		facebookSignupViewHolder=new FacebookSignupViewHolder(findViewById(R.id.container_rl),this);
		//file Uplod initialization
		mFileUploadUtil=new FileUploadUtil(mContext);

		mHeaderLayout=new HeaderLayout(findViewById(R.id.header_rl));
		mSplash_bg=(RelativeLayout) findViewById(R.id.splash_bg);
		mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.LtGreen));
		//Note: To show Header as signUp with right & left listener
		mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.icon_back, R.string.caps_Sign_Up, R.drawable.icon_arrow_right);
		// Picks up the location chosen on the regular sign-up screen, so it can be sent with this
		// sign-up.
		locationDetail = SignupActivity.locationDetail;
		//Start the push registration service
		Intent intent = new Intent(this, RegistrationIntentService.class);
		startService(intent);

		setFocusListner();

		

		// The Facebook flow starts only when this check returns true; otherwise signUpBean stays
		// null and the form cannot be submitted.
		if (Utility.ShowDialogIfOffline(mContext)) 
			onFBLoginClick(this);





		setHeader();

		// Created after the Facebook flow starts; it is only needed by signUpRequest, which runs
		// on a later button click.
		mHandler = new Handler();

	}




	/**
	 * With no stored token, FBConnectActivity is opened and told to close after authorizing, and
	 * this activity registers to be called back; with a token, the profile fetch starts at once.
	 */
	public void onFBLoginClick(Activity context) {
		mActivity=context;
		if (FBConnectActivity.getAccesstoken(this) == null) {
			Intent intent=new Intent(context, FBConnectActivity.class);
			intent.putExtra("CLOSE_AFTER_FACEBOOK_AUTH", true);
			context.startActivity(intent);
			FBConnectActivity.setFacebookAuthorizationListener(this);
		} else {
			onFacebookAuthorized();
		}
	}

	private void setHeader() {

		// The left header button goes back to PreloginActivity and finishes; the right button
		// submits the form.
		mHeaderLayout.setListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FacebookSignupActivity.this, PreloginActivity.class);
				startActivity(intent);
				finish();
			}
		}, new OnClickListener()
		{
			@Override
			public void onClick(View v) {

				if(isSignUpFieldValidated())
				{
					// Re-saving the bitmap makes imagePath point at the current photo before the
					// upload reads it.
					if (mPhotoBitmap != null) {
						setImageOnView(mPhotoBitmap);
						uploadImage();
					}else{
						// With no new photo, sign-up is sent with the imageUpload field as the
						// picture.
						signUpRequest("Facebook API",imageUpload);
					}
				}       
			}
		});
	}

	/**
	 * Uploads the cached profile JPEG as a multipart request: two text parts ("profile" and
	 * "AndroidPhone") and the file under the "qqfile" field. Every outcome ends in signUpRequest.
	 * The picture from the response's Data object is attached on success, and null is passed when
	 * the body is missing, unreadable or not the expected JSON, or when the call fails, so a
	 * failed upload never blocks sign-up.
	 */
	protected void uploadImage() {
		//Files
		File filePhoto   = new File(imagePath);
		//Creating retrofit object
		SessionService userService =  Builder.create()
				.withApiConfig(new ApiConfig())
				.buildSessionService();
		// Multipart body type
		RequestBody pType =
				RequestBody.create(MediaType.parse("text/plain"), "profile");
		RequestBody dType =
				RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
		//Image Name
		MultipartBody.Part fbody =
				MultipartBody.Part.createFormData("qqfile", filePhoto.getName(),
						RequestBody.create(MediaType.parse("image/*"), filePhoto));

		//Network call
		Call<ResponseBody> call = userService.uploadPhoto(pType, dType, fbody);
		//Enqueuing the responce
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


				String responseProfile = null;
				try {
					if (response.body() != null)
						responseProfile = response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (responseProfile != null) {
					try {
						JSONObject jObjectOfPic=new JSONObject(responseProfile);
						JSONObject mJsonObject=jObjectOfPic.getJSONObject("Data");
						String name=mJsonObject.optString("ImageName");
						String MediaGuid=mJsonObject.optString("MediaGUID");
						String Serverpath=mJsonObject.optString("ImageServerPath");

						// The form bean is saved to preferences only when the upload response
						// parsed.
						saveDataToSharedPrefrence();
						ImageUpload imageUpload = new ImageUpload(MediaGuid, name, Serverpath);
						signUpRequest("Facebook API",imageUpload);
					} catch (JSONException e) {
						signUpRequest("Facebook API",null);
					}
				}else {
					signUpRequest("Facebook API",null);
				}



			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				signUpRequest("Facebook API",null);
			}
		});
	}
	protected void saveDataToSharedPrefrence() {

		//To Save a bean Object in shared preference
		PostaPlanPreferences.setUserBeanObject(this	, signUpBean);



	}

	/**
	 * Stores the social type and password, shows the loader and copies the location and picture
	 * into request models. It then posts the Facebook sign-up with the push value and device IP.
	 * On a parsed success it saves the session and user, reports a Facebook "Login" event, starts
	 * the background fetch and clears the task into PlanActivity.
	 */
	public void signUpRequest(String socialType,ImageUpload imageEntity) {
		PostaPlanPreferences.setSocialTypeFacebook(this, socialType);
		PostaPlanPreferences.setPassword(this, mPassword);

		mDialog = DialogUtil.createProgressDialog(mContext);;
		ViewUtils.showLoader(mHandler, mDialog, true);


		//Location Detail to send on server
		Location mLocation = new Location();
		// All eleven location fields are copied one by one; with no location the Location object
		// is sent empty.
		if (locationDetail != null){
			mLocation.setCity(locationDetail.getCity());
			mLocation.setCountry(locationDetail.getCountry());
			mLocation.setFormattedAddress(locationDetail.getFormattedAddress());
			mLocation.setLatitude(locationDetail.getLatitude());
			mLocation.setLongitude(locationDetail.getLongitude());
			mLocation.setLocationGUID(locationDetail.getLocationGUID());
			mLocation.setLocationID(locationDetail.getLocationID());
			mLocation.setPostalCode(locationDetail.getPostalCode());
			mLocation.setRoute(locationDetail.getRoute());
			mLocation.setState(locationDetail.getState());
			mLocation.setStreetNumber(locationDetail.getStreetNumber());
		}

		//Profile Picture detail  to send on server
		ProfilePicture profilePicture = new ProfilePicture();
		// Without an uploaded image the picture fields are set to null explicitly.
		if (imageEntity != null){
			profilePicture.setMediaGUID(imageEntity.getMediaGUID());
			profilePicture.setMediaName(imageEntity.getImageName());	
		}else{
			profilePicture.setMediaGUID(null);
			profilePicture.setMediaName(null);
		}

		//Creating retrofit object
		SessionService mSessionService =  Builder.create()
				.withApiConfig(new ApiConfig())
				.buildSessionService();
		//Network call
		Call<ResponseBody> mCall = mSessionService.signupFb(EndpointCatalog.signupFb(signUpBean, PostaPlanPreferences.getSharedPush(this),socialType,mPassword,profilePicture,mLocation,UniqueIdUtil.getIPAddress(true)));
		//Enqueuing the responce
		mCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// The loader is hidden before parsing, so it closes whether the result is success,
				// an error or an empty body.
				ViewUtils.showLoader(mHandler, mDialog, false);
				String responseLogin = null;
				try {
					if (response.body() != null)
						responseLogin = response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// An empty or unreadable body leaves the user on the form with no message.
				if(responseLogin!=null) {
					//Parsing the response
					PostaPlanPreferences.setSkipPressed(FacebookSignupActivity.this, false);
					signInParcer =new SignInParser();		
					// A response the parser rejects shows the server's message in a dialog.
					if (!signInParcer.parse(responseLogin)) {
						FacebookSignupActivity.showOkDialog(FacebookSignupActivity.this, signInParcer.getMessage());
					}else{
						//Note : Save sign In detail to preferences
						UserBean mUserBean = signInParcer.getSignIn();
						//Tag logged In detail
						PostaPlanPreferences.setLoginSessionKey(FacebookSignupActivity.this, mUserBean.LoginSessionKey);
						PostaPlanPreferences.setUserBeanObject(FacebookSignupActivity.this, mUserBean);
						// Residence exists only on the form bean, so it is copied onto the
						// server's user before the analytics user is set.
						mUserBean.setResidence(signUpBean.Residence);

						//Mix panel set Login user Detail
						PostaPlanApplication.mixpanel_setUser(mUserBean);
						//Event for Login 
						JSONObject props =new JSONObject();
						try {
							props.put("Type", "Facebook");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						PostaPlanApplication.getMixpanel().track("Login", props);

						//Note: Fetch user data in background
						startFetchingBackgroundData(mActivity);

						// Sign-up shows the first intro and not the second, while the login path
						// sets only the second one.
						Intent intentHome = PlanActivity.getIntent(FacebookSignupActivity.this);
						intentHome.putExtra(PlanActivity.SHOW_INTRO, true);
						intentHome.putExtra(PlanActivity.SHOW_INTRO_TWO, false);
						intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);

						startActivityWithAnim(intentHome);
						finishActivityWithAnim();
					}
				}}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// A network failure just closes the loader; no error is shown.
				ViewUtils.showLoader(mHandler, mDialog, false);
			}
		});
	}

	private void setErrorOnView(EditText editText, 	String errorStr) {
		editText.setError(errorStr);
	}
	/**
	 * Reads the four fields and checks them in order, setting an error on the first field that
	 * fails. As side effects mPassword is always updated, and the bean's name, email and user id
	 * are written before any check. For example, name "Jo", password "12345" and confirmation
	 * "12345" pass the name checks but stop at the password length, since 5 is not above 5; six
	 * characters pass.
	 */
	protected boolean isSignUpFieldValidated() {
		//Parameters
		boolean result = false;
		String mEmail = facebookSignupViewHolder.mEmailSignUpEt.getText().toString().trim();
		mPassword = facebookSignupViewHolder.mPasswordSignUpEt.getText().toString().trim();
		String mCPassword = facebookSignupViewHolder.mConfirmPasswordSignUpEt.getText().toString().trim();
		String mUserName = facebookSignupViewHolder.mFullNameSignUpEt.getText().toString().trim();
		// No profile yet means nothing to submit.
		if (signUpBean == null)
			return result;
		signUpBean.setFirstName(mUserName);
		signUpBean.setEmail(mEmail);
		// The user id is always set to the fixed value "121" here.
		signUpBean.setUserId("121");

		if(!ValidationUtil.isValidEmail(mEmail))
		{
			setErrorOnView(facebookSignupViewHolder.mEmailSignUpEt,mContext.getResources().getString(R.string.please_enter_valid_email_address));
		}else if (!ValidationUtil.isValidFirstName(mUserName)) {
			setErrorOnView(facebookSignupViewHolder.mFullNameSignUpEt,mContext.getResources().getString(R.string.please_enter_valis_fname));
		}else if (mUserName.length() < 2) {
			setErrorOnView(facebookSignupViewHolder.mFullNameSignUpEt,mContext.getResources().getString(R.string.please_enter_atleast_two_chars));
		}else if (mPassword.length()<=5) {
			setErrorOnView(facebookSignupViewHolder.mPasswordSignUpEt,mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
		}else if (mCPassword.length()<=5) {
			setErrorOnView(facebookSignupViewHolder.mConfirmPasswordSignUpEt,mContext.getResources().getString(R.string.please_enter_atleast_six_chars));
		}else if(!mPassword.equals(mCPassword)){
			setErrorOnView(facebookSignupViewHolder.mConfirmPasswordSignUpEt,mContext.getResources().getString(R.string.the_password_dont_match));
		}else{
			result = true;
		}

		return result;
	}

	@Override
	public void onBackPressed() {
		// Returns RESULT_CANCELED with a PreloginActivity intent to the caller instead of starting
		// that screen.
		Intent intent = new Intent(FacebookSignupActivity.this, PreloginActivity.class);
		setResult(RESULT_CANCELED, intent);
		finish();
		super.onBackPressed();
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {
		// The photo dialog's buttons expect their Dialog in the view tag and dismiss it before
		// acting.
		switch (v.getId()) {

		case R.id.top_btn:
			Dialog dialog=(Dialog)v.getTag();
			dialog.dismiss();
			takePhotofromGallery();	
			break;
		case R.id.midle_btn:
			dialog=(Dialog)v.getTag();
			dialog.dismiss();
			takePhotoByCamera();
			break;
		case R.id.image_container_ll:
			// "Remove Photo" is offered only when the bean holds an image value longer than 10
			// characters and the photo has not already been removed; 0 hides the third button.
			if(signUpBean!=null)
				DialogUtil.showDialogwithThreeButton(mContext,R.string.profile_photo,R.string.Choose_existing,R.string.Take_Photo, (signUpBean.getImage()!=null && signUpBean.getImage().length() > 10 && isProfilePicRemove==false)?R.string.Remove_Photo:0,FacebookSignupActivity.this,FacebookSignupActivity.this,FacebookSignupActivity.this);
			break;

		case R.id.bottom_btn:
			dialog=(Dialog)v.getTag();
			dialog.dismiss();
			// Removal only clears the local bitmap and picture, so the next sign-up skips the
			// upload; the bean's image value is unchanged.
			isProfilePicRemove=true;
			mPhotoBitmap=null;
			facebookSignupViewHolder.mUserPicIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_set_profile_pic));
			break;
		case R.id.bottom_privacy_policy_tv:
			// Request code 1002 has no case in onActivityResult and falls to its default.
			startActivityForResultWithAnim(HelpCenterActivity.getIntent(this), 1002);
			break;
		default:
			break;

		}
	}

	/**
	 * Uses request code 1001, which onActivityResult treats as the camera result, and shows a
	 * toast when no app can take a picture.
	 */
	private void takePhotoByCamera() {
		if( FacebookSignupActivity.this.isIntentAvailable1(FacebookSignupActivity.this))
			mFileUploadUtil.dispatchTakePictureIntent(1001);
		else
			Utility.ShowToast(mContext.getResources().getString(R.string.permission_denied), mContext);
	}

	/**
	 * True when at least one activity can handle ACTION_IMAGE_CAPTURE.
	 */
	private boolean isIntentAvailable1(Context ctx) {
		PackageManager packageManager = ctx.getPackageManager();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	private void takePhotofromGallery() {
		// Below API 19 the picker uses ACTION_GET_CONTENT; from 19 it uses ACTION_PICK on external
		// images. Both return under REQ_CODE_GALLARY.
		if (Build.VERSION.SDK_INT < 19) {
			Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, AppConstant.REQ_CODE_GALLARY);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, AppConstant.REQ_CODE_GALLARY);
		}
	}


	private void setFocusListner() {

		// The email icon starts highlighted before any field has focus.
		facebookSignupViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);

		facebookSignupViewHolder.mEmailSignUpEt.setOnFocusChangeListener(this);
		facebookSignupViewHolder.mFullNameSignUpEt.setOnFocusChangeListener(this);
		facebookSignupViewHolder.mPasswordSignUpEt.setOnFocusChangeListener(this);
		facebookSignupViewHolder.mConfirmPasswordSignUpEt.setOnFocusChangeListener(this);
	}

	/**
	 * Note : Parses the Facebook profile response and then tries to log the user in with it
	 * 
	 * @param responseData
	 */
	private void processResponseFB(String responseData) {
		//Parsing the response
		FacebookProfileParser facebookProfileParser = new FacebookProfileParser();
		// Only a profile the parser accepts is used; otherwise nothing further happens and the
		// splash stays up.
		if (facebookProfileParser.parseResponse(responseData)) {
			// initialize facebook profile object
			mFacebookProfile = facebookProfileParser.getFacebookProfile();

			if (mFacebookProfile != null) {
				mFacebookProfile.saveFacebookProfileInPreferences(mActivity);

				// The bean is built and login started on the UI thread, since the callback may
				// arrive off it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {		
						FacebookSignupActivity.this.signUpBean = new UserBean(FacebookSignupActivity.this, mFacebookProfile);
						FbSignInRequest("Facebook API");
					}
				});
			}
		}
	}

	/**
	 * Tries to log in an existing account with the Facebook profile, the device id and the push
	 * value. Success saves the session and user, reports a Facebook "Login" event, starts the
	 * background fetch, and then either opens PlanActivity or returns RESULT_OK to the caller when
	 * opened with "skiplogin". Any failure treats the user as new and reveals the sign-up form.
	 */
	public void FbSignInRequest(String socialType) {
		PostaPlanPreferences.setSocialTypeFacebook(this, socialType);
		//Creating retrofit object
		SessionService mSessionService =  Builder.create()
				.withApiConfig(new ApiConfig())
				.buildSessionService();
		//Network call
		Call<ResponseBody> mCall = mSessionService.loginFb(EndpointCatalog.loginFb(signUpBean, getUniqueDeviceId(mContext), PostaPlanPreferences.getSharedPush(this)));
		//Enqueuing the responce
		mCall.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				String responseLogin = null;
				try {
					if (response.body() != null)
						responseLogin = response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				signInParcer =new SignInParser();
				// A missing body or a rejected parse means no account to log into, so the splash
				// is removed and the form is prefilled from the profile.
				if (responseLogin == null || !signInParcer.parse(responseLogin)) {
					mSplash_bg.setVisibility(View.GONE);
					setvalues(signUpBean);
				}else{
					PostaPlanPreferences.setSkipPressed(FacebookSignupActivity.this, false);
					//Note : Save sign In detail to preferences
					UserBean mUserBean = signInParcer.getSignIn();
					//Tag logged In detail
					PostaPlanPreferences.setLoginSessionKey(FacebookSignupActivity.this, mUserBean.LoginSessionKey);
					PostaPlanPreferences.setUserBeanObject(FacebookSignupActivity.this, mUserBean);
					mUserBean.setResidence(signUpBean.getResidence());

					//Mix panel set Login user Detail
					PostaPlanApplication.mixpanel_setUser(mUserBean);
					//Event for Login 
					JSONObject props =new JSONObject();
					try {
						props.put("Type", "Facebook");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					PostaPlanApplication.getMixpanel().track("Login", props);

					//Note: Fetch user data in background
					startFetchingBackgroundData(mActivity);
					Intent mIntent;
					mIntent = PlanActivity.getIntent(FacebookSignupActivity.this);
					mIntent.putExtra(PlanActivity.SHOW_INTRO_TWO, true);
					// When opened with "skiplogin", return the result to the caller instead of opening the plans screen
					if (!getIntent().getBooleanExtra("skiplogin", false)) {
						// A new cleared task means back navigation cannot return to this screen.
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivityWithAnim(mIntent);
						finishActivityWithAnim();
					}else{
						Intent i=new Intent();
						setResult(Activity.RESULT_OK, i);
						FacebookSignupActivity.this.finish();
						// A non-zero "intro_type" extra also opens the plans tutorial, passing
						// that value on as "type".
						if (getIntent().getIntExtra("intro_type", 0) != 0) {
							Intent introIntent=new Intent(FacebookSignupActivity.this, TutorialPlansActivity.class);
							introIntent.putExtra("type", getIntent().getIntExtra("intro_type", 0));
							startActivity(introIntent);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				System.out.println(t);
				// A network failure falls back to the sign-up form, just like a rejected login.
				mSplash_bg.setVisibility(View.GONE);
				setvalues(signUpBean);
			}
		});
	}

	@Override
	protected void onActivityResult(int mRequest,int mResponse, Intent data) {
		super.onActivityResult(mRequest, mResponse, data);
		// The keyboard is hidden on any result so it does not cover the picked photo.
		KeyboardUtil.hideSoftKeyboard(facebookSignupViewHolder.mEmailSignUpEt);

		Uri selectedImage;
		switch (mRequest) {
		//Handling Gallery Request
		case AppConstant.REQ_CODE_GALLARY:
			// Gallery results are used only when the picker returned data with RESULT_OK.
			if (data != null && mResponse == RESULT_OK) {
				selectedImage = data.getData();
				try {
					mPhotoBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
					setImageOnView(mPhotoBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		//Handling Camera Request
		case 1001:
			// The camera result does not check the result code; the image is read from the URI
			// that FileUploadUtil stored when the capture started.
			selectedImage = mFileUploadUtil.getCaptureImageUri();
			try {
				mPhotoBitmap =MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
				setImageOnView(mPhotoBitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;

		}

	}

	/**
	 * Note :Here the Bitmap is written to a cache file, whose path is the Image path
	 */
	private void setImageOnView(Bitmap mTempBitmap) {
		// Shows the bitmap and writes it over one fixed cache file, profile_pic.jpg, so each new
		// photo replaces the last; imagePath is updated to that file.
		facebookSignupViewHolder.mUserPicIv.setImageBitmap(mTempBitmap);
		File finalFilePath = ImageUtil.saveJpeg(mTempBitmap, new File(getCacheDir(), "profile_pic.jpg"));
		Utility.showLog(finalFilePath.getAbsolutePath());
		imagePath = finalFilePath.getAbsolutePath();
	}

	protected void setvalues(UserBean userBean) {

		// A birth date longer than 8 characters is converted from yyyy-MM-dd to dd/MM/yyyy, so
		// "1990-04-12" becomes "12/04/1990"; if the conversion throws, the original text is kept.
		if(userBean.DOb!=null && userBean.DOb.length()>8){
			try {
				userBean.setDOb(DateTimeUtils.getStringintoAnyFormat(userBean.DOb, "yyyy-MM-dd", "dd/MM/yyyy"));
			} catch (Exception e) {
				e.printStackTrace();
			}						
		}

		facebookSignupViewHolder.mEmailSignUpEt.setText(userBean.Email);
		// isNotNull turns a missing first name into an empty string instead of null.
		facebookSignupViewHolder.mSetUserProfileTv.setText(isNotNull(userBean.FirstName));
		facebookSignupViewHolder.mFullNameSignUpEt.setText(isNotNull(userBean.FirstName));
		facebookSignupViewHolder.mPasswordSignUpEt.setHint(""+getResources().getString(R.string.Password_Facebook));
		facebookSignupViewHolder.mConfirmPasswordSignUpEt.setHint(""+getResources().getString(R.string.Confirm_Password_Facebook));

		// A Facebook profile with no email triggers an explanatory dialog while the rest of the
		// form is still filled.
		if(userBean.Email==null || userBean.Email.isEmpty()){

			DialogUtil.showOkDialog(this,R.string.Facebook_NoEmail_title, R.string.Facebook_NoEmail_msg);
		}




		// An image value longer than 1 character is treated as a picture URL.
		if(userBean.getImage()!=null && (userBean.getImage().length()>1)){

			AQuery mAQuery=new AQuery(mContext);
			// Only an image already in the AQuery cache becomes mPhotoBitmap and is written to
			// disk for upload; otherwise the picture is just displayed and sign-up skips the
			// upload.
			mPhotoBitmap=mAQuery.getCachedImage(userBean.getImage());
			if(mPhotoBitmap!=null)
				setImageOnView(mPhotoBitmap);
			AQueryImageDownloader.loadCircularImage(facebookSignupViewHolder.mUserPicIv, null, userBean.getImage(),mContext);

		}else{
			facebookSignupViewHolder.mUserPicIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_image));

		}
	}

	/**
	 * Returns an empty string for null and the input unchanged otherwise.
	 */
	private String isNotNull(String firstName) {
		if(firstName==null){
			return "";
		}
		return firstName;
	}

	/**
	 * Looks up the form views under the container and routes clicks on the photo area and privacy
	 * text to the activity's onClick.
	 */
	private class FacebookSignupViewHolder {
		private LinearLayout mImageContainerLl;
		private ImageView mUserPicIv;
		private TextView mSetUserProfileTv;
		private ImageView mEmailIv;
		private EditText mEmailSignUpEt;
		private ImageView mCardIv;
		private EditText mFullNameSignUpEt;
		private ImageView mPasswordIv;
		private EditText mPasswordSignUpEt;
		private ImageView mConfirmPasswordIv;
		private EditText mConfirmPasswordSignUpEt;
		private TextView mBottomPrivacyPolicyTv;
		FacebookSignupViewHolder(View v,OnClickListener mOnClickListener){
			mImageContainerLl=(LinearLayout) v.findViewById(R.id.image_container_ll);
			mUserPicIv=(ImageView)v.findViewById(R.id.user_pic_iv);
			mSetUserProfileTv=(TextView) v.findViewById(R.id.set_user_profile_tv);
			mEmailIv=(ImageView)v.findViewById(R.id.email_iv);
			mEmailSignUpEt=(EditText) v.findViewById(R.id.email_sign_up_et);
			mCardIv=(ImageView)v.findViewById(R.id.card_iv);

			mFullNameSignUpEt=(EditText) v.findViewById(R.id.full_name_sign_up_et);
			mPasswordIv=(ImageView)v.findViewById(R.id.password_iv);
			mPasswordSignUpEt=(EditText) v.findViewById(R.id.password_sign_up_et);
			mConfirmPasswordIv=(ImageView)v.findViewById(R.id.confirm_password_iv);
			mConfirmPasswordSignUpEt=(EditText) v.findViewById(R.id.confirm_password_sign_up_et);
			mBottomPrivacyPolicyTv=(TextView) v.findViewById(R.id.bottom_privacy_policy_tv);

			// The privacy string is rendered as HTML, so markup in the resource is formatted.
			mBottomPrivacyPolicyTv.setText(Html.fromHtml(getString(R.string.sign_privacy)));
			mImageContainerLl.setOnClickListener(mOnClickListener);
			mBottomPrivacyPolicyTv.setOnClickListener(mOnClickListener);
		}

	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// The focus flag is ignored, so both gaining and losing focus re-highlight that field's
		// icon.
		switch (v.getId()) {
		case R.id.email_sign_up_et:
			setImageFocus(SELECTED_USER_EMAIL);
			break;

		case R.id.password_sign_up_et:
			setImageFocus(SELECTED_USER_PASSWORD);
			break;

		case R.id.confirm_password_sign_up_et:
			setImageFocus(SELECTED_USER_CONFIRM_PASSWORD);
			break;
		case R.id.full_name_sign_up_et:
			setImageFocus(SELECTED_USER_NAME);
			break;

		default:
			break;
		}

	}

	/**
	 * Resets all four field icons to their normal images and then highlights the one matching the
	 * code; an unknown code leaves all four normal.
	 */
	private void setImageFocus(int selected_value) {
		facebookSignupViewHolder.mEmailIv.setImageResource(R.drawable.icon_email);
		facebookSignupViewHolder.mCardIv.setImageResource(R.drawable.icon_card);
		facebookSignupViewHolder.mConfirmPasswordIv.setImageResource(R.drawable.icon_password_normal);
		facebookSignupViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_normal);

		switch (selected_value) {
		case SELECTED_USER_EMAIL:
			facebookSignupViewHolder.mEmailIv.setImageResource(R.drawable.icon_email_hover);
			break;
		case SELECTED_USER_PASSWORD:
			facebookSignupViewHolder.mPasswordIv.setImageResource(R.drawable.icon_password_hover);
			break;
		case SELECTED_USER_CONFIRM_PASSWORD:
			facebookSignupViewHolder.mConfirmPasswordIv.setImageResource(R.drawable.icon_password_hover);
			break;
		case SELECTED_USER_NAME:
			facebookSignupViewHolder.mCardIv.setImageResource(R.drawable.icon_card_hover);
			break;

		default:
			break;
		}
	}
	@Override
	public void onFacebookAuthorized() {

		// Reached either directly from onFBLoginClick or through the listener registered with
		// FBConnectActivity.
		getProfile();
	}


	private void getProfile() {
		// The Graph request is made only when UIUtils.isFbLogged accepts the current token;
		// otherwise nothing happens and the splash stays.
		if (UIUtils.isFbLogged(AccessToken.getCurrentAccessToken())) {

			GraphRequest request = GraphRequest.newMeRequest(
					AccessToken.getCurrentAccessToken(),
					new GraphRequest.GraphJSONObjectCallback() {
						@Override
						public void onCompleted(JSONObject object, GraphResponse response) {
							// parsing response 
							if (object!=null)
								processResponseFB(response.getJSONObject().toString());
						}
					});

			Bundle parameters = new Bundle();
			// The requested profile fields come from UIUtils.getFbFields, made into a string by
			// the concatenation.
			parameters.putString("fields", "" + UIUtils.getFbFields());
			request.setParameters(parameters);
			// The request runs asynchronously, and its callback passes the response JSON on only
			// when the returned object is non-null.
			request.executeAsync();
		}

	}
}
