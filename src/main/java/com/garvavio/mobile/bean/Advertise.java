/*
 * Holds one entry read from JSON and offers its url, imgUrl and title through the Banner getters,
 * with getHtmlUrl returning url. It also implements Parcelable: the six string fields are written
 * and read back in one fixed order, and CREATOR rebuilds an instance from that order.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 首页钟的广告条
 */
public class Advertise implements Banner,Parcelable{

    public String id;
    public String url;
    /**
     * Filled from the JSON key img_url.
     */
    @JSONField(name = "img_url")
    public String imgUrl;
    public String title;
    public String target_id;
    public String target_type;


    public Advertise() {}


    @Override
    public String getHtmlUrl() {
        return url;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; a new field needs a write
        // here and a read there at the same position.
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.target_id);
        dest.writeString(this.target_type);
    }


    protected Advertise(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.target_id = in.readString();
        this.target_type = in.readString();
    }

    public static final Parcelable.Creator<Advertise> CREATOR = new Parcelable.Creator<Advertise>() {
        @Override
        public Advertise createFromParcel(Parcel source) {
            return new Advertise(source);
        }

        @Override
        public Advertise[] newArray(int size) {
            return new Advertise[size];
        }
    };
}
