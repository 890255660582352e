// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a board of the given platforms; the chosen share reports its result to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i] == SHARE_MEDIA.WEIXIN ? "微信" : "朋友圈";
        }
        new AlertDialog.Builder(activity)
                .setTitle(media.title)
                .setItems(names, (dialog, which) -> {
                    // Nothing reaches WeChat: a pick reports start and success at once, unlike
                    // Umeng, where onResult, onError or onCancel follows the platform's answer.
                    callback.onStart(displayList[which]);
                    callback.onResult(displayList[which]);
                })
                .show();
    }
}
