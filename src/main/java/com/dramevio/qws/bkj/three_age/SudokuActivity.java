/*
 * Runs one level of a drag-and-drop puzzle. The level's SudokuResult is loaded from Realm by the
 * "currentLevel" extra, its data fills a SudokuAdapter grid, and its first three options are shown
 * as draggable images. CustomSudokuDragLayout reports drag start, drop correctness and finish
 * through SudokuDragCallback. Finishing marks the level passed, posts an UpdateLevelEvent on
 * EventBus and then offers the next level or an all-passed dialog. A Pro level shown to a non-VIP
 * user opens a lock dialog; a reward ad, StatsTracker's onDetectStart callback and a successful
 * VIP result on request 102 each lead back to refreshBoard.
 */
package com.dramevio.qws.bkj.three_age;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dramevio.qws.bkj.BaseActivity;
import com.dramevio.qws.bkj.ProVipActivity;
import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.adapter.SudokuAdapter;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;
import com.dramevio.qws.bkj.bean.SudokuResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;
import com.dramevio.qws.bkj.view.CustomSudokuDragLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import app.util.StatsTracker;
import app.util.GameUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

/**
 * Listens to two sources: StatsTracker.TaskListener for unlock events from the task helper, and
 * SudokuDragCallback for the drag layout's gesture results.
 */
public class SudokuActivity extends BaseActivity implements StatsTracker.TaskListener, CustomSudokuDragLayout.SudokuDragCallback {

    @BindView(R.id.rvContent)

    public RecyclerView rvContent;

    @BindView(R.id.ivOptionTop)

    public ImageView ivOptionTop;

    @BindView(R.id.ivOptionBottomLeft)

    public ImageView ivOptionBottomLeft;

    @BindView(R.id.ivOptionBottomRight)

    public ImageView ivOptionBottomRight;

    @BindView(R.id.dragLayout)

    public CustomSudokuDragLayout dragLayout;

    @BindView(R.id.ivGuideHandTop)

    public ImageView ivGuideHandTop;

    @BindView(R.id.ivGuideHandLeft)

    public ImageView ivGuideHandLeft;

    @BindView(R.id.ivGuideHandRight)

    public ImageView ivGuideHandRight;

    @BindView(R.id.clContent)

    public ConstraintLayout clContent;

    /**
     * Level number from the intent, 0 if absent; the next-level button increments it, and
     * showPassLevelDialog uses it as a 1-based index into GameUtils.levelIcons.
     */
    public int currentLevel;

    /**
     * Group name from the "game_group" extra; passed to the task helper and matched against fixed
     * names to pick the all-passed icon.
     */
    public String gameGroup;

    /**
     * Opened with the sudoku config in initData and closed in onDestroy; every query and write
     * transaction in this class goes through it.
     */
    public Realm realm;

    /**
     * Record of the level on screen; loadOptions, showGuide and the drag callbacks read it, and
     * the next-level button replaces it with the following level's record.
     */
    public SudokuResult result;

    public StatsTracker gameHelper;

    /**
     * Holds the lock dialog so that onActivityResult can dismiss it after a purchase; it stays
     * null until showLockDialog runs.
     */
    public AnyLayer dialog;



    public SudokuAdapter adapter;

    /**
     * Set by loadOptions; indexes 0, 1 and 2 always pair with the top, bottom-left and
     * bottom-right option images in loadOptions, showGuide and onStartDrag.
     */
    public RealmList<DifferentOptionsBean> optionList;



    /**
     * Brings the screen in line with the current result: the adapter highlights the topic
     * position, loadOptions reloads the images and the drop target, and all three option images
     * are made visible.
     */
    public final void refreshBoard() {

        adapter.setSelectedPosition(result.realmGet$topic());

        loadOptions();

        ivOptionTop.setVisibility(View.VISIBLE);

        ivOptionBottomLeft.setVisibility(View.VISIBLE);

        ivOptionBottomRight.setVisibility(View.VISIBLE);

    }



    @OnClick(R.id.ivPageBack)

    public void onClick(View v) {

        // One handler serves the bound click, so the id is checked and only ivPageBack finishes
        // the screen.
        if (v.getId() == R.id.ivPageBack) {

            finish();

        }

    }



