package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest (the "me" request). It asks the Graph API over
 * HTTP: GET {host}/me?access_token=...&{parameters}, where {host} is the value of the system
 * property "postaplan.host" (the backend replacement serves the Graph paths there); with the
 * property unset the request fails, as the stand-in reaches no outside host. The request runs off the main thread; the callback runs on the
 * main thread with the reply's JSON object, or with null when the request failed.
 */
public final class GraphRequest {

    private static final String TAG = "GraphRequest";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject object = null;
                try {
                    object = new JSONObject(get(url()));
                } catch (IOException | JSONException e) {
                    Log.e(TAG, "me request failed", e);
                }
                final JSONObject result = object;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCompleted(result, new GraphResponse(result));
                        }
                    }
                });
            }
        }, TAG).start();
    }

    private String url() throws IOException {
        String host = System.getProperty("postaplan.host");
        if (host == null) {
            throw new IOException("postaplan.host is not set");
        }
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        StringBuilder url = new StringBuilder(host).append("/me?access_token=")
                .append(URLEncoder.encode(accessToken == null ? "" : accessToken.getToken(), "UTF-8"));
        for (String key : parameters.keySet()) {
            url.append('&').append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(parameters.get(key)), "UTF-8"));
        }
        return url.toString();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
