// Stand-in for AgentWeb's prepared web view (a library that can't be had here).
package com.just.agentweb;

import android.webkit.WebView;

public class PreAgentWeb {
    public WebView webView;

    public PreAgentWeb(WebView webView) {
        this.webView = webView;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return new AgentWeb(webView);
    }
}
