/*
 * Opens VideoActivity for a saved video, with the owning CollectAdapter's context and the video's
 * data id as a string.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.FavorTypeVideo;
import com.garvavio.mobile.ui.activity.VideoActivity;

class FavorVideoClickListener implements View.OnClickListener {
    final FavorTypeVideo video;
    final CollectAdapter owner;

    FavorVideoClickListener(CollectAdapter owner, FavorTypeVideo video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        VideoActivity.start(owner.context, video.data.id + "");
    }
}
