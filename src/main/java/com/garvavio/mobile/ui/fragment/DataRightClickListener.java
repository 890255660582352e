/*
 * A twin of DataLeftClickListener, with the same debounced forwarding. Which control was tapped
 * can only be told from the view passed to onViewClicked.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as DataLeftClickListener: the debounced click goes to DataFragment.onViewClicked.
 */
class DataRightClickListener extends DebouncingOnClickListener {
    final DataFragment fragment;
    final DataFragment_ViewBinding binding;

    /**
     * Both references are stored as given.
     */
    DataRightClickListener(DataFragment_ViewBinding binding, DataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
