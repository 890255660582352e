// Stand-in for AgentWebX5 (com.just.agentwebX5.AgentWebX5): a WebView with a progress bar, placed in the given parent.
package com.just.agentwebX5;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWebX5 {

    public enum SecurityType {
        default_check, strict
    }

    private final WebView webView;

    private AgentWebX5(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Steps back in the page history; false when there is none left. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonAgentBuilder(activity, parent, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        final CommonAgentBuilder builder;

        IndicatorBuilder(CommonAgentBuilder builder) {
            this.builder = builder;
        }

        public CommonAgentBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }
    }

    public static class CommonAgentBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DERECT;
        boolean interceptUnknownScheme;
        SecurityType securityType = SecurityType.default_check;

        CommonAgentBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonAgentBuilder defaultProgressBarColor() {
            indicatorColor = 0xff1aad19;
            return this;
        }

        public CommonAgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonAgentBuilder interceptUnkownScheme() {
            interceptUnknownScheme = true;
            return this;
        }

        public CommonAgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            // The stub builds a platform android.webkit.WebView. AgentWebX5 itself is built on the
            // X5 kernel's WebView instead.
            WebView webView = new WebView(activity);
            frame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ProgressBar bar = null;
            if (indicator) {
                bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                if (indicatorColor != 0) {
                    bar.setProgressTintList(android.content.res.ColorStateList.valueOf(indicatorColor));
                }
                frame.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * activity.getResources().getDisplayMetrics().density));
            }
            parent.addView(frame, layoutParams);
            return new PreAgentWeb(webView, bar, this);
        }
    }

    public static class PreAgentWeb {
        final WebView webView;
        final ProgressBar bar;
        final CommonAgentBuilder builder;

        PreAgentWeb(WebView webView, ProgressBar bar, CommonAgentBuilder builder) {
            this.webView = webView;
            this.bar = bar;
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Strict: pages may not read local files.
            webView.getSettings().setAllowFileAccess(builder.securityType != SecurityType.strict);
            webView.setWebViewClient(new DefaultWebClient(builder.activity, builder.openOtherPageWays, builder.interceptUnknownScheme));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (bar != null) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress < 100 ? android.view.View.VISIBLE : android.view.View.GONE);
                    }
                }
            });
            return this;
        }

        public AgentWebX5 go(String url) {
            webView.loadUrl(url);
            return new AgentWebX5(webView);
        }
    }
}
