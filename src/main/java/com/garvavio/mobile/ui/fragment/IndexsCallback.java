/*
 * Fills the index fragment's pager and tabs from a loaded index result, or shows the failure
 * message as a toast. A null result or a null navigation list leaves the pager untouched.
 */
package com.garvavio.mobile.ui.fragment;

import app.ui.LoadingView;
import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.bean.Navigation;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;
import pager.adapters.IndexPagerAdapter;

import java.util.Collections;
import java.util.List;

class IndexsCallback extends ObjectCallback<Indexs> {
  final IndexFragment indexFragment;

  IndexsCallback(IndexFragment indexFragment, LoadingView loadingView) {
    super(loadingView);
    this.indexFragment = indexFragment;
  }

  @Override public void onFailure(String msg, int code) {
    ToastUtils.show(msg);
  }

  @Override public void onSuccess(Indexs result) {
    if (result != null) {
      List<Navigation> navigation = result.navigation;
      if (navigation != null) {
        // Reverses the list in place inside the result, so the adapter built from that result sees
        // the new order: tabs A, B, C become C, B, A.
        Collections.reverse(navigation);
        indexFragment.pagerAdapter = new IndexPagerAdapter(indexFragment.getChildFragmentManager(), result);
        indexFragment.viewPager.setAdapter(indexFragment.pagerAdapter);
        indexFragment.tabLayout.setupWithViewPager(indexFragment.viewPager);
      }
    }
  }
}