    /**
     * Loads the option images and sets the drop target. If the option list is empty, it returns
     * before touching the adapter, images or target, so whatever the previous level set stays on
     * screen.
     */
    public final void loadOptions() {

        optionList = result.realmGet$options();

        if (optionList.isEmpty()) {

            return;

        }



        adapter.setOptions(result.realmGet$data());



        // Each Glide load goes into a fixed slot: option 0 into the top image, option 1 into
        // bottom left and option 2 into bottom right.
        Glide.with(this).load(Objects.requireNonNull(optionList.get(0)).realmGet$img())

                .into(ivOptionTop);

        Glide.with(this).load(Objects.requireNonNull(optionList.get(1)).realmGet$img())

                .into(ivOptionBottomLeft);

        Glide.with(this).load(Objects.requireNonNull(optionList.get(2)).realmGet$img())

                .into(ivOptionBottomRight);

        // The topic is 1-based. For example, topic 4 gives index 3, so the fourth data item's code
        // becomes the target, which the drag layout compares with the code of the dragged option.
        int index = result.realmGet$topic() - 1;

        if (index < 0) {

            return;

        }

        dragLayout.setTargetCode(Objects.requireNonNull(result.realmGet$data().get(index)).realmGet$code());

    }



    /**
     * Shows the hint hand over the option whose code equals the target code. Once the
     * "isShowSudokuGuid" flag is stored by onStartDrag, all three hands are hidden on every later
     * launch.
     */
    public final void showGuide() {

        if (SPUtils.getInstance().getBoolean("isShowSudokuGuid", false)) {

            ivGuideHandTop.setVisibility(View.GONE);

            ivGuideHandLeft.setVisibility(View.GONE);

            ivGuideHandRight.setVisibility(View.GONE);



            return;

        }

        // This is posted so it runs after layout, when getLeft and getRight hold measured values.
        // Like loadOptions, it shows no target for a topic of 0 or less.
        clContent.post(() -> {

            // 计算动画

            if (result.realmGet$topic() < 1) {

                return;

            }

            int targetCode = Objects.requireNonNull(result.realmGet$data().get(result.realmGet$topic() - 1)).realmGet$code();

            // The branches are tried in slot order, and at most one hand becomes visible; if the
            // target matches none of the three codes, no hand appears.
            if (targetCode == Objects.requireNonNull(optionList.get(0)).realmGet$code()) {

                ivGuideHandTop.setVisibility(View.VISIBLE);

                ivGuideHandTop.post(() -> {

                    // Division binds before subtraction, so this is the hand's left edge minus
                    // half the container's right edge. For example, left 600 and right 1080 give
                    // 600 - 540 = 60, and the negated value, -60, is the offset passed to
                    // startTranslateLoop. The inner post waits until the newly visible hand has
                    // been laid out.
                    int distance = ivGuideHandTop.getLeft() - clContent.getRight() / 2;

                    GameUtils.startTranslateLoop(ivGuideHandTop, 0, -distance, 0, 0);

                });

            } else if (targetCode == Objects.requireNonNull(optionList.get(1)).realmGet$code()) {

                ivGuideHandLeft.setVisibility(View.VISIBLE);

                ivGuideHandLeft.post(() -> {

                    int distance = ivGuideHandLeft.getLeft() - clContent.getRight() / 2;

                    GameUtils.startTranslateLoop(ivGuideHandLeft, 0, -distance, 0, 0);

                });

            } else if (targetCode == Objects.requireNonNull(optionList.get(2)).realmGet$code()) {

                ivGuideHandRight.setVisibility(View.VISIBLE);

                ivGuideHandRight.post(() -> {

                    int distance = ivGuideHandRight.getLeft() - clContent.getRight() / 2;

                    GameUtils.startTranslateLoop(ivGuideHandRight, 0, -distance, 0, 0);

                });

            }

        });

    }



