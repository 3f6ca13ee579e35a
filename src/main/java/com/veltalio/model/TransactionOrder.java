/*
 * Carries one transaction order between Android components as a Parcelable. It holds order
 * identifiers, a status, amounts kept as strings, a booking code, three indication texts and a
 * rated flag, plus a nested OrderEvents, a list of DetailOrder lines and a Card. A Parcel carries
 * no field names, so the protected Parcel constructor and writeToParcel must walk the fields in
 * exactly the same order. CREATOR is the entry point the platform uses to rebuild an instance. The
 * remaining members are plain getters and setters over the same fields.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransactionOrder implements Parcelable{
    private String TransactionID;
    private String Status;
    private String Subtotal;
    private String IVA;
    private String Total;
    private String BookingCode;
    private String MainIndications;
    private String AltIndications;
    private String BottomIndications;
    /**
     * Travels through the Parcel as one byte: true is written as 1 and false as 0, and reading
     * treats any non-zero byte as true.
     */
    private boolean Rated;



    private OrderEvents event;
    private ArrayList<DetailOrder> details;
    private Card card;

    /**
     * Reads fields in the same sequence writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later read onto the wrong value.
     */
    protected TransactionOrder(Parcel in) {
        TransactionID = in.readString();
        Status = in.readString();
        Subtotal = in.readString();
        IVA = in.readString();
        Total = in.readString();
        BookingCode = in.readString();
        MainIndications = in.readString();
        AltIndications = in.readString();
        BottomIndications = in.readString();
        Rated = in.readByte() != 0;
        // Nested parcelables are read with their own class's loader so unmarshalling can resolve
        // OrderEvents and Card. A null written by writeParcelable comes back as null.
        event = in.readParcelable(OrderEvents.class.getClassLoader());
        // DetailOrder.CREATOR rebuilds each line. A null list written by writeTypedList is read
        // back as null, not as an empty list.
        details = in.createTypedArrayList(DetailOrder.CREATOR);
        card = in.readParcelable(Card.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TransactionID);
        dest.writeString(Status);
        dest.writeString(Subtotal);
        dest.writeString(IVA);
        dest.writeString(Total);
        dest.writeString(BookingCode);
        dest.writeString(MainIndications);
        dest.writeString(AltIndications);
        dest.writeString(BottomIndications);
        dest.writeByte((byte) (Rated ? 1 : 0));
        dest.writeParcelable(event, flags);
        dest.writeTypedList(details);
        dest.writeParcelable(card, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<TransactionOrder> CREATOR = new Creator<TransactionOrder>() {
        @Override
        public TransactionOrder createFromParcel(Parcel in) {
            return new TransactionOrder(in);
        }

        @Override
        public TransactionOrder[] newArray(int size) {
            return new TransactionOrder[size];
        }
    };

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(String subtotal) {
        Subtotal = subtotal;
    }

    public String getIVA() {
        return IVA;
    }

    public void setIVA(String IVA) {
        this.IVA = IVA;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public OrderEvents getEvent() {
        return event;
    }

    public void setEvent(OrderEvents event) {
        this.event = event;
    }

    public ArrayList<DetailOrder> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DetailOrder> details) {
        this.details = details;
    }

    public String getBookingCode() {
        return BookingCode;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public String getMainIndications() {
        return MainIndications;
    }

    public void setMainIndications(String mainIndications) {
        MainIndications = mainIndications;
    }

    public String getAltIndications() {
        return AltIndications;
    }

    public void setAltIndications(String altIndications) {
        AltIndications = altIndications;
    }

    public String getBottomIndications() {
        return BottomIndications;
    }

    public void setBottomIndications(String bottomIndications) {
        BottomIndications = bottomIndications;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public boolean isRated() {
        return Rated;
    }

    public void setRated(boolean rated) {
        Rated = rated;
    }
}
