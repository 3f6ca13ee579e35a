/*
 * Runs Facebook login inside an activity. onCreate initializes the SDK and registers a login
 * callback through initFBTools. It then either finalizes at once, when UIUtils.isFbLogged accepts
 * the current token, or starts a read-permission login whose result comes back through
 * onActivityResult into the CallbackManager. On success the token is written under "ACCESS_TOKEN"
 * in private preferences and into a static field, and checkAndFinalize notifies the static
 * listener and may finish. The static helpers let other code read the current token or log out
 * without starting the activity; the listener and close flag are static, so every instance shares
 * them.
 */
package com.veltalio.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.veltalio.postaplan.R;
import com.veltalio.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

public  class FBConnectActivity extends Activity {

    public  static final String CLOSE_AFTER_FACEBOOK_AUTH = "CLOSE_AFTER_FACEBOOK_AUTH";
    private static final String SHARED_PREFERENCE_NAME = "SKYLinePref";
    /**
     * Static copy of the token, set on successful login; logoutFacebook clears it only when the
     * preference key exists.
     */
    private static String ACCESS_TOKEN = null;
    /**
     * Set from the launching intent in each onCreate; being static, the last created instance's
     * value is what all callbacks read.
     */
    private static boolean bCloseAfterAuth = false;
    /**
     * Static, so it stays set after the activity is destroyed until replaced; checkAndFinalize
     * calls it with no data.
     */
    private static FacebookAuthorizedListener facebookAuthorizedListener;
    private CallbackManager callbackManager;
    private SharedPreferences sharedPreferences;


    /**
     * Read permissions requested by onCreate's login; Arrays.asList returns a fixed-size list, so
     * callers cannot add to it.
     */
    public static List<String> getFbLoginPermissions() {
        return Arrays.asList(new String[]{"user_photos", "user_birthday"
                , "user_friends", "email", "public_profile", "user_location", "user_hometown"});
    }

    /**
     * Must run before the login starts, so that the result fed to callbackManager in
     * onActivityResult reaches callbackFb.
     */
    public static void initFBTools(CallbackManager callbackManager, LoginManager loginManager, FacebookCallback<LoginResult> callbackFb) {
        loginManager.registerCallback(callbackManager, callbackFb);
    }


    /**
     * Initializes the SDK on demand so it works before this activity has run; returns null when
     * there is no current token.
     */
    public static String getAccesstoken(Context context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
        String accesstoken = null;
        if (AccessToken.getCurrentAccessToken() != null) {
            accesstoken = AccessToken.getCurrentAccessToken().getToken();
        }
        return accesstoken;
    }

    /**
     * Always logs out through LoginManager, but removes the stored token and clears the static
     * field only if the "ACCESS_TOKEN" key is present.
     */
    public static void logoutFacebook(Context context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        LoginManager.getInstance().logOut();
        if (sharedPreferences.contains("ACCESS_TOKEN")) {
            SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
            prefsEditor.remove("ACCESS_TOKEN");
            prefsEditor.apply();
            ACCESS_TOKEN = null;
        }

    }

    public static void setFacebookAuthorizationListener(FacebookAuthorizedListener listener) {
        facebookAuthorizedListener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up the activity.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_coming_soon);

        // Defaults to false, so without the extra the activity stays open after success, cancel or
        // error.
        bCloseAfterAuth = getIntent().getBooleanExtra(CLOSE_AFTER_FACEBOOK_AUTH, false);
        sharedPreferences = getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookCallback<LoginResult> callbackFb = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // Takes the token from the SDK's current AccessToken, not from loginResult.
                ACCESS_TOKEN = AccessToken.getCurrentAccessToken().getToken();
                SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                prefsEditor.putString("ACCESS_TOKEN", ACCESS_TOKEN);
                prefsEditor.apply();
                checkAndFinalize();
            }

            @Override
            public void onCancel() {
                Toast.makeText(FBConnectActivity.this, "Facebook Login Canceled", Toast.LENGTH_SHORT).show();
                if (bCloseAfterAuth) {
                    FBConnectActivity.this.finish();
                }
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(FBConnectActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();


                if (bCloseAfterAuth) {
                    FBConnectActivity.this.finish();
                }
            }
        };

        callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        initFBTools(callbackManager, loginManager, callbackFb);


        // Already logged in: no login dialog is shown, and the stored preference is not rewritten
        // on this path.
        if (UIUtils.isFbLogged(AccessToken.getCurrentAccessToken())) {
            checkAndFinalize();
        } else {
            loginManager.logInWithReadPermissions(this, getFbLoginPermissions());
        }

    }


    /**
     * Shared by the success callback and the already-logged-in path; the listener is notified
     * before the activity finishes.
     */
    private void checkAndFinalize() {
        if (facebookAuthorizedListener != null) {
            facebookAuthorizedListener.onFacebookAuthorized();
        }

        if (bCloseAfterAuth) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the SDK complete the login and call callbackFb; the null
        // check covers a result arriving before onCreate assigned the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
