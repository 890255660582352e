/*
 * Turns a loaded game index into the pages and tabs of the game fragment by writing straight into
 * that fragment's pager fields. On failure it only shows the message as a toast.
 */
package com.garvavio.mobile.ui.fragment;

import app.ui.LoadingView;
import com.garvavio.mobile.bean.GameIndex;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;
import pager.adapters.NavigationPagerAdapter;

class GameIndexCallback extends ObjectCallback<GameIndex> {
  final GameFragment gameFragment;

  GameIndexCallback(GameFragment gameFragment, LoadingView loadingView) {
    super(loadingView);
    this.gameFragment = gameFragment;
  }

  @Override public void onFailure(String msg, int code) {
    ToastUtils.show(msg);
  }

  @Override public void onSuccess(GameIndex result) {
    // The child fragment manager keeps the pages nested in this fragment's lifecycle.
    gameFragment.pagerAdapter = new NavigationPagerAdapter(gameFragment.getChildFragmentManager(), result);
    gameFragment.viewPager.setAdapter(gameFragment.pagerAdapter);
    gameFragment.tabLayout.setupWithViewPager(gameFragment.viewPager);
  }
}
