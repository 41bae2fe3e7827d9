/*
 * Drives the turn-over memory game through Robolectric. Each test opens TurnOverActivity, either
 * through the home and level screens or directly with a level extra, and waits until every face-up
 * picture has loaded. It then advances the fake main-looper clock past the 3 s preview and taps
 * card positions in pairs. Results are checked in the adapter's selectedCards, faceUpCards and
 * matchCount, in the TurnOverResult rows read back from the game's Realm store, and in the
 * UpdateLevelEvents that a Ui.Events subscriber records, while Ui.layers counts the dialogs left
 * open.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevio.qws.bkj.bean.TurnOverResult;
import com.dramevio.qws.bkj.three_age.TurnOverActivity;

import app.util.GameUtils;
import io.realm.Realm;

import org.junit.Test;

import java.util.concurrent.locks.LockSupport;

/** Turn over: cards face up 3 s, then pairs; three pairs pass the level. */
public class TurnOverTest extends HostTest {

    @Test
    public void levelOneFromTheLevelListPlaysToThePassDialog() {
        MainActivity home = Ui.home();
        Ui.click(home, R.id.clDeerBody3);
        // The level screen comes from the Intent that the home screen fired, so the click on
        // clDeerBody3 must come first; Ui.nextStarted also asserts that the Intent targets
        // LevelActivity.
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        // Clicking the item at adapter position 0 starts the game, and the next line picks up that
        // Intent the same way.
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        TurnOverActivity game = facesShown(Ui.start(TurnOverActivity.class, Ui.nextStarted(levels, TurnOverActivity.class)));
        // The recorder is registered after the game has started, so only events posted during play
        // are counted; the single event asserted below is the level 1 pass.
        Ui.Events events = Ui.events();
        Ui.idleFor(3000);
        // Positions 0/4, 1/3 and 2/5 are level 1's three matching pairs, and the third match opens
        // the pass dialog.
        pairs(game, 0, 4, 1, 3, 2, 5);

        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        // tvNextLevel is looked up from the topmost layer down and must be shown, so finding it
        // means the pass dialog is up.
        assertNotNull(Ui.find(game, R.id.tvNextLevel));
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void cardsShowThreeSecondsThenOnlyTheGuidedCardThenAMismatchFlipsBack() {
        TurnOverActivity game = open(1);
        tap(game, 0); // still face up: no pick
        // No time has passed on the fake clock, so the preview is still running and the tap
        // selects nothing.
        assertEquals(0, game.adapter.selectedCards.size());
        Ui.idleFor(3000);
        // Once 3000 ms have passed, the card shows the ic_turn_over back picture.
        assertEquals(R.mipmap.ic_turn_over, shadowOf(image(game, 0).getDrawable()).getCreatedFromResId());
        tap(game, 1); // a banana: until the first pair only the apples (data[0]'s code) count
        assertEquals(0, game.adapter.selectedCards.size());
        // Matching the apples at 0 and 4 ends the guided phase, so the next taps on 1 and 2 are
        // accepted.
        pairs(game, 0, 4);
        tap(game, 1);
        tap(game, 2); // banana and cherry
        assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(R.mipmap.ic_bg_turn_over_error,
                shadowOf(card(game, 1).findViewById(R.id.viewBg).getBackground()).getCreatedFromResId());
        // After the 1500 ms mismatch show, both cards turn face down but stay visible on the
        // board.
        Ui.idleFor(1500);
        assertFalse(game.adapter.faceUpCards.get(1) || game.adapter.faceUpCards.get(2));
        assertEquals(R.mipmap.ic_turn_over, shadowOf(image(game, 1).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card(game, 2).getVisibility());
        assertEquals(View.INVISIBLE, card(game, 4).getVisibility()); // the apples stay found
        // The mismatch adds no match and does not mark the level passed, and no dialog opens.
        assertEquals(1, game.adapter.matchCount);
        assertFalse(level(1).realmGet$hasPass());
        assertEquals(0, Ui.layers(game));
    }

    @Test
    public void tryAgainReplaysWithoutASecondMarkAndTheLastLevelShowsAllPassed() {
        TurnOverActivity game = open(1);
        Ui.Events events = Ui.events();
        Ui.idleFor(3000);
        pairs(game, 0, 4, 1, 3, 2, 5);
        // Try again closes the pass dialog and restarts the same level with every card face up.
        Ui.click(game, R.id.tvTryAgain);
        assertEquals(0, Ui.layers(game));
        assertTrue(game.adapter.faceUpCards.get(5)); // face up again
        // Marking levels 2 and 3 passed directly in the store turns the coming level 1 pass into
        // the all-passed case, checked through ivType below.
        Realm.getInstance(GameUtils.buildTurnOverConfig()).executeTransaction(r -> {
            level(2).realmSet$hasPass(true);
            level(3).realmSet$hasPass(true);
        });
        Ui.idleFor(3000);
        pairs(game, 0, 4, 1, 3, 2, 5);
        // There is still one event, so passing level 1 a second time posts no new
        // UpdateLevelEvent.
        assertEquals(1, events.seen.size());
        assertNotNull(Ui.find(game, R.id.ivType)); // all passed
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void nextLevelPlaysLevelTwoThenLockedLevelThreeShowsTheLockDialog() {
        TurnOverActivity game = open(1);
        Ui.idleFor(3000);
        pairs(game, 0, 4, 1, 3, 2, 5);
        // Next level keeps the same activity, loads level 2 and restarts the 3 s preview.
        Ui.click(game, R.id.tvNextLevel);
        Ui.idleFor(3000);
        pairs(game, 0, 4, 1, 5, 2, 3); // level 2: grape, orange, lemon
        assertTrue(level(2).realmGet$hasPass());
        // Level 3 is locked: currentLevel still moves to 3, but the lock dialog with tvDoWork is
        // shown.
        Ui.click(game, R.id.tvNextLevel);
        assertEquals(3, game.currentLevel);
        assertNotNull(Ui.find(game, R.id.tvDoWork));
        Ui.click(game, R.id.ivDismiss); // the lock dialog's close leaves the game
        assertTrue(game.isFinishing());
    }

    @Test
    public void lockDialogTaskAndRewardPathsUnlockAndRestartTheLevel() {
        // Level 3 is opened directly, and one pair is found before the lock dialog is called up,
        // so the later restart can be seen resetting matchCount to 0.
        TurnOverActivity game = open(3);
        Ui.Events events = Ui.events();
        Ui.idleFor(3000);
        pairs(game, 0, 4); // peach
        game.showLockDialog();
        Ui.click(game, R.id.tvDoWork);
        // Each task runs a rewarded video whose show and close are posted to the main looper, and
        // the 600 ms waits let both callbacks run.
        Ui.doBothTasks(game);
        // After both tasks, level 3's row has isPro false and one event for level 3 has been
        // posted.
        assertFalse(level(3).realmGet$isPro());
        assertEquals(3, events.seen.get(0).level);
        assertFalse(events.seen.get(0).isPro);
        Ui.click(game, R.id.tvStartDetect);
        assertEquals(0, game.adapter.matchCount); // restarted, cards face up
        assertTrue(game.adapter.faceUpCards.get(0));
        Ui.idleFor(3000);
        pairs(game, 0, 4);
        game.showLockDialog();
        // On the watch-ad path the rewarded video closes during the 600 ms wait, then the level
        // restarts and no dialog layer is left.
        Ui.click(game, R.id.lnWatchAd);
        Ui.idleFor(600);
        assertEquals(0, game.adapter.matchCount);
        assertEquals(0, Ui.layers(game));
    }

    private static TurnOverActivity open(int level) {
        Ui.home();
        // Ui.home runs first so the game stores are seeded before the game reads the currentLevel
        // and game_group extras.
        return facesShown(Ui.start(TurnOverActivity.class, new Intent()
                .putExtra("currentLevel", level).putExtra("game_group", "TurnOver")));
    }

    private static TurnOverActivity facesShown(TurnOverActivity game) {
        // Glide decodes the face-up pictures on its own threads: let them arrive before the 3 s pass,
        // as they do on a device, so none lands over a card already turned down.
        for (int i = 0; i < 6; i++) {
            // At most 100 waits of 20 ms, about 2 s of real time per card; the loop stops early
            // once the ImageView has a drawable, and a card still blank after that is left as it
            // is.
            for (int wait = 0; wait < 100 && image(game, i).getDrawable() == null; wait++) {
                LockSupport.parkNanos(20_000_000L); // real time: the fake clock stays
                Ui.idle();
            }
        }
        return game;
    }

    private static TurnOverResult level(int level) {
        // findFirst gives the row for that level number, which the tests read after play to check
        // hasPass and isPro.
        return Realm.getInstance(GameUtils.buildTurnOverConfig()).where(TurnOverResult.class)
                .equalTo("level", level).findFirst();
    }

    /** Taps the card at each position, waiting out each pair's 1.5 s show. */
    private static void pairs(TurnOverActivity game, int... positions) {
        // A pair ends at each odd index, so the 1.5 s wait follows every second tap; an odd count
        // of positions leaves the last tap without a wait.
        for (int i = 0; i < positions.length; i++) {
            tap(game, positions[i]);
            if (i % 2 == 1) Ui.idleFor(1500);
        }
    }

    private static void tap(TurnOverActivity game, int position) {
        // lastFlipTime is reset to 0 before every click, so the time of the previous tap never
        // carries over to this one.
        game.adapter.lastFlipTime = 0;
        card(game, position).performClick();
        // Idling runs the work the click posted, so the adapter state is current when the test
        // asserts on it.
        Ui.idle();
    }

    private static ImageView image(TurnOverActivity game, int position) {
        return card(game, position).findViewById(R.id.ivOption);
    }

    private static View card(TurnOverActivity game, int position) {
        // A position that has not been laid out has no holder, so only cards on screen can be used
        // here.
        RecyclerView.ViewHolder holder = game.rvContent.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }
}
