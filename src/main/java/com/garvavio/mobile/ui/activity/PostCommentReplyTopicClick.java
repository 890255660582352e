/*
 * Butter Knife click adapter for PostCommentReplyAty. It is one of four identical forwarders, and
 * all of them call onClick, so changing that method affects all four views.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks from the bound view to the activity's onClick, which tells the views
 * apart.
 */
class PostCommentReplyTopicClick extends DebouncingOnClickListener {
	final PostCommentReplyAty_ViewBinding binding;
	final PostCommentReplyAty aty;

	PostCommentReplyTopicClick(PostCommentReplyAty_ViewBinding binding, PostCommentReplyAty aty) {
		this.binding = binding;
		this.aty = aty;
	}

	@Override
	public void doClick(View v) {
		aty.onClick(v);
	}
}
