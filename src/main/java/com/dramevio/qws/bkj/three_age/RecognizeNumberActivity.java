/*
 * Runs a number-recognition quiz level. The level's questions are read from one Realm store, and
 * each question's picture and speech text are looked up in a second store by its answer code. Taps
 * reach onNumberClick, which checks the tapped number against the current answer and advances
 * currentIndex. On the last question it marks the level passed, posts an UpdateLevelEvent and
 * opens a pass or completion dialog. From the pass dialog the user can move on, replay or leave;
 * moving to a pro level opens the lock dialog for users who are not VIP. Both Realm instances are
 * opened in initData and closed in onDestroy.
 */
package com.dramevio.qws.bkj.three_age;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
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
import com.dramevio.qws.bkj.adapter.RecognizeNumberAdapter;
import com.dramevio.qws.bkj.bean.CardSortResult;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;

import app.decor.GridSpacing;
import app.util.GameUtils;
import app.util.StatsTracker;
import app.util.VideoPlayer;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class RecognizeNumberActivity extends BaseActivity implements StatsTracker.TaskListener, RecognizeNumberAdapter.NumberClickListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.ivTopicNumber)
    public ImageView ivTopicNumber;
    @BindView(R.id.tvIndicator)
    public TextView tvIndicator;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.ivBgDeer)
    public ImageView ivBgDeer;

    /**
     * Group name from the launching intent; it is handed to the StatsTracker with the level
     * number, and it picks the icon in the completion dialog, where only six names are matched.
     */
    public String gameGroup;
    public StatsTracker adHelper;
    /**
     * Zero-based index of the current question in result's data list; it doubles as the answered
     * count shown in tvIndicator and equals the list size once the level is finished.
     */
    public int currentIndex;
    /**
     * Holds the DifferentResult levels with their hasPass and isPro flags; cardRealm holds the
     * CardSortResult entries that are looked up by answer code.
     */
    public Realm realm;
    public Realm cardRealm;
    public VideoPlayer ttsPlayer;
    /**
     * The level being played; the pass dialog replaces it when the user moves to the next level.
     */
    public DifferentResult result;
    public RecognizeNumberAdapter adapter;
    /**
     * Level number from the intent, defaulting to 0; the pass dialog uses it minus one as an index
     * into GameUtils.levelIcons.
     */
    public int currentLevel;
    /**
     * Lock dialog, kept in a field so onActivityResult can dismiss it.
     */
    public AnyLayer dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recognize_number;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        currentLevel = getIntent().getIntExtra("currentLevel", 0);
        gameGroup = getIntent().getStringExtra("game_group");
        adHelper = new StatsTracker(this, this);
        ttsPlayer = new VideoPlayer(null, null, this);
        // Both instances opened here are closed in onDestroy, and every query below depends on
        // them being open.
        realm = Realm.getInstance(GameUtils.buildRecognizeNumberConfig());
        cardRealm = Realm.getInstance(GameUtils.buildCardSortConfig());
        result = realm.where(DifferentResult.class)
                .equalTo("level", currentLevel)
                .findFirst();
        if (result == null) {
            finish();
            return;
        }
        // With currentIndex still 0 the indicator starts at, for example, "0/5" for a
        // five-question level.
        tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
        Glide.with(this).load(getTopicImage()).into(ivTopicNumber);
        ttsPlayer.play("https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" + getTopicSpeaker() + "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4");
        rvContent.addItemDecoration(new GridSpacing(3, SizeUtils.dp2px(1.0f), SizeUtils.dp2px(16.0f)));
        // The adapter gets the first question's options, its answer code and its correct image,
        // all read at currentIndex 0.
        adapter = new RecognizeNumberAdapter(this, Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$options(), this);
        adapter.setGuideCode(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$answer());
        adapter.setGuideImage(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$correct_img());
        rvContent.setAdapter(adapter);
        // The bgmPlayer started here is paused in onStop and resumed in onResume.
        playBgm("number_latter.mp3");
    }

    /**
     * Restarts the current result at question 0: it reloads the picture, speech and indicator,
     * then clears the adapter's answer and dimmed states around the new options. Several callbacks
     * use it, including the reward, detect-start and VIP-dialog callbacks.
     */
    public final void showQuestion() {
        currentIndex = 0;
        // currentIndex must be reset first, because getTopicImage and getTopicSpeaker both read
        // the question at currentIndex.
        Glide.with(this).load(getTopicImage()).into(ivTopicNumber);
        ttsPlayer.play("https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" + getTopicSpeaker() + "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4");
        tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
        adapter.clearAnswers();
        adapter.setGuideImage(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$correct_img());
        adapter.setOptions(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$options());
        adapter.clearDimmed();
    }

    /**
     * Finds the card whose code equals the current question's answer and returns its image. When
     * no card matches it returns an empty string, which callers still pass to Glide.
     */
    public final String getTopicImage() {
        CardSortResult cardSortResult = cardRealm.where(CardSortResult.class)
                .equalTo("code", Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$answer())
                .findFirst();
        if (cardSortResult == null) {
            return "";
        }
        return cardSortResult.realmGet$img();
    }

    /**
     * Same lookup as getTopicImage but returns the spoken text, which callers append unencoded to
     * the speech request URL. It returns an empty string when no card matches.
     */
    public final String getTopicSpeaker() {
        CardSortResult cardSortResult = cardRealm.where(CardSortResult.class)
                .equalTo("code", Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$answer())
                .findFirst();
        if (cardSortResult == null) {
            return "";
        }
        return cardSortResult.realmGet$speaker_zh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ttsPlayer != null) {
            ttsPlayer.release();
        }
        realm.close();
        cardRealm.close();
    }

    @Override
    public void onRewardEarned() {
        super.onRewardEarned();
        showQuestion();
    }

    @OnClick({R.id.ivPageBack})
    public void onClick() {
        finish();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ttsPlayer.start();
    }

    public final void showPassLevelDialog() {
        // Non-cancellable dialog shown after a level is finished while some level is still
        // unpassed.
        playEffect("pass_level.wav");
        AnyLayer passDialog = AnyLayer.with(this);
        passDialog.contentView(R.layout.dialog_pass_level);
        passDialog.cancelableOnTouchOutside(false);
        passDialog.cancelableOnClickKeyBack(false);
        passDialog.backgroundColorRes(R.color.bg_90000);
        passDialog.bindData(builder -> {
            final ImageView ivLevel = (ImageView) builder.getView(R.id.ivLevel);
            // The icon index is one less than the level: level 3 shows levelIcons[2].
            ivLevel.setImageResource(GameUtils.levelIcons[currentLevel - 1]);
        });
        passDialog.onClick((builder, view) -> {
            builder.dismiss();
            // currentLevel is raised before the lookup, so after a lock it already names the new
            // level, and the lock dialog's handlers use that value.
            currentLevel++;
            result = realm.where(DifferentResult.class)
                    .equalTo("level", currentLevel)
                    .findFirst();
            if (result == null) {
                finish();
                return;
            }
            // A pro level is playable only for VIP users or after onBeforeUnlock has cleared its
            // isPro flag.
            if (!GameUtils.isVip() && result.realmGet$isPro()) {
                showLockDialog();
                return;
            }
            showQuestion();
        }, R.id.tvNextLevel);
        passDialog.onClick((builder, view) -> {
            // Replays the same level: the same steps as showQuestion, with the dialog dismissed
            // last.
            currentIndex = 0;
            adapter.clearAnswers();
            Glide.with(this).load(getTopicImage()).into(ivTopicNumber);
            ttsPlayer.play("https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" + getTopicSpeaker() + "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4");
            adapter.setGuideImage(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$correct_img());
            adapter.setOptions(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$options());
            tvIndicator.setText(String.format("%s/%s", currentIndex, result.realmGet$data().size()));
            adapter.clearDimmed();
            builder.dismiss();
        }, R.id.tvTryAgain);
        passDialog.onClick((builder, view) -> {
            builder.dismiss();
            finish();
        }, R.id.ivDismiss);
        passDialog.show();
    }

    public final void showLockDialog() {
        // Shown for a pro level when the user is not VIP. It offers a task, a rewarded ad and a
        // VIP purchase, and its close icon leaves the screen.
        logEvent("1.0.0_function8");
        dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_lock_level);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorRes(R.color.bg_90000);
        dialog.bindData(builder -> {
            final TextView tvUpdateVip = (TextView) builder.getView(R.id.tvUpdateVip);
            // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched on
            // again afterwards.
            tvUpdateVip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvUpdateVip.getPaint().setAntiAlias(true);
        });
        dialog.onClick((builder, view) -> {
            logEvent("1.0.0_function9");
            // Records the purchase intent and closes the dialog only. The level stays locked until
            // onBeforeUnlock or onRewardEarned runs.
            adHelper.setTaskType(gameGroup, currentLevel);
            adHelper.showFirstTaskDialog("click_buy_number_level");
            builder.dismiss();
        }, R.id.tvDoWork);
        dialog.onClick((builder, view) -> showRewardVideoAd(builder), R.id.lnWatchAd);
        dialog.onClick(R.id.tvUpdateVip, (builder, view) -> {
            logEvent("1.0.0_function15");
            ProVipActivity.start(this, "1.0.0_paid7");
        });
        // Closing the dialog finishes the activity, since the locked level cannot be played.
        dialog.onClickToDismiss(R.id.ivDismiss, (builder, view) -> finish());
        dialog.show();
    }

    public final void showPassAllDialog() {
        // Shown when no level in the store is left unpassed; the icon comes from gameGroup, and a
        // name not listed leaves the layout's image in place.
        playEffect("pass_level.wav");
        AnyLayer passAllDialog = AnyLayer.with(this);
        passAllDialog.contentView(R.layout.dialog_pass_all_level);
        passAllDialog.cancelableOnTouchOutside(false);
        passAllDialog.cancelableOnClickKeyBack(false);
        passAllDialog.backgroundColorRes(R.color.bg_90000);
        passAllDialog.bindData(builder -> {
            final ImageView ivType = (ImageView) builder.getView(R.id.ivType);
            switch (gameGroup) {
                case "Latter":
                    // The icon order in groupIcons differs from the case order: "Number" uses
                    // index 1 and "TurnOver" uses index 2.
                    ivType.setImageResource(GameUtils.groupIcons[0]);
                    break;
                case "Number":
                    ivType.setImageResource(GameUtils.groupIcons[1]);
                    break;
                case "Sudoku":
                    ivType.setImageResource(GameUtils.groupIcons[3]);
                    break;
                case "Different":
                    ivType.setImageResource(GameUtils.groupIcons[5]);
                    break;
                case "TurnOver":
                    ivType.setImageResource(GameUtils.groupIcons[2]);
                    break;
                case "Bumper":
                    ivType.setImageResource(GameUtils.groupIcons[4]);
                    break;
                default:
                    break;
            }
        });
        passAllDialog.onClick((builder, view) -> {
            builder.dismiss();
            finish();
        }, R.id.ivDismiss);
        passAllDialog.show();
    }

    public final void playScaleAnimation() {
        // Pulses the topic image to 125% and back on both axes together, over 500 ms.
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivTopicNumber, "scaleX", 1.0f, 1.25f, 1.0f);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivTopicNumber, "scaleY", 1.0f, 1.25f, 1.0f);
        animatorSet.setDuration(500);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    public final void markLevelPassed() {
        // Realm objects can only be changed inside a write transaction, so the flag is set through
        // executeTransaction.
        realm.executeTransaction(r -> result.realmSet$hasPass(true));
    }

    @Override
    public void onNumberClick(int number, int position) {
        // Taps are ignored once every question has been answered, for example while the one-second
        // delay before the dialog runs.
        if (currentIndex >= result.realmGet$data().size()) {
            return;
        }
        if (number != Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$answer()) {
            playEffect("error.mp3");
            VibrateUtils.vibrate(100L);
            // answer states: 0 normal, 1 correct, 2 wrong
            adapter.setAnswerState(position, 2);
            new Handler().postDelayed(() -> {
                adapter.setAnswerState(position, 0);
            }, 500);
            return;
        }
        ivBgDeer.setImageResource(R.mipmap.ic_bg_deer_latter_green);
        Glide.with(RecognizeNumberActivity.this).load(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$correct_img()).into(ivTopicNumber);
        playEffect("correct.mp3");
        playScaleAnimation();
        adapter.setAnswerState(position, 1);
        // The pre-increment makes the indicator show the answered count: answering the third of
        // five questions turns "2/5" into "3/5" and leaves currentIndex at 3.
        tvIndicator.setText(String.format("%s/%s", ++currentIndex, result.realmGet$data().size()));
        if (currentIndex >= result.realmGet$data().size()) {
            // Only the first completion writes hasPass and posts the event, so replaying a passed
            // level posts nothing.
            if (!result.realmGet$hasPass()) {
                markLevelPassed();
                EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, true, result.realmGet$isPro()));
            }
            new Handler().postDelayed(() -> {
                adapter.setDimmed(position, true);
                ivBgDeer.setImageResource(R.mipmap.ic_bg_deer_latter);
                // This query runs after markLevelPassed, so the level just finished already counts
                // as passed; no unpassed row means the whole group is done.
                DifferentResult remainResult = realm.where(DifferentResult.class)
                        .equalTo("hasPass", Boolean.FALSE)
                        .findFirst();
                if (remainResult == null) {
                    showPassAllDialog();
                } else {
                    showPassLevelDialog();
                }
            }, 1000);
            return;
        }
        // currentIndex already points at the next question, so the lookups below load that
        // question while the tapped option is dimmed and reset to normal.
        new Handler().postDelayed(() -> {
            adapter.setDimmed(position, true);
            ivBgDeer.setImageResource(R.mipmap.ic_bg_deer_latter);
            Glide.with(RecognizeNumberActivity.this).load(getTopicImage()).into(ivTopicNumber);
            ttsPlayer.play("https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" + getTopicSpeaker() + "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4");
            adapter.setAnswerState(position, 0);
            adapter.setGuideImage(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$correct_img());
            adapter.setOptions(Objects.requireNonNull(result.realmGet$data().get(currentIndex)).realmGet$options());
        }, 1000);
    }

    @Override
    public void onDetectStart() {
        showQuestion();
    }

    @Override
    public void onBeforeUnlock() {
        EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, result.realmGet$hasPass(), false));
        realm.executeTransaction(r -> result.realmSet$isPro(false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 102:
                if (dialog != null && dialog.isShow()) {
                    dialog.dismiss();
                }
                if (adHelper != null) {
                    adHelper.dismissTaskDialogs();
                }
                new Handler().postDelayed(() -> GameUtils.showVipDialog(this, this::showQuestion), 300);
                break;
            default:
                break;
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
    public void onResume() {
        super.onResume();
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
    }
}
