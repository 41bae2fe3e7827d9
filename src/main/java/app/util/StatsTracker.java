package app.util;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.dramevio.qws.bkj.ProVipActivity;
import com.dramevio.qws.bkj.R;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

/**
 * Runs a two-step reward-ad task that unlocks content. The first task dialog plays a type 1 ad; a
 * rewarded close opens the second task dialog. Its type 2 ad, once rewarded, stores a preference
 * flag and shows an unlock dialog that hands off to the listener. Closing the second dialog leads
 * to a give-up dialog offering the same type 2 ad. rewardEarned links the ad callbacks: set when
 * an ad shows, cleared when a rewarded ad closes. alternateFlow picks which analytics event ids
 * are sent at several steps.
 */
public class StatsTracker {

    public Activity activity;
    public AnyLayer loadingDialog;
    /**
     * Set by onShowRewardVideo and read by onCloseRewardVideo; an ad that closes without having
     * shown earns nothing.
     */
    public boolean rewardEarned;
    /**
     * Kept so dismissTaskDialogs can close it from outside the flow.
     */
    public AnyLayer firstTaskDialog;
    public AnyLayer secondTaskDialog;
    public boolean alternateFlow;
    /**
     * Read by showUnlockDialog. A null value makes its switch throw a NullPointerException, so
     * setTaskType must be called before a type 2 or 4 ad closes with a reward.
     */
    public String taskType;
    /**
     * One-based index into levelNames: level 3 shows levelNames[2], while 0 or a value above the
     * array length throws when the unlock dialog binds.
     */
    public int level;
    public TaskListener listener;
    public String[] levelNames;

    public StatsTracker(Activity activity, TaskListener listener) {
        this.activity = activity;
        this.listener = listener;
        levelNames = activity.getResources().getStringArray(R.array.level_res);
    }

    public void setAlternateFlow(boolean alternateFlow) {
        this.alternateFlow = alternateFlow;
    }

    public void setTaskType(String taskType, int level) {
        this.taskType = taskType;
        this.level = level;
    }

    public void showFirstTaskDialog(String taskType) {

        AnyLayer builder = AnyLayer.with(activity);
        builder.contentView(R.layout.dialog_first_task);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        // onClick, unlike onClickToDismiss, leaves the dialog open; it is closed in
        // onCloseRewardVideo only after a rewarded close, so a failed ad leaves the user able to
        // retry.
        builder.onClick(R.id.tvDoFirstTask, (h, v) -> {
            trackEvent(alternateFlow ? "1.0.0_function18" : "1.0.0_function10");
            showRewardAd(h, 1);
        });
        builder.onClick(R.id.tvUpdateVip, (h, v) -> {
            trackEvent(alternateFlow ? "1.0.0_function21" : "1.0.0_function13");
            // The dialog stays open underneath the upgrade screen.
            ProVipActivity.start(activity, "1.0.0_paid5");
        });
        builder.onClickToDismiss(R.id.ivDismiss, (h, v) -> {
            trackEvent("click_close_task_dialog");
        });
        firstTaskDialog = builder;
        builder.show();
    }

    public final void showSecondTaskDialog() {
        AnyLayer builder = AnyLayer.with(activity);
        builder.contentView(R.layout.dialog_second_task);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        builder.onClickToDismiss(R.id.ivDismiss, (h, v) -> {
            // The give-up dialog follows 500 ms after this one closes. The Handler binds to the
            // looper of the thread handling the click.
            new Handler().postDelayed(this::showGiveUpDialog, 500);
        });
        builder.onClick(R.id.tvDoSecondTask, (h, v) -> {
            trackEvent(alternateFlow ? "1.0.0_function19" : "1.0.0_function11");
            showRewardAd(h, 2);
        });
        builder.onClick(R.id.tvUpdateVip, (h, v) -> {
            trackEvent(alternateFlow ? "1.0.0_function21" : "1.0.0_function13");
            ProVipActivity.start(activity, "1.0.0_paid5");
        });
        secondTaskDialog = builder;
        builder.show();
    }

    public final void showGiveUpDialog() {
        AnyLayer builder = AnyLayer.with(activity);
        builder.contentView(R.layout.dialog_task_give_up);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        builder.bindData(helper -> {
            TextView tvGiveUp = (TextView) helper.getView(R.id.tvGiveUp);
            tvGiveUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvGiveUp.getPaint().setAntiAlias(true);
        });
        // Always sends the non-alternate event id, whatever alternateFlow is. The layer passed on
        // is this give-up dialog, so a rewarded close dismisses it.
        builder.onClick(R.id.tvDoSecondTask, (h, v) -> {
            trackEvent("1.0.0_function11");
            showRewardAd(h, 2);
        });
        builder.onClickToDismiss(R.id.tvGiveUp, (h, v) -> {
            trackEvent("click_give_up");
        });
        builder.show();
    }

