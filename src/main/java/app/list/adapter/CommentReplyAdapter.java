package app.list.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import app.ui.adapter.ListAdapter;
import app.ui.adapter.ListViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.CommentChild;

import java.util.List;

/**
 * Renders each reply as a grey name, a full-width colon and dark content.
 */
public class CommentReplyAdapter extends ListAdapter<CommentChild> {

    public CommentReplyAdapter(List<CommentChild> items) {
        super(R.layout.item_comment_txt, items);
    }

    @Override
    public void convert(ListViewHolder holder, CommentChild item, int position) {
        String name = "";
        if (item.user != null && !TextUtils.isEmpty(item.user.nickname)) {
            name = item.user.nickname;
        }
        String content = "";
        if (item.content != null) {
            content = item.content;
        }
        // A missing nickname or content becomes empty. For example, name "A" and content "hi" give
        // "A：hi", and a reply with neither shows only "：".
        // Both are escaped, so markup in user text shows as typed.
        String spa = String.format("<font color=\"#ABAAB4\">%s\uff1a</font><font color=\"#333333\">%s</font>", TextUtils.htmlEncode(name), TextUtils.htmlEncode(content));
        ((TextView) holder.getView(R.id.tv)).setText(Html.fromHtml(spa));
    }
}
