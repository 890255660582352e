/*
 * Bundles article, video, team, player, comment and schedule lists with one ArticleDetail in info.
 */
package com.garvavio.mobile.bean;

import java.util.List;

public class ArticleBean {

    public List<Article> article;
    public List<Video> video;
    public List<Team> team;
    public List<Player> player;
    public List<Comment> comment;
    public List<SoccerSchedule> schedule;
    public ArticleDetail info;
}