    // type 1 leads to the second task, types 2 and 4 unlock the task.
    public final void showRewardAd(final AnyLayer dialog, final int type) {
        // The loading layer is replaced in loadingDialog on each call; every ad callback except
        // onGetReward dismisses it after 200 ms.
        showLoadingDialog();
        BFYAdMethod.showTaskRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), 2, new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                new Handler().postDelayed(() -> dismissLoading(), 200);
                rewardEarned = true;
                // Only types 1 and 2 send an ad-shown event; type 4 shows with no event.
                switch (type) {
                    case 1:
                        trackEvent(alternateFlow ? "1.0.0_ad4" : "1.0.0_ad1");
                        break;
                    case 2:
                        trackEvent(alternateFlow ? "1.0.0_ad5" : "1.0.0_ad2");
                        break;
                }
            }

            @Override
            public void onCloseRewardVideo(boolean isValid) {
                new Handler().postDelayed(() -> dismissLoading(), 200);
                if (!rewardEarned) {
                    // The calling dialog stays open so the task can be tried again.
                    ToastUtils.showShort(R.string.toast_ad_error);
                } else {
                    // Cleared once read, so the next ad has to show again to earn its reward.
                    rewardEarned = false;
                    // The calling dialog closes first, and the next dialog follows 500 ms later.
                    dialog.dismiss();
                    switch (type) {
                        case 1:
                            new Handler().postDelayed(() -> showSecondTaskDialog(), 500);
                            trackEvent(alternateFlow ? "1.0.0_function21" : "1.0.0_function20");
                            break;
                        case 2:
                        case 4:
                            // Persisted in the default SPUtils store, so the unlock survives
                            // restarts of the screen.
                            SPUtils.getInstance().put("isWatchTaskAd", true);
                            new Handler().postDelayed(() -> showUnlockDialog(), 500);
                            trackEvent(alternateFlow ? "1.0.0_function22" : "1.0.0_function12");
                            break;
                    }
                }
            }

            @Override
            public void onErrorRewardVideo(boolean isRetry, String msg, int code, boolean isAd) {
                new Handler().postDelayed(() -> dismissLoading(), 200);
                // Only errors flagged isRetry are recorded; others just close the loading layer.
                // msg must be non-null, since equals is called on it; a msg of "tt" selects the
                // first key and any other value the second.
                if (!isRetry) return;
                Map<String, Object> data = new HashMap<>();
                data.put(msg.equals("tt") ? "chuanshanjia" : "youlianghui", String.valueOf(code));
                MobclickAgent.onEventObject(activity, "ad_error", data);
            }

            @Override
            public void onGetReward(boolean isEffective, int rewardCount, String rewardName, int code, String msg) {

            }
        });
    }

    public final void showUnlockDialog() {

        if (listener != null) {
            // Called before the dialog is built, so the listener acts before the unlock dialog
            // appears.
            listener.onBeforeUnlock();
        }

        AnyLayer builder = AnyLayer.with(activity);
        builder.contentView(R.layout.dialog_task_unlock);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        builder.bindData(h -> {
            ImageView ivType = (ImageView) h.getView(R.id.ivType);
            TextView tvTaskType = (TextView) h.getView(R.id.tvUnlockType);
            // A task type outside these six cases leaves the icon and text as the layout defines
            // them.
            switch (taskType) {
                case "Latter":
                    ivType.setImageResource(R.mipmap.ic_group_latter);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.recognize_latter), levelNames[level - 1]));
                    break;
                case "Number":
                    ivType.setImageResource(R.mipmap.ic_group_number);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.recognize_number), levelNames[level - 1]));
                    break;
                case "TurnOver":
                    ivType.setImageResource(R.mipmap.ic_group_turn_over);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.turn_over), levelNames[level - 1]));
                    break;
                case "Sudoku":
                    ivType.setImageResource(R.mipmap.ic_group_sudoku);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.play_sudoku), levelNames[level - 1]));
                    break;
                case "Bumper":
                    ivType.setImageResource(R.mipmap.ic_group_bumper);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.bumper_music), levelNames[level - 1]));
                    break;
                case "Different":
                    ivType.setImageResource(R.mipmap.ic_group_different);
                    tvTaskType.setText(String.format("%s-%s", activity.getString(R.string.find_different), levelNames[level - 1]));
                    break;
            }
        });
        // Closes without notifying the listener.
        builder.onClickToDismiss(R.id.ivDismiss);
        builder.onClick(R.id.tvStartDetect, (h, v) -> {
            trackEvent("click_unlock_battery_detect");
            if (listener != null) {
                // The listener runs before the dialog is dismissed.
                listener.onDetectStart();
            }
            h.dismiss();
        });
        builder.show();
    }

    public void trackEvent(String id) {
        if (id == null) return;
        // A null id is ignored; the id is sent both as the event id and as its label.
        MobclickAgent.onEvent(activity, id, id);
    }

    public void showLoadingDialog() {
        AnyLayer builder = AnyLayer.with(activity);
        builder.contentView(R.layout.dialog_loading);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(activity.getResources().getColor(R.color.bg_90000));
        builder.bindData(h -> {
            ImageView ivLoading = (ImageView) h.getView(R.id.ivLoading);
            // Spins the icon around its own center, one full turn per 1000 ms at constant speed,
            // repeating until the layer goes away.
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            ivLoading.startAnimation(animation);
        });
        loadingDialog = builder;
        builder.show();
    }

    public void dismissTaskDialogs() {
        // The isShow checks let this be called at any time; the give-up dialog is not stored, so
        // it is not closed here.
        if (firstTaskDialog != null && firstTaskDialog.isShow()) {
            firstTaskDialog.dismiss();
        }
        if (secondTaskDialog != null && secondTaskDialog.isShow()) {
            secondTaskDialog.dismiss();
        }
    }

    public void dismissLoading() {
        // Before the first showLoadingDialog this is null and nothing happens; otherwise only the
        // latest loading layer is dismissed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * onBeforeUnlock fires just before the unlock dialog is shown, and onDetectStart fires when
     * its start button is tapped.
     */
    public interface TaskListener {

        void onDetectStart();

        void onBeforeUnlock();
    }
}
