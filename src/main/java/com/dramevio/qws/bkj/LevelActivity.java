/*
 * Shows the level-selection screen for one game group named by the "game_group" intent extra. It
 * reads each level's number, pro flag and passed flag from that group's Realm database into
 * levelBeans, which a RecyclerView displays. Tapping a level either starts the group's game
 * activity or, for a pro level when the user is not VIP, opens a lock dialog offering a task, a
 * rewarded video or a VIP upgrade. onDetectStart, onRewardEarned and an OK result for request 102
 * all lead to openGame, which relies on selectedLevel having been set by onLevelClick. EventBus
 * events keep rows in step with level progress and VIP status, and background music pauses in
 * onStop and resumes in onResume.
 */
package com.dramevio.qws.bkj;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dramevio.qws.bkj.adapter.LevelAdapter;
import com.dramevio.qws.bkj.bean.BumperResult;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.LevelCommonBean;
import com.dramevio.qws.bkj.bean.ProVipEvent;
import com.dramevio.qws.bkj.bean.SudokuResult;
import com.dramevio.qws.bkj.bean.TurnOverResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;
import com.dramevio.qws.bkj.three_age.BumperActivity;
import com.dramevio.qws.bkj.three_age.FindDifferentActivity;
import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;
import com.dramevio.qws.bkj.three_age.RecognizeNumberActivity;
import com.dramevio.qws.bkj.three_age.SudokuActivity;
import com.dramevio.qws.bkj.three_age.TurnOverActivity;

import com.blankj.utilcode.util.ActivityUtils;

import app.util.GameUtils;
import app.util.StatsTracker;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选关页
 */
public class LevelActivity extends BaseActivity implements LevelAdapter.LevelClickListener, StatsTracker.TaskListener {
    /**
     * Extra from the intent, handed unchanged to the task dialog in showLockDialog.
     */
    public String property;
    public List<LevelCommonBean> levelBeans;
    public LevelAdapter adapter;
    /**
     * Key that chooses the Realm configuration, the record class and the game activity; initData
     * guarantees it is non-empty.
     */
    public String gameGroup;
    /**
     * Level number of the last tapped row, read later by openGame, the task setup and
     * onBeforeUnlock.
     */
    public int selectedLevel;
    public StatsTracker levelHelper;
    /**
     * Kept as a field so an OK result for request 102 can close it.
     */
    public AnyLayer lockDialog;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    /**
     * Opened per game group in loadLevels; stays null when gameGroup matches no case, so
     * onBeforeUnlock would then fail.
     */
    public Realm realm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameGroup = getIntent().getStringExtra("game_group");
        property = getIntent().getStringExtra("property");
        // A missing or empty group ends the screen before EventBus registration, list loading or
        // music start.
        if (TextUtils.isEmpty(gameGroup)) {
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        // Must exist before loadLevels, which only appends to it.
        levelBeans = new ArrayList<>();
        loadLevels();
        levelHelper = new StatsTracker(this, this);
        playBgm("home_level_bg.mp3");
    }

