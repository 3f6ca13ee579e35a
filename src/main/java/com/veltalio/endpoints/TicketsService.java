/*
 * Retrofit declarations for paged order lists, single order details, placing an order, emailing
 * order details and posting a rating. Only payTickets is parsed into a typed BuyResponse, which
 * needs a matching converter on the Retrofit instance; the others return the raw body for the
 * caller to read and close.
 */
package com.veltalio.endpoints;

import com.veltalio.model.BuyResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TicketsService {

    /**
     * page is a primitive int, so it is always sent, for example page=2 alongside the key, whereas
     * a null LoginSessionKey is dropped.
     */
    @GET("/v2/api/orders?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getOrdersList(@Query("LoginSessionKey") String LoginSessionKey,
                                     @Query("page") int page);

    @GET("/v2/api/orders/{order_id}?")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getOrdersDetail(@Path("order_id") String order_id,
                                       @Query("LoginSessionKey") String LoginSessionKey);

    /**
     * Each list becomes repeated fields under the same bracketed name, one per element in order,
     * so EventDateID [3, 7] sends EventDateID[]=3&EventDateID[]=7 with the brackets URL-encoded; a
     * null element is skipped, which shifts that list's later values against the other lists.
     */
    @FormUrlEncoded
    @POST("/v2/api/orders")
    Call<BuyResponse> payTickets(@Field("LoginSessionKey") String LoginSessionKey,
                                 @Field("EventGUID") String EventGUID,
                                 @Field("EventDateID[]") List<Integer> EventDate_ID,
                                 @Field("Quantity[]") List<Integer> quantity,
                                 @Field("UnitPrice[]") List<Double> UnitPrice,
                                 @Field("EventCouponID[]") List<Integer> EventCoupon_ID,
                                 @Field("CouponsQuantity[]") List<Integer> CouponsQuantity,
                                 @Field("CouponsUnitPrice[]") List<Double> CouponsUnitPrice,
                                 @Field("Email") String Email);


    @FormUrlEncoded
    @POST("/v2/api/orders/{order_id}/email")
    Call<ResponseBody> sendOrderDetailEmail(@Path("order_id") String order_id,
                                            @Field("LoginSessionKey") String LoginSessionKey,
                                            @Field("TimeZone") String TimeZone);

    /**
     * The order_id value fills the path segment after /events/; rating is a primitive int and
     * always sent, while a null transaction_id or comments is left out of the form.
     */
    @FormUrlEncoded
    @POST("/v2/api/events/{order_id}/ratings")
    Call<ResponseBody> sendRating(@Path("order_id") String order_id,
                                  @Field("LoginSessionKey") String LoginSessionKey,
                                  @Field("rating") int rating,
                                  @Field("transaction_id") String transaction_id,
                                  @Field("comments") String comments);
}
