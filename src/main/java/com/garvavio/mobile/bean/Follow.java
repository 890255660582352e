/*
 * Holds id, created_at and a UserInfo in target.
 */
package com.garvavio.mobile.bean;

/**
 * 关注信息
 */

public class Follow {
    public String id;
    public String created_at;
    public UserInfo target;
}
