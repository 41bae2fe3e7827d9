// Stand-in for AgentWeb's chrome client (a library that can't be had here): the platform one.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
