/*
 * Holds one record's id, created_at and the UserInfo in follow.
 */
package com.garvavio.mobile.bean;

public class Fans {
    public String id;
    public String created_at;
    public UserInfo follow;
}
