/*
 * Declares a single abstract method, so it can be implemented with a lambda.
 */
package app.ui.recycler;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row of a list dialog, with the same arguments as AdapterView.OnItemClickListener.
 */
public interface OnItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
