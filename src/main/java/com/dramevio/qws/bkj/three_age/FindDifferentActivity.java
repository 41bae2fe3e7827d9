/*
 * Runs one level of a spot-the-difference quiz: the level's question list is loaded from a Realm
 * store by level number, and each question's options are handed to FindDifferentAdapter for
 * display. Option clicks come back through onOptionClick, which checks the pick against the
 * current question's answer and advances currentIndex and the progress label. On the last question
 * it marks the level passed in Realm and posts an UpdateLevelEvent. A pass dialog then offers the
 * next level, a retry or exit, and a next level flagged pro for a non-VIP user opens a lock dialog
 * whose unlock paths call resetLevel. The Realm instance opened in initData is shared by every
 * query and write here and is closed in onDestroy.
 */
package com.dramevio.qws.bkj.three_age;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dramevio.qws.bkj.BaseActivity;
import com.dramevio.qws.bkj.ProVipActivity;
import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.adapter.FindDifferentAdapter;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;

import app.decor.GridSpacingWithEdge;
import io.realm.Realm;
import app.util.GameUtils;
import app.util.StatsTracker;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.VibrateUtils;

import io.realm.RealmQuery;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class FindDifferentActivity extends BaseActivity implements FindDifferentAdapter.OptionClickListener, StatsTracker.TaskListener {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvIndicator)
    public TextView tvIndicator;

    public Realm realm;
    public DifferentResult result;
    public int currentIndex;
    public FindDifferentAdapter adapter;

    public AnyLayer dialog;
    public StatsTracker tracker;
    public int level;
    public String gameGroup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_different;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Defaults to 0 when the extra is missing; showPassLevelDialog indexes levelIcons with
        // level - 1, so callers are expected to pass levels starting from 1.
        level = getIntent().getIntExtra("currentLevel", 0);
        gameGroup = getIntent().getStringExtra("game_group");

        tracker = new StatsTracker(this, this);

        realm = Realm.getInstance(GameUtils.buildFindDifferentConfig());
        RealmQuery<DifferentResult> query = realm.where(DifferentResult.class);
        query.equalTo("level", level);
        result = query.findFirst();
        // With no stored row for this level the screen closes before any label or adapter is set
        // up.
        if (result == null) {
            finish();
            return;
        }

        // The label shows answered count over total, so it starts at 0/N, for example 0/5 for a
        // five-question level.
        tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));

        rvContent.addItemDecoration(new GridSpacingWithEdge(4, SizeUtils.dp2px(21.0F), false));

        // Opening on question 0 requires the level to hold at least one question.
        adapter = new FindDifferentAdapter(this, result.realmGet$data().get(currentIndex).realmGet$options(), this);
        adapter.setGuideCode(result.realmGet$data().get(currentIndex).realmGet$answer());
        rvContent.setAdapter(adapter);

        playBgm("sudoku_different.mp3");
    }

    // 重置当前关卡
    public final void resetLevel() {
        // Rewinds to the first question of whatever result currently holds, so after level++ in
        // the pass dialog this starts the new level; marked answers are cleared before the new
        // options are set.
        currentIndex = 0;
        tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
        adapter.clearAnswers();
        adapter.setOptions(result.realmGet$data().get(currentIndex).realmGet$options());
    }

    // 显示全部关卡通关对话框
    public final void showPassAllDialog() {
        playEffect("pass_level.wav");
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_pass_all_level);
        builder.cancelableOnClickKeyBack(false);
        builder.cancelableOnTouchOutside(false);
        builder.backgroundColorRes(R.color.bg_90000);
        builder.bindData(dialog -> {
            ImageView ivType = (ImageView) dialog.getView(R.id.ivType);

            switch (gameGroup) {
                case "Latter":
                    ivType.setImageResource(GameUtils.groupIcons[0]);
                    break;
                case "Number":
                    ivType.setImageResource(GameUtils.groupIcons[1]);
                    break;
                case "TurnOver":
                    ivType.setImageResource(GameUtils.groupIcons[2]);
                    break;
                case "Sudoku":
                    ivType.setImageResource(GameUtils.groupIcons[3]);
                    break;
                case "Bumper":
                    ivType.setImageResource(GameUtils.groupIcons[4]);
                    break;
                case "Different":
                    ivType.setImageResource(GameUtils.groupIcons[5]);
                    break;
            }
        });
        // Closing this dialog leaves the screen, since no unpassed level remains.
        builder.onClick((dialog, view) -> {
            dialog.dismiss();
            finish();
        }, R.id.ivDismiss);
        builder.show();
    }

    // 显示当前关卡通关对话框
    public final void showPassLevelDialog() {
        playEffect("pass_level.wav");
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_pass_level);
        builder.cancelableOnClickKeyBack(false);
        builder.cancelableOnTouchOutside(false);
        builder.backgroundColorRes(R.color.bg_90000);
        // levelIcons is zero-based while levels start at 1, so level 3 shows levelIcons[2].
        builder.bindData(dialog -> {
            ((ImageView) dialog.getView(R.id.ivLevel)).setImageResource(GameUtils.levelIcons[level - 1]);
        });
        // 进入下一关
        builder.onClick((dialog, view) -> {
            dialog.dismiss();
            // Level numbers are treated as consecutive: the next level is fetched as level + 1,
            // and a missing row ends the screen.
            level++;
            result = realm.where(DifferentResult.class).equalTo("level", level).findFirst();
            if (result == null) {
                finish();
                return;
            }
            // 考虑VIP
            if (!GameUtils.isVip() && result.realmGet$isPro()) {
                // level and result already point at the locked level here, so any unlock path that
                // later calls resetLevel starts that level.
                showLockDialog();
                return;
            }
            resetLevel();
        }, R.id.tvNextLevel);
        // 再试一次
        builder.onClick((dialog, view) -> {
            // Same steps as resetLevel in a different order, keeping the level just passed so it
            // can be replayed.
            currentIndex = 0;
            adapter.clearAnswers();
            adapter.setOptions(result.realmGet$data().get(currentIndex).realmGet$options());
            tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
            dialog.dismiss();
        }, R.id.tvTryAgain);
        builder.onClick((dialog, view) -> {
            dialog.dismiss();
            finish();
        }, R.id.ivDismiss);
        builder.show();
    }

    // 显示每关的锁定界面
    public final void showLockDialog() {
        logEvent("1.0.0_function8");
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_lock_level);
        builder.cancelableOnClickKeyBack(false);
        builder.cancelableOnTouchOutside(false);
        builder.backgroundColorRes(R.color.bg_90000);
        builder.bindData(dialog -> {
            TextView tvUpdateVip = (TextView) dialog.getView(R.id.tvUpdateVip);
            tvUpdateVip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvUpdateVip.getPaint().setAntiAlias(true);
        });

        // 购买
        builder.onClick((dialog, view) -> {
            logEvent("1.0.0_function9");
            tracker.setTaskType(gameGroup, level);
            tracker.showFirstTaskDialog("click_buy_different_level");
            dialog.dismiss();
        }, R.id.tvDoWork);
        // 观看广告
        builder.onClick((dialog, view) -> {
            // The lock dialog stays open; a granted reward arrives through onRewardEarned, which
            // resets into the current level.
            showRewardVideoAd(dialog);
        }, R.id.lnWatchAd);
        builder.onClick(R.id.tvUpdateVip, (dialog, view) -> {
            logEvent("1.0.0_function15");
            ProVipActivity.start(this, "1.0.0_paid7");
        });
        // Dismissing the lock leaves the screen, since the locked level cannot be played.
        builder.onClickToDismiss(R.id.ivDismiss, (d, view) -> finish());
        // Kept in the dialog field so onActivityResult can close it when request 102 returns
        // RESULT_OK.
        dialog = builder;
        builder.show();
    }

    @Override
    public void onRewardEarned() {
        super.onRewardEarned();
        // Runs after the base class's own reward handling and replays the current level, which is
        // the one the lock dialog was shown for.
        resetLevel();
    }

    // 改变通关状态
    public final void markLevelPassed() {
        // The write goes through a transaction on the managed result object, so the later hasPass
        // query in onOptionClick sees this level as passed.
        realm.executeTransaction(realm -> result.realmSet$hasPass(true));
    }

    @Override
    public void onOptionClick(int code, int position) {
        // Ignores clicks once every question is answered, including taps during the one-second
        // delay before the pass dialog.
        if (currentIndex >= result.realmGet$data().size())
            return;
        // 验证答案
        if (code != result.realmGet$data().get(currentIndex).realmGet$answer()) {
            // A wrong pick stays on the same question: the option shows state 2 for 1500 ms and
            // then returns to 0.
            playEffect("error.mp3");
            VibrateUtils.vibrate(100L);
            adapter.setAnswerState(position, 2);
            new Handler().postDelayed(() ->
                    adapter.setAnswerState(position, 0), 1500);
            return;
        }

        playEffect("correct.mp3");
        adapter.setAnswerState(position, 1);
        // currentIndex counts correct answers, so after the last one it equals the list size and
        // no longer indexes a question.
        currentIndex++;
        tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
        if (currentIndex >= result.realmGet$data().size()) {
            // The level is written and the event posted only on the first pass, so replaying a
            // passed level repeats neither.
            if (!result.realmGet$hasPass()) {
                markLevelPassed();
                EventBus.getDefault().post(new UpdateLevelEvent(level, true, true, result.realmGet$isPro()));
            }
            //all questions are passed
            new Handler().postDelayed(() -> {
                // The query covers every level in the store: any unpassed row selects the
                // per-level dialog, and none left means all levels are done.
                DifferentResult remainResult =
                        realm.where(DifferentResult.class)
                                .equalTo("hasPass", false)
                                .findFirst();
                if (remainResult == null) {
                    showPassAllDialog();
                } else {
                    showPassLevelDialog();
                }
            }, 1000);
            return;
        }
        // The correct pick stays in state 1 for 1200 ms before the grid is reset and refilled with
        // the next question's options.
        new Handler().postDelayed(() -> {
            adapter.setAnswerState(position, 0);
            adapter.setOptions(result.realmGet$data().get(currentIndex).realmGet$options());
        }, 1200);
    }

    @Override
    public void onDetectStart() {
        resetLevel();
    }

    @Override
    public void onBeforeUnlock() {
        // 解锁关卡
        EventBus.getDefault().post(new UpdateLevelEvent(level, true, result.realmGet$hasPass(), false));
        // The event reports the level as unlocked with its current pass state, then the stored pro
        // flag is cleared so later visits skip the lock.
        realm.executeTransaction(r -> result.realmSet$isPro(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled or failed ones leave the dialogs as they
        // are.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 102:
                // 关闭对话框
                if (dialog != null && dialog.isShow()) {
                    dialog.dismiss();
                }
                if (tracker != null)
                    tracker.dismissTaskDialogs();
                // Both dialogs are closed first, then the VIP dialog opens after 300 ms and resets
                // the level through its callback.
                new Handler().postDelayed(() -> {
                    GameUtils.showVipDialog(this, this::resetLevel);
                }, 300);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 还原bgm
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 暂停bgm
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in initData; result and any other objects read from it should
        // not be used after this.
        realm.close();
    }
}
