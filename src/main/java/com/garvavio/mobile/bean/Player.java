/*
 * Plain holder for one player's details, every value kept as a String, with no parcel support.
 */
package com.garvavio.mobile.bean;

public class Player {
    public String id;
    public String Name;
    public String EnName;
    public String Birthday;
    public String Position;
    public String Url;
    public String ShirtNo;
    public String sName;
    public String PlayerType;
    public String Logo;
    public String Club;
}
