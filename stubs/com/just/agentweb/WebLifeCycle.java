// Stand-in for AgentWeb's lifecycle forwarder (a library that can't be had here).
package com.just.agentweb;

import android.webkit.WebView;

public class WebLifeCycle {
    public WebView webView;

    public WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
