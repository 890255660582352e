/*
 * Exposes four layout ids of the app's R class as constants in this package; the private
 * constructor keeps the holder from being instantiated.
 */
package lib.feedback.base;

import com.garvavio.mobile.NEW007.R;

public final class LayoutRes {
    public static final int activity_agent_web = R.layout.activity_agent_web;
    public static final int activity_lxwm = R.layout.activity_lxwm;
    public static final int fragment_image_show = R.layout.fragment_image_show;
    public static final int img_upload_item = R.layout.img_upload_item;

    private LayoutRes() {
    }
}
