/*
 * Holds one coupon offered for an event: its id, event id, validity strings, prices, title and
 * stock text, all kept as text, plus quantityCoupons, a count that starts at 0 and changes through
 * plusOne or setQuantityCoupons. Instances are built from explicit values or from a JSON object.
 * Serializable lets the whole bean pass through Java serialization.
 */
package com.veltalio.model;

import android.os.Parcel;

import java.io.Serializable;

import org.json.JSONObject;

public class CouponBean implements Serializable {

    private String eventCouponID;
    private String eventID;
    private String validFrom;
    private String validUntil;
    private String price;
    private String expensivePrice;
    private String title;
    private String quantity;
    private String available;
    /**
     * A local count kept alongside the server fields. It is not read from JSON, and both public
     * constructors start it at 0.
     */
    private int quantityCoupons;


    /**
     * Every value is stored as given, including null.
     */
    public CouponBean(String eventCouponID, String eventID, String validFrom, String validUntil, String price, String expensivePrice, String title, String quantity, String available) {
        this.eventCouponID = eventCouponID;
        this.eventID = eventID;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.price = price;
        this.expensivePrice = expensivePrice;
        this.title = title;
        this.quantity = quantity;
        this.available = available;
        this.quantityCoupons = 0;
    }

    /**
     * A key missing from the object gives an empty string through optString, so no field set here
     * is null. Numbers such as Price are kept as their text.
     */
    public CouponBean(JSONObject coupon) {
        this.eventCouponID = coupon.optString("EventCouponID");
        this.eventID = coupon.optString("EventID");
        this.validFrom = coupon.optString("ValidFrom");
        this.validUntil = coupon.optString("ValidUntil");
        this.price = coupon.optString("Price");
        this.expensivePrice = coupon.optString("ExpensivePrice");
        this.title = coupon.optString("Title");
        this.quantity = coupon.optString("Quantity");
        this.available = coupon.optString("Available");
        this.quantityCoupons = 0;
    }

    /**
     * Reads the nine strings and then the count, in field declaration order.
     */
    private CouponBean(Parcel in) {
        eventCouponID = in.readString();
        eventID = in.readString();
        validFrom = in.readString();
        validUntil = in.readString();
        price = in.readString();
        expensivePrice = in.readString();
        title = in.readString();
        quantity = in.readString();
        available = in.readString();
        quantityCoupons = in.readInt();
    }


    public String getEventCouponID() {
        return eventCouponID;
    }

    public void setEventCouponID(String eventCouponID) {
        this.eventCouponID = eventCouponID;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExpensivePrice() {
        return expensivePrice;
    }

    public void setExpensivePrice(String expensivePrice) {
        this.expensivePrice = expensivePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public int getQuantityCoupons() {
        return quantityCoupons;
    }

    public void setQuantityCoupons(int quantityCoupons) {
        this.quantityCoupons = quantityCoupons;
    }

    /**
     * Adds one with no upper bound and no check against quantity or available, so three calls on a
     * fresh bean give 3. Any limit is left to callers.
     */
    public void plusOne() {
        this.quantityCoupons++;
    }

}
