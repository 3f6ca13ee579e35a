package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. There is no Facebook log-in screen: a log-in
 * succeeds as the Facebook user whose id the system property "facebook.user" names (the token
 * string is that id), and fails with a FacebookException when the property is unset. As with the
 * real log-in screen, the result arrives later on the main thread, through the CallbackManager
 * that the callback was registered with.
 */
public final class LoginManager {

    public static final String USER_PROPERTY = "facebook.user";
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_USER = "facebook.user";
    private static LoginManager instance;

    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String user = data == null ? null : data.getStringExtra(EXTRA_USER);
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (user == null || user.isEmpty()) {
                    callback.onError(new FacebookException("Facebook log-in failed: no Facebook user is set (system property "
                            + USER_PROPERTY + ")"));
                } else {
                    AccessToken token = new AccessToken(user);
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
        this.callbackManager = callbackManager;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager target = callbackManager;
        final Intent data = new Intent().putExtra(EXTRA_USER, System.getProperty(USER_PROPERTY));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
