/*
 * Holds one schedule entry: six string fields and three TeamBean values for competition, home team
 * and away team, each bound to a JSON key by JSONField. The keys keep the payload's spelling, so
 * Status, Date, AScore and BScore stay capitalised, while homeTeam and awayTeam map from home_team
 * and away_team. writeToParcel sends the six strings and then the three teams, and the Parcel
 * constructor reads them back in that same order.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class BasketballScheduleBean implements Parcelable {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "Status")
    public String Status;
    @JSONField(name = "Date")
    public String Date;
    @JSONField(name = "AScore")
    public String AScore;
    @JSONField(name = "BScore")
    public String BScore;
    @JSONField(name = "statusDesc")
    public String statusDesc;
    @JSONField(name = "competition")
    public TeamBean competition;
    @JSONField(name = "home_team")
    public TeamBean homeTeam;
    @JSONField(name = "away_team")
    public TeamBean awayTeam;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.Status);
        dest.writeString(this.Date);
        dest.writeString(this.AScore);
        dest.writeString(this.BScore);
        dest.writeString(this.statusDesc);
        // writeParcelable stores each TeamBean together with its class name, so a null team is
        // written as null and read back as null.
        dest.writeParcelable(this.competition, flags);
        dest.writeParcelable(this.homeTeam, flags);
        dest.writeParcelable(this.awayTeam, flags);
    }

    public BasketballScheduleBean() {
    }

    protected BasketballScheduleBean(Parcel in) {
        this.id = in.readString();
        this.Status = in.readString();
        this.Date = in.readString();
        this.AScore = in.readString();
        this.BScore = in.readString();
        this.statusDesc = in.readString();
        // Passing TeamBean's class loader lets readParcelable find the TeamBean class and its
        // CREATOR.
        this.competition = in.readParcelable(TeamBean.class.getClassLoader());
        this.homeTeam = in.readParcelable(TeamBean.class.getClassLoader());
        this.awayTeam = in.readParcelable(TeamBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasketballScheduleBean> CREATOR = new Parcelable.Creator<BasketballScheduleBean>() {
        @Override
        public BasketballScheduleBean createFromParcel(Parcel source) {
            return new BasketballScheduleBean(source);
        }

        @Override
        public BasketballScheduleBean[] newArray(int size) {
            return new BasketballScheduleBean[size];
        }
    };
}
