/*
 * Pairs a date string with a description string. It can be sent between Android components as a
 * Parcel, written and read as date, then desc.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TodayStat implements Parcelable {

    public String date;
    public String desc;

    public TodayStat() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.desc);
    }

    /**
     * Must read date before desc to match writeToParcel, because the Parcel holds only the values
     * in sequence.
     */
    protected TodayStat(Parcel in) {
        this.date = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<TodayStat> CREATOR = new Creator<TodayStat>() {
        @Override
        public TodayStat createFromParcel(Parcel source) {
            return new TodayStat(source);
        }

        @Override
        public TodayStat[] newArray(int size) {
            return new TodayStat[size];
        }
    };
}
