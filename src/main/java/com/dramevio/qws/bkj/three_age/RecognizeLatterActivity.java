/*
 * Runs one letter-recognition level: it loads the stored question set for the current level, shows
 * each question's topic text and five option images, and lets the child drag an option onto the
 * target inside CustomLatterDragLayout. initData loads the level record and calls showQuestion,
 * which tells the drag layout the correct answer code. onStartDrag reports which option code is
 * being dragged, onDropResult plays the right or wrong feedback, and onFinishDrag moves on through
 * nextQuestion. When questionIndex passes the last question, the level is marked passed and either
 * a pass dialog or an all-passed dialog appears. The fields questionIndex, optionList and result
 * are shared by every step, so showQuestion must run before any guide or drag logic reads
 * optionList.
 */
package com.dramevio.qws.bkj.three_age;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dramevio.qws.bkj.BaseActivity;
import com.dramevio.qws.bkj.ProVipActivity;
import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.bean.DifferentDataBean;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;
import com.dramevio.qws.bkj.view.CustomLatterDragLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;
import app.util.StatsTracker;
import app.util.GameUtils;
import app.util.VideoPlayer;

import io.realm.Realm;
import io.realm.RealmList;

import io.realm.RealmQuery;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

//识别字母
public class RecognizeLatterActivity extends BaseActivity implements StatsTracker.TaskListener, CustomLatterDragLayout.LatterDragCallback, MediaPlayer.OnPreparedListener {

    @BindView(R.id.tvLatterTopic)
    public TextView tvLatterTopic;
    @BindView(R.id.clOptionCenter)
    public ConstraintLayout clOptionCenter;
    @BindView(R.id.ivOptionCenter)
    public ImageView ivOptionCenter;
    @BindView(R.id.ivOptionTopLeft)
    public ImageView ivOptionTopLeft;
    @BindView(R.id.ivOptionBottomLeft)
    public ImageView ivOptionBottomLeft;
    @BindView(R.id.ivOptionTopRight)
    public ImageView ivOptionTopRight;
    @BindView(R.id.ivOptionBottomRight)
    public ImageView ivOptionBottomRight;
    @BindView(R.id.dragLayout)
    public CustomLatterDragLayout dragLayout;
    @BindView(R.id.clOptionTopLeft)
    public ConstraintLayout clOptionTopLeft;
    @BindView(R.id.clOptionBottomLeft)
    public ConstraintLayout clOptionBottomLeft;
    @BindView(R.id.clOptionTopRight)
    public ConstraintLayout clOptionTopRight;
    @BindView(R.id.clOptionBottomRight)
    public ConstraintLayout clOptionBottomRight;
    @BindView(R.id.ivGuideTopLeft)
    public ImageView ivGuideTopLeft;
    @BindView(R.id.ivGuideTopRight)
    public ImageView ivGuideTopRight;
    @BindView(R.id.ivGuideCenter)
    public ImageView ivGuideCenter;
    @BindView(R.id.ivGuideBottomLeft)
    public ImageView ivGuideBottomLeft;
    @BindView(R.id.ivGuideBottomRight)
    public ImageView ivGuideBottomRight;
    @BindView(R.id.clTopic)
    public ConstraintLayout clTopic;
    @BindView(R.id.ivBgFireworks)
    public ImageView ivBgFireworks;

    public Realm realm;
    /**
     * Position in result's question list; it starts at 0 and is set back to 0 by resetLevel and by
     * the try-again button.
     */
    public int questionIndex;
    /**
     * Level number read from the launch intent, defaulting to 0; the next-level button increments
     * it.
     */
    public int currentLevel;
    public VideoPlayer audioPlayer;
    public String gameGroup;
    public StatsTracker tracker;

