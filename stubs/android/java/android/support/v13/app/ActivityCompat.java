package android.support.v13.app;

/**
 * Stand-in for support-v13's ActivityCompat (support-v13 is not served): v4's ActivityCompat under
 * the v13 name, so its static helpers (checkSelfPermission, requestPermissions, ...) are the v4 ones.
 */
public class ActivityCompat extends android.support.v4.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
