package com.veltalio.model;

import java.util.ArrayList;

/**
 * One page of the user's orders: data.Transactions of GET /v2/api/orders, read by Gson, so the
 * field names are the JSON keys.
 */
public class Tickets {

    private ArrayList<TransactionOrder> data;
    private int total;
    private int last_page;

    public ArrayList<TransactionOrder> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getLast_page() {
        return last_page;
    }
}