    /**
     * The unlock dialog is kept in a field so onActivityResult can close it if it is still
     * showing.
     */
    public AnyLayer dialog;
    /**
     * Options of the current question, refreshed by showQuestion; indexes 0 to 4 map to the
     * top-left, top-right, center, bottom-left and bottom-right cards everywhere in this class.
     */
    public RealmList<DifferentOptionsBean> optionList;
    /**
     * Level record for currentLevel; it is replaced when the player moves on to the next level.
     */
    public DifferentResult result;

    /**
     * Reads currentLevel and game_group from the intent and loads the record whose level matches.
     * If no record matches, the activity finishes at once, so no later step sees a null result.
     * Example: a launch with currentLevel 3 and no level-3 record closes the page before any view
     * is filled.
     */
    @Override
    public void initData(Bundle bundle) {
        getSwipeBackLayout().setEnableGesture(false);
        currentLevel = getIntent().getIntExtra("currentLevel", 0);
        gameGroup = getIntent().getStringExtra("game_group");

        tracker = new StatsTracker(this, this);
        audioPlayer = new VideoPlayer(null, null, this);

        realm = Realm.getInstance(GameUtils.buildRecognizeLatterConfig());
        result = realm.where(DifferentResult.class).equalTo("level", currentLevel).findFirst();
        if (result == null) {
            finish();
            return;
        }
        // showQuestion must come before showGuide, because the guide reads optionList and
        // showQuestion is what fills it.
        showQuestion();
        dragLayout.setDragCallback(this);
        playBgm("number_latter.mp3");
        showGuide();
    }

    //重置
    public final void resetLevel() {
        questionIndex = 0;
        showQuestion();
        clOptionTopLeft.setVisibility(View.VISIBLE);
        clOptionTopRight.setVisibility(View.VISIBLE);
        clOptionCenter.setVisibility(View.VISIBLE);
        clOptionBottomLeft.setVisibility(View.VISIBLE);
        clOptionBottomRight.setVisibility(View.VISIBLE);
    }

