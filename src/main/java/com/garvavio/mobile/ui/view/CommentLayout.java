/*
 * A horizontal bar that inflates layout_comment_bar into itself and keeps references to its views.
 * Each setter for the like and favourite states stores the flag and swaps the matching icon, so
 * the field and the picture always agree. The counts are plain text. Click handling is left to
 * callers, who reach the views through the getters.
 */
package com.garvavio.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavio.mobile.NEW007.R;

/**
 * Bottom bar of a detail screen: the comment box, the comment icon with its count, the like icon
 * with its count (inside fl_apprise) and the favourite icon.
 */
public class CommentLayout extends LinearLayout {

    private TextView tvComment;
    private ImageView ivComment;
    private TextView tvCommentNum;
    private ImageView ivApprise;
    private TextView tvAppriseNum;
    private ImageView ivCollection;
    /**
     * Mirrors the like icon and is changed only by setApprise; the same holds for collection and
     * setCollection.
     */
    private boolean apprised;
    private boolean collection;

    public CommentLayout(Context context) {
        this(context, null);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this view as root attaches the bar's children directly, so the
        // findViewById calls below search them.
        inflate(context, R.layout.layout_comment_bar, this);
        tvComment = findViewById(R.id.tv_comment);
        ivComment = findViewById(R.id.iv_comment);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        ivApprise = findViewById(R.id.iv_apprise);
        tvAppriseNum = findViewById(R.id.tv_apprise_num);
        ivCollection = findViewById(R.id.iv_collection);
        // Both icons start in their off state before any data arrives.
        setApprise(false);
        setCollection(false);
    }

    public void setApprise(boolean apprised) {
        this.apprised = apprised;
        ivApprise.setImageResource(apprised ? R.mipmap.zan_yellow : R.mipmap.zan_gray);
    }

    public boolean isApprised() {
        return apprised;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
        ivCollection.setImageResource(collection ? R.mipmap.collection_on : R.mipmap.collection_off);
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCommentNum(String num) {
        tvCommentNum.setText(num);
    }

    public void setAppriseNum(String num) {
        tvAppriseNum.setText(num);
    }

    public int getAppriseNum() {
        // The displayed text is parsed back into a number, so setAppriseNum must have been given a
        // plain integer. Empty text, or a formatted one such as "1.2k", throws
        // NumberFormatException.
        return Integer.parseInt(tvAppriseNum.getText().toString());
    }

    /**
     * Returns the like-count text view, the same one getAppriseNum reads.
     */
    public TextView getRaiseTvView() {
        return tvAppriseNum;
    }

    public TextView getTvComment() {
        return tvComment;
    }

    public ImageView getIvComment() {
        return ivComment;
    }

    public ImageView getIvApprise() {
        return ivApprise;
    }

    public ImageView getIvCollection() {
        return ivCollection;
    }
}
