/*
 * Runs the home screen: it opens one Realm store per game group, fills any empty store from a
 * bundled JSON asset, verifies pending orders, starts background music and may show one
 * recommendation card a day. Each card method queries its store for the first row still flagged
 * isPro. When that group has no such row left, it hands off to the next group in a fixed chain
 * that ends at the find-different group. Showing a card records the group, level and row in
 * fields, which the StatsTracker callbacks read later: onBeforeUnlock clears the row's flag and
 * onDetectStart opens the matching game. The stores must be opened in initData before any card or
 * callback touches them, and onDestroy closes all six.
 */
package com.dramevio.qws.bkj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.dramevio.qws.bkj.app.MyApplication;
import com.dramevio.qws.bkj.bean.BumperResult;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.ProVipEvent;
import com.dramevio.qws.bkj.bean.SudokuResult;
import com.dramevio.qws.bkj.bean.TurnOverResult;
import com.dramevio.qws.bkj.three_age.BumperActivity;
import com.dramevio.qws.bkj.three_age.FindDifferentActivity;
import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;
import com.dramevio.qws.bkj.three_age.RecognizeNumberActivity;
import com.dramevio.qws.bkj.three_age.SudokuActivity;
import com.dramevio.qws.bkj.three_age.TurnOverActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.util.GameUtils;
import app.util.StatsTracker;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

/**
 * Home screen with six game groups. It seeds each group's level data on first launch, shows one
 * daily recommendation card, and opens the level or game screens. As a StatsTracker.TaskListener it
 * opens the game once a recommended level is unlocked.
 */
public class MainActivity extends BaseActivity implements StatsTracker.TaskListener {

    /**
     * Hidden in onResume while GameUtils.isVip() is true, shown otherwise.
     */
    @BindView(R.id.ivProCenter)
    public ImageView ivProCenter;
    /**
     * Display names for levels, indexed by level minus one in showLevelDialog, so level 1 reads
     * entry 0.
     */
    @BindArray(R.array.level_res)
    public String[] levelNames;
    /**
     * Passed to privacyPolicyShowState on every onResume.
     */
    @BindView(R.id.viewPoint)
    public View viewPoint;
    /**
     * Created in initData; showLevelDialog sets its task and opens its first dialog, and
     * onActivityResult dismisses its dialogs.
     */
    public StatsTracker levelUnlocker;
    /**
     * Default SPUtils store; showRecommendCard keeps the last recommendation date under
     * recommend_data and a running card counter under recommend_card_position.
     */
    public SPUtils prefs = SPUtils.getInstance();
    /**
     * Group key of the last card shown, one of Latter, Number, TurnOver, Sudoku, Bumper or
     * Different; it is null until showLevelDialog runs, and openGameActivity and onBeforeUnlock
     * both switch on it.
     */
    public String gameGroup;
    /**
     * 1-based level of the last card shown, forwarded to the game as the currentLevel extra.
     */
    public int levelIndex;
    /**
     * Starts at 0, so the first back press is always far outside the 1000 ms window and only shows
     * the toast.
     */
    public long lastBackPressTime;

    /**
     * Each group has its own store, opened in initData from a GameUtils config and closed in
     * onDestroy.
     */
    public Realm numberRealm;//数字
    public Realm latterRealm;//字母
    public Realm turnOverRealm;//翻翻乐
    public Realm sudokuRealm;//数独
    public Realm bumperRealm;//碰碰乐
    public Realm differentRealm;//找不同

