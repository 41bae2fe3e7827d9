// Stand-in for the Bafenyi ad library's splash ad callback (an ad service that can't be had
// here).
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void skipNextPager();

    void OnShow();

    void OnError(boolean isRetry, String msg, int code);

    void OnClick();
}
