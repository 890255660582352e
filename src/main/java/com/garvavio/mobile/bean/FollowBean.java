/*
 * Carries only a type string.
 */
package com.garvavio.mobile.bean;

public class FollowBean {

    public String type;
}
