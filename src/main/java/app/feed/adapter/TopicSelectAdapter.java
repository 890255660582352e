/*
 * Binds a ranked topic list to item_select_topic rows, showing each topic as #name# next to its
 * 1-based rank. The first three ranks get white numbers on their own background shapes; later
 * ranks get a grey number on a faint background.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Topic;

import java.util.ArrayList;

public class TopicSelectAdapter extends HeaderFooterAdapter<Topic> {
    private Activity activity;
    private Fragment fragment;

    public TopicSelectAdapter(Activity activity, ArrayList<Topic> list) {
        super(R.layout.item_select_topic);
        this.activity = activity;
        // The given list itself becomes items, shared with the caller.
        items = list;

    }

    @Override
    public void convert(RecyclerViewHolder holder, int i, Topic o) {
        Context context;
        if (fragment != null) {
            context = fragment.getContext();

        } else {
            context = activity.getBaseContext();
        }
        holder.setText(R.id.tv_topic, "#" + o.name + "#");
        TextView tv_index = holder.getView(R.id.tv_index);
        View bg = holder.getView(R.id.bg);
        // Evaluated left to right, so i + 1 is added first and then made a string: position 0
        // shows "1", not "01".
        tv_index.setText(i + 1 + "");
        // Every case sets both the text color and the background, so a recycled row from the top
        // three is reset when it shows rank 4 or later.
        switch (i) {
            case 0:
                tv_index.setTextColor(Color.WHITE);
                bg.setBackgroundResource(R.drawable.shape_bg_topic_index1);
                break;
            case 1:
                tv_index.setTextColor(Color.WHITE);
                bg.setBackgroundResource(R.drawable.shape_bg_topic_index2);
                break;
            case 2:
                tv_index.setTextColor(Color.WHITE);
                bg.setBackgroundResource(R.drawable.shape_bg_topic_index3);
                break;
            default:
                tv_index.setTextColor(0xFF979797);
                // 0x0FFFFFFF is white at alpha 0x0F out of 0xFF, about 6% opaque.
                bg.setBackgroundColor(0x0FFFFFFF);
                break;
        }

    }
}
