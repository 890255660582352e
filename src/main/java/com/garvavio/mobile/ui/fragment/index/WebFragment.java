/*
 * Hosts a WebView that shows the address passed to newInstance, with a page client and a progress
 * client that are both given this fragment. initView configures the view, and loadData then loads
 * the stored address.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public class WebFragment extends BaseFragment {

	private String url;

	NumberProgressBar mProgressBar;

	WebView mWebView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_web;
	}

	public static Fragment newInstance(String url) {
		Bundle args = new Bundle();
		args.putString("url", url);
		Fragment f = new WebFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		// Without arguments, url stays null.
		if (getArguments() != null) {
			this.url = getArguments().getString("url");
		}
		WebSettings settings = this.mWebView.getSettings();
		// Turns JavaScript and file access on and the built-in zoom controls off, and makes the
		// view honour the page's viewport width.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		this.mWebView.setWebViewClient(new WebPageClient(this));
		this.mWebView.setWebChromeClient(new WebProgressClient(this));
	}

	@Override
	public void loadData() {
		this.mWebView.loadUrl(url);
	}
}
