/*
 * Declares Retrofit calls to the user endpoints. Each JSON method POSTs a prepared RequestBody to
 * its path and returns the raw ResponseBody, leaving all parsing to the caller; only
 * changeNotificationStatus sends form fields instead. No request is sent until the returned Call
 * is executed or enqueued.
 */
package com.veltalio.endpoints;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * User, people and settings calls on the base URL. The bodies come from EndpointCatalog.
 */
public interface UserService {

    /**
     * A path that starts with "/" is resolved from the base URL's host, so any path segment in the
     * base URL is dropped.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/getProfile")
    Call<ResponseBody> getUserProfile(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/updateProfile")
    Call<ResponseBody> getUpdateUserProfile(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/getJoinedEvents")
    Call<ResponseBody> getUserJoinedEvents(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/search")
    Call<ResponseBody> getSearch(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/checkRegisteredUsers")
    Call<ResponseBody> getCheckRegisteredUsers(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/getCities")
    Call<ResponseBody> getCities(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/updateUserCities")
    Call<ResponseBody> getUpdateUserCities(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/getPushNotificationSettings")
    Call<ResponseBody> getPushNotificationSettings(@Body RequestBody body);

    /**
     * Takes either body EndpointCatalog builds: the changed settings
     * ({LoginSessionKey, PushNotUpdateData:[{PushNotificationID, Status}]}) or a notification
     * marked seen ({LoginSessionKey, NotificationGuID}, "" for all of them).
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/updatePushNotificationSettings")
    Call<ResponseBody> getUpdatePushNotificationSettings(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/users/getUsersMedia")
    Call<ResponseBody> getUsersMedia(@Body RequestBody body);

    /**
     * Sends the four values as a form-encoded body instead of JSON. Retrofit leaves out any field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("/api/notifications/changeNotificationStatus")
    Call<ResponseBody> changeNotificationStatus(@Field("LoginSessionKey") String loginSessionKey,
                                                @Field("NotificationGuID") String notificationGuID,
                                                @Field("AppVersion") String appVersion,
                                                @Field("PackageName") String packageName);
}
