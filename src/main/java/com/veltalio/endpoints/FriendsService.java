/*
 * Retrofit declarations for a profile lookup by access token and for adding, removing, accepting,
 * rejecting and bulk-adding friends with caller-built JSON bodies, each returned as an unexecuted
 * Call.
 */
package com.veltalio.endpoints;

import com.veltalio.facebook.FacebookProfile;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FriendsService {

    /**
     * Relative path, so it resolves under the base URL's path, while /me/friends? below keeps only
     * the host; the response goes through whichever converter handles the profile model type.
     */
    @GET("me?")
    Call<FacebookProfile> getProfile(@Query("access_token") String accessToken,
                   @Query("fields") String fields);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/friends/addFriend")
    Call<ResponseBody> getAddFriend(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/friends/deleteFriend")
    Call<ResponseBody> getDeleteFriend(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/friends/acceptFriend")
    Call<ResponseBody> getAcceptFriend(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/friends/rejectFriend")
    Call<ResponseBody> getRejectFriend(@Body RequestBody body);

    /**
     * No Content-Type header is declared since this GET has no body; a null access token or fields
     * value is simply not sent.
     */
    @GET("/me/friends?")
    Call<ResponseBody> getMyFriendsList(@Query("access_token") String accessToken,
                                        @Query("fields") String fields);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/friends/addBulkFriend")
    Call<ResponseBody> getAddBulkFriend(@Body RequestBody body);


}