    /**
     * Lock screen for a Pro level. Touching outside or pressing back does nothing; only ivDismiss
     * closes it, and that also finishes the activity. It is kept in `dialog` so a purchase result
     * can close it.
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

            // The group and current level are handed to the helper before its task dialog opens,
            // so the task applies to this level.
            gameHelper.setTaskType(gameGroup, currentLevel);

            gameHelper.showFirstTaskDialog("click_buy_sudoku_level");

            d.dismiss();

        }, R.id.tvDoWork);

        // The layer itself is passed to the ad flow, so the ad code can close it.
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
     * Posts the level as unlocked with its current hasPass state, then clears isPro inside a Realm
     * write transaction, because managed Realm objects can only be changed in one; later isPro
     * checks then let the level open without VIP.
     */
    @Override

    public void onBeforeUnlock() {

        EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, result.realmGet$hasPass(), false));

        realm.executeTransaction(bgRealm -> result.realmSet$isPro(false));

    }



    /**
     * Task helper callback; redraws the board for the current result.
     */
    @Override

    public void onDetectStart() {

        refreshBoard();

    }



    /**
     * Only RESULT_OK with request code 102 is handled. It closes the lock dialog and any task
     * dialogs, then shows the VIP dialog after 300 ms with refreshBoard as its callback.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {

            return;

        }



        switch (requestCode) {

            case 102: {

                if (dialog != null && dialog.isShow()) {

                    dialog.dismiss();

                }

                if (gameHelper != null) {

                    gameHelper.dismissTaskDialogs();

                }

                new Handler().postDelayed(() -> {

                    GameUtils.showVipDialog(this, this::refreshBoard);

                }, 300);

                break;

            }

        }

    }



    /**
     * Tells the drag layout which option code is being dragged so the drop can be checked against
     * the target; a child that is none of the three images leaves the code unchanged. The hands
     * are hidden and removed from dragLayout for good, and the stored flag keeps showGuide from
     * showing them again.
     */
    @Override

    public void onStartDrag(View child) {

        if (child == ivOptionTop) {

            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(0)).realmGet$code());

        } else if (child == ivOptionBottomLeft){

            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(1)).realmGet$code());

        } else if (child == ivOptionBottomRight) {

            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(2)).realmGet$code());

        }



        ivGuideHandLeft.setVisibility(View.GONE);

        ivGuideHandTop.setVisibility(View.GONE);

        ivGuideHandRight.setVisibility(View.GONE);



        dragLayout.removeView(ivGuideHandLeft);

        dragLayout.removeView(ivGuideHandTop);

        dragLayout.removeView(ivGuideHandRight);



        SPUtils.getInstance().put("isShowSudokuGuid", true);

    }



    @Override

    public void onDropResult(boolean isCorrect) {

        // A correct drop plays correct.mp3; a wrong drop plays error.wav and vibrates for 100 ms.
        playEffect(isCorrect ? "correct.mp3" : "error.wav");

        if (!isCorrect) {

            VibrateUtils.vibrate(100L);

        }

    }



    @Override

    public void onFinishDrag(View targetView) {

        // The adapter is switched to its correct display before completion logic and dialogs run;
        // try-again and next-level turn it off again.
        adapter.setShowCorrect(true);



        onLevelComplete();

    }



    @Override

    public void onResume() {

        // bgmPlayer is set up by playBgm in initData; music resumes when the screen returns and is
        // paused in onStop.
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

        // Pairs with Realm.getInstance in initData. The instance is opened before the level query,
        // so it is open even when initData finishes early.
        realm.close();

    }



    @Override

    public int getLayoutId() {

        return R.layout.activity_sudoku;

    }



    /**
     * Steps run in this order: read extras, create the tracker, open Realm, then query the level.
     * A missing record finishes the screen before the adapter or options exist.
     */
    @Override

    public void initData(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);



        currentLevel = getIntent().getIntExtra("currentLevel", 0);

        gameGroup = getIntent().getStringExtra("game_group");



        gameHelper = new StatsTracker(this, this);



        realm = Realm.getInstance(GameUtils.buildSudokuConfig());



        result = realm.where(SudokuResult.class).equalTo("level", currentLevel).findFirst();

        if (result == null) {

            finish();

            return;

        }



        adapter = new SudokuAdapter(this, result.realmGet$data());

        // The topic is set before the adapter is attached, so the first bind already shows it.
        adapter.setSelectedPosition(result.realmGet$topic());

        rvContent.setAdapter(adapter);



        // Must come after the adapter is created because loadOptions calls adapter.setOptions, and
        // before showGuide, which reads optionList.
        loadOptions();



        dragLayout.setDragCallback(this);



        playBgm("sudoku_different.mp3");



        showGuide();

    }



    /**
     * After the base class handles the reward, the board is redrawn for the current result.
     */
    @Override

    public void onRewardEarned() {

        super.onRewardEarned();

        refreshBoard();

    }



    /**
     * Only the first pass of a level writes hasPass and posts the event, which carries the level's
     * isPro flag; replays skip both. The query then looks for any unpassed level in the whole
     * table. For example, if level 3 was just passed and level 5 is still open, remainResult is
     * non-null and the pass-level dialog appears. The choice is made now, but the dialog shows
     * after 800 ms.
     */
    public final void onLevelComplete() {



        // Save current level last passed

        boolean hasPass = result.realmGet$hasPass();

        if (!hasPass) {

            markPassed();



            EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, true, result.realmGet$isPro()));

        }



        SudokuResult remainResult = realm.where(SudokuResult.class).equalTo("hasPass", false).findFirst();



        new Handler().postDelayed(() -> {

            if (remainResult == null) {

                showPassAllDialog();

            } else {

                showPassLevelDialog();

            }

        }, 800);

    }



    /**
     * Level-complete dialog. Level 1 uses levelIcons[0].
     */
    public final void showPassLevelDialog() {

        playEffect("pass_level.wav");



        AnyLayer layer = AnyLayer.with(this);

        layer.contentView(R.layout.dialog_pass_level);

        layer.cancelableOnTouchOutside(false);

        layer.cancelableOnClickKeyBack(false);

        layer.backgroundColorRes(R.color.bg_90000);

        layer.bindData(h -> {

            ImageView ivLevel = (ImageView) h.getView(R.id.ivLevel);

            ivLevel.setImageResource(GameUtils.levelIcons[currentLevel - 1]);

        });

        // Next level: currentLevel is incremented before the lookup. A missing record finishes the
        // screen. A Pro level for a non-VIP user opens the lock dialog with result already
        // switched, so a later refreshBoard draws the new level.
        layer.onClick((d, v) -> {

            d.dismiss();

            adapter.setShowCorrect(false);

            currentLevel++;

            result = realm.where(SudokuResult.class).equalTo("level", currentLevel).findFirst();

            if (result == null) {

                finish();

                return;

            }

            if (!GameUtils.isVip() && result.realmGet$isPro()) {

                showLockDialog();

                return;

            }

            refreshBoard();

        }, R.id.tvNextLevel);

        // Try again keeps the same result: options and target are reloaded, the correct display is
        // cleared and the three images are shown again.
        layer.onClick((d, v) -> {

            loadOptions();

            adapter.setShowCorrect(false);

            ivOptionTop.setVisibility(View.VISIBLE);

            ivOptionBottomLeft.setVisibility(View.VISIBLE);

            ivOptionBottomRight.setVisibility(View.VISIBLE);

            d.dismiss();

        }, R.id.tvTryAgain);

        layer.onClick((d, v) -> {

            d.dismiss();

            finish();

        }, R.id.ivDismiss);

        layer.show();

    }



    /**
     * All levels passed. The group name picks groupIcons index 0 to 5; a name outside the six
     * cases leaves the layout's own image.
     */
    public final void showPassAllDialog() {

        playEffect("pass_level.wav");



        AnyLayer layer = AnyLayer.with(this);

        layer.contentView(R.layout.dialog_pass_all_level);

        layer.cancelableOnTouchOutside(false);

        layer.cancelableOnClickKeyBack(false);

        layer.backgroundColorRes(R.color.bg_90000);

        layer.bindData(h -> {

            ImageView ivType = (ImageView) h.getView(R.id.ivType);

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

        layer.onClick((d, v) -> {

            d.dismiss();

            finish();

        }, R.id.ivDismiss);

        layer.show();

    }



    /**
     * Sets hasPass on the current result inside a Realm write transaction; onLevelComplete relies
     * on this before its unpassed-level query.
     */
    public final void markPassed() {

        realm.executeTransaction(bgRealm -> result.realmSet$hasPass(true));

    }



}
