/*
 * Same shape as FavorTypeArticle, but data holds a Video.
 */
package com.garvavio.mobile.bean;

public class FavorTypeVideo {

    public String created_at;
    public String type;
    public long id;
    public Video data;
}
