/*
 * One of two identical listeners held by DataFragment_ViewBinding; DataRightClickListener does the
 * same. Any difference between the two controls' behaviour therefore lives in
 * DataFragment.onViewClicked.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the view to DataFragment.onViewClicked. The binding is held but not
 * read.
 */
class DataLeftClickListener extends DebouncingOnClickListener {
    final DataFragment fragment;
    final DataFragment_ViewBinding binding;

    /**
     * Both references are stored as given.
     */
    DataLeftClickListener(DataFragment_ViewBinding binding, DataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
