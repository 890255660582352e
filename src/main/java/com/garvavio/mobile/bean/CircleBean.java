/*
 * Pairs a CircleInfoBean with posts, hot_posts and a UserInfo list.
 */
package com.garvavio.mobile.bean;

import java.util.List;

public class CircleBean {

    public CircleInfoBean info;
    public List<PostsRecommendBean> posts;
    public List<PostsRecommendBean> hot_posts;
    public List<UserInfo> user;

}
