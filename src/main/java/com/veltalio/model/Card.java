package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card an order was paid with (TransactionOrder's "card", read by Gson, so the field names
 * are the JSON keys, as in the payment-method replies): Brand is "VISA", "MASTERCARD" or
 * "AMERICANEXPRESS", Last4 the last four digits.
 */
public class Card implements Parcelable {

    private String Brand;
    private String Last4;

    protected Card(Parcel in) {
        Brand = in.readString();
        Last4 = in.readString();
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Brand);
        dest.writeString(Last4);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrand() {
        return Brand;
    }

    public String getLast4() {
        return Last4;
    }
}
