/*
 * Collects view ids of the app's R class in one holder, so code in this package can refer to them
 * through ViewIdRes instead of R.
 */
package lib.feedback.base;

import com.garvavio.mobile.NEW007.R;

public final class ViewIdRes {
    /**
     * Each constant holds exactly the value of the R.id field with the same name.
     */
    public static final int et_code = R.id.et_code;
    public static final int et_input = R.id.et_input;
    public static final int et_phone = R.id.et_phone;
    public static final int imageView = R.id.imageView;
    public static final int img_code = R.id.img_code;
    public static final int iv_back = R.id.iv_back;
    public static final int lin_web = R.id.lin_web;
    public static final int radio1 = R.id.radio1;
    public static final int radio2 = R.id.radio2;
    public static final int radio3 = R.id.radio3;
    public static final int radioGroup = R.id.radioGroup;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int rv_uploadImg = R.id.rv_uploadImg;
    public static final int tv_back = R.id.tv_back;
    public static final int tv_commit = R.id.tv_commit;
    public static final int tv_del = R.id.tv_del;
    public static final int tv_title = R.id.tv_title;

    /**
     * Private, so the holder is never instantiated.
     */
    private ViewIdRes() {
    }
}
