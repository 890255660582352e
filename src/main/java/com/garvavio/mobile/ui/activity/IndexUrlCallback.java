/*
 * Receives the main data URL response and builds the main pager from it. On success it creates a
 * MainPagerAdapter, stores data_index_url in the adapter's title field and sets the adapter on the
 * activity's viewPage.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;
import pager.adapters.MainPagerAdapter;

import com.garvavio.mobile.bean.DataUrlBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

//获取主页数据网址 http url

//扩展对象 请求数据回调
class IndexUrlCallback extends ObjectCallback<DataUrlBean> {
    final MainActivity activity;

    IndexUrlCallback(MainActivity activity, LoadingView view) {
        // The LoadingView is handed to ObjectCallback.
        super(view);
        this.activity = activity;

    }

    @Override
    public void onSuccess(DataUrlBean dataUrlBean) {
        // Each success creates a fresh adapter on the activity's fragment manager.
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager());

        adapter.title = dataUrlBean.data_index_url; //加载主页 网址 http url


        activity.viewPage.setAdapter(adapter);  //设置界面显示

    }

    /**
     * On failure viewPage is left unchanged.
     */
    @Override
    public void onFailure(String error, int code) {
    }

}
