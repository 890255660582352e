package com.garvavio.mobile.bean;

/**
 * 用于轮播图的实体类
 * 1 {@link Advertise} 广告 轮播 广告图
 */

public interface Banner {

    /**
     * 获取该滚动图的网页地址
     */
    public String getHtmlUrl();

    /**
     * 获取滚动图的图片地址
     * @return 图片地址
     */
    public String getImgUrl();

    /**
     * 获取滚动图的标题
     */
    public String getTitle();

}
