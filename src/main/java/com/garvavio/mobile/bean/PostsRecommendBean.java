/*
 * Describes one recommended post: the PostsBean fields plus a share field holding another post,
 * filled from JSON and parcelable. MoventsFavor and RecommendMainBean hold lists of it, and
 * RecommendMainBean rebuilds its list from a Parcel with this class's CREATOR.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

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

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "title")
    public String title;
    /**
     * pics is absent from the sample above; when the key is missing the list stays null.
     */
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
    @JSONField(name = "user")
    public UserInfo user;
    /**
     * share has no annotation and maps to the JSON key share. It holds a PostsBean, which has no
     * share field, so a shared post never carries a further share.
     */
    public PostsBean share;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same parcel layout as PostsBean, twelve values from id to user in a fixed order, then
        // share. The constructor must read them back in that exact order.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // writeStringList writes -1 for a null pics list, and createStringArrayList turns that
        // back into null, so the list may be null after a round trip.
        dest.writeStringList(this.pics);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.is_best);
        dest.writeInt(this.is_top);
        dest.writeInt(this.like_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.time);
        // liked is one byte, 1 or 0, and the reader takes any nonzero byte as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        // share is written with its class name after user and read back through PostsBean's class
        // loader; a null share comes back as null.
        dest.writeParcelable(this.share, flags);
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
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.share = in.readParcelable(PostsBean.class.getClassLoader());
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
