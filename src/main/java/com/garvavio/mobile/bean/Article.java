/*
 * News item filled from JSON by fastjson and made Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with the same types. A field added to one and not the other shifts every later read.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 新闻
 */
public class Article implements Parcelable {

    public String id;
    public String title;
    public String thumb;
    public Category category;
    public String is_top;
    /**
     * Maps created_at. is_top and comment_count keep the JSON names as field names.
     */
    @JSONField(name = "created_at")
    public String createdAt;
    public String comment_count;

    /**
     * No-argument constructor for fastjson.
     */
    public Article() {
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
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.is_top);
        dest.writeString(this.createdAt);
        dest.writeString(this.comment_count);
    }

    protected Article(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.thumb = in.readString();
        // Category's class loader is needed to rebuild the nested Parcelable.
        this.category = in.readParcelable(Category.class.getClassLoader());
        this.is_top = in.readString();
        this.createdAt = in.readString();
        this.comment_count = in.readString();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
