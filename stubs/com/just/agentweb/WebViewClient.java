// Stand-in for AgentWeb's web view client (a library that can't be had here): the platform one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
