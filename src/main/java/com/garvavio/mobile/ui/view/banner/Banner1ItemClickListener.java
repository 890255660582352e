/*
 * Handles a tap on one BannerView1 page image and opens ArticleActivity when that page's banner is
 * an Advertise whose target type is "Article".
 */
package com.garvavio.mobile.ui.view.banner;

import android.view.View;

import com.garvavio.mobile.bean.Advertise;
import com.garvavio.mobile.ui.activity.ArticleActivity;

class Banner1ItemClickListener implements View.OnClickListener {

  final BannerView1.BannerPagerAdapter adapter;
  /**
   * This is an index into adapter.banners, which instantiateItem has already reduced modulo the
   * banner count.
   */
  final int position;

  Banner1ItemClickListener(BannerView1.BannerPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
     if(adapter.banners.get(position) instanceof Advertise){
        Advertise advertise=(Advertise)adapter.banners.get(position);
        // Other target types are ignored, and so are banners that are not Advertise.
        if(advertise.target_type.equals("Article")){
            ArticleActivity.start(v.getContext(), advertise.target_id);
        }
     }
  }
}
