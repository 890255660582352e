/*
 * getList adds every article first and every video after them, each list only when
 * ListUtils.isNotEmpty accepts it, with none of the interleaving that Index uses.
 */
package com.garvavio.mobile.bean;

import com.melnozo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexNoAd {

    public List<Article> article; //新闻
    public List<Video> video; //视频

    /**
     * 获取首页的list 信息 去掉广告
     */
    public List<Object> getList() {
        List<Object> list = new ArrayList<>();
        //逻辑不添加广告 直接全部添加
        if (ListUtils.isNotEmpty(article)) {
            list.addAll(article);
        }
        if (ListUtils.isNotEmpty(video)) {
            list.addAll(video);
        }

        return list;
    }
}
