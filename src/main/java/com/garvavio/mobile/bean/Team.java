/*
 * Plain holder for a team's descriptive fields: names, country, city, coach, stadium, logo and
 * Url. All are public strings, and the class has no methods.
 */
package com.garvavio.mobile.bean;

public class Team {

    public String id;
    public String EnName;
    public String ArenaName;
    public String TeamType;
    public String Country;
    public String CoachName;
    public String Name;
    public String ShortName;
    public String City;
    public String Stadium;
    public String Logo;
    public String Url;


}
