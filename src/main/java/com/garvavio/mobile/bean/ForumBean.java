/*
 * Package-level record of id, name and created_at, all strings.
 */
package com.garvavio.mobile.bean;

public class ForumBean {

    public String id;
    public String name;
    public String created_at;
}
