package com.veltalio.model;

/**
 * Reply of the ticket purchase (POST /v2/api/orders), converted by Retrofit's Gson converter:
 * the v2 envelope's "data" is the new order.
 */
public class BuyResponse {

    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }
}
