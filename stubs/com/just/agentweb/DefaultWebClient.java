// Stand-in for AgentWeb's default client (a library that can't be had here): only its
// open-other-page choices.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
