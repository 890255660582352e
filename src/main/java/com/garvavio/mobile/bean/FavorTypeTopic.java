/*
 * Same shape as FavorTypeArticle, with a PostsRecommendBean in data.
 */
package com.garvavio.mobile.bean;

public class FavorTypeTopic {
    public String created_at;
    public String type;
    public long id;
    public PostsRecommendBean data;
}
