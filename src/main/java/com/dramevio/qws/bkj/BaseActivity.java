/*
 * Shared base for the app's screens. initBaseView inflates the subclass layout, switches to full
 * screen, binds views and creates two MediaPlayers, and only then hands control to the subclass's
 * initData. The players play asset sounds, a looping background track and short effects, and are
 * released in onDestroy. A loading dialog covers rewarded video ads, and a rewardGranted flag is
 * carried from the show callback to the close callback, which calls the onRewardEarned hook.
 * Analytics logging and the privacy-policy change check for a marker view sit here as well.
 */
package com.dramevio.qws.bkj;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import per.goweii.anylayer.AnyLayer;

public abstract class BaseActivity extends BFYBaseActivity {
    public MediaPlayer bgmPlayer;
    public MediaPlayer effectPlayer;
    public AnyLayer loadingDialog;
    /**
     * Set when the ad actually shows and consumed on close; it stays true across calls until a
     * close callback reads it.
     */
    public boolean rewardGranted;
    public String vipProductId = "Childhood_inspire_vip";
    public String vipProductName = "早教学习启蒙_VIP";

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    @Override
    public void onPrepareCreate() {
    }

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in it; the
        // players are created before initData so subclasses can play sound from there.
        setContentView(getLayoutId());

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // Full screen by default; subclasses such as AboutActivity re-init ImmersionBar in
        // initData to show the bars again.
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR); // 设置全屏
        mImmersionBar.init();
        ButterKnife.bind(this);
        bgmPlayer = new MediaPlayer();
        effectPlayer = new MediaPlayer();

        initData(savedInstanceState);
    }


    /**
     * Does nothing when no dialog was ever shown or it is already closed; several ad callbacks may
     * reach this.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after release, so a later playEffect or playBgm creates a new player instead of
        // using a released one.
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    /**
     * Shows the view while the remote PrivacyPolicy value differs from the one last stored
     * locally. Until anything is stored, the local lookup falls back to a different default, so
     * the marker shows. AboutActivity stores the remote value when its privacy entry is tapped.
     */
    public void privacyPolicyShowState(View view) {
        String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        String oldPrivacyPolicy = SPUtils.getInstance().getString("PrivacyPolicy", "default_value");
        if (!privacyPolicy.equals(oldPrivacyPolicy)) {
            view.setVisibility(View.VISIBLE);
        } else
            view.setVisibility(View.GONE);
    }

    public void playEffect(String effectName) {
        if (effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to idle so a new source can be set even while a sound is
            // playing, so each call cuts off the previous effect. Any failure, such as a missing
            // asset, is only printed.
            effectPlayer.reset();
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(effectName);
            effectPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            effectPlayer.prepare();
            effectPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playBgm(String bgmName) {
        if (bgmPlayer == null) {
            bgmPlayer = new MediaPlayer();
        }
        try {
            bgmPlayer.reset();
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(bgmName);
            bgmPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // The track repeats until the player is reset, stopped or released.
            bgmPlayer.setLooping(true);
            bgmPlayer.prepare();
            bgmPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingDialog() {
        // Each call builds a new dialog and overwrites the field, so only the latest one can be
        // closed through dismissLoadingDialog.
        loadingDialog = AnyLayer.with(this)
                .contentView(R.layout.dialog_loading)
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .backgroundColorInt(getResources().getColor(R.color.bg_90000))
                .bindData((dialog -> {
                    ImageView ivLoading = (ImageView) dialog.getView(R.id.ivLoading);
                    // The icon makes one full turn about its centre every 1000 ms, at linear speed
                    // and repeating without end (-1), giving a steady spinner.
                    RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setRepeatMode(Animation.RESTART);
                    ivLoading.startAnimation(rotateAnimation);
                }));
        loadingDialog.show();
    }

    public void showRewardVideoAd(AnyLayer dialogBuilder) {
        logEvent("1.0.0_function14");
        showLoadingDialog();
        // The loading dialog stays up until a callback fires; show, error and close each hide it
        // with a 300 ms delay.
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), 2, BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                logEvent("1.0.0_ad3");
                new Handler().postDelayed(() -> dismissLoadingDialog(), 300);
                rewardGranted = true;
            }

            @Override
            public void onErrorRewardVideo(boolean canRetry, String adType, int adErrorCode, boolean isBigAd) {
                new Handler().postDelayed(() -> dismissLoadingDialog(), 300);
            }

            @Override
            public void onCloseRewardVideo(boolean isBigAd) {
                new Handler().postDelayed(() -> dismissLoadingDialog(), 300);

                // Closing without the ad having shown gives an error toast and grants nothing. The
                // flag is cleared before onRewardEarned, so one viewing pays out once, and the
                // given dialog is dismissed only on success.
                if (!rewardGranted) {
                    ToastUtils.showShort(R.string.toast_ad_error);
                    return;
                }
                rewardGranted = false;

                onRewardEarned();

                if (dialogBuilder != null) {
                    dialogBuilder.dismiss();
                }
            }

            @Override
            public void onGetReward(boolean isEffective, int rewardCount, String rewardName, int code, String msg) {

            }
        });
    }

    /**
     * Hook run once per completed rewarded view; empty here, and subclasses override it to grant
     * the reward.
     */
    public void onRewardEarned() {

    }

    public void logEvent(String eventId) {

        if (eventId == null) {
            return;
        }
        // The id is passed both as the event id and as its label.
        MobclickAgent.onEvent(this, eventId, eventId);

    }


}
