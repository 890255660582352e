/*
 * Comment bean whose replies are PostCommentBean too, so one parcel can carry a whole reply tree.
 * writeToParcel and the Parcel constructor must match field for field in order and type. Replies
 * come last: they are written with writeTypedList and rebuilt with createTypedArrayList through
 * this class's CREATOR, which recurses into each nested reply.
 */
package com.garvavio.mobile.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.garvavio.mobile.bean.UserInfo;

import java.util.List;

/**
 * A comment on a post, or a reply to a comment, with its author and its own replies.
 */
public class PostCommentBean implements Parcelable {

    public int id;
    public String content;
    public String time;
    public UserInfo user;
    @JSONField(name = "comment_count")
    public int commentCount;
    @JSONField(name = "author_flag")
    public int authorFlag;
    public boolean liked;
    @JSONField(name = "like_count")
    public int likeCount;
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list through as null.
     */
    public List<PostCommentBean> replies;

    public PostCommentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeString(this.time);
        // user is nested as a Parcelable and read back with UserInfo's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.authorFlag);
        // liked goes as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likeCount);
        dest.writeTypedList(this.replies);
    }

    protected PostCommentBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.time = in.readString();
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.commentCount = in.readInt();
        this.authorFlag = in.readInt();
        this.liked = in.readByte() != 0;
        this.likeCount = in.readInt();
        this.replies = in.createTypedArrayList(PostCommentBean.CREATOR);
    }

    public static final Parcelable.Creator<PostCommentBean> CREATOR = new Parcelable.Creator<PostCommentBean>() {
        @Override
        public PostCommentBean createFromParcel(Parcel source) {
            return new PostCommentBean(source);
        }

        @Override
        public PostCommentBean[] newArray(int size) {
            return new PostCommentBean[size];
        }
    };
}
