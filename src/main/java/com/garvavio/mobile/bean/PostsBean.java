/*
 * Describes one post, with title, pictures, forum, hot, best and top markers, like and comment
 * counts, time, liked flag and author, filled from JSON and parcelable. PostDetailInfoBean and
 * PostsRecommendBean hold one in their share field and rebuild it from a Parcel through this
 * class's CREATOR, found via its class loader.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class PostsBean implements Parcelable {
    /**
     * id : 31
     * title : wwwwwww
     * forum_id : 1
     * topic_id : 10
     * is_hot : 0
     * is_best : 0
     * is_top : 0
     * like_count : 7
     * comment_count : 0
     * time : 2019-04-11 01:43:30
     * liked : false
     */

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "title")
    public String title;
    /**
     * pics has a JSON key but is absent from the sample above; a missing key leaves it null.
     */
    @JSONField(name = "pics")
    public ArrayList<String> pics;
    @JSONField(name = "forum_id")
    public int forum_id;
    /**
     * The is_ markers are stored as ints, as the sample's 0 values show, not as booleans.
     */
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
    @JSONField(name = "user")
    public UserInfo user;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds twelve values in this order, ending with user. The constructor reads
        // the same twelve values in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // A null pics list is written as -1 and comes back as null, not as an empty list.
        dest.writeStringList(this.pics);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_best);
        dest.writeInt(this.is_top);
        dest.writeInt(this.like_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.time);
        // liked travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        // user is written with its class name so the constructor can rebuild it through UserInfo's
        // class loader; null stays null.
        dest.writeParcelable(this.user, flags);
    }

    public PostsBean() {
    }

    protected PostsBean(Parcel in) {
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
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostsBean> CREATOR = new Parcelable.Creator<PostsBean>() {
        @Override
        public PostsBean createFromParcel(Parcel source) {
            return new PostsBean(source);
        }

        @Override
        public PostsBean[] newArray(int size) {
            return new PostsBean[size];
        }
    };
}
