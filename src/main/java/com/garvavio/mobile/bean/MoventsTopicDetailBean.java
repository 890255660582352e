/*
 * Pairs one topic's info with its list of post details and carries both across a Parcel, info
 * first and then the list.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MoventsTopicDetailBean implements Parcelable {
    @JSONField(name = "info")
    public TopicInfoBean info;
    @JSONField(name = "posts")
    public List<MoventsTopicItemDetailBean> posts;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // info is written with its class name and read back through TopicInfoBean's class loader.
        // A null info or a null posts list comes back as null, not as an empty object or list.
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.posts);
    }

    public MoventsTopicDetailBean() {
    }

    protected MoventsTopicDetailBean(Parcel in) {
        this.info = in.readParcelable(TopicInfoBean.class.getClassLoader());
        this.posts = in.createTypedArrayList(MoventsTopicItemDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<MoventsTopicDetailBean> CREATOR = new Parcelable.Creator<MoventsTopicDetailBean>() {
        @Override
        public MoventsTopicDetailBean createFromParcel(Parcel source) {
            return new MoventsTopicDetailBean(source);
        }

        @Override
        public MoventsTopicDetailBean[] newArray(int size) {
            return new MoventsTopicDetailBean[size];
        }
    };
}
