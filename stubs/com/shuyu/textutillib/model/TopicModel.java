// Stand-in for RichText (com.shuyu.textutillib.model.TopicModel): a topic that "#name#" in a text refers to.
package com.shuyu.textutillib.model;

public class TopicModel {

    private String topicName;
    private String topicId;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
