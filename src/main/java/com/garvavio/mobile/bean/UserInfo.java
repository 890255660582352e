/*
 * Holds a user's profile, counters and token as fastjson reads them, using JSONField names such as
 * "avatar_url" and "fans_count", and round-trips them through an Android Parcel. writeToParcel and
 * the Parcel constructor walk the fields in one fixed order. followd is the only non-string field
 * and uses a three-state byte.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo implements Parcelable {

    public String id;
    public String username;
    public String nickname;

    @JSONField(name = "avatar_url")
    public String avatarUrl;
    public String signature;
    @JSONField(name = "created_at")
    public String createdAt;
    /**
     * A Boolean rather than a boolean, so a response without the key leaves it null. That null is
     * preserved across a Parcel.
     */
    public Boolean followd;
    @JSONField(name = "article_count")
    public String articleCount;

    /**
     * The JSON key "feed_count" is stored in the field named commentCount.
     */
    @JSONField(name = "feed_count")
    public String commentCount;
    @JSONField(name = "follow_count")
    public String followCount;

    @JSONField(name = "fans_count")
    public String fansCount;
    @JSONField(name = "remember_token")
    public String rememberToken;
    public String day;
    public String gender;


    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.signature);
        dest.writeString(this.createdAt);
        // Encodes null as 0, true as 1 and false as 2; for example, false writes 2.
        dest.writeByte(this.followd == null ? (byte) 0 : this.followd ? (byte) 1 : (byte) 2);
        dest.writeString(this.articleCount);
        dest.writeString(this.commentCount);
        dest.writeString(this.followCount);
        dest.writeString(this.fansCount);
        dest.writeString(this.rememberToken);
        dest.writeString(this.day);
        dest.writeString(this.gender);
    }

    protected UserInfo(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.avatarUrl = in.readString();
        this.signature = in.readString();
        this.createdAt = in.readString();
        byte tmpFollowd = in.readByte();
        // Decodes the byte: 0 gives null, 1 gives true, and any other value, such as the 2 written
        // for false, gives false.
        this.followd = tmpFollowd == 0 ? null : tmpFollowd == 1;
        this.articleCount = in.readString();
        this.commentCount = in.readString();
        this.followCount = in.readString();
        this.fansCount = in.readString();
        this.rememberToken = in.readString();
        this.day = in.readString();
        this.gender = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
