package com.veltalio.postaplan;

import android.app.Activity;
import java.util.Map;
import java.util.HashMap;
import java.io.FileNotFoundException;
import java.io.File;
import android.provider.MediaStore;
import android.os.ParcelFileDescriptor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.database.Cursor;
import android.content.ContentValues;
import android.content.ContentUris;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend replacement runs in-process and the app is pointed at it by the
 * host setting; helpers start the app from its launcher, follow the screens it starts and wait for
 * the replies the app's callbacks post to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static BackendServer server;
    protected State backend;

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        server.state().reset();
        server.setForceUpdate(false);
        server.setPushEnabled(false);
        backend = server.state();
        System.setProperty("postaplan.host", server.url());
        // The application's own start-up services are not what the tests look for.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    @After
    public void clearSettings() {
        System.clearProperty("facebook.user");
        System.clearProperty("postaplan.host");
    }

    protected BackendServer server() {
        return server;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in through the app's own session service and stores the session as LoginActivity does.
     */
    protected UserBean storeSession(String email, String password) throws Exception {
        String json = Builder.create().withApiConfig(new ApiConfig()).buildSessionService()
                .signin(email, password, "AndroidPhone", "127.0.0.1", "", "0", "0", "test")
                .execute().body().string();
        SignInParser parser = new SignInParser();
        if (!parser.parse(json)) {
            fail("log-in refused: " + json);
        }
        UserBean bean = parser.getSignIn();
        PostaPlanPreferences.setSkipPressed(context(), false);
        PostaPlanPreferences.setLoginSessionKey(context(), bean.LoginSessionKey);
        PostaPlanPreferences.setUserBeanObject(context(), bean);
        return bean;
    }

    /**
     * Starts the launcher screen.
     */
    protected PreloginActivity launch() {
        return start(PreloginActivity.class, new Intent(context(), PreloginActivity.class));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * Waits until a screen of this class has been started (newest first), clears the started screens
     * and starts it, so that only the screens it starts itself are left for the next call.
     */
    protected <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName() + " started from " + from.getClass().getSimpleName(), () -> {
            for (Intent i; intent[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    intent[0] = i;
                }
            }
            return intent[0] != null;
        });
        shadowOf(from).clearNextStartedActivities();
        return start(type, intent[0]);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on OkHttp's threads).
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Clicks the view or its nearest clickable parent. */
    protected void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Whether the view or one below it shows exactly this text. */
    protected static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The phone's media store: an inserted image is a file in the cache dir, whose path the _data column gives. */
    public static class Media extends ContentProvider {
        private final Map<Uri, File> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(item, new File(getContext().getCacheDir(), "media" + (files.size() + 1) + ".jpg"));
            return item;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(uri), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[] {files.get(uri).getPath()});
            return cursor;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    }
}
