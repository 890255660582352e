/*
 * Handles the favor-feed response for FavorMoventsFragment by writing straight into the fragment's
 * fields. A refresh replaces the post list and rebuilds the topic line and the people row, while a
 * load-more appends posts. Both paths then hand the post list to the adapter and advance the
 * fragment's page counter.
 */
package com.garvavio.mobile.ui.fragment.movents;

import com.garvavio.mobile.bean.MoventsFavor;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;
import com.shuyu.textutillib.model.TopicModel;

class FavorCallback extends ObjectCallback<MoventsFavor> {
    final FavorMoventsFragment fragment;
    final boolean refresh;

    FavorCallback(FavorMoventsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MoventsFavor bean) {
        // An empty page only switches load-more off and returns, so on a refresh the posts, topics
        // and users already shown stay as they were.
        if (ListUtils.isEmpty(bean.posts)) {
            fragment.recyclerList.setHasMore(false);
            return;
        } else {
            fragment.recyclerList.setHasMore(true);
        }
        if (refresh) {
            fragment.posts = bean.posts;
            // Set to 1 here and bumped to 2 at the end, so the next load-more asks for page 2.
            fragment.page = 1;
            fragment.topicModels.clear();
            StringBuffer tempStr = new StringBuffer();
            for (int i = 0; i < bean.topic.size(); i++) {
                TopicModel tempTopicModel = new TopicModel();
                tempTopicModel.setTopicName(bean.topic.get(i).name);
                tempTopicModel.setTopicId(bean.topic.get(i).id + "");
                fragment.topicModels.add(tempTopicModel);
                // Each topic becomes "#name#", and topics are joined by five spaces: topics A and
                // B give "#A#     #B#".
                tempStr.append("#" + tempTopicModel.getTopicName() + "#");
                if (i < bean.topic.size() - 1) {
                    tempStr.append("     ");
                }
            }
            fragment.topicText.setRichText(tempStr.toString(), fragment.userModels, fragment.topicModels);
            fragment.users.clear();
            fragment.users.addAll(bean.user);
            fragment.addPeopleViews();
        } else {
            fragment.posts.addAll(bean.posts);
        }
        fragment.adapter.setItems(fragment.posts);
        ++fragment.page;
    }

    @Override
    public void onFailure(String msg, int code) {
        fragment.recyclerList.showLoadError(msg);
    }
}
