/*
 * Retrofit declarations for listing, adding, editing and deleting stored payment methods, the last
 * two addressed by a token placed in the path.
 */
package com.veltalio.endpoints;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentService {

    @GET("/v2/api/paymentMethods?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getCreditCard(@Query("LoginSessionKey") String LoginSessionKey);

    /**
     * The token is URL-encoded into the path segment; a null token makes Retrofit throw instead of
     * building the request.
     */
    @HTTP(method = "PUT", path = "/v2/api/paymentMethods/{token}", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> editCreditCard(@Path("token") String token,
                                      @Body RequestBody body);

    @HTTP(method = "DELETE", path = "/v2/api/paymentMethods/{token}", hasBody = true)
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deleteCreditCard(@Path("token") String token,
                                        @Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/v2/api/paymentMethods")
    Call<ResponseBody> addCreditCard(@Body RequestBody body);

}
