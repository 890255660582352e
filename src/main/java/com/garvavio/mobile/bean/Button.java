/*
 * Holds three strings, schdule, top and video, and passes them through a Parcel; writeToParcel and
 * the Parcel constructor use the same order, which CREATOR depends on.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Button implements Parcelable {
    public String schdule;
    public String top;
    public String video;

    public Button() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping two of these writes without swapping the matching reads would move values
        // between fields, for example top into schdule.
        dest.writeString(this.schdule);
        dest.writeString(this.top);
        dest.writeString(this.video);
    }

    protected Button(Parcel in) {
        this.schdule = in.readString();
        this.top = in.readString();
        this.video = in.readString();
    }

    public static final Parcelable.Creator<Button> CREATOR = new Parcelable.Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel source) {
            return new Button(source);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };
}
