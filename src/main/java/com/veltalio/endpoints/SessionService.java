/*
 * Retrofit declarations for sign-in, sign-up, sign-out, password recovery and change, an
 * app-active signal and an anonymous image upload. Sign-in and the active signal send URL-encoded
 * form fields, the upload is multipart, and the remaining calls post caller-built JSON bodies.
 * Every path begins with a slash, so only the base URL's host is used.
 */
package com.veltalio.endpoints;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SessionService {

    @FormUrlEncoded
    @POST("/api/login")
    Call<ResponseBody> signin(@Field("Username") String username,
                              @Field("Password") String password,
                              @Field("DeviceType") String deviceType,
                              @Field("IPAddress") String ipAddress,
                              @Field("DeviceID") String deviceId,
                              @Field("Latitude") String latitude,
                              @Field("Longitude") String Longitude,
                              @Field("DeviceUniqueID") String deviceUniqueID
    );

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/login/SignInWithFB")
    Call<ResponseBody> loginFb(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/signup")
    Call<ResponseBody> signup(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/signup/SignUpWithFB")
    Call<ResponseBody> signupFb(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/signout")
    Call<ResponseBody> signout(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/recovery_password/recoverypassword")
    Call<ResponseBody> recoveryPassword(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/v2/api/applicationDidBecomeActive")
    Call<ResponseBody> applicationBecameActive(@Field("LoginSessionKey") String LoginSessionKey);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/changepassword")
    Call<ResponseBody> changepassword(@Body RequestBody body);

    @Multipart
    @POST("/api/anonymousuploadimage/uploadFile")
    Call<ResponseBody> uploadPhoto(@Part("Type") RequestBody type,
                                   @Part("DeviceType") RequestBody deviceType,
                                   @Part MultipartBody.Part file
    );

}
