/*
 * Holds a single public string, data_index_url.
 */
package com.garvavio.mobile.bean;

public class DataUrlBean {

    public String data_index_url;
}
