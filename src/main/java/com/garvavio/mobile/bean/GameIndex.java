/*
 * Holds a Navigation list and a SoccerSchedule list and passes both through a Parcel as typed
 * lists, reading them back through the CREATOR of each element type.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameIndex implements Parcelable{

    public List<Navigation> navigation; //滚动条
    public ArrayList<SoccerSchedule> schedule; //赛程



    public GameIndex() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list and createTypedArrayList returns null for that mark, so
        // a null list stays null after a round trip.
        dest.writeTypedList(this.navigation);
        dest.writeTypedList(this.schedule);
    }


    protected GameIndex(Parcel in) {
        this.navigation = in.createTypedArrayList(Navigation.CREATOR);
        this.schedule = in.createTypedArrayList(SoccerSchedule.CREATOR);
    }

    public static final Creator<GameIndex> CREATOR = new Creator<GameIndex>() {
        @Override
        public GameIndex createFromParcel(Parcel source) {
            return new GameIndex(source);
        }

        @Override
        public GameIndex[] newArray(int size) {
            return new GameIndex[size];
        }
    };
}
