/*
 * Builds the whole sheet in code in onCreateView: a rounded card with an optional title and
 * divider above a ListView of the items, then a separate rounded cancel row that dismisses. Every
 * line of text comes from row, so title, items and cancel share centred text and the itemHeight
 * minimum. A tap on an item is passed on with its position, which indexes items.
 */
package com.dialog.action.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.recycler.OnItemClickListener;
import app.widget.select.model.NamedItem;
import common.widget.dialog.view.SourceDialog;

import java.util.ArrayList;

/**
 * A bottom sheet of rows with a cancel button below them. Sizes are in sp (text) and dp, colours
 * are ARGB. The setters take effect when the sheet is first shown; the item listener is read at
 * tap time, so it may be set after show().
 */
public class ActionSheetDialog extends SourceDialog {

    /**
     * Row labels in display order. The second constructor keeps only each NamedItem's name.
     */
    private final String[] items;
    private boolean titleVisible = true;
    private float textSize = 17f;
    /**
     * The top byte is alpha; 0xff makes the colour opaque.
     */
    private int textColor = 0xff333333;
    private float itemTextSize = 17f;
    private int itemBackground = 0xffffffff;
    /**
     * Minimum height in dp of every row, title and cancel included, not only the items.
     */
    private float itemHeight = 48f;
    /**
     * In dp. The same height is used for the title divider and for the list dividers.
     */
    private float dividerHeight = 1f;
    private int dividerColor = 0xffdddddd;
    private String cancelText = "取消";
    private float cancelTextSize = 17f;
    private int cancelTextColor = 0xff333333;
    private OnItemClickListener onItemClickListener;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        this.items = items;
    }

    public ActionSheetDialog(Context context, ArrayList<NamedItem> items, View animateView) {
        super(context, animateView);
        // Sized from the list first, so a null list throws NullPointerException here.
        this.items = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            this.items[i] = items.get(i).name;
        }
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    /**
     * Title text size.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Colour of the title and of the rows.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    /**
     * Fills both the card behind the title and list and the cancel button.
     */
    public void setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
    }

    public void setItemHeight(float itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setDividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextSize(float cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected View onCreateView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 10 dp at the sides and bottom, and none on top.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout sheet = new LinearLayout(getContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded(itemBackground));
        if (titleVisible) {
            // The title text is fixed; only its visibility, size and colour can be set.
            sheet.addView(row("请选择", textSize, textColor));
            View line = new View(getContext());
            line.setBackgroundColor(dividerColor);
            sheet.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, dp(dividerHeight));
        }
        ListView list = new ListView(getContext());
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(dp(dividerHeight));
        // Resource id 0 is never used because getView is overridden. getView builds a new TextView
        // on every call and ignores convertView.
        list.setAdapter(new ArrayAdapter<String>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position), itemTextSize, textColor);
            }
        });
        // This handler never dismisses the sheet, so the listener decides whether it closes.
        // Without a listener, a tap does nothing.
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        sheet.addView(list);
        root.addView(sheet);

        TextView cancel = row(cancelText, cancelTextSize, cancelTextColor);
        cancel.setBackground(rounded(itemBackground));
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 8 dp gap separates the cancel card from the item card.
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        return root;
    }

    private TextView row(String text, float sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        // COMPLEX_UNIT_SP makes the size follow the user's font scale. A minimum height rather
        // than a fixed one lets long text make a row taller.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dp(itemHeight));
        return view;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 5 dp corners for both cards. A fresh drawable is built per call, so the two cards never
        // share one.
        drawable.setCornerRadius(dp(5));
        return drawable;
    }
}
