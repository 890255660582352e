/*
 * Pairs the recommended forums with the recommended posts, read from the JSON keys forum and
 * posts. It is parcelable as two typed lists, forums first.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecommendMainBean implements Parcelable {

    @JSONField(name = "forum")
    public List<MoventsForumBean> forum;
    @JSONField(name = "posts")
    public List<PostsRecommendBean> posts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.forum);
        dest.writeTypedList(this.posts);
    }

    public RecommendMainBean() {
    }

    protected RecommendMainBean(Parcel in) {
        // Typed lists carry no class names, so each list is rebuilt with its element type's
        // CREATOR in write order; a null list comes back as null.
        this.forum = in.createTypedArrayList(MoventsForumBean.CREATOR);
        this.posts = in.createTypedArrayList(PostsRecommendBean.CREATOR);

    }

    public static final Parcelable.Creator<RecommendMainBean> CREATOR = new Parcelable.Creator<RecommendMainBean>() {
        @Override
        public RecommendMainBean createFromParcel(Parcel source) {
            return new RecommendMainBean(source);
        }

        @Override
        public RecommendMainBean[] newArray(int size) {
            return new RecommendMainBean[size];
        }
    };
}
