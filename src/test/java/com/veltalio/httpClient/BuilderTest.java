package com.veltalio.httpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;

/**
 * The "postaplan.host" setting sends every service Builder makes to one host, paths kept.
 */
@RunWith(RobolectricTestRunner.class)
public class BuilderTest {

    private static final RequestBody BODY = RequestBody.create(MediaType.parse("application/json"), "{}");

    private static String withoutQuery(Call<?> call) {
        return call.request().url().newBuilder().query(null).build().toString();
    }

    @After
    public void tearDown() {
        System.clearProperty("postaplan.host");
    }

    @Test
    public void hostSettingReplacesSchemeHostAndPortOfEveryBaseUrl() {
        System.setProperty("postaplan.host", "http://127.0.0.1:8089");
        Builder builder = Builder.create().withApiConfig(new ApiConfig());

        assertEquals("http://127.0.0.1:8089/api/users/getCities",
                builder.buildUserService().getCities(BODY).request().url().toString());
        assertEquals("http://127.0.0.1:8089/production/originalFeed",
                builder.buildEventLambdaService().getEventsFeed(BODY).request().url().toString());
        assertEquals("http://127.0.0.1:8089/v2/api/pushNotifications/7/read",
                builder.buildNotificationService().notificationRead("7", "k").request().url().toString());
        assertEquals("http://127.0.0.1:8089/maps/api/place/details/json",
                withoutQuery(Builder.create().withApiConfig(new ApiConfig())
                        .buildBaseEventsService("https://maps.example/maps/api/place/details/")
                        .getMapDetails("p", "k")));
        assertEquals("http://127.0.0.1:8089/stage/production/categories",
                withoutQuery(Builder.create().withCustomApiConfig("https://www.example.mx/", "https://api.example.mx:8443/stage/")
                        .buildEventLambdaService().getCategories("es", "UTC", "k")));
    }

    @Test
    public void withoutTheSettingApiConfigHostsStay() {
        assertEquals("https://www.service.example/api/users/getCities",
                Builder.create().withApiConfig(new ApiConfig()).buildUserService().getCities(BODY).request().url().toString());
    }
}
