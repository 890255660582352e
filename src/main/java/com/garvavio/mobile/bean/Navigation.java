/*
 * Home navigation entry made Parcelable. The three strings are written and read back in the same
 * order (name, key, url), and any new field must go in both places at the same spot.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页导航: a non-empty url opens a web page, otherwise key picks the tab.
 */
public class Navigation implements Parcelable {

    public String name;
    public String key;
    public String url;

    /**
     * No-argument constructor for JSON deserialisation; the fields stay null until filled.
     */
    public Navigation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.key);
        dest.writeString(this.url);
    }

    protected Navigation(Parcel in) {
        this.name = in.readString();
        this.key = in.readString();
        this.url = in.readString();
    }

    public static final Creator<Navigation> CREATOR = new Creator<Navigation>() {
        @Override
        public Navigation createFromParcel(Parcel source) {
            return new Navigation(source);
        }

        @Override
        public Navigation[] newArray(int size) {
            return new Navigation[size];
        }
    };
}
