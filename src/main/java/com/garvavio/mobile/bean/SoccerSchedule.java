/*
 * Holds one match record that fastjson fills from keys such as "Status", "home_team" and "AScore",
 * and that Android can pass between components as a Parcel. A Parcel carries values in sequence
 * with no field names, so writeToParcel and the Parcel constructor must handle the same eighteen
 * fields in the same order. The three TeamBean fields nest through TeamBean's own Parcelable code.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SoccerSchedule implements Parcelable {

    public String id;
    @JSONField(name = "Status")
    public String status;
    @JSONField(name = "Date")
    public String date;
    @JSONField(name = "Score")
    public String score;
    @JSONField(name = "Period")
    public String period;
    @JSONField(name = "RoundName")
    public String roundName;
    @JSONField(name = "statusDesc")
    public String statusDesc;

    /**
     * The competition is read into the same TeamBean shape as the two teams, so it has the same
     * id, name, short name, logo and Url slots.
     */
    @JSONField(name = "competition")
    public TeamBean competition;

    @JSONField(name = "home_team")
    public TeamBean homeTeam;

    @JSONField(name = "away_team")
    public TeamBean awayTeam;

    @JSONField(name = "Display")
    public String display;
    @JSONField(name = "ScheduleType")
    public String scheduleType;

    @JSONField(name = "AScore")
    public String ascore;
    @JSONField(name = "BScore")
    public String bscore;

    @JSONField(name = "Url")
    public String url;

    @JSONField(name = "is_report")
    public String isReport;

    @JSONField(name = "Status2")
    public String status2;


    @JSONField(name = "VideoDisplay")
    public String videoDisplay;


    public SoccerSchedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in a fixed order that the Parcel constructor reads back one for one. A new
     * field must be added at the same position in both methods, or every later field lands in the
     * wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.date);
        dest.writeString(this.score);
        dest.writeString(this.period);
        dest.writeString(this.roundName);
        dest.writeString(this.statusDesc);
        // writeParcelable records the class name before the TeamBean data. A null team is written
        // as a null marker and reads back as null.
        dest.writeParcelable(this.competition, flags);
        dest.writeParcelable(this.homeTeam, flags);
        dest.writeParcelable(this.awayTeam, flags);
        dest.writeString(this.display);
        dest.writeString(this.scheduleType);
        dest.writeString(this.ascore);
        dest.writeString(this.bscore);
        dest.writeString(this.url);
        dest.writeString(this.isReport);
        dest.writeString(this.status2);
        dest.writeString(this.videoDisplay);


    }

    /**
     * Reads in exactly the order writeToParcel wrote. The TeamBean class loader lets
     * readParcelable resolve the nested class from the name it recorded.
     */
    protected SoccerSchedule(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.date = in.readString();
        this.score = in.readString();
        this.period = in.readString();
        this.roundName = in.readString();
        this.statusDesc = in.readString();
        this.competition = in.readParcelable(TeamBean.class.getClassLoader());
        this.homeTeam = in.readParcelable(TeamBean.class.getClassLoader());
        this.awayTeam = in.readParcelable(TeamBean.class.getClassLoader());
        this.display = in.readString();
        this.scheduleType = in.readString();
        this.ascore = in.readString();
        this.bscore = in.readString();
        this.url = in.readString();
        this.isReport = in.readString();
        this.status2 = in.readString();
        this.videoDisplay = in.readString();

    }

    public static final Creator<SoccerSchedule> CREATOR = new Creator<SoccerSchedule>() {
        @Override
        public SoccerSchedule createFromParcel(Parcel source) {
            return new SoccerSchedule(source);
        }

        @Override
        public SoccerSchedule[] newArray(int size) {
            return new SoccerSchedule[size];
        }
    };
}
