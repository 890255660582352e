/*
 * A long press on the bound view saves the previewed image. Returning true consumes the press, so
 * no click follows.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

class PicPreviewLongClickListener implements View.OnLongClickListener {
  final PicPreviewFragment picPreviewFragment;

  PicPreviewLongClickListener(PicPreviewFragment picPreviewFragment) {
    this.picPreviewFragment = picPreviewFragment;
  }

  @Override public boolean onLongClick(View v) {
    picPreviewFragment.saveImage();
    return true;
  }
}
