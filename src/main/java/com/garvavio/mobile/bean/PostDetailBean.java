/*
 * Bundles one post's detail info with its comment list, read from the JSON keys info and comment.
 * It is parcelable so it can be passed between components.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.garvavio.mobile.http.bean.PostCommentBean;

import java.util.List;

public class PostDetailBean implements Parcelable {

    @JSONField(name = "info")
    public PostDetailInfoBean info;
    @JSONField(name = "comment")
    public List<PostCommentBean> comment;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // info goes first with its class name and comes back through PostDetailInfoBean's class
        // loader. The comments follow as a typed list rebuilt with PostCommentBean.CREATOR, and a
        // null list stays null.
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.comment);
    }

    public PostDetailBean() {
    }

    protected PostDetailBean(Parcel in) {
        this.info = in.readParcelable(PostDetailInfoBean.class.getClassLoader());
        this.comment = in.createTypedArrayList(PostCommentBean.CREATOR);
    }

    public static final Parcelable.Creator<PostDetailBean> CREATOR = new Parcelable.Creator<PostDetailBean>() {
        @Override
        public PostDetailBean createFromParcel(Parcel source) {
            return new PostDetailBean(source);
        }

        @Override
        public PostDetailBean[] newArray(int size) {
            return new PostDetailBean[size];
        }
    };
}
