/*
 * Holds one comment with its text, created_at, a boolean liked, an int like_count, a UserInfo in
 * user, CommentChild entries in reply, and a DataBean of strings plus a Category.
 */
package com.garvavio.mobile.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Comment {

    public String id;
    public String type;
    public String content;
    public String created_at;
    @JSONField(name = "liked")
    public boolean liked;
    public int like_count;
    public DataBean data;
    @JSONField(name = "user")
    public UserInfo user;
    public List<CommentChild> reply;

    public static class DataBean {
        public String created_at;
        public String comment_count;
        public String like_count;
        public String id;
        public String title;
        public String thumb;
        public Category category;
    }
}
