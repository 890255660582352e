/*
 * Fills CountryActivity's grid with the returned game's competitions and stops the list's refresh
 * indicator whether the request succeeds or fails.
 */
package com.garvavio.mobile.ui.activity;

import app.list.adapter.GameGridAdapter;
import app.ui.LoadingView;

import com.garvavio.mobile.bean.DataGame;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

class CountryDataCallback extends ObjectCallback<DataGame> {
  final CountryActivity activity;

  CountryDataCallback(CountryActivity activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }

  public void onFailure(String message, int code) {
    this.activity.recyclerList.setRefreshing(false);
  }

  public void onSuccess(DataGame game) {
    this.activity.recyclerList.setRefreshing(false);
    if(ListUtils.isNotEmpty(game.competition)) {
      // A new List<Object> is built from the competitions and handed, with the activity's
      // countryType, to a new GameGridAdapter that replaces the current one on each non-empty
      // success.
      List<Object> items = new ArrayList<>();
      items.addAll(game.competition);
      this.activity.recyclerList.setAdapter(new GameGridAdapter(this.activity.countryType, items));
    }

  }
}
