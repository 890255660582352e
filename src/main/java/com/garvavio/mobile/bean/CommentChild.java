/*
 * One entry of Comment.reply: id, a UserInfo and content.
 */
package com.garvavio.mobile.bean;

public class CommentChild {

    public String id;
    public UserInfo user;
    public String content;
}
