/*
 * Runs one Bumper level loaded from Realm by the "currentLevel" extra. The screen shows a target
 * image and an auto-scrolling strip of items that cannot be dragged. Tapping the answer button
 * selects the strip item nearest the visible middle and hands it, with the target's code, to the
 * adapter, which reports back through onAnswer. Each correct answer advances optionIndex through
 * the level's options; after the last one the level is marked passed in Realm, an UpdateLevelEvent
 * is posted, and a next-level or all-passed dialog follows. Scroll distance, position and option
 * index are shared state reset together by resetLevel.
 */
package com.dramevio.qws.bkj.three_age;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dramevio.qws.bkj.BaseActivity;
import com.dramevio.qws.bkj.ProVipActivity;
import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.adapter.BumperAdapter;
import com.dramevio.qws.bkj.bean.BumperResult;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;
import com.dramevio.qws.bkj.view.AutoRecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.bumptech.glide.Glide;

import app.util.GameUtils;
import app.util.StatsTracker;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class BumperActivity extends BaseActivity implements BumperAdapter.AnswerListener, StatsTracker.TaskListener {

    @BindView(R.id.rvContent)
    public AutoRecyclerView rvContent;
    @BindView(R.id.tvIndicator)
    public TextView tvIndicator;
    @BindView(R.id.ivAnswer)
    public ImageView ivAnswer;
    @BindView(R.id.ivPlusOne)
    public ImageView ivPlusOne;
    @BindView(R.id.ivBgTopic)
    public ImageView ivBgTopic;
    @BindView(R.id.ivTopic)
    public ImageView ivTopic;
    @BindView(R.id.clTopic)
    public ConstraintLayout clTopic;
    @BindView(R.id.ivGuideHand)
    public ImageView ivGuideHand;
    /**
     * Opened in initData with the bumper configuration and closed in onDestroy. The result object
     * is only usable while this stays open.
     */
    public Realm realm;
    /**
     * From the "game_group" extra. It picks the icon in the all-passed dialog and is passed to the
     * stats helper's task type.
     */
    public String gameGroup;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bumper;
    }

    /**
     * Row for the level being played. It is replaced when the player moves to the next level.
     */
    public BumperResult result;
    /**
     * Index of the option whose image the player must find next. It is also the numerator of the
     * "done/total" indicator.
     */
    public int optionIndex;
    /**
     * Sampled once, 100 ms after setup. Half of it is added to currentPosition to aim selection at
     * the middle of the visible strip.
     */
    public int lastVisiblePosition;
    public int currentLevel;
    public BumperAdapter adapter;
    /**
     * Pixel width of one strip item, computed in initTopicLayout. The scroll listener divides by
     * it, so it must be set before scrolling begins.
     */
    public int topicWidth;
    /**
     * Index of the strip item at the left edge, derived from scrollX and wrapped by the item
     * count.
     */
    public int currentPosition;
    public StatsTracker helper;

    @Override
    public void initData(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Defaults to 0 when the extra is missing. Level 0 then has to exist in Realm or the
        // activity finishes at once.
        currentLevel = getIntent().getIntExtra("currentLevel", 0);
        gameGroup = getIntent().getStringExtra("game_group");
        helper = new StatsTracker(this,this);
        realm = Realm.getInstance(GameUtils.buildBumperConfig());
        RealmQuery<BumperResult> query = realm.where(BumperResult.class);
        query.equalTo("level", currentLevel);
        result = query.findFirst();
        // With no row for this level the activity finishes, and none of the later setup runs.
        if (result == null) {
            finish();
            return;
        }

        // Starts at "0/N", where N is the number of options to find.
        tvIndicator.setText(String.format("%s/%s", optionIndex, result.realmGet$options().size()));
        Glide.with(this).load(((DifferentOptionsBean) Objects.requireNonNull(result.realmGet$options().get(optionIndex))).realmGet$img()).into(ivTopic);

        adapter = new BumperAdapter(this, result.realmGet$data(),this);
        rvContent.setAdapter(adapter);
        // Posted so it runs after layout, when rvContent has a real height to size the topic card
        // from.
        rvContent.post(this::initTopicLayout);
        // The 100 ms delay lets items lay out first. With a non-linear layout manager
        // lastVisiblePosition stays 0.
        rvContent.postDelayed(() -> {
            RecyclerView.LayoutManager lm = rvContent.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            }
        }, 100);

