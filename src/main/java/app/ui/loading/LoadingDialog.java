/*
 * Progress dialog whose content view is inflated in the constructor, so setMessage can change the
 * text before or after show; onCreate installs that view.
 */
package app.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resources2.LayoutRes;
import app.core.StyleRes;
import app.resources2.ViewIds;

/**
 * 耗时加载框
 *
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    private View view;

    public LoadingDialog(Activity activity, boolean cancelable) {
        super(activity, StyleRes.LoadingDialogTheme);
        this.view = View.inflate(activity, LayoutRes.dialog_loading_progress, null);
        messageView = view.findViewById(ViewIds.tvText);
        // Back-key cancel follows the caller's flag, but taps outside the dialog do not close it.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg) {
        // A null or empty message leaves the current text.
        if (messageView != null && !TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }


}
