package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.a.b_2;

import java.util.ArrayList;

/**
 * Has the same fields as PostsBean plus a share field that holds a PostsBean.
 */
public class PostsRecommendBean implements Parcelable {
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

    @b_2(name = "id")
    public int id;
    @b_2(name = "title")
    public String title;
    @b_2(name = "pics")
    public ArrayList<String> pics;
    @b_2(name = "forum_id")
    public int forum_id;
    @b_2(name = "is_hot")
    public int is_hot;
    @b_2(name = "is_best")
    public int is_best;
    @b_2(name = "is_top")
    public int is_top;
    @b_2(name = "like_count")
    public int like_count;
    @b_2(name = "comment_count")
    public int comment_count;
    @b_2(name = "time")
    public String time;
    @b_2(name = "liked")
    public boolean liked;
    @b_2(name = "user")
    public UserInfo user;
    public PostsBean share;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same parcel layout as PostsBean: eleven values from id to liked in a fixed order. The
        // constructor must read them back in that exact order.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // A null pics list is written as absent and reads back as null.
        dest.writeStringList(this.pics);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_best);
        dest.writeInt(this.is_top);
        dest.writeInt(this.like_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.time);
        // One byte for the flag. On read any nonzero byte becomes true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    public PostsRecommendBean() {
    }

    protected PostsRecommendBean(Parcel in) {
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
    }

    public static final Parcelable.Creator<PostsRecommendBean> CREATOR = new Parcelable.Creator<PostsRecommendBean>() {
        @Override
        public PostsRecommendBean createFromParcel(Parcel source) {
            return new PostsRecommendBean(source);
        }

        @Override
        public PostsRecommendBean[] newArray(int size) {
            return new PostsRecommendBean[size];
        }
    };
}
