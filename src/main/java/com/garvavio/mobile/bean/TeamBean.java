/*
 * Carries a team's id, name, short name, logo and Url. fastjson fills it from "Name", "ShortName"
 * and "Logo" plus the unannotated id and Url fields. It travels inside SoccerSchedule through
 * Parcelable.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TeamBean implements Parcelable {
    public String id;
    @JSONField(name = "Name")
    public String name;
    @JSONField(name = "ShortName")
    public String shortName;
    @JSONField(name = "Logo")
    public String logo;
    public String Url;


    public TeamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The five strings are written in the order the Parcel constructor reads them. Changing one
     * side alone shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.logo);
        dest.writeString(this.Url);


    }

    protected TeamBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.logo = in.readString();
        this.Url = in.readString();

    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
