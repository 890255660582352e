// Stand-in for RichText (com.shuyu.textutillib.RichEditText): an edit box that keeps the @-user and topic lists and colours their "@name" and "#topic#".
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends AppCompatEditText {

    private List<UserModel> nameList = new ArrayList<>();
    private List<TopicModel> topicList = new ArrayList<>();
    private int atColor = Color.BLUE;
    private int topicColor = Color.BLUE;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recolour(s);
            }
        });
    }

    /** The lists are kept, not copied: users and topics the caller adds later are coloured too. */
    public void setModelList(List<UserModel> nameList, List<TopicModel> topicList) {
        this.nameList = nameList;
        this.topicList = topicList;
        recolour(getText());
    }

    public void setRichEditColorTopic(String color) {
        topicColor = Color.parseColor(color);
        recolour(getText());
    }

    public void setRichMaxLength(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getRealText() {
        return getText().toString();
    }

    private void recolour(Editable text) {
        for (ForegroundColorSpan old : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(old);
        }
        for (UserModel user : nameList) {
            RichTextView.spanAll(text, "@" + user.getUser_name(), () -> new ForegroundColorSpan(atColor));
        }
        for (TopicModel topic : topicList) {
            RichTextView.spanAll(text, "#" + topic.getTopicName() + "#", () -> new ForegroundColorSpan(topicColor));
        }
    }
}
