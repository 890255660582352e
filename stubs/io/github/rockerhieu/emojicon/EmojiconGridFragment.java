// Stand-in for emojicon (io.github.rockerhieu.emojicon.EmojiconGridFragment): a grid of the emoticon block; a tap goes to the activity.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

public class EmojiconGridFragment extends Fragment {

    /** Implemented by the hosting activity. */
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> emojis = new ArrayList<>();
        // The set is always this block, unlike emojicon's grid, which shows the emojicons it is
        // created with.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, emojis) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) ->
                ((OnEmojiconClickedListener) getActivity()).onEmojiconClicked(new Emojicon(emojis.get(position))));
        return grid;
    }
}