//        禁止手动滚动
        rvContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        playBgm("turn_over_bumper.mp3");
        showGuideHand();
    }

    public final void initTopicLayout() {
        rvContent.startAutoScroll();
        // Derives one item's width from the strip height. Example: with a height of 300 px and 1
        // dp = 3 px, (300 - 60) * 90 / 118 = 183 by integer division, plus 33 gives 216 px.
        topicWidth = (rvContent.getHeight() - SizeUtils.dp2px(10.0F) * 2) * 90 / 118 + SizeUtils.dp2px(11.0F);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clTopic.getLayoutParams();
        params.width = topicWidth;
        // Keeps the topic card at a 103:87 shape. For a width of 216 the height is 216 * 87 / 103
        // = 182.
        params.height = topicWidth * 87 / 103;
        clTopic.setLayoutParams(params);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollX starts at -20 dp, so the first 20 dp of scrolling returns early and
                // position updates begin only once the total reaches zero.
                scrollX += dx;
                if (scrollX < 0) return;
                // Wraps the total scroll by one full pass of the strip, then divides by item
                // width. Example: width 216, 10 items, scrollX 2500 gives 2500 % 2160 = 340 and
                // 340 / 216 = 1.
                long position = (scrollX % (topicWidth * (long) getAdapter(BumperActivity.this).getItemCount())) / getTopicWidth(BumperActivity.this);
                if (getCurrentPosition(BumperActivity.this) != position) {
                    setCurrentPosition(BumperActivity.this, (int) position);
                    Log.i("ffff651", "w:" + getTopicWidth(BumperActivity.this) + "   position: " + getCurrentPosition(BumperActivity.this) + "  count:" + getAdapter(BumperActivity.this).getItemCount());
                }
            }
        });

    }

    /**
     * Running total of horizontal scroll in pixels. Rewinds scroll the strip back by this amount
     * and then zero it.
     */
    public int scrollX = -SizeUtils.dp2px(20.0F);

    public final void showGuideHand() {
        // The flag is written on the first answer tap, so the pulsing hand appears only until the
        // player has tapped once.
        if (SPUtils.getInstance().getBoolean("isShowBumperGuid", false)) {
            ivGuideHand.setVisibility(View.GONE);
        } else {
            ivGuideHand.setVisibility(View.VISIBLE);
            GameUtils.pulse(ivGuideHand);
        }
    }

    /**
     * Shown when no BumperResult is left unpassed. The only exit finishes the activity.
     */
    public final void showPassAllDialog() {
        playEffect("pass_level.wav");
        AnyLayer dialogBuilder = AnyLayer.with(this);
        dialogBuilder.contentView(R.layout.dialog_pass_all_level);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.backgroundColorRes(R.color.bg_90000);
        dialogBuilder.bindData(d -> {
            ImageView ivType = (ImageView) d.getView(R.id.ivType);
            // Maps each group name to its slot in groupIcons. An unlisted name leaves the layout's
            // default image.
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
        dialogBuilder.onClick((d, view) -> {
            d.dismiss();
            finish();
        }, R.id.ivDismiss);
        dialogBuilder.show();
    }

    //    通关弹窗
    public final void showPassLevelDialog() {
        playEffect("pass_level.wav");
        AnyLayer dialogBuilder = AnyLayer.with(this);
        dialogBuilder.contentView(R.layout.dialog_pass_level);
        dialogBuilder.cancelableOnTouchOutside(false);
        dialogBuilder.cancelableOnClickKeyBack(false);
        dialogBuilder.backgroundColorRes(R.color.bg_90000);
        dialogBuilder.bindData(d -> {
            ImageView ivLevel = (ImageView) d.getView(R.id.ivLevel);
            // Treats levels as 1-based: level 3 shows levelIcons[2].
            ivLevel.setImageResource(GameUtils.levelIcons[currentLevel - 1]);
        });
        // Advances currentLevel before the lookup. A missing next level finishes the activity, and
        // a pro level for a non-VIP player opens the unlock dialog instead of starting.
        dialogBuilder.onClick((d, view) -> {
            d.dismiss();
            currentLevel++;
            result = realm.where(BumperResult.class)
                    .equalTo("level", currentLevel)
                    .findFirst();
            if (result == null) {
                finish();
                return;
            }
            if (GameUtils.isVip()) {
                resetLevel();
            } else {
                if (result.realmGet$isPro()) {
                    showUnlockLevelDialog();
                } else {
                    resetLevel();
                }
            }
        }, R.id.tvNextLevel);
        // Replays the same level: resets the counters and the indicator, reloads the first image
        // and the items, and rewinds the strip before zeroing scrollX so the wrap arithmetic
        // starts again from the first item.
        dialogBuilder.onClick((d, view) -> {
            currentPosition = 0;
            optionIndex = 0;
            tvIndicator.setText(String.format("%s/%s", optionIndex, result.realmGet$options().size()));
            Glide.with(this).load(((DifferentOptionsBean) Objects.requireNonNull(result.realmGet$options().get(optionIndex))).realmGet$img()).into(ivTopic);
            adapter.setOptions(result.realmGet$data());
            rvContent.scrollBy(-scrollX, 0);
            scrollX = 0;
            rvContent.postDelayed(() -> rvContent.startAutoScroll(), 1200);
            d.dismiss();
        }, R.id.tvTryAgain);

        dialogBuilder.onClick((d, view) -> {
            d.dismiss();
            finish();
        }, R.id.ivDismiss);
        dialogBuilder.show();
    }

    /**
     * Restarts the current level from its first option.
     */
    @Override
    public void onDetectStart() {
        resetLevel();
    }

    /**
     * Static accessors let the anonymous scroll listener read and write activity state.
     */
    public static BumperAdapter getAdapter(BumperActivity activity) {
        return activity.adapter;
    }

    public static int getCurrentPosition(BumperActivity activity) {
        return activity.currentPosition;
    }

    public static int setCurrentPosition(BumperActivity activity, int value) {
        activity.currentPosition = value;
        return value;
    }

    public static int getTopicWidth(BumperActivity activity) {
        return activity.topicWidth;
    }

    public static int getScrollX(BumperActivity activity) {
        return activity.scrollX;
    }

    public static int setScrollX(BumperActivity activity, int value) {
        activity.scrollX = value;
        return value;
    }

    /**
     * A wrong answer only plays a sound and vibrates for 100 ms; the option index stays put. A
     * right answer advances the index, and if that was the last option the level is finished.
     */
    @Override
    public void onAnswer(boolean correct) {
        playEffect(correct ? "correct.mp3" : "error.mp3");
        if (!correct) {
            VibrateUtils.vibrate(100L);
            return;
        }

        playPlusOneAnimation();
        // Pre-increments, so with 3 options the third correct answer shows "3/3" and leaves
        // optionIndex at 3.
        tvIndicator.setText(String.format("%s/%s", ++optionIndex, result.realmGet$options().size()));
        ivTopic.postDelayed(() -> {
            // Skips loading once every option is found, because get(optionIndex) would then be
            // past the end.
            if (optionIndex >= result.realmGet$options().size()) return;
            Glide.with(this).load(((DifferentOptionsBean) Objects.requireNonNull(result.realmGet$options().get(optionIndex))).realmGet$img()).into(ivTopic);
        }, 500);

        if (optionIndex >= result.realmGet$options().size()) {
//            完成所有图片
            if (!result.realmGet$hasPass()) {
                markLevelPassed();
                EventBus.getDefault().post(new UpdateLevelEvent(currentLevel, true, true,result.realmGet$isPro()));
            }

            new Handler().postDelayed(() -> {
                rvContent.stopAutoScroll();
                // Run after marking this level, so null means every level, including this one, is
                // now passed.
                if (realm.where(BumperResult.class).equalTo("hasPass",
                        false).findFirst() == null) {
                    showPassAllDialog();
                } else {
                    showPassLevelDialog();
                }
            }, 1000);
        }
    }

    public final void playPlusOneAnimation() {
        ivPlusOne.setVisibility(View.VISIBLE);
        // Slides the "+1" up from 63 dp below its place over 600 ms, then hides it 500 ms after
        // the animation ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, SizeUtils.dp2px(63.0F), 0);
        animation.setDuration(600);
        ivPlusOne.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivPlusOne.postDelayed(() -> ivPlusOne.setVisibility(View.GONE), 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final void markLevelPassed() {
        // The write has to run inside a transaction. Because result is a managed object, the flag
        // is stored in Realm.
        realm.executeTransaction(realm -> result.realmSet$hasPass(true));
    }

    @Override
    public void onBeforeUnlock() {
        // The event is posted with isPro false before the Realm write that clears the flag, so
        // receivers treat the level as unlocked.
        EventBus.getDefault().post(new UpdateLevelEvent(currentLevel,true,result.realmGet$hasPass(),false));
        realm.executeTransaction(realm -> result.realmSet$isPro(false));
    }

    @Override
    public void onRewardEarned() {
        // Restarts the level after the base class has handled the reward.
        super.onRewardEarned();
        resetLevel();
    }

    /**
     * Needs a non-null result with at least one option, because it reads option 0 straight away.
     * Auto-scroll resumes after 1.2 s.
     */
    public final void resetLevel(){
        currentPosition = 0;
        optionIndex = 0;
        rvContent.scrollBy(-scrollX, 0);
        scrollX = 0;
        tvIndicator.setText(String.format("%s/%s", optionIndex, result.realmGet$options().size()));
        Glide.with(this).load(((DifferentOptionsBean) Objects.requireNonNull(result.realmGet$options().get(optionIndex))).realmGet$img()).into(ivTopic);
        adapter.setOptions(result.realmGet$data());
        rvContent.postDelayed(() -> rvContent.startAutoScroll(), 1200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts scrolling and resumes background music that onStop paused.
        rvContent.startAutoScroll();

        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        rvContent.stopAutoScroll();
        if (bgmPlayer != null && bgmPlayer.isPlaying()) {
            bgmPlayer.pause();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy. The result and any Realm queries are unusable from here
        // on.
        realm.close();
    }

    /**
     * Time of the last accepted answer tap. Taps within 1000 ms of it are ignored.
     */
    public long lastClickTime;

    @OnClick({R.id.ivAnswer, R.id.ivPageBack})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivAnswer) {
            // Saved before the throttle check, so even an ignored tap hides the guide hand for
            // good.
            SPUtils.getInstance().put("isShowBumperGuid",true);
            ivGuideHand.setVisibility(View.GONE);
            if (System.currentTimeMillis() - lastClickTime < 1000) return;

            lastClickTime = System.currentTimeMillis();
            // Aims at the middle of the visible strip, rounding halves up. Example: position 4
            // with 5 visible gives 4 + 2.5 = 6.5, rounded to 7; with 4 visible it gives 6.
            int selection = new BigDecimal(currentPosition + lastVisiblePosition / 2.0f).setScale(0, RoundingMode.HALF_UP).intValue();
            // Passes the chosen item and the target's code to the adapter, which was given this
            // activity as its AnswerListener.
            adapter.setSelection(selection,
                    ((DifferentOptionsBean) Objects.requireNonNull(result.realmGet$options().get(optionIndex))).realmGet$code());
            // Holds the strip still for one second so the chosen item stays in view.
            rvContent.stopAutoScroll();
            rvContent.postDelayed(() -> rvContent.startAutoScroll(), 1000);
            animateTopicUp();
        } else if (id == R.id.ivPageBack) {
            finish();
        }
    }

    /**
     * Kept so onActivityResult can dismiss the unlock dialog once a purchase returns.
     */
    public AnyLayer dialog;

    /**
     * Offers three ways to open a locked level (a task, a rewarded video, or upgrading to VIP).
     * Dismissing it finishes the activity.
     */
    public final void showUnlockLevelDialog() {
        logEvent("1.0.0_function8");
        dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_lock_level);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorRes(R.color.bg_90000);
        dialog.bindData(d -> {
            TextView tv = (TextView) d.getView(R.id.tvUpdateVip);
            tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            tv.getPaint().setAntiAlias(true);// 抗锯齿
        });
        dialog.onClick((d, view) -> {
            logEvent("1.0.0_function9");
            helper.setTaskType(gameGroup,currentLevel );
            helper.showFirstTaskDialog("click_buy_different_level");
            d.dismiss();
        }, R.id.tvDoWork);
        dialog.onClick((d, view) -> {
            showRewardVideoAd(d);
        }, R.id.lnWatchAd);
        dialog.onClick(R.id.tvUpdateVip, (d, view) -> {
            logEvent("1.0.0_function15");
            ProVipActivity.start(this, "1.0.0_paid7");
        });
        dialog.onClickToDismiss(R.id.ivDismiss, ((dialogBuilder, view) -> finish()));
        dialog.show();
    }

    public final void animateTopicUp() {
        // Lifts the topic card 40 dp over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -SizeUtils.dp2px(40.0F));
        animation.setDuration(300);
        clTopic.setAnimation(animation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only request code 102 does anything.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 102:
                if (dialog!=null&&dialog.isShow()) dialog.dismiss();
                    // Only the dismiss is guarded by the if; these lines always run for code 102,
                    // and after 300 ms a VIP dialog is shown that restarts the level through
                    // resetLevel.
                    rvContent.startAutoScroll();
                    if (helper != null) helper.dismissTaskDialogs();
                    new Handler().postDelayed(()->GameUtils.showVipDialog(this, this::resetLevel),300);
                break;
            default:
                break;
        }
    }
}
