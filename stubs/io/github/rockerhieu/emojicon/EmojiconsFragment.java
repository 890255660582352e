// Stand-in for emojicon (io.github.rockerhieu.emojicon.EmojiconsFragment): the emoji grid with a backspace key (view id emojis_backspace) below it.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmojiconsFragment extends EmojiconGridFragment {

    /** Implemented by the hosting activity. */
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(super.onCreateView(inflater, root, savedInstanceState), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView backspace = new TextView(getContext());
        // The app's layouts declare the id; hosts look the key up by it.
        backspace.setId(getResources().getIdentifier("emojis_backspace", "id", getContext().getPackageName()));
        backspace.setText("\u232B");
        backspace.setTextSize(24);
        backspace.setGravity(Gravity.END);
        backspace.setPadding(0, 0, 24, 0);
        // One call per tap, unlike emojicon's backspace key, which repeats while held; the
        // library's category tabs are not built here.
        backspace.setOnClickListener(v -> ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v));
        root.addView(backspace, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return root;
    }
}
