package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
     * Starts the screen that {@code from} started last, checking its class.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent.getComponent().getClassName());
        }
        return start(type, intent);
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

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
