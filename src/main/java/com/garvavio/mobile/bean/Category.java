/*
 * Holds id, catName, catDir and competition_id as strings, with catName and catDir filled from the
 * JSON keys cat_name and cat_dir, and carries all four through a Parcel.
 */
package com.garvavio.mobile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class Category implements Parcelable{
    public String id;
    @JSONField(name = "cat_name")
    public String catName;
    @JSONField(name = "cat_dir")
    public String catDir;

    public Category() {}

    /**
     * Declared after the constructor, yet parcelled as the fourth string, last both when written
     * and when read.
     */
    public String competition_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor; a mismatch shifts values into the
        // wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.catName);
        dest.writeString(this.catDir);
        dest.writeString(this.competition_id);
    }


    protected Category(Parcel in) {
        this.id = in.readString();
        this.catName = in.readString();
        this.catDir = in.readString();
        this.competition_id = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
