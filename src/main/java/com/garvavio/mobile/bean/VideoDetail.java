/*
 * Groups one video's InfoBean with a list of Comment and a list of Video entries, as public fields
 * with no behavior.
 */
package com.garvavio.mobile.bean;

import java.util.List;

public class VideoDetail {


    public InfoBean info;
    public List<Comment> comment;
    public List<Video> video;

    public static class InfoBean {

        public String id;
        public String title;
        public String cat_id;
        public String path;
        public String thumb;
        public String seconds;
        public String url;
        public String created_at;
        public String view_count;
        public String comment_count;
        public String like_count;
        public UserInfo user;
        /**
         * Boolean wrappers let liked and favorited stay null when the data omits them.
         */
        public Boolean liked;
        public Boolean favorited;


    }
}
