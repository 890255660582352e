/*
 * Builds one TopicModel per "#name#" span in a text and sets only its topic name.
 */
package com.garvavio.mobile.utils;

import android.content.Context;

import com.shuyu.textutillib.model.TopicModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the topics in a text, each written between two "#".
 */
public class ContentUtils {

    /**
     * The name cannot contain "#", and the closing "#" is consumed by the match. So "#A#B#" yields
     * only A, and "##" yields nothing.
     */
    private static final Pattern TOPIC = Pattern.compile("#([^#]+)#");

    /**
     * In order of appearance, e.g. "#A#     #B#" gives A and B. A null text gives an empty list.
     */
    public static ArrayList<TopicModel> parseTopics(Context context, String text) {
        ArrayList<TopicModel> topics = new ArrayList<>();
        if (text == null) {
            return topics;
        }
        Matcher matcher = TOPIC.matcher(text);
        while (matcher.find()) {
            TopicModel topic = new TopicModel();
            topic.setTopicName(matcher.group(1));
            topics.add(topic);
        }
        return topics;
    }
}
