package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One day of a multi-date event (an element of the event's "Dates", read by Gson, so the field
 * names are the JSON keys): date is "yyyy-MM-dd HH:mm:ss" (its first token is the day), datetime
 * is copied into the chosen slot's end date, and times holds the day's time slots.
 */
public class DateItem implements Parcelable {

    private String date;
    private String datetime;
    private ArrayList<HourItem> times;

    protected DateItem(Parcel in) {
        date = in.readString();
        datetime = in.readString();
        times = in.createTypedArrayList(HourItem.CREATOR);
    }

    public static final Creator<DateItem> CREATOR = new Creator<DateItem>() {
        @Override
        public DateItem createFromParcel(Parcel in) {
            return new DateItem(in);
        }

        @Override
        public DateItem[] newArray(int size) {
            return new DateItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(datetime);
        dest.writeTypedList(times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public ArrayList<HourItem> getTimes() {
        return times;
    }
}
