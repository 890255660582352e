/*
 * Holds detail fields, all Strings except category, which is a Category; createdAt, commentCount
 * and likeCount take the JSON keys created_at, comment_count and like_count.
 */
package com.garvavio.mobile.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleDetail {

    public String id;
    public String thumb;
    @JSONField(name = "created_at")
    public String createdAt;
    public String title;
    @JSONField(name = "comment_count")
    public String commentCount;
    @JSONField(name = "like_count")
    public String likeCount;
    public String content;
    public Category category;
    public String url;
    public String favorited;
    public String liked;
    public String author;

}
