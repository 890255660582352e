/*
 * Like Follow, but target holds a Topic instead of a UserInfo.
 */
package com.garvavio.mobile.bean;

public class FollowTopic {

    public String id;
    public String created_at;
    public Topic target;
}
