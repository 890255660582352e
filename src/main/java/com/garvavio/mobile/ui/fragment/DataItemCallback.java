/*
 * Turns a DataGame response into the flat, mixed list shown by DataItemFragment's grid: string
 * headers interleaved with competition and country items. The list goes to a new GameGridAdapter
 * along with the fragment's type. Either outcome first stops the refresh spinner.
 */
package com.garvavio.mobile.ui.fragment;

import app.list.adapter.GameGridAdapter;

import com.garvavio.mobile.bean.DataGame;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;
import com.melnozo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class DataItemCallback extends ObjectCallback<DataGame> {
  final DataItemFragment fragment;

  DataItemCallback(DataItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFailure(String msg, int code) {
    fragment.recyclerList.setRefreshing(false);
    ToastUtils.show(msg);
  }

  @Override public void onSuccess(DataGame game) {
    fragment.recyclerList.setRefreshing(false);
    // The hot competitions come first, then each zone's title followed by its countries.
    List<Object> items = new ArrayList<>();
    // The header string is added only when competitions exist, so a null or empty list leaves no
    // header without items.
    if (ListUtils.isNotEmpty(game.competition)) {
      items.add("热门赛事");
      items.addAll(game.competition);
    }
    if (ListUtils.isNotEmpty(game.zone)) {
      for (DataGame.Zone zone : game.zone) {
        // A zone with an empty country list still adds its name.
        items.add(zone.Name);
        items.addAll(zone.country);
      }
    }
    // A fresh adapter is set on every success, so the grid shows exactly this response.
    fragment.recyclerList.setAdapter(new GameGridAdapter(fragment.type, items));
  }
}
