package app.feed.adapter;

import android.view.View;

import com.garvavio.mobile.http.bean.PostCommentBean;

class ReplyRaiseClickListener implements View.OnClickListener {
    final int position;

    final PostCommentBean comment;

    final ReplyAdapter adapter;

    ReplyRaiseClickListener(ReplyAdapter owner, int position, PostCommentBean comment) {
        super();
        this.adapter = owner;
        this.position = position;
        this.comment = comment;
    }


    @Override
    public void onClick(View v) {
        ReplyAdapter.ReplyListener listener = adapter.listener;
        if (listener != null) {
            // like is always true. The new state asked for is the inverse of the bind-time liked
            // flag, and the flag itself is left unchanged here.
            listener.onRaiseClick(position, true, !comment.liked);
        }
    }
}
