/*
 * Describes one post in a topic's list: title, pictures, author id and user, hot, best, top and
 * show markers, and a time. It is filled from JSON and parcelable, and Parcel writes and reads
 * follow one order of nine values ending with user.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class MoventsTopicItemDetailBean implements Parcelable {


    /**
     * id : 30
     * title : 停水通知
     * content :
     * pics :
     * user_id : 5
     * forum_id : 1
     * is_hot : 0
     * is_best : 0
     * is_top : 0
     * is_recommend : 0
     * is_show : 1
     * like_count : 0
     * comment_count : 0
     * status : 1
     * show_status : 1
     * updated_at : 2019-01-29 08:05:54
     * time : 2019-04-04 05:57:58
     * notice :
     */

    public String title;
    /**
     * Fields without an annotation take the JSON key of the same name, such as user_id. Keys in
     * the sample with no field here, such as id and content, are not kept.
     */
    public String pics;
    public int user_id;
    /**
     * The is_ markers are kept as ints, as the 0 and 1 values in the sample show, not as booleans.
     */
    public int is_hot;
    public int is_best;
    public int is_top;
    public int is_show;
    public String time;
    @JSONField(name = "user")
    public UserInfo user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.pics);
        dest.writeInt(this.user_id);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_best);
        dest.writeInt(this.is_top);
        dest.writeInt(this.is_show);
        dest.writeString(this.time);
        // user goes last with its class name; the constructor reads it through UserInfo's class
        // loader, and a null user comes back as null.
        dest.writeParcelable(this.user, flags);
    }

    public MoventsTopicItemDetailBean() {
    }

    protected MoventsTopicItemDetailBean(Parcel in) {
        this.title = in.readString();
        this.pics = in.readString();
        this.user_id = in.readInt();
        this.is_hot = in.readInt();
        this.is_best = in.readInt();
        this.is_top = in.readInt();
        this.is_show = in.readInt();
        this.time = in.readString();
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<MoventsTopicItemDetailBean> CREATOR = new Parcelable.Creator<MoventsTopicItemDetailBean>() {
        @Override
        public MoventsTopicItemDetailBean createFromParcel(Parcel source) {
            return new MoventsTopicItemDetailBean(source);
        }

        @Override
        public MoventsTopicItemDetailBean[] newArray(int size) {
            return new MoventsTopicItemDetailBean[size];
        }
    };
}
