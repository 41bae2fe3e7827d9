/*
 * Plays the bumper game from start to finish: each level asks three topics, and each is answered
 * by scrolling the card strip until a card with the topic's code sits under its middle and tapping
 * the answer button. Progress shows as "n/3" in the indicator. A pass is written to the level's
 * BumperResult row in the bumper Realm and seen in Ui.events, and about a second after the last
 * answer a dialog offers the next level or a retry. Tests read and write those rows through their
 * own Realm instances, so a flag set there is what the game sees when it moves on. Levels with
 * isPro set lead to an unlock dialog with a rewarded video and a task path.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevio.qws.bkj.bean.BumperResult;
import com.dramevio.qws.bkj.three_age.BumperActivity;

import app.util.GameUtils;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Bumper: tap the answer button when the card of the topic passes the middle of the strip. */
public class BumperTest extends HostTest {

    @Test
    public void levelOneFromTheLevelListPlaysToThePassDialog() {
        // The launch goes through clDeerBody5 on home and the first row of the level list, so the
        // whole path into the game is covered.
        MainActivity home = Ui.home();
        Ui.click(home, R.id.clDeerBody5);
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        BumperActivity game = Ui.start(BumperActivity.class, Ui.nextStarted(levels, BumperActivity.class));
        Ui.Events events = Ui.events();
        // events.seen is checked after the last answer; a single entry for level 1 with hasPass
        // true means the pass was reported once.
        assertEquals("0/3", game.tvIndicator.getText().toString());

        // Level 1 asks codes 2, 4 and 1 in that order, and each right tap moves the indicator on
        // by one.
        tapOn(game, 2);
        assertEquals("1/3", game.tvIndicator.getText().toString());
        tapOn(game, 4);
        tapOn(game, 1);
        assertEquals("3/3", game.tvIndicator.getText().toString());
        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        // After the one-second wait the strip has stopped and the pass dialog with its next-level
        // button is shown.
        Ui.idleFor(1000);
        assertFalse(game.rvContent.running);
        assertNotNull(Ui.find(game, R.id.tvNextLevel));
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aWrongTapLeavesTheProgressAndTheStripScrollsOnlyWhileShown() {
        Ui.home();
        ActivityController<BumperActivity> controller = Robolectric.buildActivity(BumperActivity.class, intent(1)).setup();
        BumperActivity game = controller.get();
        Ui.idle();
        // The strip scrolls by itself while the screen is shown, so scrollX grows over half a
        // second of idle time.
        int scrolled = game.scrollX;
        Ui.idleFor(500);
        assertTrue(game.scrollX > scrolled);

        tapOn(game, 3); // the topic is 2
        assertEquals("0/3", game.tvIndicator.getText().toString());
        // A wrong tap vibrates for 100 ms and leaves both the indicator and the stored pass
        // unchanged.
        assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(level(1).realmGet$hasPass());
        tapOn(game, 2); // the same topic is still asked
        assertEquals("1/3", game.tvIndicator.getText().toString());
        // Scrolling three strip widths away and back makes the answered card's position come into
        // view again, and the count must not rise a second time.
        game.rvContent.scrollBy(game.rvContent.getWidth() * 3, 0); // the answered card goes out and back
        game.rvContent.scrollBy(-game.rvContent.getWidth() * 3, 0);
        assertEquals("one answer counts once", "1/3", game.tvIndicator.getText().toString());

        Ui.idleFor(1000); // the strip pauses for a second after a tap, then goes on
        // While stopped the strip must not move, and after restart it moves again; destroying the
        // activity closes its Realm.
        controller.pause().stop();
        scrolled = game.scrollX;
        Ui.idleFor(500);
        assertEquals(scrolled, game.scrollX);
        controller.restart().start().resume();
        Ui.idleFor(500);
        assertTrue(game.scrollX > scrolled);
        controller.pause().stop().destroy();
        assertTrue(game.realm.isClosed());
    }

    @Test
    public void tryAgainReplaysWithoutASecondMarkAndTheLastLevelShowsAllPassed() {
        BumperActivity game = open(1);
        Ui.Events events = Ui.events();
        play(game, 2, 4, 1);
        Ui.click(game, R.id.tvTryAgain);
        assertEquals(0, Ui.layers(game));
        assertEquals("0/3", game.tvIndicator.getText().toString());
        // After a retry the strip is not running at first; 1200 ms is long enough for it to run
        // again.
        Ui.idleFor(1200);
        assertTrue(game.rvContent.running);
        // Marking levels 2 and 3 as passed leaves no level still to pass, so the replay of level 1
        // ends in the all-passed dialog and records no second event.
        Realm.getInstance(GameUtils.buildBumperConfig()).executeTransaction(r -> {
            level(2).realmSet$hasPass(true);
            level(3).realmSet$hasPass(true);
        });
        play(game, 2, 4, 1);
        assertEquals(1, events.seen.size());
        assertNotNull(Ui.find(game, R.id.ivType)); // all passed
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void nextLevelPlaysLevelTwoAndALockedLevelThreeOffersARewardedVideo() {
        BumperActivity game = open(1);
        play(game, 2, 4, 1);
        Ui.click(game, R.id.tvNextLevel);
        assertEquals("0/3", game.tvIndicator.getText().toString());
        // Level 2's topics are 5, 3 and 8.
        play(game, 5, 3, 8); // level 2
        assertTrue(level(2).realmGet$hasPass());
        Ui.click(game, R.id.tvNextLevel);
        // Level 3 still has isPro set, so the next-level click sets currentLevel to 3 but shows
        // the unlock dialog instead of starting play.
        assertEquals(3, game.currentLevel);
        // The video path closes the dialog after a short wait and starts level 3 at 0/3, while its
        // isPro flag stays set.
        Ui.click(game, R.id.lnWatchAd);
        Ui.idleFor(600);
        assertEquals(0, Ui.layers(game));
        assertEquals("0/3", game.tvIndicator.getText().toString());
        Ui.idleFor(1200);
        assertTrue(game.rvContent.running);
        tapOn(game, 7); // level 3's first topic
        assertEquals("1/3", game.tvIndicator.getText().toString());
        assertTrue(level(3).realmGet$isPro()); // a video plays the level once, it unlocks nothing
    }

    @Test
    public void lockDialogTaskPathUnlocksAndRestartsAndItsCloseLeavesTheGame() {
        BumperActivity game = open(2);
        Ui.Events events = Ui.events();
        play(game, 5, 3, 8);
        Ui.click(game, R.id.tvNextLevel);
        // The task path clears isPro on level 3 and adds a second event for level 3 with isPro
        // false; the start button then plays that level.
        Ui.click(game, R.id.tvDoWork);
        Ui.doBothTasks(game);
        assertFalse(level(3).realmGet$isPro());
        assertEquals(2, events.seen.size());
        assertEquals(3, events.seen.get(1).level);
        assertFalse(events.seen.get(1).isPro);
        Ui.click(game, R.id.tvStartDetect);
        assertEquals("0/3", game.tvIndicator.getText().toString());
        tapOn(game, 7);
        assertEquals("1/3", game.tvIndicator.getText().toString());

        // The unlock dialog is opened directly to check that its dismiss icon finishes the game
        // rather than only closing the dialog.
        game.showUnlockLevelDialog();
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    /**
     * Extras the game reads: the level to open and its game group name.
     */
    private static Intent intent(int level) {
        return new Intent().putExtra("currentLevel", level).putExtra("game_group", "Bumper");
    }

    private static BumperActivity open(int level) {
        Ui.home();
        return Ui.start(BumperActivity.class, intent(level));
    }

    /**
     * Reads the level's row from a new instance of the bumper Realm; findFirst gives null if no
     * row has that level.
     */
    private static BumperResult level(int level) {
        return Realm.getInstance(GameUtils.buildBumperConfig()).where(BumperResult.class)
                .equalTo("level", level).findFirst();
    }

    /** Answers each topic in turn and waits for the pass dialog. */
    private static void play(BumperActivity game, int... codes) {
        for (int code : codes) tapOn(game, code);
        // The one-second wait lets the pass or all-passed dialog appear after the last answer.
        Ui.idleFor(1000);
    }

    /**
     * Moves the strip on card by card until a card of the code is under its middle, centres that card
     * and taps the answer button.
     */
    private static void tapOn(BumperActivity game, int code) {
        // Each pass of the loop scrolls one topicWidth and looks at the card under the strip's
        // centre. The adapter position modulo the option count maps the repeating strip back to an
        // option, so position 13 with 10 options is option 3. The code must be one of the level's
        // options for the loop to stop.
        RecyclerView strip = game.rvContent;
        View card;
        do {
            strip.scrollBy(game.topicWidth, 0);
            card = strip.findChildViewUnder(strip.getWidth() / 2f, strip.getHeight() / 2f);
        } while (game.adapter.options.get(strip.getChildAdapterPosition(card) % game.adapter.options.size())
                .realmGet$code() != code);
        // Scrolls by the offset of the card's centre from the strip's centre; a 200-wide card at
        // left 450 in a 1000-wide strip gives 450 + 100 - 500 = 50.
        strip.scrollBy(card.getLeft() + card.getWidth() / 2 - strip.getWidth() / 2, 0);
        // Resets lastClickTime before every tap so the time of the previous tap cannot affect this
        // one.
        game.lastClickTime = 0;
        Ui.click(game, R.id.ivAnswer);
    }
}
