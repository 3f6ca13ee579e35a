package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Date and hours of an order line (DetailOrder's EventDate, read by Gson, so the field names are
 * the JSON keys). Dates are "yyyy-MM-dd" and times "HH:mm:ss", in UTC; callers join a date and
 * a time with one space.
 */
public class EventDate implements Parcelable {

    private String StartDate;
    private String StartTime;
    private String EndDate;
    private String EndTime;

    protected EventDate(Parcel in) {
        StartDate = in.readString();
        StartTime = in.readString();
        EndDate = in.readString();
        EndTime = in.readString();
    }

    public static final Creator<EventDate> CREATOR = new Creator<EventDate>() {
        @Override
        public EventDate createFromParcel(Parcel in) {
            return new EventDate(in);
        }

        @Override
        public EventDate[] newArray(int size) {
            return new EventDate[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StartDate);
        dest.writeString(StartTime);
        dest.writeString(EndDate);
        dest.writeString(EndTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndTime() {
        return EndTime;
    }
}
