/*
 * Sends debounced clicks from the views bound in PeoplePreviewActivity_ViewBinding to
 * PeoplePreviewActivity.onClick, passing along the clicked view.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeoplePreviewClickAction extends DebouncingOnClickListener {
  final PeoplePreviewActivity_ViewBinding viewBinding;

  final PeoplePreviewActivity activity;

  PeoplePreviewClickAction(PeoplePreviewActivity_ViewBinding binding, PeoplePreviewActivity activity) {
    this.viewBinding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
