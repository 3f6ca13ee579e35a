/*
 * Retrofit declarations for fetching notifications with a JSON body and marking a single push
 * notification as read.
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
import retrofit2.http.Path;

public interface NotificationService {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/notifications/getNotifications")
    Call<ResponseBody> getNotificationList(@Body RequestBody body);

    /**
     * The id is URL-encoded into the path and must not be null, or Retrofit throws when the method
     * is called.
     */
    @FormUrlEncoded
    @POST("/v2/api/pushNotifications/{id}/read")
    Call<ResponseBody> notificationRead(@Path("id") String id,
                                        @Field("LoginSessionKey") String LoginSessionKey);

}