    //下一题
    public final void nextQuestion() {
        // Example: with 4 questions, finishing index 3 makes questionIndex 4, which equals the
        // size, so the level-end branch runs instead of showQuestion.
        questionIndex++;
        if (questionIndex >= result.realmGet$data().size()) {
            // The record is marked and the event posted only on the first clear, so replaying a
            // level that is already passed sends no second event.
            if (!result.realmGet$hasPass()) {
                markLevelPassed();
                EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, true, result.realmGet$isPro()));
            }
            // If no record has hasPass false, every level has been cleared, and the all-passed
            // dialog is shown instead of the single-level one.
            RealmQuery<DifferentResult> query = realm.where(DifferentResult.class);
            query.equalTo("hasPass", false);
            DifferentResult result1 = query.findFirst();
            if (result1 == null) {
                showAllPassedDialog();
            } else {
                showPassDialog();
            }
            return;
        }
        showQuestion();
    }

    /**
     * Once isShowLatterGuid is stored as true, which happens on the first drag, all guide hands
     * stay hidden. Otherwise only the hand over the option whose code equals the answer is shown
     * and animated.
     */
    public final void showGuide() {
        if (SPUtils.getInstance().getBoolean("isShowLatterGuid", false)) {
            ivGuideTopLeft.setVisibility(View.GONE);
            ivGuideTopRight.setVisibility(View.GONE);
            ivGuideCenter.setVisibility(View.GONE);
            ivGuideBottomLeft.setVisibility(View.GONE);
            ivGuideBottomRight.setVisibility(View.GONE);
            return;
        }
        // Posted so that clTopic has been laid out before positions are read; before layout,
        // getLeft and getRight return 0.
        clTopic.post(() -> {
            int answer = Objects.requireNonNull(result.realmGet$data().get(questionIndex)).realmGet$answer();
            if (Objects.requireNonNull(optionList.get(0)).realmGet$code() == answer) {
                ivGuideTopLeft.setVisibility(View.VISIBLE);
                ivGuideTopLeft.post(() -> {
                    // Distance from the hand's left edge to half of clTopic's right edge;
                    // translating by its negative moves the hand toward the topic. Example: left
                    // 600 and right 1000 give a distance of 100 and a shift of -100.
                    int distanceX = (ivGuideTopLeft.getLeft() - clTopic.getRight() / 2);
                    GameUtils.startTranslateLoop(ivGuideTopLeft, 0, -distanceX, 0, 0);

                });
            } else if (Objects.requireNonNull(optionList.get(1)).realmGet$code() == answer) {
                ivGuideTopRight.setVisibility(View.VISIBLE);
                ivGuideTopRight.post(() -> {
                    int distanceX = (ivGuideTopRight.getLeft() - clTopic.getRight() / 2);
                    GameUtils.startTranslateLoop(ivGuideTopRight, 0, -distanceX, 0, 0);

                });
            } else if (Objects.requireNonNull(optionList.get(2)).realmGet$code() == answer) {
                ivGuideCenter.setVisibility(View.VISIBLE);
                ivGuideCenter.post(() -> {
                    int distanceX = (ivGuideCenter.getLeft() - clTopic.getRight() / 2);
                    GameUtils.startTranslateLoop(ivGuideCenter, 0, -distanceX, 0, 0);

                });
            } else if (Objects.requireNonNull(optionList.get(3)).realmGet$code() == answer) {
                ivGuideBottomLeft.setVisibility(View.VISIBLE);
                ivGuideBottomLeft.post(() -> {
                    int distanceX = (ivGuideBottomLeft.getLeft() - clTopic.getRight() / 2);
                    GameUtils.startTranslateLoop(ivGuideBottomLeft, 0, -distanceX, 0, 0);

                });
            } else if (Objects.requireNonNull(optionList.get(4)).realmGet$code() == answer) {
                ivGuideBottomRight.setVisibility(View.VISIBLE);
                ivGuideBottomRight.post(() -> {
                    int distanceX = (ivGuideBottomRight.getLeft() - clTopic.getRight() / 2);
                    GameUtils.startTranslateLoop(ivGuideBottomRight, 0, -distanceX, 0, 0);

                });
            }


        });
    }

    /**
     * Shows the current topic text, requests its spoken audio, loads the five option images and
     * passes the answer code to dragLayout, which uses it to judge drops.
     */
    public final void showQuestion() {
        tvLatterTopic.setText(Objects.requireNonNull(result.realmGet$data().get(questionIndex)).realmGet$topic());
        // The topic text is added as a query parameter of a remote text-to-audio request; playback
        // begins in onPrepared once the player is ready.
        audioPlayer.play("https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" +
                Objects.requireNonNull(result.realmGet$data().get(questionIndex)).realmGet$topic() +
                "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4");
        optionList = Objects.requireNonNull(result.realmGet$data().get(questionIndex)).realmGet$options();
        // With no options, the images and the target code keep the values from the previous
        // question.
        if (optionList.isEmpty()) {
            return;
        }
        // The order of these five loads must match the index-to-card mapping in onStartDrag and
        // showGuide, or drags would report the wrong code.
        Glide.with(this).load(Objects.requireNonNull(optionList.get(0)).realmGet$img()).into(ivOptionTopLeft);
        Glide.with(this).load(Objects.requireNonNull(optionList.get(1)).realmGet$img()).into(ivOptionTopRight);
        Glide.with(this).load(Objects.requireNonNull(optionList.get(2)).realmGet$img()).into(ivOptionCenter);
        Glide.with(this).load(Objects.requireNonNull(optionList.get(3)).realmGet$img()).into(ivOptionBottomLeft);
        Glide.with(this).load(Objects.requireNonNull(optionList.get(4)).realmGet$img()).into(ivOptionBottomRight);
        dragLayout.setTargetCode(Objects.requireNonNull(result.realmGet$data().get(questionIndex)).realmGet$answer());
    }

    /**
     * Shown when the next level is pro and the player is not VIP. It offers a task, a reward video
     * or an upgrade; closing it with ivDismiss finishes the activity.
     */
    public final void showUnlockDialog() {
        logEvent("1.0.0_function8");
        dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_lock_level);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorRes(R.color.bg_90000);
        dialog.bindData(dlg -> {
            TextView tvUpdateVip = (TextView) dlg.getView(R.id.tvUpdateVip);
            tvUpdateVip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvUpdateVip.getPaint().setAntiAlias(true);
        });
        dialog.onClick((dialog, v) -> {
            logEvent("1.0.0_function9");
            // The task is tied to this game group and level; tracker was created with this
            // activity as its listener.
            tracker.setTaskType(gameGroup, currentLevel);
            tracker.showFirstTaskDialog("click_buy_latter_level");
            dialog.dismiss();
        }, R.id.tvDoWork);
        dialog.onClick((dialog, v) -> showRewardVideoAd(dialog), R.id.lnWatchAd);
        dialog.onClick(R.id.tvUpdateVip,(dialog, v) -> {
            logEvent("1.0.0_function15");
            ProVipActivity.start(this,"1.0.0_paid7");
        });
        dialog.onClickToDismiss(R.id.ivDismiss, (dialog, v) -> finish());
        dialog.show();
    }

    /**
     * Chooses the header icon from gameGroup; a group not listed leaves the layout's default
     * image.
     */
    public final void showAllPassedDialog() {
        playEffect("pass_level.wav");
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_pass_all_level);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorRes(R.color.bg_90000);
        dialog.bindData(dlg -> {
            ImageView ivType = (ImageView) dlg.getView(R.id.ivType);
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
        dialog.onClick((dialog1, v) -> {
            dialog1.dismiss();
            finish();
        }, R.id.ivDismiss);
        dialog.show();
    }

    public final void showPassDialog() {
        playEffect("pass_level.wav");
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_pass_level);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorRes(R.color.bg_90000);
        dialog.bindData(dlg -> {
            ImageView ivLevel = (ImageView) dlg.getView(R.id.ivLevel);
            // levelIcons is indexed from 0, so level 1 uses entry 0.
            ivLevel.setImageResource(GameUtils.levelIcons[currentLevel - 1]);
        });
        // Next level: advances currentLevel and reloads result. It finishes when no such level
        // exists, restarts directly when the player is VIP or the level is free, and otherwise
        // asks the player to unlock it.
        dialog.onClick((dialog1, v) -> {
            dialog1.dismiss();
            currentLevel++;
            result = realm.where(DifferentResult.class).equalTo("level", currentLevel).findFirst();
            if (result == null) {
                finish();
            } else if (GameUtils.isVip() || !result.realmGet$isPro()) {
                resetLevel();
            } else {
                showUnlockDialog();
            }
        }, R.id.tvNextLevel);
        // Try again replays the same level from its first question, doing the same steps as
        // resetLevel, and then closes the dialog.
        dialog.onClick((dialog1, v) -> {
            questionIndex = 0;
            showQuestion();
            clOptionTopLeft.setVisibility(View.VISIBLE);
            clOptionTopRight.setVisibility(View.VISIBLE);
            clOptionCenter.setVisibility(View.VISIBLE);
            clOptionBottomLeft.setVisibility(View.VISIBLE);
            clOptionBottomRight.setVisibility(View.VISIBLE);
            dialog1.dismiss();
        }, R.id.tvTryAgain);
        dialog.onClick((dialog1, v) -> {
            dialog1.dismiss();
            finish();
        }, R.id.ivDismiss);
        dialog.show();
    }

    //播放放烟花动画
    public final void playFireworkAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleText1 = ObjectAnimator.ofFloat(tvLatterTopic, "scaleX", 1f, 1.15f, 1f);
        ObjectAnimator scaleText2 = ObjectAnimator.ofFloat(tvLatterTopic, "scaleY", 1f, 1.15f, 1f);
        scaleText1.setDuration(500);
        scaleText2.setDuration(500);
        ObjectAnimator scaleBg1 = ObjectAnimator.ofFloat(ivBgFireworks, "scaleX", 0, 0.9f);
        ObjectAnimator scaleBg2 = ObjectAnimator.ofFloat(ivBgFireworks, "scaleY", 0, 0.9f);
        scaleBg1.setDuration(700);
        scaleBg2.setDuration(700);
        scaleBg1.setInterpolator(new DecelerateInterpolator());
        scaleBg2.setInterpolator(new DecelerateInterpolator());
        scaleBg2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // After it grows, the background snaps back to scale 0 in 1 ms, so it stays invisible
            // until the next correct drop.
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator scaleBackBg1 = ObjectAnimator.ofFloat(ivBgFireworks, "scaleX", 0.9f, 0);
                ObjectAnimator scaleBackBg2 = ObjectAnimator.ofFloat(ivBgFireworks, "scaleY", 0.9f, 0);
                AnimatorSet backSet = new AnimatorSet();
                backSet.setDuration(1);
                backSet.play(scaleBackBg1).with(scaleBackBg2);
                backSet.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.play(scaleText1).with(scaleText2).with(scaleBg1).with(scaleBg2);
        set.start();
    }

    /**
     * Setting hasPass makes later nextQuestion calls skip the event, and this level no longer
     * matches the hasPass-false lookup.
     */
    public final void markLevelPassed() {
        realm.executeTransaction(v -> result.realmSet$hasPass(true));
    }

    @Override
    public void onDropResult(boolean isCorrect) {
        if (isCorrect) {
            playEffect("correct.mp3");
            playFireworkAnimation();
        } else {
            playEffect("error.wav");
            VibrateUtils.vibrate(100);
        }
    }

    @Override
    public void onStartDrag(View v) {
        if (v == clOptionTopLeft) {
            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(0)).realmGet$code());
        } else if (v == clOptionTopRight) {
            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(1)).realmGet$code());
        } else if (v == clOptionCenter) {
            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(2)).realmGet$code());
        } else if (v == clOptionBottomLeft) {
            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(3)).realmGet$code());
        } else if (v == clOptionBottomRight) {
            dragLayout.setOptionCode(Objects.requireNonNull(optionList.get(4)).realmGet$code());
        }
        ivGuideTopLeft.setVisibility(View.GONE);
        ivGuideTopRight.setVisibility(View.GONE);
        ivGuideCenter.setVisibility(View.GONE);
        ivGuideBottomLeft.setVisibility(View.GONE);
        ivGuideBottomRight.setVisibility(View.GONE);
        dragLayout.removeView(ivGuideTopLeft);
        dragLayout.removeView(ivGuideTopRight);
        dragLayout.removeView(ivGuideCenter);
        dragLayout.removeView(ivGuideBottomLeft);
        dragLayout.removeView(ivGuideBottomRight);
        SPUtils.getInstance().put("isShowLatterGuid", true);
    }

    @Override
    public void onDetectStart() {
        resetLevel();
    }

    @Override
    public void onBeforeUnlock() {
        EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, result.realmGet$hasPass(), false));
        realm.executeTransaction(v -> result.realmSet$isPro(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 102) {
            return;
        }
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        }
        if (tracker != null) {
            tracker.dismissTaskDialogs();
        }
        new Handler().postDelayed(() -> GameUtils.showVipDialog(this, this::resetLevel), 300);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        audioPlayer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
    }

    @OnClick(R.id.ivPageBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recognize_latter;
    }

    @Override
    public void onFinishDrag(View targetView) {
        nextQuestion();
    }

    @Override
    public void onRewardEarned() {
        super.onRewardEarned();
        resetLevel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        realm.close();
    }
}
