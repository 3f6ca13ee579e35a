package com.veltalio.utility;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.veltalio.model.LatLong;
import com.veltalio.postaplan.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * General helpers used all over the app: logging, toasts, the network check with its "no
 * connection" dialog, the device's last known position and URL encoding of user text.
 */
public class Utility {

    private static final String TAG = "Postaplan";

    public static void showLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void showLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs under the calling screen's class name.
     */
    public static void ShowLog(String msg, Context context) {
        Log.d(context.getClass().getSimpleName(), String.valueOf(msg));
    }

    public static void ShowToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToast(Context context, String msg, boolean longDuration) {
        Toast.makeText(context, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void hideSoftKeyboard(EditText editText) {
        KeyboardUtil.hideSoftKeyboard(editText);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * True when online. Offline it shows the "no internet connection" dialog (one at a time, a
     * repeated call replaces it) and returns false.
     */
    public static boolean ShowDialogIfOffline(Context context) {
        if (isOnline(context)) {
            return true;
        }
        DialogUtil.showOKSingleDialog(context, R.string.Network_erro, R.string.No_internet_connection);
        return false;
    }

    /**
     * The newest last known fix of any location provider, or 0,0 when there is none or the
     * location permission is missing.
     */
    public static LatLong getCurrentLatLng(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(false)) {
                try {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    showLog(TAG, "No location permission for " + provider);
                }
            }
        }
        return best == null ? new LatLong(0, 0) : new LatLong(best.getLatitude(), best.getLongitude());
    }

    /**
     * URL-encodes user text (UTF-8, space as '+') before it is sent, e.g. FullName.
     */
    public static String forURL(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Reverses forURL. Text that is not validly encoded (a lone '%') is returned as it is.
     */
    public static String forURLDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * The reply's body as text, or null when it has none or cannot be read.
     */
    public static String readBody(Response<ResponseBody> response) {
        try {
            return response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
