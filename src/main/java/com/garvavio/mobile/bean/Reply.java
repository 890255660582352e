/*
 * Holds one reply with its content, type, time and the item it refers to, kept as Strings or
 * nested objects, with no parcel support.
 */
package com.garvavio.mobile.bean;

public class Reply {
    /**
     * id : 241
     * content : reply
     * type : 1
     * created_at : 2019-04-15 00:51:35
     * data : {"id":5,"like_count":0,"created_at":"2019-03-22 00:49:26","forum":{"id":1,"name":"足球"},"category":{"id":2,"name":"惊喜"}}
     */

    public String id;
    public String content;

    public String type;
    public String created_at;
    public DataBean data;

    /**
     * Nested object for the data key, holding the referred item with its forum and category as
     * their own types.
     */
    public static class DataBean {
        /**
         * id : 5
         * like_count : 0
         * created_at : 2019-03-22 00:49:26
         * forum : {"id":1,"name":"足球"}
         * category : {"id":2,"name":"惊喜"}
         */

        public String id;
        public String title;
        public String like_count;
        public String created_at;
        public ForumBean forum;
        public Category category;

    }


}
