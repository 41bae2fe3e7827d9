package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.GameUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * What the three games over DifferentResult levels (letters, numbers, find different) each do after a
 * level: the pass dialog's ways, the all-passed dialog and a locked next level.
 */
public abstract class DifferentResultGameTest<A extends Activity> extends HostTest {

    final Ui.Events events = new Ui.Events();

    /** The game on {@code level}, started from an intent after the home screen seeded the stores. */
    abstract A game(int level);

    /** Answers every question of the current level right, up to the level's end. */
    abstract void play(A game);

    /** The first question of {@code level} is shown, with no progress. */
    abstract void assertStartOf(A game, int level);

    abstract int currentLevel(A game);

    abstract RealmConfiguration config();

    abstract int groupIcon();

    /** Seeds the stores through the home screen, then starts the game on {@code level} with events recorded. */
    A start(Class<A> type, String group, int level) {
        Ui.home();
        if (!EventBus.getDefault().isRegistered(events)) EventBus.getDefault().register(events);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("currentLevel", level).putExtra("game_group", group);
        return Ui.start(type, intent);
    }

    DifferentResult level(int level) {
        return Realm.getInstance(config()).where(DifferentResult.class).equalTo("level", level).findFirst();
    }

    @Test
    public void passDialogTryAgainNextLevelAndClose() {
        A game = game(1);
        play(game);
        Ui.click(game, R.id.tvTryAgain);
        assertEquals(0, Ui.layers(game));
        assertStartOf(game, 1);

        play(game); // a replay passes again but is marked and told only once
        assertEquals(1, events.seen.size());

        Ui.click(game, R.id.tvNextLevel);
        assertEquals(2, currentLevel(game));
        assertStartOf(game, 2);

        play(game);
        assertEquals(2, events.seen.size());
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void vipPlaysProLevelToAllPassedDialog() {
        GameUtils.setVip(true);
        A game = game(2);
        Realm.getInstance(config()).executeTransaction(r -> level(1).realmSet$hasPass(true));
        play(game);
        Ui.click(game, R.id.tvNextLevel); // level 3 is pro, but not for VIP
        assertNull(Ui.find(game, R.id.tvDoWork));
        assertStartOf(game, 3);

        play(game);
        ImageView type = Ui.find(game, R.id.ivType);
        assertEquals(groupIcon(), shadowOf(type.getDrawable()).getCreatedFromResId());
        assertNull(Ui.find(game, R.id.tvNextLevel));
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void lockedNextLevelClosesOrPlaysOnceAfterRewardVideo() {
        A closed = lockedLevelThree();
        Ui.click(closed, R.id.ivDismiss);
        assertTrue(closed.isFinishing());

        A game = lockedLevelThree();
        Ui.click(game, R.id.lnWatchAd);
        Ui.idleFor(600);
        assertNull(Ui.find(game, R.id.tvDoWork));
        assertFalse(game.isFinishing());
        assertStartOf(game, 3);
        assertTrue("a video opens the level once, it stays pro", level(3).realmGet$isPro());
    }

    @Test
    public void lockedNextLevelUnlocksThroughTheTasks() {
        A game = lockedLevelThree();
        Ui.click(game, R.id.tvDoWork);
        Ui.doBothTasks(game);

        assertFalse(level(3).realmGet$isPro()); // onBeforeUnlock
        UpdateLevelEvent unlocked = events.seen.get(events.seen.size() - 1);
        assertEquals(3, unlocked.level);
        assertFalse(unlocked.isPro);
        Ui.click(game, R.id.tvStartDetect); // onDetectStart restarts the level
        assertStartOf(game, 3);
        assertEquals(0, Ui.layers(game));
    }

    /** Level 2 played to its pass dialog, then next level: level 3 is pro and the player is not VIP. */
    A lockedLevelThree() {
        A game = game(2);
        play(game);
        Ui.click(game, R.id.tvNextLevel);
        assertNotNull(Ui.find(game, R.id.tvDoWork)); // the lock dialog
        assertTrue(level(3).realmGet$isPro());
        return game;
    }
}
