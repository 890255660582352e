/*
 * Clicking the bound view closes the whole hosting activity, not just the preview fragment.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

class PicPreviewCloseListener implements View.OnClickListener {
  final PicPreviewFragment picPreviewFragment;

  PicPreviewCloseListener(PicPreviewFragment picPreviewFragment) {
    this.picPreviewFragment = picPreviewFragment;
  }

  @Override public void onClick(View v) {
    picPreviewFragment.getActivity().finish();
  }
}
