/*
 * Carries one ticket time slot as a Parcelable: zone, price, quantities, start and end times and
 * dates, a multidate title and description, and an onTimeToBuy flag. Almost every value is kept as
 * a String exactly as it was set; only quantity_tickets is an int and onTimeToBuy a boolean. The
 * only constructor is the protected Parcel one, so instances come from CREATOR and are then
 * changed through the setters. writeToParcel and that constructor share one fixed field order, and
 * the two must be kept in step.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HourItem implements Parcelable {

    private String id;
    private String zone;
    private String available_tickets;
    private String price;
    private String quantity;
    private String start_time;
    private String end_time;
    private String live;
    private String Multidate_Title;
    private String Multidate_Description;
    private String date;
    /**
     * Separate from end_date below; each has its own getter, setter and slot in the parcel, so the
     * two can hold different values.
     */
    private String endDate;
    private String start_date;
    private String end_date;
    /**
     * Separate from the String quantity field; getQuantityTickets and setQuantityTickets use this
     * int, and it is written as an int in the middle of the string sequence.
     */
    private int quantity_tickets;
    private String ExpensivePrice;
    /**
     * Starts as false; the Parcel constructor then overwrites it with the value read from the last
     * byte.
     */
    private boolean onTimeToBuy = false;

    /**
     * Reads in the order writeToParcel writes: ten strings, then the int quantity_tickets, then
     * date, ExpensivePrice, endDate, start_date and end_date, and last one byte for onTimeToBuy.
     * Adding or moving a field on only one side would shift every later read and put values into
     * the wrong fields.
     */
    protected HourItem(Parcel in) {
        id = in.readString();
        zone = in.readString();
        available_tickets = in.readString();
        price = in.readString();
        quantity = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        live = in.readString();
        Multidate_Title = in.readString();
        Multidate_Description = in.readString();
        quantity_tickets = in.readInt();
        date = in.readString();
        ExpensivePrice = in.readString();
        endDate = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        onTimeToBuy = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAvailable_tickets() {
        return available_tickets;
    }

    public void setAvailable_tickets(String available_tickets) {
        this.available_tickets = available_tickets;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getMultidate_Title() {
        return Multidate_Title;
    }

    public void setMultidate_Title(String multidate_Title) {
        Multidate_Title = multidate_Title;
    }

    public String getMultidate_Description() {
        return Multidate_Description;
    }

    public void setMultidate_Description(String multidate_Description) {
        Multidate_Description = multidate_Description;
    }

    public int getQuantityTickets() {
        return quantity_tickets;
    }

    public void setQuantityTickets(int quantity_tickets) {
        this.quantity_tickets = quantity_tickets;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpensivePrice() {
        return ExpensivePrice;
    }

    public void setExpensivePrice(String expensivePrice) {
        ExpensivePrice = expensivePrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * Pairs with getEnd_date and sets end_date, not endDate.
     */
    public void setEnddate(String end_date) {
        this.end_date = end_date;
    }

    public boolean isOnTimeToBuy() {
        return onTimeToBuy;
    }

    public void setOnTimeToBuy(boolean onTimeToBuy) {
        this.onTimeToBuy = onTimeToBuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(zone);
        dest.writeString(available_tickets);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(live);
        dest.writeString(Multidate_Title);
        dest.writeString(Multidate_Description);
        dest.writeInt(quantity_tickets);
        dest.writeString(date);
        dest.writeString(ExpensivePrice);
        dest.writeString(endDate);
        dest.writeString(start_date);
        dest.writeString(end_date);
        // Written as a single byte, 1 for true and 0 for false, which the Parcel constructor turns
        // back into a boolean.
        dest.writeByte((byte) (onTimeToBuy ? 1 : 0));
    }


    /**
     * Android uses this to rebuild instances from a Parcel; newArray returns an array of the
     * requested size in which every slot is null.
     */
    public static final Creator<HourItem> CREATOR = new Creator<HourItem>() {
        @Override
        public HourItem createFromParcel(Parcel in) {
            return new HourItem(in);
        }

        @Override
        public HourItem[] newArray(int size) {
            return new HourItem[size];
        }
    };
}
