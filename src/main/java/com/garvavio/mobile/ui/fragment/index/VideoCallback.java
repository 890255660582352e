/*
 * Feeds VideoItemFragment's paged video list: each non-empty parse sets load-more on, hands the
 * list to the adapter and advances the page, while an empty result only turns load-more off.
 */
package com.garvavio.mobile.ui.fragment.index;

import com.garvavio.mobile.bean.Video;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.JsonUtils;
import com.melnozo.utils.ListUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Takes the raw JSON string, pulls out its "video" array and appends the parsed entries to
 * VideoItemFragment's list; a refresh replaces the list.
 */
class VideoCallback extends ObjectCallback<String> {
    final boolean refresh;
    final VideoItemFragment fragment;

    VideoCallback(VideoItemFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(String s) {
        List<Video> videos = null;
        try {
            // A missing "video" key or malformed JSON throws and is swallowed, leaving videos
            // null, which the emptiness check below treats as the end of the list.
            videos = JsonUtils.parseArray(new JSONObject(s).getString("video"), Video.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ListUtils.isNotEmpty(videos)) {
            fragment.recyclerList.setHasMore(true);
            if (refresh) {
                fragment.items.clear();
            }
            fragment.items.addAll(videos);
            fragment.adapter.setItems(fragment.items);
            // The adapter is attached to the list only the first time videos arrive.
            if (fragment.recyclerList.getAdapter() == null) {
                fragment.recyclerList.setAdapter(fragment.adapter);
            }
            if (refresh) {
                fragment.page = 1;
            }
            fragment.page++;
        } else {
            // An empty refresh leaves the old entries in place and only turns load-more off.
            fragment.recyclerList.setHasMore(false);
        }
    }

    @Override
    public void onFailure(String message, int code) {
        fragment.recyclerList.loadFailed();
    }
}
