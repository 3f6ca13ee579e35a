/*
 * Runs the app once under Robolectric, without assertions, optionally with a session taken from a
 * system property. It follows the first screen the launcher opens, waits, then draws that screen's
 * window into a bitmap saved as a PNG and prints its visible texts. Native graphics mode is what
 * makes the canvas draw real pixels.
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (not one of the suite's tests): starts the backend replacement,
 * launches PreloginActivity under Robolectric, follows the screen it opens, saves a PNG of what the
 * screen shows (target/start.png) and prints its visible texts. -Dstart.login=email:password stores
 * a session first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The value is split at its first colon, so a password may itself hold colons. A value
        // with no colon stores no session.
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            storeSession(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        Activity screen = launch();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed: if the launcher started another activity, that activity is
        // started and becomes the screen to capture.
        if (next != null && next.getComponent() != null) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        // A hundred rounds of idling with 20 ms sleeps give background replies about two seconds
        // of wall time to arrive and be handled on the main looper.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality
        // argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (target/start.png)");
        printTexts(root);
    }

    private void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children, so only
        // texts shown on screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first recursion prints texts in layout order, each indented by two spaces; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
