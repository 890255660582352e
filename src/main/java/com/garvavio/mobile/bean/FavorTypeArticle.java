/*
 * Pairs id, type and created_at with one Article held in data.
 */
package com.garvavio.mobile.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FavorTypeArticle {
    public String created_at;
    public String type;
    public long id;
    @JSONField(name = "data")
    public Article data;
}
