/*
 * Plays Sudoku by sending touch events to the game's drag layout. An option is pressed at its
 * centre, moved to the centre of the board and released, and the game judges the drop against the
 * board's hidden cell. Tests cover several paths. Level 1 runs from the level list to the pass
 * dialog. Other tests cover the guide hand, a wrong drop that springs back, try again, next level,
 * and locked level 3 opened by a rewarded video or by the task path. The last test opens a level
 * with no hidden cell. Level rows come straight from the Sudoku Realm store through level(int).
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.SudokuResult;
import com.dramevio.qws.bkj.three_age.SudokuActivity;

import app.util.GameUtils;
import io.realm.Realm;

import org.junit.Test;

/** Sudoku: drag the option that fills the board's hidden cell onto the board. */
public class SudokuTest extends HostTest {

    @Test
    public void levelOneFromTheLevelListPlaysToThePassDialog() {
        MainActivity home = Ui.home();
        Ui.click(home, R.id.clDeerBody4);
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        SudokuActivity game = Ui.start(SudokuActivity.class, Ui.nextStarted(levels, SudokuActivity.class));
        // Taken after the game starts, so events.seen counts only the level events posted by the
        // drops below.
        Ui.Events events = Ui.events();
        // Adapter position 4 is level 1's hidden cell and starts GONE.
        assertEquals(View.GONE, cell(game, 4).getVisibility()); // the hidden cell

        drag(game, game.ivOptionBottomLeft); // code 3
        // The used option turns INVISIBLE, which keeps its space in the layout, while the board
        // cell now shows it.
        assertEquals(View.INVISIBLE, game.ivOptionBottomLeft.getVisibility());
        assertEquals(View.VISIBLE, cell(game, 4).getVisibility());
        // The pass is stored as soon as the drop is judged. The dialog comes only after the 800 ms
        // wait below.
        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        Ui.idleFor(800);
        assertNotNull(Ui.find(game, R.id.tvNextLevel));
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void guideShowsTheRightOptionAndAWrongOneSpringsBack() {
        SudokuActivity game = open(1);
        // For level 1, whose right option is the bottom-left one, the left guide hand is shown and
        // the top hand is not.
        assertEquals(View.VISIBLE, game.ivGuideHandLeft.getVisibility());
        assertEquals(View.GONE, game.ivGuideHandTop.getVisibility());

        drag(game, game.ivOptionTop, game.ivOptionBottomRight); // a miss is not judged
        // vibrated reads the last vibration length, which is 0 while nothing has vibrated.
        assertEquals(0, vibrated(game));
        drag(game, game.ivOptionTop); // code 4
        // A wrong option dropped on the board vibrates for 100 ms.
        assertEquals(100, vibrated(game));
        Ui.idleFor(200);
        // Within 200 ms the option has animated back, leaving its translation near 0, and it stays
        // visible for another try.
        assertEquals(0f, game.ivOptionTop.getTranslationY(), 0.5f);
        assertEquals(View.VISIBLE, game.ivOptionTop.getVisibility());
        assertEquals(View.GONE, game.ivGuideHandLeft.getVisibility());
        // Once a drop is judged, the guide is marked as seen in SPUtils and its hand is hidden.
        assertTrue(SPUtils.getInstance().getBoolean("isShowSudokuGuid"));
        Ui.idleFor(800);
        // After the dialog delay, a wrong drop has stored no pass, opened no dialog and left the
        // cell hidden.
        assertFalse(level(1).realmGet$hasPass());
        assertEquals(0, Ui.layers(game));
        assertEquals(View.GONE, cell(game, 4).getVisibility());
    }

    @Test
    public void tryAgainReplaysWithoutASecondMarkAndTheLastLevelShowsAllPassed() {
        SudokuActivity game = open(1);
        Ui.Events events = Ui.events();
        drag(game, game.ivOptionBottomLeft);
        Ui.idleFor(800);
        Ui.click(game, R.id.tvTryAgain);
        // Try again closes the dialog and resets the board: the option is back and the cell is
        // hidden again.
        assertEquals(0, Ui.layers(game));
        assertEquals(View.VISIBLE, game.ivOptionBottomLeft.getVisibility());
        assertEquals(View.GONE, cell(game, 4).getVisibility());
        // Marks levels 2 and 3 passed, so the next pass of level 1 finds every level passed. The
        // writes run in a transaction because level() returns live Realm objects.
        Realm.getInstance(GameUtils.buildSudokuConfig()).executeTransaction(r -> {
            level(2).realmSet$hasPass(true);
            level(3).realmSet$hasPass(true);
        });
        drag(game, game.ivOptionBottomLeft);
        Ui.idleFor(800);
        // Only one event is counted: passing level 1 a second time posts no second pass mark.
        assertEquals(1, events.seen.size());
        assertNotNull(Ui.find(game, R.id.ivType)); // all passed
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void nextLevelLoadsLevelTwoAndALockedLevelThreeOffersARewardedVideo() {
        SudokuActivity game = open(1);
        drag(game, game.ivOptionBottomLeft);
        Ui.idleFor(800);
        Ui.click(game, R.id.tvNextLevel);
        assertEquals(View.VISIBLE, game.ivOptionBottomLeft.getVisibility());
        assertEquals(View.GONE, cell(game, 2).getVisibility()); // level 2 hides cell 3 (code 4)
        assertEquals(View.VISIBLE, cell(game, 4).getVisibility());
        // The bottom-right option is level 2's right one.
        drag(game, game.ivOptionBottomRight);
        assertTrue(level(2).realmGet$hasPass());
        Ui.idleFor(800);
        Ui.click(game, R.id.tvNextLevel);
        // Next level moves to 3 even though it is locked, and its lock dialog comes up.
        assertEquals(3, game.currentLevel);
        Ui.click(game, R.id.lnWatchAd);
        // 600 ms lets the rewarded video close and the level start.
        Ui.idleFor(600);
        assertEquals(0, Ui.layers(game));
        assertEquals(View.VISIBLE, game.ivOptionBottomRight.getVisibility()); // level 3 is on
        // targetCode 9 is the code the drag layout expects for level 3's hidden cell.
        assertEquals(9, game.dragLayout.targetCode);
        assertTrue(level(3).realmGet$isPro()); // a video plays the level once, it unlocks nothing
    }

    @Test
    public void lockDialogTaskPathUnlocksAndRestartsAndItsCloseLeavesTheGame() {
        SudokuActivity game = open(2);
        Ui.Events events = Ui.events();
        drag(game, game.ivOptionBottomRight);
        Ui.idleFor(800);
        Ui.click(game, R.id.tvNextLevel);
        // tvDoWork takes the task path of the lock dialog, and Ui.doBothTasks completes both
        // tasks.
        Ui.click(game, R.id.tvDoWork);
        Ui.doBothTasks(game);
        assertFalse(level(3).realmGet$isPro());
        // Two events are counted: level 2's pass, then level 3's unlock with isPro false.
        assertEquals(2, events.seen.size());
        assertEquals(3, events.seen.get(1).level);
        assertFalse(events.seen.get(1).isPro);
        Ui.click(game, R.id.tvStartDetect);
        assertEquals(View.VISIBLE, game.ivOptionBottomRight.getVisibility());
        assertEquals(9, game.dragLayout.targetCode);

        // Calls showLockDialog directly to check that the dialog's close button ends the game.
        game.showLockDialog();
        Ui.click(game, R.id.ivDismiss);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aLevelWithNoHiddenCellOpensWithNoGuide() {
        Ui.home();
        // A topic of 0 leaves level 1 with no hidden cell, so cell 4 shows and no guide hand is
        // offered.
        Realm.getInstance(GameUtils.buildSudokuConfig()).executeTransaction(r -> level(1).realmSet$topic(0));
        SudokuActivity game = open(1);
        assertEquals(View.VISIBLE, cell(game, 4).getVisibility());
        assertEquals(View.GONE, game.ivGuideHandLeft.getVisibility());
    }

    /**
     * Goes through Ui.home() first, then starts the game directly with the level and group extras,
     * skipping the level list.
     */
    private static SudokuActivity open(int level) {
        Ui.home();
        return Ui.start(SudokuActivity.class, new Intent()
                .putExtra("currentLevel", level).putExtra("game_group", "Sudoku"));
    }

    private static SudokuResult level(int level) {
        // findFirst gives null when no row has that level, and callers use the result at once.
        return Realm.getInstance(GameUtils.buildSudokuConfig()).where(SudokuResult.class)
                .equalTo("level", level).findFirst();
    }

    private static View cell(SudokuActivity game, int position) {
        // The ivOption image inside a cell's item view is the view whose visibility marks the cell
        // as hidden or filled.
        return game.rvContent.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivOption);
    }

    private static long vibrated(SudokuActivity game) {
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** Drags the option from its centre to the centre of the board (or another view), in the drag layout's coordinates. */
    private static void drag(SudokuActivity game, View option) {
        drag(game, option, game.rvContent);
    }

    private static void drag(SudokuActivity game, View option, View board) {
        // getLeft and getTop are relative to the parent. They match the drag layout's coordinates
        // only when the option and the board sit directly inside it.
        float x = option.getLeft() + option.getWidth() / 2f;
        float y = option.getTop() + option.getHeight() / 2f;
        float toX = board.getLeft() + board.getWidth() / 2f;
        float toY = board.getTop() + board.getHeight() / 2f;
        // Down, move and up share one timestamp, and the move jumps straight to the target with no
        // steps in between.
        long time = SystemClock.uptimeMillis();
        touch(game, time, MotionEvent.ACTION_DOWN, x, y);
        touch(game, time, MotionEvent.ACTION_MOVE, toX, toY);
        touch(game, time, MotionEvent.ACTION_UP, toX, toY);
        Ui.idle();
    }

    private static void touch(SudokuActivity game, long time, int action, float x, float y) {
        // Builds the event with metaState 0 and recycles it after dispatch, returning it to the
        // MotionEvent pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        game.dragLayout.dispatchTouchEvent(event);
        event.recycle();
    }
}
