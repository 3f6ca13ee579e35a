package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken. The stand-in log-in (LoginManager) makes the token of
 * the Facebook user named by the system property "facebook.user": the token string is that user's
 * Facebook id, which the backend replacement maps to the user. The current token lives in memory
 * until log-out.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }
}
