/*
 * Android Parcelable record of a coupon with five string fields: two validity bounds, two prices
 * and a title, none of them parsed. writeToParcel writes ValidFrom, ValidUntil, Price,
 * ExpensivePrice and Title in that order. The protected constructor, reached through CREATOR,
 * reads them back in the same order, so both must change together or values land in the wrong
 * fields. DetailOrder carries an instance of this as a nested Parcelable.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventCoupon implements Parcelable {

    private String ValidFrom;
    private String ValidUntil;
    private String Price;
    private String ExpensivePrice;


    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Title;


    /**
     * Reads the strings by position; Title comes last because writeToParcel writes it last.
     */
    protected EventCoupon(Parcel in) {
        ValidFrom = in.readString();
        ValidUntil = in.readString();
        Price = in.readString();
        ExpensivePrice = in.readString();
        Title = in.readString();
    }

    public static final Creator<EventCoupon> CREATOR = new Creator<EventCoupon>() {
        @Override
        public EventCoupon createFromParcel(Parcel in) {
            return new EventCoupon(in);
        }

        @Override
        public EventCoupon[] newArray(int size) {
            return new EventCoupon[size];
        }
    };

    /**
     * 0 means the contents carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ValidFrom);
        dest.writeString(ValidUntil);
        dest.writeString(Price);
        dest.writeString(ExpensivePrice);
        dest.writeString(Title);
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String validFrom) {
        ValidFrom = validFrom;
    }

    public String getValidUntil() {
        return ValidUntil;
    }

    public void setValidUntil(String validUntil) {
        ValidUntil = validUntil;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getExpensivePrice() {
        return ExpensivePrice;
    }

    public void setExpensivePrice(String expensivePrice) {
        ExpensivePrice = expensivePrice;
    }
}