    /**
     * Rows are read in Realm result order and appended, so position i is assumed to hold level i +
     * 1; event handlers and onBeforeUnlock index by level - 1 on that assumption. An unknown group
     * leaves adapter null and the list empty.
     */
    public final void loadLevels() {
        switch (gameGroup) {
            // Letter, number and find-different groups share the DifferentResult record class but
            // each opens its own Realm configuration, so their rows are read from separate
            // databases.
            case "Latter":
                realm = Realm.getInstance(GameUtils.buildRecognizeLatterConfig());
                RealmResults<DifferentResult> letterBeans = realm.where(DifferentResult.class).findAll();
                for (DifferentResult bean : letterBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
            case "Number":
                realm = Realm.getInstance(GameUtils.buildRecognizeNumberConfig());
                RealmResults<DifferentResult> numberBeans = realm.where(DifferentResult.class).findAll();
                for (DifferentResult bean : numberBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
            case "TurnOver":
                realm = Realm.getInstance(GameUtils.buildTurnOverConfig());
                RealmResults<TurnOverResult> turnOverBeans = realm.where(TurnOverResult.class).findAll();
                for (TurnOverResult bean : turnOverBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
            case "Sudoku":
                realm = Realm.getInstance(GameUtils.buildSudokuConfig());
                RealmResults<SudokuResult> sudokuBeans = realm.where(SudokuResult.class).findAll();
                for (SudokuResult bean : sudokuBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
            case "Bumper":
                realm = Realm.getInstance(GameUtils.buildBumperConfig());
                RealmResults<BumperResult> bumperBeans = realm.where(BumperResult.class).findAll();
                for (BumperResult bean : bumperBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
            case "Different":
                realm = Realm.getInstance(GameUtils.buildFindDifferentConfig());
                RealmResults<DifferentResult> differentBeans = realm.where(DifferentResult.class).findAll();
                for (DifferentResult bean : differentBeans) {
                    levelBeans.add(new LevelCommonBean(bean.realmGet$level(), bean.realmGet$isPro(), bean.realmGet$hasPass()));
                }
                adapter = new LevelAdapter(levelBeans, this);
                rvContent.setAdapter(adapter);
                break;
        }
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    /**
     * Unregisters from EventBus and closes the Realm only if loadLevels opened one for a known
     * group.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (realm != null) {
            realm.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLevelEvent event) {
        // Events without an update flag are ignored entirely.
        if (!event.hasUpdate) {
            return;
        }
        // Level numbers map to list index level - 1, so level 3 updates index 2; a level of 0 or
        // below, or a missing adapter, leaves the list unchanged.
        if (event.level - 1 >= 0 && adapter != null) {
            levelBeans.get(event.level - 1).hasPass = event.hasPass;
            levelBeans.get(event.level - 1).isPro = event.isPro;
            adapter.notifyItemChanged(event.level - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProVipEvent event) {
        // Only a VIP-on event triggers a full refresh; no row flags are changed here.
        if (!event.isVip) {
            return;
        }
        adapter.notifyDataSetChanged();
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
    public void onLevelClick(int level, int adapterPosition) {
        // Stored before the lock check so that every later path, whether task, video, VIP dialog
        // or direct start, opens the tapped level.
        selectedLevel = level;
        // The pro check reads the row at adapterPosition, not at level - 1, while selectedLevel
        // keeps the level number.
        if (!GameUtils.isVip() && levelBeans.get(adapterPosition).isPro) {
            showLockDialog();
            return;
        }
        openGame();
    }

    public final void showLockDialog() {
        logEvent("1.0.0_function8");
        lockDialog = AnyLayer.with(this);
        lockDialog.contentView(R.layout.dialog_lock_level);
        // Back key and outside touches are disabled, so the dialog closes only through its
        // buttons, ivDismiss or an OK result for request 102.
        lockDialog.cancelableOnClickKeyBack(false);
        lockDialog.cancelableOnTouchOutside(false);
        lockDialog.backgroundColorRes(R.color.bg_90000);
        lockDialog.bindData(dialog -> {
            TextView tvUpdateVip = (TextView) dialog.getView(R.id.tvUpdateVip);
            // setFlags replaces the whole paint flag set with underline alone, so anti-aliasing
            // has to be switched back on in the next step.
            tvUpdateVip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvUpdateVip.getPaint().setAntiAlias(true);
        });
        // The task button records which group and level the task unlocks, shows the first task
        // dialog with the property extra, and closes the lock dialog.
        lockDialog.onClick((dialog, view) -> {
            logEvent("1.0.0_function9");
            levelHelper.setTaskType(gameGroup, selectedLevel);
            levelHelper.showFirstTaskDialog(property);
            dialog.dismiss();
        }, R.id.tvDoWork);
        // The lock dialog is passed to the rewarded-video call; a granted reward comes back
        // through onRewardEarned, which opens selectedLevel.
        lockDialog.onClick((dialog, view) -> {
            showRewardVideoAd(dialog);
        }, R.id.lnWatchAd);
        // Opens the VIP purchase screen and leaves the lock dialog showing.
        lockDialog.onClick(R.id.tvUpdateVip, (dialog, view) -> {
            logEvent("1.0.0_function15");
            ProVipActivity.start(this, "1.0.0_paid7");
        });
        lockDialog.onClickToDismiss(R.id.ivDismiss);
        lockDialog.show();
    }

    public final void openGame() {
        Intent intent = new Intent();
        // Each case returns without launching when the target game is already the top activity, so
        // repeated callbacks such as a task result and a reward cannot start the game twice.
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
        // The game receives the tapped level and the same group key this screen was opened with.
        intent.putExtra("currentLevel", selectedLevel);
        intent.putExtra("game_group", gameGroup);
        startActivity(intent);
    }

    @Override
    public void onDetectStart() {
        openGame();
    }

    @Override
    public void onBeforeUnlock() {
        // Clearing the pro flag and updating the row both run inside one write transaction on the
        // group's Realm.
        realm.executeTransaction(r -> {
            switch (gameGroup) {
                case "Latter":
                case "Number":
                case "Different":
                    // The three groups that share DifferentResult look up the record by its level
                    // field in whichever database loadLevels opened.
                    DifferentResult differentResult = r.where(DifferentResult.class).equalTo("level", selectedLevel).findFirst();
                    // With no record for the level, return exits the transaction block, so the
                    // in-memory row below is not touched either.
                    if (differentResult == null) {
                        return;
                    }
                    differentResult.realmSet$isPro(false);
                    break;
                case "TurnOver":
                    TurnOverResult turnOverResult = r.where(TurnOverResult.class).equalTo("level", selectedLevel).findFirst();
                    if (turnOverResult == null) {
                        return;
                    }
                    turnOverResult.realmSet$isPro(false);
                    break;
                case "Sudoku":
                    SudokuResult sudokuResult = r.where(SudokuResult.class).equalTo("level", selectedLevel).findFirst();
                    if (sudokuResult == null) {
                        return;
                    }
                    sudokuResult.realmSet$isPro(false);
                    break;
                case "Bumper":
                    BumperResult bumperResult = r.where(BumperResult.class).equalTo("level", selectedLevel).findFirst();
                    if (bumperResult == null) {
                        return;
                    }
                    bumperResult.realmSet$isPro(false);
                    break;
            }
            // Mirrors the stored change in the list so the row shows as unlocked without
            // reloading; for example, selectedLevel 5 updates index 4.
            if (selectedLevel - 1 < 0) {
                return;
            }
            levelBeans.get(selectedLevel - 1).isPro = false;
            adapter.notifyItemChanged(selectedLevel - 1);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 102 is handled; every other combination does nothing
        // beyond the base class.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 102:
                        // Both the lock dialog and any task dialogs are closed before anything
                        // else is shown.
                        if (lockDialog != null && lockDialog.isShow()) {
                            lockDialog.dismiss();
                        }
                        if (levelHelper != null) {
                            levelHelper.dismissTaskDialogs();
                        }
                        // After 300 ms the VIP dialog is shown, and its callback starts the game
                        // for selectedLevel.
                        new Handler().postDelayed(() -> {
                            GameUtils.showVipDialog(LevelActivity.this, () -> openGame());
                        }, 300);
                        break;
                }
                break;
        }
    }

    /**
     * Runs the base reward handling first, then starts the game for the level that was locked.
     */
    @Override
    public void onRewardEarned() {
        super.onRewardEarned();
        openGame();
    }
}
