// Stand-in for the Bafenyi ad library's rewarded video callback (an ad service that can't be
// had here).
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo();

    void onErrorRewardVideo(boolean canRetry, String adType, int code, boolean isBigAd);

    void onCloseRewardVideo(boolean isBigAd);

    void onGetReward(boolean isEffective, int rewardCount, String rewardName, int code, String msg);
}
