/*
 * Holds the same topic fields as Topic, but as a Parcelable, so a topic can be handed between
 * Android components. The call order fixes the Parcel format: id, three strings, four ints, time,
 * url, and then followd as one byte.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicInfoBean  implements Parcelable {

    public TopicInfoBean() {
    }

    public int id;
    public String name;
    public String logo;
    public String background;
    public int forum_id;
    public int posts_count;
    public int comment_count;
    public int follow_count;
    public String time;
    public String url;
    public boolean followd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.background);
        dest.writeInt(this.forum_id);
        dest.writeInt(this.posts_count);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.follow_count);
        dest.writeString(this.time);
        dest.writeString(this.url);
        // followd goes out as a single byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.followd ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads each value with the same typed call, at the same position, as writeToParcel. Reading
     * an int where a string was written would misalign everything after it.
     */
    protected TopicInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.background = in.readString();
        this.forum_id = in.readInt();
        this.posts_count = in.readInt();
        this.comment_count = in.readInt();
        this.follow_count = in.readInt();
        this.time = in.readString();
        this.url = in.readString();
        this.followd = in.readByte() != 0;
    }

    public static final Creator<TopicInfoBean> CREATOR = new Creator<TopicInfoBean>() {
        @Override
        public TopicInfoBean createFromParcel(Parcel source) {
            return new TopicInfoBean(source);
        }

        @Override
        public TopicInfoBean[] newArray(int size) {
            return new TopicInfoBean[size];
        }
    };
}
