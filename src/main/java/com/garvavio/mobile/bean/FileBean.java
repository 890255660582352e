/*
 * Describes one file by hash, size, width, height and url, and carries it through a Parcel. The
 * numbers size, width and height are Integer rather than int, so a missing number stays null
 * instead of turning into 0.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FileBean implements Parcelable{

    public String hash;
    public Integer size;
    public Integer width;
    public Integer height;
    public String url;

    public FileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hash goes first and url last; the constructor reads them at the same ends.
        dest.writeString(this.hash);
        // size, width and height are Integer objects written through writeValue, so a null one
        // (the payload lacked it) reads back as null.
        dest.writeValue(this.size);
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeString(this.url);
    }

    protected FileBean(Parcel in) {
        this.hash = in.readString();
        // Each readValue is cast to Integer and pairs with one writeValue, in the order size,
        // width, height, between the hash and url strings.
        this.size = (Integer) in.readValue(Integer.class.getClassLoader());
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
    }

    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
