/*
 * Callback that FBConnectActivity invokes, with no data, after a successful login or when a
 * session already exists.
 */
package com.veltalio.facebook;

public interface FacebookAuthorizedListener {

    void onFacebookAuthorized();
}
