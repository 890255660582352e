/*
 * Holds three lists for a topic screen: searched topics, hot posts and posts. They are read from
 * the JSON keys search_topic, hot_posts and posts, and the class is parcelable so the whole set
 * can be passed between Android components.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MoventsTopicBean implements Parcelable {

    @JSONField(name = "search_topic")
    public List<MoventsTopicHotBean> searchList;
    @JSONField(name = "hot_posts")
    public List<MoventsTopicHotBean> hot_posts;
    @JSONField(name = "posts")
    public List<MoventsTopicPostBean> posts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.searchList);
        dest.writeTypedList(this.hot_posts);
        dest.writeTypedList(this.posts);
    }

    public MoventsTopicBean() {
    }

    protected MoventsTopicBean(Parcel in) {
        // No class name goes into a typed list, so the CREATOR given here decides the element
        // type. Both of the first two lists are rebuilt as MoventsTopicHotBean and the third as
        // MoventsTopicPostBean, in write order.
        this.searchList = in.createTypedArrayList(MoventsTopicHotBean.CREATOR);
        this.hot_posts = in.createTypedArrayList(MoventsTopicHotBean.CREATOR);
        this.posts = in.createTypedArrayList(MoventsTopicPostBean.CREATOR);
    }

    public static final Parcelable.Creator<MoventsTopicBean> CREATOR = new Parcelable.Creator<MoventsTopicBean>() {
        @Override
        public MoventsTopicBean createFromParcel(Parcel source) {
            return new MoventsTopicBean(source);
        }

        @Override
        public MoventsTopicBean[] newArray(int size) {
            return new MoventsTopicBean[size];
        }
    };
}
