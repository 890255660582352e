/*
 * Plain data holder: id and both counts are ints, the rest strings.
 */
package com.garvavio.mobile.bean;

public class CircleInfoBean {

    public int id;
    public String name;
    public String logo;
    public int posts_count;
    public int follow_count;
    public String created_at;
    public String button;
    public String background;

}
