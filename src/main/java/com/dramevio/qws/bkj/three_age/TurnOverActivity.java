/*
 * Runs one level of a card-flipping memory game. The level's TurnOverResult comes from its own
 * Realm config, and its data fills a three-column TurnOverAdapter grid. Cards stay face up for a
 * while, then are turned down, and the adapter reports the first flip, each pair check and round
 * completion through its Callback. Completion marks the level passed, posts an UpdateLevelEvent
 * and shows a dialog at once. Locked levels use the same dialog, task, reward-ad and VIP paths as
 * the sudoku screen, and these lead to startRound.
 */
package com.dramevio.qws.bkj.three_age;

import android.app.Activity;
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
import com.dramevio.qws.bkj.adapter.TurnOverAdapter;
import com.dramevio.qws.bkj.bean.TurnOverResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.VibrateUtils;
import app.decor.GridSpacing;
import app.util.StatsTracker;
import app.util.GameUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class TurnOverActivity extends BaseActivity implements StatsTracker.TaskListener, TurnOverAdapter.Callback {

    @BindView(R.id.rvContent)

    public RecyclerView rvContent;

    public int currentLevel;

    /**
     * Group name from the "game_group" extra; used for the task helper and to pick the all-passed
     * icon.
     */
    public String groupName;

    public Realm realm;

    public TurnOverResult result;

    /**
     * Created only inside the post in initData, after layout, so it stays null until that runnable
     * runs.
     */
    public TurnOverAdapter adapter;

    public StatsTracker gameHelper;

    public AnyLayer dialog;



    /**
     * Bound only to ivPageBack, so no id check is needed.
     */
    @OnClick(R.id.ivPageBack)

    public void onClick() {

        finish();

    }



    @Override

    public void onResume() {

        super.onResume();

        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {

            bgmPlayer.start();

        }

    }



    @Override

    public void onStop() {

        super.onStop();

        if (bgmPlayer != null && bgmPlayer.isPlaying()) {

            bgmPlayer.pause();

        }

    }



    @Override

    public void onDestroy() {

        super.onDestroy();

        // Pairs with Realm.getInstance in initData; the instance is opened before the level query,
        // so it is open even when initData finishes early.
        realm.close();

    }



    @Override

    public int getLayoutId() {

        return R.layout.activity_turn_over;

    }



    @Override

    public void initData(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);



        currentLevel = getIntent().getIntExtra("currentLevel", 0);

        groupName = getIntent().getStringExtra("game_group");



        gameHelper = new StatsTracker(this, this);



        realm = Realm.getInstance(GameUtils.buildTurnOverConfig());



        result = realm.where(TurnOverResult.class)

                .equalTo("level", currentLevel)

                .findFirst();

        // A missing level record finishes the screen before the grid or adapter are set up.
        if (result == null) {

            finish();

            return;

        }



        // The first value gives three columns, with the spacing values converted through SizeUtils.dp2px.
        rvContent.addItemDecoration(new GridSpacing(3, SizeUtils.dp2px(1.0F), SizeUtils.dp2px(20.0F)));



        // Adapter needs the measured list height, so it is created after layout

        rvContent.post(() -> {

            int height = rvContent.getHeight();



            // The measured height is passed to the adapter together with the level's cards and
            // this activity as its callback.
            adapter = new TurnOverAdapter(this, height, result.realmGet$data(), this);

            rvContent.setAdapter(adapter);



            // Cards stay face up for 3000 ms before turnAllFaceDown starts the challenge.
            rvContent.postDelayed(() -> {

                // 挑战翻牌

                playEffect("turn_over_card.mp3");

                // The guide is enabled before the cards turn face down, when the sound for the
                // challenge plays.
                adapter.setGuideEnabled(true);

                adapter.turnAllFaceDown();

            }, 3000);

        });



        playBgm("turn_over_bumper.mp3");

    }



    @Override

    public void onRewardEarned() {

        super.onRewardEarned();

        // After the base reward handling, the current level is dealt again.
        startRound();

    }



    @Override

    public void onDetectStart() {

        // Task helper callback; re-deals the current result.
        startRound();

    }



    @Override

    public void onRoundComplete() {

        // Only the first pass writes hasPass and posts the event with the level's isPro flag. Any
        // record still unpassed means the pass-level dialog; none left means the all-passed
        // dialog, shown at once with no delay.
        boolean hasPass = result.realmGet$hasPass();

        if (!hasPass) {

            markPassed();



            EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, true, result.realmGet$isPro()));

        }



        TurnOverResult remainResult = realm.where(TurnOverResult.class)

                .equalTo("hasPass", false)

                .findFirst();



        if (remainResult == null) {

            showPassAllDialog();

        } else {

            showPassLevelDialog();

        }

    }



    @Override

    public void onFirstCardFlipped() {

        playEffect("turn_over_card.mp3");

    }



    @Override

    public void onPairChecked(boolean isCorrect) {

        // A wrong pair vibrates for 100 ms and plays error.mp3; a correct pair plays correct.mp3.
        if (!isCorrect) {

            VibrateUtils.vibrate(100L);

        }

        playEffect(isCorrect ? "correct.mp3" : "error.mp3");

    }



    @Override

    public void onBeforeUnlock() {

        // Announces the unlock with the current hasPass value, then clears isPro in a write
        // transaction so the level opens without VIP afterwards.
        EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, result.realmGet$hasPass(), false));

        realm.executeTransaction(bgRealm -> result.realmSet$isPro(false));

    }



    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {

            return;

        }



        // Only request code 102 with RESULT_OK is handled: dialogs close, and after 300 ms the VIP
        // dialog is shown with startRound as its callback.
        switch (requestCode) {

            case 102: {

                if (dialog != null && dialog.isShow()) {

                    dialog.dismiss();

                }

                if (gameHelper != null) {

                    gameHelper.dismissTaskDialogs();

                }

                new Handler().postDelayed(() -> {

                    GameUtils.showVipDialog(this, this::startRound);

                }, 300);

                break;

            }

        }

    }



    public final void markPassed() {

        // Persists the pass on the current result inside a Realm transaction, before
        // onRoundComplete queries for unpassed levels.
        realm.executeTransaction(bgRealm -> result.realmSet$hasPass(true));

    }



    public final void showPassAllDialog() {

        playEffect("pass_level.wav");



        AnyLayer layer = AnyLayer.with(this);

        layer.contentView(R.layout.dialog_pass_all_level);

        layer.cancelableOnTouchOutside(false);

        layer.cancelableOnClickKeyBack(false);

        layer.backgroundColorRes(R.color.bg_90000);

        layer.bindData(h -> {

            ImageView ivType = (ImageView) h.getView(R.id.ivType);

            // Icon index 0 to 5 follows the six fixed group names; any other name leaves the
            // layout's default image.
            switch (groupName) {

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

        layer.onClick((d, v) -> {

            d.dismiss();

            finish();

        }, R.id.ivDismiss);

        layer.show();

    }



    public final void showPassLevelDialog() {

        playEffect("pass_level.wav");



        AnyLayer layer = AnyLayer.with(this);

        layer.contentView(R.layout.dialog_pass_level);

        layer.cancelableOnTouchOutside(false);

        layer.cancelableOnClickKeyBack(false);

        layer.backgroundColorRes(R.color.bg_90000);

        layer.bindData(h -> {

            ImageView ivLevel = (ImageView) h.getView(R.id.ivLevel);

            // Level 1 maps to levelIcons[0].
            ivLevel.setImageResource(GameUtils.levelIcons[currentLevel - 1]);

        });

        layer.onClick((d, v) -> {

            d.dismiss();

            // currentLevel and result move to the next level before the lock check, so unlocking
            // then calls startRound with the new level's data on the existing adapter.
            currentLevel++;

            result = realm.where(TurnOverResult.class).equalTo("level", currentLevel).findFirst();

            if (result == null) {

                finish();

                return;

            }

            if (!GameUtils.isVip() && result.realmGet$isPro()) {

                showLockDialog();

                return;

            }

            startRound();

        }, R.id.tvNextLevel);

        // Retrying reuses the current data. reset comes before the 3 s delayed turnAllFaceDown, which
        // matches the timing of startRound.
        layer.onClick((d, v) -> {

            adapter.reset();

            rvContent.postDelayed(() -> {

                adapter.turnAllFaceDown();

            }, 3000);

            d.dismiss();

        }, R.id.tvTryAgain);

        layer.onClick((d, v) -> {

            d.dismiss();

            finish();

        }, R.id.ivDismiss);

        layer.show();

    }



    /**
     * Non-cancelable lock dialog; ivDismiss closes it and finishes the screen, and `dialog` keeps
     * a reference for onActivityResult.
     */
    public final void showLockDialog() {

        logEvent("1.0.0_function8");

        AnyLayer layer = AnyLayer.with(this);

        layer.contentView(R.layout.dialog_lock_level);

        layer.cancelableOnTouchOutside(false);

        layer.cancelableOnClickKeyBack(false);

        layer.backgroundColorRes(R.color.bg_90000);

        layer.bindData(h -> {

            TextView tvUpdateVip = (TextView) h.getView(R.id.tvUpdateVip);

            tvUpdateVip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线

            tvUpdateVip.getPaint().setAntiAlias(true); // 抗锯齿

        });

        layer.onClick((d, v) -> {

            logEvent("1.0.0_function9");



            // The helper gets the group and level before its first task dialog opens.
            gameHelper.setTaskType(groupName, currentLevel);

            gameHelper.showFirstTaskDialog("click_buy_turn_over_level");

            d.dismiss();

        }, R.id.tvDoWork);

        layer.onClick((d, v) -> showRewardVideoAd(d), R.id.lnWatchAd);

        layer.onClick(R.id.tvUpdateVip, (d, v) -> {

            logEvent("1.0.0_function15");

            ProVipActivity.start(this, "1.0.0_paid7");

        });

        layer.onClickToDismiss(R.id.ivDismiss, (d, v) -> finish());

        dialog = layer;

        layer.show();

    }



    /**
     * Resets the adapter, loads the current result's cards, then turns them face down after 3000
     * ms. Each call posts its own delayed runnable, so two calls within 3 s queue two
     * turnAllFaceDown calls.
     */
    public final void startRound() {

        adapter.reset();

        adapter.setItems(result.realmGet$data());



        rvContent.postDelayed(() -> {

            adapter.turnAllFaceDown();

        }, 3000);

    }



}
