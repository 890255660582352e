/*
 * Video item filled from JSON by fastjson and made Parcelable for passing between screens. All six
 * fields are strings, including seconds and viewCount. They are written and read with writeString
 * in one fixed order that both sides must keep.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频
 */
public class Video implements Parcelable {

    public String id;
    public String title;
    public String thumb;
    public String seconds;
    /**
     * view_count and created_at are mapped to camel-case fields; the rest keep the JSON names.
     */
    @JSONField(name = "view_count")
    public String viewCount;
    @JSONField(name = "created_at")
    public String createdAt;

    /**
     * No-argument constructor for fastjson.
     */
    public Video() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.seconds);
        dest.writeString(this.viewCount);
        dest.writeString(this.createdAt);
    }

    protected Video(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.thumb = in.readString();
        this.seconds = in.readString();
        this.viewCount = in.readString();
        this.createdAt = in.readString();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
