/*
 * One-button notice dialog. The layout is inflated in the constructor so that showMessage can set
 * the text before show(), and onCreate installs that inflated view. Pressing the button dismisses
 * the dialog and then passes the click to onConfirmClick.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.resources2.LayoutRes;
import app.core.StyleRes;
import app.resources2.ViewIds;

public class NoticeDialog extends AlertDialog implements  View.OnClickListener{




    private View view;

    private TextView contentText;

    private TextView confirmButton;

    public NoticeDialog(Activity activity) {
        super(activity, StyleRes.notices_dlg_style);
        this.view = View.inflate(activity, LayoutRes.dialog_notices_one_btn, null);
        this.contentText = (TextView) view.findViewById(ViewIds.tv_content);
        this.confirmButton = (TextView)view.findViewById(ViewIds.tv_btn);

        this.confirmButton.setOnClickListener(this);
    }

    public void showMessage(String msg){
        // A null or empty message leaves the layout's existing text in place; the dialog is shown
        // either way.
        if (contentText != null && !TextUtils.isEmpty(msg)) {
            contentText.setText(msg);
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dismissal comes before the callback, so the callback runs with the dialog already
        // closing.
        if(id == ViewIds.tv_btn){
            dismiss();
            onConfirmClick(view);
        }
    }


    public void onConfirmClick(View view) {
        // Subclasses override this to handle the confirm button.
        throw null;
    }
}
