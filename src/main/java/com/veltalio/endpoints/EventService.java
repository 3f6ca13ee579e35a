/*
 * Retrofit request declarations for place lookups sent as query parameters and for event, feed,
 * activity, wall-post, media and member operations, most of which POST a caller-built JSON body
 * and return the raw ResponseBody for the caller to parse. Retrofit.create supplies the
 * implementation, and each method only builds a Call; nothing is sent until the caller runs
 * execute or enqueue, and a ResponseBody must be closed once read. Paths without a leading slash
 * are appended to the base URL's path, while paths starting with a slash keep only its host.
 * getCategories alone is parsed into a CategoriesResponse, so the Retrofit instance needs a
 * converter for that type.
 */
package com.veltalio.endpoints;

import com.veltalio.model.CategoriesResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EventService {
    //Maps
    @GET("json?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getMapDetails(@Query("placeid") String placeid,
                                     @Query("key") String key);

    @GET("json?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAutoComplete(@Query("input") String input,
                                       @Query("key") String key);

    @GET("json?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getMapSteps(@Query("latlng") String latlng,
                                   @Query("sensor") String sensor);


    //Events
    @GET("production/categories")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<CategoriesResponse> getCategories(@Query("Lang") String lang,
                                           @Query("TimeZone") String timezone,
                                           @Query("LoginSessionKey") String LoginSessionKey);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/eventList/")
    Call<ResponseBody> getEventsString(@Body RequestBody body);

    /**
     * production/ paths have no leading slash, so unlike the /api/ paths they keep the base URL's
     * own path as a prefix.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("production/originalEventDetail")
    Call<ResponseBody> getEventDetail(@Body RequestBody body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("production/originalFeed")
    Call<ResponseBody> getEventsFeed(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/activity")
    Call<ResponseBody> getActivity(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/GetEventActivities")
    Call<ResponseBody> getActivityString(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/activity/removeActivity")
    Call<ResponseBody> getRemoveActivity(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/wallpost/createWallPost")
    Call<ResponseBody> getCreateWallPost(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/getHistoryEventsOfUser")
    Call<ResponseBody> getHistoryEventsOfUser(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/UpdatePresence")
    Call<ResponseBody> getUpdateEventPresence(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/GetEventByLocation")
    Call<ResponseBody> getEventByLocation(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/getEventMedia")
    Call<ResponseBody> getEventMedia(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/UpdateMediaViewCount")
    Call<ResponseBody> getUpdateMediaViewCount(@Body RequestBody body);

    /**
     * Same endpoint as uploadEventImage below, which sends its values as form fields instead of a
     * JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/AddEventMedia")
    Call<ResponseBody> getAddEventMedia(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/DeleteMedia")
    Call<ResponseBody> getDeleteMedia(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/MarkMediaAsAbuse")
    Call<ResponseBody> getMarkMediaAsAbuse(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/InviteEventUsers")
    Call<ResponseBody> getInviteEventUsers(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/events/GetEventMembers")
    Call<ResponseBody> getEventMembers(@Body RequestBody body);

    /**
     * Form encoding sends the four values as URL-encoded name=value pairs and Retrofit sets the
     * form Content-Type itself; any null argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/events/AddEventMedia")
    Call<ResponseBody> uploadEventImage(@Field("EventGUID") String eventGUID,
                                        @Field("LoginSessionKey") String loginSessionKey,
                                        @Field("TargetModule") String targetModule,
                                        @Field("MediaGUID") String mediaGuid);


}
