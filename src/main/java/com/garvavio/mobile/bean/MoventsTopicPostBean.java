/*
 * Describes one entry of MoventsTopicBean.posts, with the same eight fields and parcel layout as
 * MoventsTopicHotBean. writeToParcel and the Parcel constructor move id, name, logo, forum_id, the
 * two counts, time and the follow flag in that order, and the two must stay in step.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class MoventsTopicPostBean implements Parcelable {


    /**
     * id : 10
     * name : 测试话题
     * logo :
     * forum_id : 1
     * comment_count : 0
     * follow_count : 0
     * status : 1
     * created_at : 2019-02-28 05:30:29
     * time : 2019-04-02 09:51:11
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
     * Only time is kept of the sample's timestamps; created_at, status and deleted_at have no
     * field.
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
        // The follow flag is packed into a byte, 1 or 0, and read back as true for any nonzero
        // byte.
        dest.writeByte(this.circlefollowd ? (byte) 1 : (byte) 0);
    }

    public MoventsTopicPostBean() {
    }

    protected MoventsTopicPostBean(Parcel in) {
        // Reads must mirror the writes above one for one; a mismatch shifts every later value and
        // garbles the object.
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.forum_id = in.readInt();
        this.comment_count = in.readInt();
        this.follow_count = in.readInt();
        this.time = in.readString();
        this.circlefollowd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MoventsTopicPostBean> CREATOR = new Parcelable.Creator<MoventsTopicPostBean>() {
        @Override
        public MoventsTopicPostBean createFromParcel(Parcel source) {
            return new MoventsTopicPostBean(source);
        }

        @Override
        public MoventsTopicPostBean[] newArray(int size) {
            return new MoventsTopicPostBean[size];
        }
    };
}
