package com.garvavio.mobile.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 *  首页实体
 */

public class Index {

    public List<Advertise> advertise; //广告
    public List<Article> article; //新闻
    public List<Video> video; //视频
    @JSONField(name = "button")
    public Button buttons; //按钮

    @JSONField(name = "schedule")
    public List<SoccerSchedule> schedule; //赛程

    /**
     * 获取首页的list 信息 新闻 + 视频
     */
    public List<Object> getList() {
        // advertise, buttons and schedule are left out of this list. When article is empty, the
        // list holds the videos alone; articles left over after the last video follow it.
        List<Object> list = new ArrayList<>();
        //逻辑 是 每个视频前放5条文章
        for (int i = 0; i < video.size(); i++) {
            //1.添加文章
            if (article.size() > 0) {
                // Video i is preceded by articles 5i to 5i+4, as far as there are. With 2 videos
                // that means articles 0 to 4, then video 0, then articles 5 to 9, then video 1.
                for (int j = i * 5; j < (i + 1) * 5 && j < article.size(); j++) {
                    list.add(article.get(j));
                }
            }
            //2.添加视频
            list.add(video.get(i));
        }
        for (int j = video.size() * 5; j < article.size(); j++) {
            list.add(article.get(j));
        }

        return list;
    }
}
