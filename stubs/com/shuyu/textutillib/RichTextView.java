// Stand-in for RichText (com.shuyu.textutillib.RichTextView): shows "@name" and "#topic#" of the given lists as coloured, tappable spans.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RichTextView extends AppCompatTextView {

    private List<UserModel> nameList = new ArrayList<>();
    private List<TopicModel> topicList = new ArrayList<>();
    private int atColor = Color.BLUE;
    private int topicColor = Color.BLUE;
    private SpanAtUserCallBack spanAtUserCallBack;
    private SpanTopicCallBack spanTopicCallBack;

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtColor(int atColor) {
        this.atColor = atColor;
    }

    public void setTopicColor(int topicColor) {
        this.topicColor = topicColor;
    }

    public void setSpanAtUserCallBackListener(SpanAtUserCallBack spanAtUserCallBack) {
        this.spanAtUserCallBack = spanAtUserCallBack;
    }

    public void setSpanTopicCallBackListener(SpanTopicCallBack spanTopicCallBack) {
        this.spanTopicCallBack = spanTopicCallBack;
    }

    public void setNameList(List<UserModel> nameList) {
        this.nameList = nameList;
    }

    public void setTopicList(List<TopicModel> topicList) {
        this.topicList = topicList;
    }

    public void setRichText(String text, List<UserModel> nameList, List<TopicModel> topicList) {
        setNameList(nameList);
        setTopicList(topicList);
        // Only the listed @names and #topics# become spans and URLs in the text stay plain, unlike
        // RichText's view, which can also make links tappable.
        SpannableString spannable = new SpannableString(text);
        for (UserModel user : nameList) {
            spanAll(spannable, "@" + user.getUser_name(), () -> link(atColor, v -> {
                if (spanAtUserCallBack != null) {
                    spanAtUserCallBack.onClick(v, user);
                }
            }));
        }
        for (TopicModel topic : topicList) {
            spanAll(spannable, "#" + topic.getTopicName() + "#", () -> link(topicColor, v -> {
                if (spanTopicCallBack != null) {
                    spanTopicCallBack.onClick(v, topic);
                }
            }));
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static ClickableSpan link(int color, View.OnClickListener onClick) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        };
    }

    /** Puts a fresh span from the supplier on every occurrence of token. */
    static void spanAll(Spannable text, String token, Supplier<Object> span) {
        String plain = text.toString();
        for (int start = plain.indexOf(token); start >= 0; start = plain.indexOf(token, start + token.length())) {
            text.setSpan(span.get(), start, start + token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
