// Stand-in for the Bafenyi ad library (an ad service that can't be had here): no splash ad, and
// a rewarded video that shows and closes at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static void initAd(Context context, String appName, boolean isDebug, String adIdsJson, boolean isTest) {
    }

    public static void initAd(Context context, String appName, boolean isDebug, boolean configSuccess, boolean isTest) {
    }

    /** No ad: skips on to the next page. */
    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, boolean isVip,
                                    String splashAdUnit, boolean isVip2, String splashType, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showRewardVideoAd(Activity activity, boolean isShow, String adServer, int type,
                                         String adJson, RewardVideoAdCallBack callBack) {
        // The video shows and closes on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callBack::onShowRewardVideo);
        handler.post(() -> callBack.onCloseRewardVideo(true));
    }

    public static void showTaskRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson,
                                             int type, RewardVideoAdCallBack callBack) {
        showRewardVideoAd(activity, isShow, adServer, type, adJson, callBack);
    }
}
