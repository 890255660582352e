/*
 * Holds the home screen payload parsed from JSON: a day's stats plus lists of navigation,
 * advertise, soccer and basketball schedule, article and video items. It is parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor move the same
 * seven values in the same order, so both must change together.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Indexs implements Parcelable {
    @JSONField(name = "today_stat")
    public TodayStat todayStat;
    public List<Navigation> navigation;
    public List<Advertise> advertise;
    @JSONField(name = "soccer_schedule")
    public List<SoccerSchedule> soccerSchedule;
    @JSONField(name = "basketball_schedule")
    public List<BasketballScheduleBean> basketballSchedule;
    public List<Article> article;
    public List<Video> video;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // todayStat goes first with its class name, so the constructor can rebuild it through
        // TodayStat's class loader; a null here is written as a null marker and read back as null.
        dest.writeParcelable(this.todayStat, flags);
        // Typed lists carry only a count and each element's own data, with no class name, so the
        // matching read must pass the element type's CREATOR. A null list is written as -1 and
        // comes back as null, not empty.
        dest.writeTypedList(this.navigation);
        dest.writeTypedList(this.advertise);
        dest.writeTypedList(this.soccerSchedule);
        dest.writeTypedList(this.basketballSchedule);
        dest.writeTypedList(this.article);
        dest.writeTypedList(this.video);
    }

    public Indexs() {
    }

    protected Indexs(Parcel in) {
        this.todayStat = in.readParcelable(TodayStat.class.getClassLoader());
        this.navigation = in.createTypedArrayList(Navigation.CREATOR);
        this.advertise = in.createTypedArrayList(Advertise.CREATOR);
        this.soccerSchedule = in.createTypedArrayList(SoccerSchedule.CREATOR);
        this.basketballSchedule = in.createTypedArrayList(BasketballScheduleBean.CREATOR);
        this.article = in.createTypedArrayList(Article.CREATOR);
        this.video = in.createTypedArrayList(Video.CREATOR);
    }

    public static final Parcelable.Creator<Indexs> CREATOR = new Parcelable.Creator<Indexs>() {
        @Override
        public Indexs createFromParcel(Parcel source) {
            return new Indexs(source);
        }

        @Override
        public Indexs[] newArray(int size) {
            return new Indexs[size];
        }
    };
}