    /**
     * Last locked row found by each card method, kept so onBeforeUnlock can clear its isPro flag;
     * the letter, number and find-different groups share the DifferentResult model but live in
     * separate stores.
     */
    public DifferentResult numberResult,latterResult, differentResult;
    public TurnOverResult turnOverResult;//翻翻乐
    public SudokuResult sudokuResult;//数独
    public BumperResult bumperResult;//碰碰


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.ivProCenter, R.id.ivSetting, R.id.clDeerBody1, R.id.clDeerBody2, R.id.clDeerBody3, R.id.clDeerBody4,
            R.id.clDeerBody5, R.id.clDeerBody6, R.id.viewTopTag, R.id.viewBottomTag})
    public void onClick(View view) {
        // Each game card logs its own event and opens the level list with its group key and a
        // property string that is passed through to LevelActivity unchanged.
        switch (view.getId()) {
            case R.id.clDeerBody1://字母
                logEvent("1.0.0_function1");
                openLevelActivity("Latter", "click_buy_latter_level");
                break;
            case R.id.clDeerBody2://数字
                logEvent("1.0.0_function2");
                openLevelActivity("Number", "click_buy_number_level");
                break;
            case R.id.clDeerBody3://翻翻乐
                logEvent("1.0.0_function3");
                openLevelActivity("TurnOver", "click_buy_turn_over_level");
                break;
            case R.id.clDeerBody4://数独
                logEvent("1.0.0_function4");
                openLevelActivity("Sudoku", "click_buy_sudoku_level");
                break;
            case R.id.clDeerBody5://碰碰
                logEvent("1.0.0_function5");
                openLevelActivity("Bumper", "click_buy_bumper_level");
                break;
            case R.id.clDeerBody6://找不同
                logEvent("1.0.0_function6");
                openLevelActivity("Different", "click_buy_different_level");
                break;
            case R.id.ivProCenter: // Pro会员中心
                // Tapping again while ActivityUtils.getTopActivity() is already a ProVipActivity starts nothing.
                if (ActivityUtils.getTopActivity() instanceof ProVipActivity) {
                    return;
                }
                logEvent("1.0.0_function7");
                ProVipActivity.start(MainActivity.this, "1.0.0_paid1");
                break;
            case R.id.ivSetting: // 设置
                // Same guard as the Pro center: no second settings screen is stacked on top of one
                // already showing.
                if (ActivityUtils.getTopActivity() instanceof SettingActivity) {
                    return;
                }
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so only intents that set isVip to true show the VIP dialog,
        // posted 300 ms later on a Handler with no completion callback.
        if (intent.getBooleanExtra("isVip", false)) {
            new Handler().postDelayed(() -> {
                GameUtils.showVipDialog(this, null);
            },300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so the Pro center icon disappears once the VIP flag has been
        // set elsewhere.
        ivProCenter.setVisibility(GameUtils.isVip() ? View.GONE : View.VISIBLE);
        // Music paused in onStop resumes here; the null check covers a player that was never
        // created.
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
        privacyPolicyShowState(viewPoint);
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
        // Each Realm obtained with getInstance in initData is closed here, one close per instance.
        latterRealm.close();
        differentRealm.close();
        numberRealm.close();
        turnOverRealm.close();
        sudokuRealm.close();
        bumperRealm.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and request code 102 is the only one acted on.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 102:
                if (levelUnlocker != null) {
                    // The unlock dialogs close first; 300 ms later the VIP dialog appears, and
                    // confirming it opens the game for the stored gameGroup and levelIndex.
                    levelUnlocker.dismissTaskDialogs();
                }
                new Handler().postDelayed(() -> {
                    GameUtils.showVipDialog(MainActivity.this, () -> {
                        openGameActivity();
                    });
                }, 300);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Two presses less than 1000 ms apart close the screen: a press at 5000 ms stores the time
        // and shows the toast, a second at 5800 ms gives 800 and finishes, while one at 6200 ms
        // gives 1200 and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // 弹出评分或分享合集
        BFYMethod.showScoreOrShare(this, null, showActiveWindowType -> {
            switch (showActiveWindowType) {
                case ShowActiveWindowTypeScore:
                    break;
                case ShowActiveWindowTypeShare:
                    showShareDialog();
                    break;
                default:
                    break;
            }
        });

        // A forced update opens a dialog that can't be dismissed, a normal update a dismissible
        // one, and no update shows nothing.
        BFYMethod.getUpdateType(true, false, showUpdateType -> {
            switch (showUpdateType) {
                case ShowUpdateTypeForceUpdate:
                    showUpdateDialog(true);
                    break;
                case ShowUpdateTypeUpdate:
                    showUpdateDialog(false);
                    break;
                case ShowUpdateTypeNone:
                    break;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getSwipeBackLayout().setEnableGesture(false);
        // All six stores must be open before the emptiness checks below, the card methods and
        // onDestroy use them.
        latterRealm = Realm.getInstance(GameUtils.buildRecognizeLatterConfig());
        differentRealm = Realm.getInstance(GameUtils.buildFindDifferentConfig());
        numberRealm = Realm.getInstance(GameUtils.buildRecognizeNumberConfig());
        turnOverRealm = Realm.getInstance(GameUtils.buildTurnOverConfig());
        sudokuRealm = Realm.getInstance(GameUtils.buildSudokuConfig());
        bumperRealm = Realm.getInstance(GameUtils.buildBumperConfig());
        // Each store is seeded only while it holds no rows, so the asset data is imported on first
        // launch and not again on later launches.
        if (latterRealm.where(DifferentResult.class).findAll().isEmpty()) {
            loadRecognizeLatterData();
        }
        if (numberRealm.where(DifferentResult.class).findAll().isEmpty()) {
            loadRecognizeNumberData();
        }
        if (turnOverRealm.where(TurnOverResult.class).findAll().isEmpty()) {
            loadTurnOverData();
        }
        if (sudokuRealm.where(SudokuResult.class).findAll().isEmpty()) {
            loadSudokuData();
        }
        if (bumperRealm.where(BumperResult.class).findAll().isEmpty()) {
            loadBumperData();
        }
        if (differentRealm.where(DifferentResult.class).findAll().isEmpty()) {
            loadDifferentData();
        }

        // Order verification runs each time this screen is created; its lambda marks the user VIP.
        checkOrderForHome();
        // 启动背景音乐
        playBgm("home_level_bg.mp3");
        // The tracker is built before showRecommendCard because the card's unlock button calls it.
        levelUnlocker = new StatsTracker(this, this);
        levelUnlocker.setAlternateFlow(true);
        // 每日推荐
        showRecommendCard();
    }

    /**
     * 字母----推荐卡片布局
     */
    public final void showLatterCard() {
        // The first row of this group still marked isPro is kept in latterResult. onBeforeUnlock
        // later clears the flag on that exact row.
        RealmQuery<DifferentResult> query = latterRealm.where(DifferentResult.class);
        // Only rows still flagged isPro qualify; findFirst returns the first match, or null when
        // every level of this group is already unlocked.
        query.equalTo("isPro", true);
        latterResult = query.findFirst();
        if (latterResult == null) {
            Log.i("46456", "recommendLatterCard: 字母为空");
            // With no locked letter level, the day's card passes to the number group.
            showNumberCard();
            return;
        }
        showLevelDialog("Latter", latterResult.realmGet$level());
    }

    /**
     * 数字---推荐卡片布局
     */
    public final void showNumberCard() {
        RealmQuery<DifferentResult> query = numberRealm.where(DifferentResult.class);
        query.equalTo("isPro", true);
        numberResult = query.findFirst();
        if (numberResult == null) {
            // With no locked number level left, the turn-over group is tried next.
            showTurnOverCard();
            return;
        }
        showLevelDialog("Number", numberResult.realmGet$level());
    }

    /**
     * 找不同---推荐卡片布局
     */
    public final void showDifferentCard() {

        RealmQuery<DifferentResult> query = differentRealm.where(DifferentResult.class);
        query.equalTo("isPro", true);
        differentResult = query.findFirst();
        // Last link of the chain: with no locked row here no card appears that day, even if groups
        // earlier in the chain still hold locked levels.
        if (differentResult == null) {
            return;
        }
        showLevelDialog("Different", differentResult.realmGet$level());
    }

    /**
     * 碰碰----推荐卡片布局
     */
    public final void showBumperCard() {
        RealmQuery<BumperResult> query = bumperRealm.where(BumperResult.class);
        query.equalTo("isPro", true);
        bumperResult = query.findFirst();
        if (bumperResult == null) {
            // With no locked bumper level, the find-different group is tried.
            showDifferentCard();
            return;
        }
        showLevelDialog("Bumper", bumperResult.realmGet$level());
    }

    /**
     * 数独---推荐卡片布局
     */
    public final void showSudokuCard() {

        RealmQuery<SudokuResult> query = sudokuRealm.where(SudokuResult.class);
        query.equalTo("isPro", true);
        sudokuResult = query.findFirst();
        if (sudokuResult == null) {
            // With no locked sudoku level, the bumper group is tried.
            showBumperCard();
            return;
        }
        showLevelDialog("Sudoku", sudokuResult.realmGet$level());
    }

    /**
     * 翻翻乐---推荐卡片布局
     */
    public final void showTurnOverCard() {
        RealmQuery<TurnOverResult> query = turnOverRealm.where(TurnOverResult.class);
        query.equalTo("isPro", true);
        turnOverResult = query.findFirst();
        if (turnOverResult == null) {
            // With no locked turn-over level, the sudoku group is tried.
            showSudokuCard();
            return;
        }
        showLevelDialog("TurnOver", turnOverResult.realmGet$level());
    }

    /**
     * 碰碰乐数据
     */
    public final void loadBumperData() {

        try (InputStream is = getAssets().open("bumper.json")) {
            // The whole asset is inserted in one write transaction, since Realm only allows
            // createAllFromJson inside one.
            bumperRealm.beginTransaction();
            bumperRealm.createAllFromJson(BumperResult.class, is);
            bumperRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 找不同数据
     */
    public final void loadDifferentData() {

        // Find-different rows use the DifferentResult model in their own store, apart from the
        // letter and number stores that use the same model.
        try (InputStream is = getAssets().open("different.json")) {
            differentRealm.beginTransaction();
            differentRealm.createAllFromJson(DifferentResult.class, is);
            differentRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 识别字母
     */
    public final void loadRecognizeLatterData() {

        // Same single-transaction import as the other loaders, into the letter store.
        try (InputStream is = getAssets().open("recognize_latter.json")) {
            latterRealm.beginTransaction();
            latterRealm.createAllFromJson(DifferentResult.class, is);
            latterRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 识别数字
     */
    public final void loadRecognizeNumberData() {

        // Same single-transaction import, into the number store.
        try (InputStream is = getAssets().open("recognize_number.json")) {
            numberRealm.beginTransaction();
            numberRealm.createAllFromJson(DifferentResult.class, is);
            numberRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数独
     */
    public final void loadSudokuData() {

        // Same single-transaction import, using the SudokuResult model.
        try (InputStream is = getAssets().open("sudoku.json")) {
            sudokuRealm.beginTransaction();
            sudokuRealm.createAllFromJson(SudokuResult.class, is);
            sudokuRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 翻翻乐
     */
    public final void loadTurnOverData() {

        // Same single-transaction import, using the TurnOverResult model.
        try (InputStream is = getAssets().open("turn_over.json")) {
            turnOverRealm.beginTransaction();
            turnOverRealm.createAllFromJson(TurnOverResult.class, is);
            turnOverRealm.commitTransaction();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetectStart() {
        // Called by StatsTracker when the unlock flow lets the game start; it relies on gameGroup
        // and levelIndex set by showLevelDialog.
        openGameActivity();
    }

    /**
     * 根据年龄段和游戏类型打开关卡页面
     */
    public final void openLevelActivity(String gameGroup, String property) {
        // Blocks a second LevelActivity when a fast double tap arrives while one is already on
        // top.
        if (ActivityUtils.getTopActivity() instanceof LevelActivity) {
            return;
        }
        Intent intent = new Intent(this, LevelActivity.class);
        // The age group is fixed at 3 for this screen; only the group key and the property string
        // vary.
        intent.putExtra("age_group", "3");
        intent.putExtra("game_group", gameGroup);
        intent.putExtra("property", property);
        startActivity(intent);
    }

    /**
     * 每日推荐dialog
     *
     * @param level 级别
     */
    public final void showLevelDialog(String gameGroup, int level) {
        // These fields are saved because openGameActivity and onBeforeUnlock read them after the
        // unlock flow returns, not during this call.
        this.gameGroup = gameGroup;
        this.levelIndex = level;
        // Logged each time a recommendation card is shown.
        logEvent("1.0.0_function16");
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_recommend_card);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        builder.bindData(dialog -> {
            ImageView iv_type = dialog.getView(R.id.ivType);
            TextView tvLevelType = dialog.getView(R.id.tvLevelType);
            // The switch uses the gameGroup parameter; an unknown key leaves the icon and title as
            // the layout defines them.
            switch (gameGroup) {
                case "Latter":
                    iv_type.setImageResource(R.mipmap.ic_group_latter);
                    // level is 1-based: level 1 shows levelNames[0], and a level of 0 or above
                    // levelNames.length would throw an index error here.
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.recognize_latter), levelNames[level - 1]));
                    break;
                case "Number":
                    iv_type.setImageResource(R.mipmap.ic_group_number);
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.recognize_number), levelNames[level - 1]));
                    break;
                case "TurnOver":
                    iv_type.setImageResource(R.mipmap.ic_group_turn_over);
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.turn_over), levelNames[level - 1]));
                    break;
                case "Sudoku":
                    iv_type.setImageResource(R.mipmap.ic_group_sudoku);
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.play_sudoku), levelNames[level - 1]));
                    break;
                case "Bumper":
                    iv_type.setImageResource(R.mipmap.ic_group_bumper);
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.bumper_music), levelNames[level - 1]));
                    break;
                case "Different":
                    iv_type.setImageResource(R.mipmap.ic_group_different);
                    tvLevelType.setText(String.format("%s-%s", getString(R.string.find_different), levelNames[level - 1]));
                    break;
            }

        });
        builder.onClick(R.id.tvUnlockLevel, (dialog, v) -> {
            logEvent("1.0.0_function17");
            // The unlocker gets the same group and level shown on the card. Its callback later
            // leads to onBeforeUnlock and onDetectStart, which rely on the fields set above.
            levelUnlocker.setTaskType(gameGroup, level);
            levelUnlocker.showFirstTaskDialog("click_buy_latter_level");
            dialog.dismiss();
        });
        // The close icon only dismisses the card; the group's isPro row stays unchanged.
        builder.onClickToDismiss(R.id.ivDismiss);
        builder.show();
    }

    /**
     * 升级弹窗
     *
     * @param forceUpdate 是否强制更新
     */
    public final void showUpdateDialog(boolean forceUpdate) {
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_update);
        // A forced update can't be closed by touching outside or pressing back.
        builder.cancelableOnTouchOutside(!forceUpdate);
        builder.cancelableOnClickKeyBack(!forceUpdate);
        builder.backgroundColorRes(R.color.bg_90000);
        builder.bindData(dialog -> {
            ImageView ivDismiss = dialog.getView(R.id.ivDismiss);
            if (forceUpdate) {
                // INVISIBLE hides the close icon but keeps its space, and a view in that state
                // receives no taps, so a forced dialog offers no way to close.
                ivDismiss.setVisibility(View.INVISIBLE);
            }
        });

        builder.onClickToDismiss(R.id.ivDismiss);
        builder.onClick((dialog, v) -> {
            BFYMethod.updateApk(this);
            // A forced dialog stays open after the update starts; a normal one closes.
            if (!forceUpdate) dialog.dismiss();
        }, R.id.tvUpdate);

        builder.show();
    }

    /**
     * 弹出分享弹窗
     */
    public final void showShareDialog() {

        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_share);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        builder.onClick(R.id.tvShare, (dialog, v) -> {
            // The dialog closes right after the share call.
            BFYMethod.share(this);
            dialog.dismiss();
        });
        builder.onClickToDismiss(R.id.ivDismiss);

        builder.show();
    }

    /**
     * 进入主页面时验证订单
     */
    public final void checkOrderForHome() {
        // The price argument is read from the config key money, with 38 passed as the default.
        PayUtil.checkOrderForHome(MyApplication.getInstance(), this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), vipProductId, vipProductName, BFYConfig.getOtherParamsForKey("money", "38"), true, () -> {
            // The lambda sets the VIP flag, posts ProVipEvent(true) on the default EventBus for
            // its subscribers, and shows the VIP dialog.
            GameUtils.setVip(true);
            EventBus.getDefault().post(new ProVipEvent(true));
            GameUtils.showVipDialog(this, null);
        });
    }

    /**
     * 跳转对应的游戏页
     */
    public final void openGameActivity() {
        // Needs gameGroup set by showLevelDialog: a null group throws in the switch, and an
        // unknown key leaves the intent with no target class.
        Intent intent = new Intent();
        // Each group opens its own game screen and is skipped when ActivityUtils.getTopActivity() is already that screen.
        // The level and group are passed as extras.
        switch (gameGroup) {
            case "Latter":
                if (ActivityUtils.getTopActivity() instanceof RecognizeLatterActivity) {
                    return;
                }
                intent.setClass(this, RecognizeLatterActivity.class);
                break;
            case "Number":
                if (ActivityUtils.getTopActivity() instanceof RecognizeNumberActivity) {
                    return;
                }
                intent.setClass(this, RecognizeNumberActivity.class);
                break;
            case "TurnOver":
                if (ActivityUtils.getTopActivity() instanceof TurnOverActivity) {
                    return;
                }
                intent.setClass(this, TurnOverActivity.class);
                break;
            case "Sudoku":
                if (ActivityUtils.getTopActivity() instanceof SudokuActivity) {
                    return;
                }
                intent.setClass(this, SudokuActivity.class);
                break;
            case "Bumper":
                if (ActivityUtils.getTopActivity() instanceof BumperActivity) {
                    return;
                }
                intent.setClass(this, BumperActivity.class);
                break;
            case "Different":
                if (ActivityUtils.getTopActivity() instanceof FindDifferentActivity) {
                    return;
                }
                intent.setClass(this, FindDifferentActivity.class);
                break;
        }
        // Example: a Sudoku card for level 4 starts SudokuActivity with currentLevel 4 and
        // game_group Sudoku.
        intent.putExtra("currentLevel", levelIndex);
        intent.putExtra("game_group", gameGroup);
        startActivity(intent);
    }


    @Override
    public void onBeforeUnlock() {
        // Clears isPro on the exact row the card showed, so the next card for this group finds the
        // following locked level. The edit is wrapped in executeTransaction because Realm only
        // allows changes to managed objects inside a write transaction. The matching result field
        // must be non-null, which holds when gameGroup came from that group's card.
        switch (gameGroup) {
            case "Latter":
                latterRealm.executeTransaction(realm -> latterResult.realmSet$isPro(false));
                break;
            case "Number":
                numberRealm.executeTransaction(realm -> numberResult.realmSet$isPro(false));
                break;
            case "TurnOver":
                turnOverRealm.executeTransaction(realm -> turnOverResult.realmSet$isPro(false));
                break;
            case "Sudoku":
                sudokuRealm.executeTransaction(realm -> sudokuResult.realmSet$isPro(false));
                break;
            case "Bumper":
                bumperRealm.executeTransaction(realm -> bumperResult.realmSet$isPro(false));
                break;
            case "Different":
                differentRealm.executeTransaction(realm -> differentResult.realmSet$isPro(false));
                break;
        }
    }

    /**
     * 每日推荐
     * 每天展示不同的一张推荐卡片，按照以下顺序切换（每天只执行一次）：字母----数字-----翻翻乐-----数独-----碰碰乐----找不同；
     */
    public final void showRecommendCard() {

        // VIP users see no card, and their day is not recorded, since this return comes before the
        // date is saved.
        if (GameUtils.isVip()) return;
        // Dates are compared as yyyy.MM.dd text, so at most one card is shown per calendar day.
        String data = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd");
        String recommendData = prefs.getString("recommend_data", "");//保存的时间
        if (recommendData.equals(data)) {//如果时间相同则不重复执行
            return;
        }
        // The date is saved before any card shows, so the day counts as used even when the chain
        // finds no locked level.
        prefs.put("recommend_data", data);
        //存读位置
        int recommendCard = prefs.getInt("recommend_card_position", 0);
        // The counter only grows, and modulo 6 picks the starting group: a stored 7 gives 1, the
        // number card. A chain never looks back, so starting at Sudoku checks only Sudoku, Bumper
        // and Different.
        int i = recommendCard % 6;
        Log.i("46456", "recommendCardEveryDay: " + i);
        switch (i) {
            case 0://识别字母
                Log.i("46456", "recommendCardEveryDay: 字母");
                showLatterCard();
                break;
            case 1:
                Log.i("46456", "recommendCardEveryDay: 数字");
                showNumberCard();
                break;
            case 2:
                Log.i("46456", "recommendCardEveryDay: 翻翻乐");
                showTurnOverCard();
                break;
            case 3:
                Log.i("46456", "recommendCardEveryDay: 数独");
                showSudokuCard();
                break;
            case 4:
                Log.i("46456", "recommendCardEveryDay: 碰碰乐");
                showBumperCard();
                break;
            case 5:
                Log.i("46456", "recommendCardEveryDay: 找不同");
                showDifferentCard();
                break;
        }
        // The counter advances once per day whether or not a card was shown, so the starting group
        // rotates daily.
        prefs.put("recommend_card_position", recommendCard + 1);
    }

}
