/*
 * Holds one reply record of five ints, two strings and a boolean liked, and passes it through a
 * Parcel. writeToParcel and the Parcel constructor follow the same order: ints first, then content
 * and created_at, then liked.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CommentReplyBean implements Parcelable {

    public int id;
    public int target_id;
    public int reply_count;
    public int like_count;
    public int is_hot;
    public String content;
    public String created_at;
    /**
     * Bound to the JSON key liked; a boolean here, unlike the String liked in CommentSuccessBean.
     */
    @JSONField(name = "liked")
    public boolean liked;

    public CommentReplyBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.target_id);
        dest.writeInt(this.reply_count);
        dest.writeInt(this.like_count);
        dest.writeInt(this.is_hot);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        // liked goes out as one byte, 1 for true and 0 for false; the constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
    }

    protected CommentReplyBean(Parcel in) {
        this.id = in.readInt();
        this.target_id = in.readInt();
        this.reply_count = in.readInt();
        this.like_count = in.readInt();
        this.is_hot = in.readInt();
        this.content = in.readString();
        this.created_at = in.readString();
        this.liked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CommentReplyBean> CREATOR = new Parcelable.Creator<CommentReplyBean>() {
        @Override
        public CommentReplyBean createFromParcel(Parcel source) {
            return new CommentReplyBean(source);
        }

        @Override
        public CommentReplyBean[] newArray(int size) {
            return new CommentReplyBean[size];
        }
    };
}
