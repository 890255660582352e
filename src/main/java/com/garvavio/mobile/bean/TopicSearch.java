/*
 * Holds the same topic fields as Topic plus a nested UserInfo in user. fastjson binds the key
 * "followd" to the boolean.
 */
package com.garvavio.mobile.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TopicSearch {

    public int id;
    public int forum_id;
    public String name;
    public String logo;
    public String background;
    public String url;
    public int posts_count;
    public int comment_count;
    public int follow_count;
    public String time;
    @JSONField(name = "followd")
    public boolean followd;
    public UserInfo user;



}
