/*
 * Plain data holder of an id and a Name, both strings.
 */
package com.garvavio.mobile.bean;

public class Country {

    public String id;
    public String Name;
}
