/*
 * Connects NickNameActivity's view fields and click handling to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it into the
 * activity, failing at once if any view is missing. The avatar row and the save button get
 * listeners that lead to onViewClicked. unbind undoes all of this, and it may run only once.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity activity;
    /**
     * Kept so that unbind can remove the click listeners.
     */
    private View avatorButton;
    private View saveButton;

    public NickNameActivity_ViewBinding(NickNameActivity activity, View view) {
        this.activity = activity;
        activity.llAcRoot = Utils.findRequiredViewAsType(view, R.id.ll_ac_root, "field 'llAcRoot'", LinearLayout.class);
        activity.ivAvator = Utils.findRequiredViewAsType(view, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
        activity.etNick = Utils.findRequiredViewAsType(view, R.id.et_nick, "field 'etNick'", EditText.class);
        activity.etDesc = Utils.findRequiredViewAsType(view, R.id.et_desc, "field 'etDesc'", EditText.class);
        activity.rgSex = Utils.findRequiredViewAsType(view, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        activity.rbMan = Utils.findRequiredViewAsType(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        activity.rbWoman = Utils.findRequiredViewAsType(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        // Both listeners carry the activity, and the id of the clicked view picks the branch in
        // onViewClicked.
        View avatorView = Utils.findRequiredView(view, R.id.rl_avator, "method 'onViewClicked'");
        this.avatorButton = avatorView;
        avatorView.setOnClickListener(new NickNameAvatarClick(this, activity));
        View saveView = Utils.findRequiredView(view, R.id.tv_save, "method 'onViewClicked'");
        this.saveButton = saveView;
        saveView.setOnClickListener(new NickNameSaveClick(this, activity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NickNameActivity activity = this.activity;
        if (activity != null) {
            // Clearing activity first makes a second unbind reach the exception below.
            this.activity = null;
            activity.llAcRoot = null;
            activity.ivAvator = null;
            activity.etNick = null;
            activity.etDesc = null;
            activity.rgSex = null;
            activity.rbMan = null;
            activity.rbWoman = null;
            this.avatorButton.setOnClickListener(null);
            this.avatorButton = null;
            this.saveButton.setOnClickListener(null);
            this.saveButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
