/*
 * Checks the launcher's two outcomes. Without a session, the welcome screen shows its log-in,
 * sign-up and skip entries. With a stored session, the launcher opens the home screen, and the
 * test waits until its feed adapter holds at least one event from the backend replacement.
 */
package com.veltalio.postaplan;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The launcher shows the welcome screen; with a stored session it goes to the home screen, which
 * lists the backend's events.
 */
public class StartTest extends AppTestBase {

    @Test
    public void welcomeScreenWithoutSession() {
        PreloginActivity prelogin = launch();
        assertEquals(View.VISIBLE, prelogin.findViewById(R.id.login_btn).getVisibility());
        assertEquals(View.VISIBLE, prelogin.findViewById(R.id.signup_btn).getVisibility());
        assertEquals(View.VISIBLE, prelogin.findViewById(R.id.tv_skip).getVisibility());
    }

    @Test
    public void storedSessionGoesToHomeWithEvents() throws Exception {
        storeSession("ana@example.com", "ana12345");
        final PlanActivity plan = next(launch(), PlanActivity.class);
        // The list and its adapter exist only once the feed reply has been shown, so each is
        // null-checked before counting.
        waitFor("the feed", () -> {
            UltimateRecyclerView list = plan.findViewById(R.id.ultimate_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }
}
