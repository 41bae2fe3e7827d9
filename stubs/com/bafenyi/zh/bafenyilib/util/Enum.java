// Stand-in for the Bafenyi SDK's enums (part of a config and statistics service that can't be
// had here).
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum ShowUpdateType { ShowUpdateTypeNone, ShowUpdateTypeUpdate, ShowUpdateTypeForceUpdate }

    public enum ShowActiveWindowType { ShowActiveWindowTypeScore, ShowActiveWindowTypeShare }

    public enum UrlType { UrlTypeFeedBack, UrlTypeMoreApp }
}
