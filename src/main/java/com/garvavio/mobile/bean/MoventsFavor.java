/*
 * Groups favourited users, topics and recommended posts as three lists filled from JSON.
 */
package com.garvavio.mobile.bean;

import java.util.List;

public class MoventsFavor {

    /**
     * user : []
     * topic : []
     * posts : []
     */

    public List<UserInfo> user;
    public List<Topic> topic;
    public List<PostsRecommendBean> posts;

}
