/*
 * Holds id and five capitalised string fields such as Name and Url.
 */
package com.garvavio.mobile.bean;

public class HotGame {

    public String id;
    public String Name;
    public String ShortName;
    public String Logo;
    public String CompetitionType;
    public String Url;

}
