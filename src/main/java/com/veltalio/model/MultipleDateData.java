/*
 * A list of DateItem values that can be passed through Android as a Parcelable. writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so the two stay in step, and an
 * instance rebuilt from a parcel starts empty.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MultipleDateData extends ArrayList<DateItem> implements Parcelable {
    protected MultipleDateData(Parcel in) {
    }

    public static final Creator<MultipleDateData> CREATOR = new Creator<MultipleDateData>() {
        @Override
        public MultipleDateData createFromParcel(Parcel in) {
            return new MultipleDateData(in);
        }

        @Override
        public MultipleDateData[] newArray(int size) {
            return new MultipleDateData[size];
        }
    };

    public MultipleDateData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
