// Stand-in for AgentWeb (a web view library that can't be had here): a platform WebView in the
// given parent, with the given clients, loading the url.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public WebView webView;

    public AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public static class AgentBuilder {
        public Activity activity;

        public AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            WebView webView = new WebView(activity);
            parent.addView(webView, lp);
            return new IndicatorBuilder(webView);
        }
    }

    public static class IndicatorBuilder {
        public WebView webView;

        public IndicatorBuilder(WebView webView) {
            this.webView = webView;
        }

        /** No progress indicator. */
        public CommonBuilder closeIndicator() {
            return new CommonBuilder(webView);
        }
    }

    public static class CommonBuilder {
        public WebView webView;

        public CommonBuilder(WebView webView) {
            this.webView = webView;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webView.setWebChromeClient(client);
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webView.setWebViewClient(client);
            return this;
        }

        /** Links stay in the WebView: the choice is accepted and not acted on. */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(webView);
        }
    }
}
