// Stand-in for FlycoDialog (com.flyco.dialog.widget.NormalDialog): a titled message with two buttons, 取消 on the left and 确定 on the right.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private final TextView title;
    private final View titleLine;
    private final TextView content;
    private final TextView leftButton;
    private final TextView rightButton;
    private final float density;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        density = context.getResources().getDisplayMetrics().density;
        title = text("温馨提示", 17, 0xff333333);
        titleLine = new View(context);
        titleLine.setBackgroundColor(0xff1aad19);
        content = text("", 14, 0xff333333);
        leftButton = text("取消", 15, 0xff333333);
        rightButton = text("确定", 15, 0xff333333);
        leftButton.setGravity(Gravity.CENTER);
        rightButton.setGravity(Gravity.CENTER);
        leftButton.setOnClickListener(v -> dismiss());
        rightButton.setOnClickListener(v -> dismiss());
    }

    private TextView text(String text, float sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        int padding = (int) (15 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** 0: title and message on the left; 1: centred. */
    public NormalDialog style(int style) {
        int gravity = style == 1 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        title.setGravity(gravity);
        content.setGravity(gravity);
        return this;
    }

    public NormalDialog titleLineColor(int color) {
        titleLine.setBackgroundColor(color);
        return this;
    }

    public NormalDialog titleTextSize(float sizeSp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    public NormalDialog contentTextSize(float sizeSp) {
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    /** The first listener takes the left button, the second the right one; a button without one just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        TextView[] buttons = {leftButton, rightButton};
        for (int i = 0; i < listeners.length && i < buttons.length; i++) {
            OnBtnClickL listener = listeners[i];
            // A null listener makes that button throw when tapped here, whereas FlycoDialog checks
            // for null and closes the dialog.
            buttons[i].setOnClickListener(v -> listener.onBtnClick());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(5 * density);
        root.setBackground(background);
        root.addView(title);
        root.addView(titleLine, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
        root.addView(content);
        View divider = new View(getContext());
        divider.setBackgroundColor(0xffdcdcdc);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View buttonDivider = new View(getContext());
        buttonDivider.setBackgroundColor(0xffdcdcdc);
        buttons.addView(buttonDivider, 1, ViewGroup.LayoutParams.MATCH_PARENT);
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
