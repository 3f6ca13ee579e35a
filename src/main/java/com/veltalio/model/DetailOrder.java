/*
 * Android Parcelable record of one order line, holding four string fields plus a nested EventDate
 * and EventCoupon, each with a getter and setter. writeToParcel writes the six values in a fixed
 * order. The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must be changed together. The nested objects travel as Parcelables and are
 * rebuilt with their own class loaders.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailOrder implements Parcelable {

    private String TransactionDetailID;
    private String NumberOfTickets;
    private String ZoneName;
    private String UnitPrice;
    private EventDate EventDate;

    public com.veltalio.model.EventCoupon getEventCoupon() {
        return EventCoupon;
    }

    public void setEventCoupon(com.veltalio.model.EventCoupon eventCoupon) {
        EventCoupon = eventCoupon;
    }

    private com.veltalio.model.EventCoupon EventCoupon;

    /**
     * Reads strictly by position, in the order writeToParcel wrote; a mismatch would shift every
     * later value into the wrong field.
     */
    protected DetailOrder(Parcel in) {
        TransactionDetailID = in.readString();
        NumberOfTickets = in.readString();
        ZoneName = in.readString();
        UnitPrice = in.readString();
        // EventDate.class names the type, since a class literal can only follow a type. Its class
        // loader lets the nested Parcelable be rebuilt, and a null written value comes back as
        // null.
        EventDate = in.readParcelable(EventDate.class.getClassLoader());
        EventCoupon = in.readParcelable(EventCoupon.class.getClassLoader());
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel; single instances go
     * through the protected constructor.
     */
    public static final Creator<DetailOrder> CREATOR = new Creator<DetailOrder>() {
        @Override
        public DetailOrder createFromParcel(Parcel in) {
            return new DetailOrder(in);
        }

        @Override
        public DetailOrder[] newArray(int size) {
            return new DetailOrder[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(TransactionDetailID);
        dest.writeString(NumberOfTickets);
        dest.writeString(ZoneName);
        dest.writeString(UnitPrice);
        // The same flags are passed on so the nested objects are written in the same context as
        // this one.
        dest.writeParcelable(EventDate, flags);
        dest.writeParcelable(EventCoupon, flags);

    }

    /**
     * 0 means the contents carry no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTransactionDetailID() {
        return TransactionDetailID;
    }

    public void setTransactionDetailID(String transactionDetailID) {
        TransactionDetailID = transactionDetailID;
    }

    public String getNumberOfTickets() {
        return NumberOfTickets;
    }

    public void setNumberOfTickets(String numberOfTickets) {
        NumberOfTickets = numberOfTickets;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public com.veltalio.model.EventDate getEventDate() {
        return EventDate;
    }

    public void setEventDate(com.veltalio.model.EventDate eventDate) {
        EventDate = eventDate;
    }
}
