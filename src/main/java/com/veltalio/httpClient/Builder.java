package com.veltalio.httpClient;

import android.os.Handler;
import android.os.Looper;

import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.FriendsService;
import com.veltalio.endpoints.NotificationService;
import com.veltalio.endpoints.PaymentService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.endpoints.UserService;
import com.veltalio.main.PostaPlanApplication;

import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: the backend's on ApiConfig's base URL, the lambda one on its
 * lambda base URL, and the Google and Facebook Graph ones on the URL given. Replies that are
 * models (categories, the Facebook profile, a ticket purchase) are converted by Gson; the rest
 * stay ResponseBody.
 *
 * When the system property "postaplan.host" is set (e.g. "http://127.0.0.1:8089"), it replaces
 * the scheme, host and port of every base URL built here; the path is kept.
 */
public class Builder {

    private static final String HOST_PROPERTY = "postaplan.host";

    private static final OkHttpClient client = new OkHttpClient();

    private ApiConfig apiConfig;

    public static Builder create() {
        return new Builder();
    }

    public Builder withApiConfig(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
        return this;
    }

    public Builder withCustomApiConfig(String baseUrl, String lambdaBaseUrl) {
        this.apiConfig = new ApiConfig(baseUrl, lambdaBaseUrl);
        return this;
    }

    public EventService buildEventService() {
        return build(apiConfig.getBaseUrl(), EventService.class);
    }

    public EventService buildEventLambdaService() {
        return build(apiConfig.getLambdaBaseUrl(), EventService.class);
    }

    public EventService buildBaseEventsService(String url) {
        return build(url, EventService.class);
    }

    public FriendsService buildFriendsService() {
        return build(apiConfig.getBaseUrl(), FriendsService.class);
    }

    public FriendsService buildBaseFriendsService(String url) {
        return build(url, FriendsService.class);
    }

    public SessionService buildSessionService() {
        return build(apiConfig.getBaseUrl(), SessionService.class);
    }

    public UserService buildUserService() {
        return build(apiConfig.getBaseUrl(), UserService.class);
    }

    public NotificationService buildNotificationService() {
        return build(apiConfig.getBaseUrl(), NotificationService.class);
    }

    public PaymentService buildPaymentService() {
        return build(apiConfig.getBaseUrl(), PaymentService.class);
    }

    public TicketsService buildTicketsService() {
        return build(apiConfig.getBaseUrl(), TicketsService.class);
    }

    /**
     * Callbacks run on the main thread, as Retrofit does on a device, so they may touch views.
     */
    private static <T> T build(String url, Class<T> service) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(withHostSetting(url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(PostaPlanApplication.getGson()))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
        return retrofit.create(service);
    }

    /**
     * The URL with scheme, host and port taken from the "postaplan.host" property, or the URL as
     * it is when the property is not set.
     */
    static String withHostSetting(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(host);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
