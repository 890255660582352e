package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A forum entry with its post and follower counts. In the parcel the fields go in this order: id,
 * name, logo, background, button, posts_count, follow_count, created_at.
 */
public class MoventsForumBean implements Parcelable {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "logo")
    public String logo;
    @JSONField(name = "background")
    public String background;
    @JSONField(name = "button")
    public String button;
    @JSONField(name = "posts_count")
    public int posts_count;
    @JSONField(name = "follow_count")
    public int follow_count;
    @JSONField(name = "created_at")
    public String created_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these eight values in this same order. A field added here needs a
        // matching read at the same position there.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.background);
        dest.writeString(this.button);
        dest.writeInt(this.posts_count);
        dest.writeInt(this.follow_count);
        dest.writeString(this.created_at);
    }

    public MoventsForumBean() {
    }

    protected MoventsForumBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.background = in.readString();
        this.button = in.readString();
        this.posts_count = in.readInt();
        this.follow_count = in.readInt();
        this.created_at = in.readString();
    }

    public static final Creator<MoventsForumBean> CREATOR = new Creator<MoventsForumBean>() {
        @Override
        public MoventsForumBean createFromParcel(Parcel source) {
            return new MoventsForumBean(source);
        }

        @Override
        public MoventsForumBean[] newArray(int size) {
            return new MoventsForumBean[size];
        }
    };
}
