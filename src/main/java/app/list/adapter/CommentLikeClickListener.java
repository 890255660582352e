/*
 * Forwards a comment's like tap to the owning CommentAdapter's listener, with the position and
 * comment id captured at bind time.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.Comment;

class CommentLikeClickListener implements View.OnClickListener {
    final Comment comment;
    final int position;
    final CommentAdapter owner;

    CommentLikeClickListener(CommentAdapter owner, int position, Comment comment) {
        this.owner = owner;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter has no listener.
        if (owner.listener != null) {
            owner.listener.onLikeClick(position, comment.id);
        }
    }
}
