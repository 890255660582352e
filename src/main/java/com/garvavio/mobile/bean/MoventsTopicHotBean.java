/*
 * Describes one topic entry, with its counts, time and follow flag, filled from JSON and
 * parcelable. writeToParcel and the Parcel constructor move eight values in one fixed order, so a
 * field added to one needs its match at the same place in the other.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class MoventsTopicHotBean implements Parcelable {

    /**
     * id : 9
     * name : 测试话题
     * logo :
     * forum_id : 1
     * comment_count : 1
     * follow_count : 0
     * status : 1
     * created_at : 2019-02-20 08:08:14
     * time : 2019-04-01 04:44:12
     * deleted_at :
     * circlefollowd : false
     */

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "logo")
    public String logo;
    @JSONField(name = "forum_id")
    public int forum_id;
    @JSONField(name = "comment_count")
    public int comment_count;
    @JSONField(name = "follow_count")
    public int follow_count;
    /**
     * Of the timestamps in the sample, only time has a field; created_at, status and deleted_at
     * are not kept.
     */
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "circlefollowd")
    public boolean circlefollowd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.follow_count);
        dest.writeString(this.time);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.circlefollowd ? (byte) 1 : (byte) 0);
    }

    public MoventsTopicHotBean() {
    }

    protected MoventsTopicHotBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.forum_id = in.readInt();
        this.comment_count = in.readInt();
        this.follow_count = in.readInt();
        this.time = in.readString();
        this.circlefollowd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MoventsTopicHotBean> CREATOR = new Parcelable.Creator<MoventsTopicHotBean>() {
        @Override
        public MoventsTopicHotBean createFromParcel(Parcel source) {
            return new MoventsTopicHotBean(source);
        }

        @Override
        public MoventsTopicHotBean[] newArray(int size) {
            return new MoventsTopicHotBean[size];
        }
    };
}
