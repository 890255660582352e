/*
 * Carries a single post's details: title, pictures, markers, like and comment counts, time, the
 * liked and favorited flags, the author and a shared post in share. It is parsed from JSON and
 * passed through a Parcel. Its writeToParcel and Parcel constructor move fourteen values in the
 * same order, so a change to one must be made in the other at the same position.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class PostDetailInfoBean implements Parcelable {


    /**
     * id : 90
     * title : test111
     * pics : []
     * forum_id : 1
     * is_hot : 0
     * is_best : 0
     * is_top : 0
     * like_count : 5
     * comment_count : 80
     * time : 2019-04-12 03:21:55
     * liked : false
     * favorited : false
     */

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "pics")
    public ArrayList<String> pics;
    @JSONField(name = "forum_id")
    public int forum_id;
    @JSONField(name = "is_hot")
    public int is_hot;
    @JSONField(name = "is_best")
    public int is_best;
    @JSONField(name = "is_top")
    public int is_top;
    @JSONField(name = "like_count")
    public int like_count;
    @JSONField(name = "comment_count")
    public int comment_count;
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "liked")
    public boolean liked;
    @JSONField(name = "favorited")
    public boolean favorited;
    @JSONField(name = "user")
    public UserInfo user;

    /**
     * share has no annotation, so it takes the JSON key share. It uses the PostsBean layout, which
     * carries its own user but has no share field, so nesting stops at one level.
     */
    public PostsBean share;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // The pictures are stored in the parcel as a string list; a null list is written as -1 and
        // read back as null.
        dest.writeStringList(this.pics);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_best);
        dest.writeInt(this.is_top);
        dest.writeInt(this.like_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.time);
        // Each flag becomes one byte, 1 for true and 0 for false. liked must come before favorited
        // on both sides, or the two values swap.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorited ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.share, flags);
    }

    public PostDetailInfoBean() {
    }

    protected PostDetailInfoBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.pics = in.createStringArrayList();
        this.forum_id = in.readInt();
        this.is_hot = in.readInt();
        this.is_best = in.readInt();
        this.is_top = in.readInt();
        this.like_count = in.readInt();
        this.comment_count = in.readInt();
        this.time = in.readString();
        this.liked = in.readByte() != 0;
        this.favorited = in.readByte() != 0;
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.share = in.readParcelable(PostsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostDetailInfoBean> CREATOR = new Parcelable.Creator<PostDetailInfoBean>() {
        @Override
        public PostDetailInfoBean createFromParcel(Parcel source) {
            return new PostDetailInfoBean(source);
        }

        @Override
        public PostDetailInfoBean[] newArray(int size) {
            return new PostDetailInfoBean[size];
        }
    };
}
