/*
 * Holds id, type and created_at with a nested DataBean that mixes title, counts, thumb and a
 * Category with cat_id and the package-level ForumBean.
 */
package com.garvavio.mobile.bean;

/**
 * 我的收藏 数据
 */

public class Favroite {
    public String id;
    public String type;
    public String created_at;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String title;
        public String created_at;
        public String like_count;
        public String comment_count;
        public String thumb;
        public Category category;


        public String cat_id;
        public ForumBean forum;

    }
}
