package com.veltalio.push;

import com.veltalio.storage.PostaPlanPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The push token the log-in and sign-up send as DeviceID is stored, and stays the same on the next
 * registration.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void storesTheSamePushTokenOnEveryRegistration() {
        RegistrationIntentService service = Robolectric.buildIntentService(RegistrationIntentService.class).create().get();

        service.onHandleIntent(null);
        String token = PostaPlanPreferences.getSharedPush(service);
        service.onHandleIntent(null);

        assertFalse(token.isEmpty());
        assertEquals(token, PostaPlanPreferences.getSharedPush(service));
    }
}
