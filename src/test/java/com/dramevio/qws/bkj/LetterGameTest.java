/*
 * Plays the letters game through the shared level tests and adds its own cases, driving every
 * answer as a real drag: a down, a move and an up dispatched to the game's drag layout. A drop
 * counts only when the option whose code matches the question's answer is let go over the topic.
 * Other drops vibrate or spring back and keep the question. The five option views are listed in
 * the same order as the game's option list, which is how play picks the view to drag.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.GameUtils;
import io.realm.RealmConfiguration;

/** Letters: drag the option whose code is the answer onto the topic. */
public class LetterGameTest extends DifferentResultGameTest<RecognizeLatterActivity> {

    @Test
    public void levelOneFromLevelListPlaysToPassDialog() {
        MainActivity home = Ui.home();
        Ui.click(home, R.id.clDeerBody1);
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecognizeLatterActivity game = Ui.start(RecognizeLatterActivity.class,
                Ui.nextStarted(levels, RecognizeLatterActivity.class));
        EventBus.getDefault().register(events);

        // The views holding the right option for topics A, B and C of level 1.
        View[] rights = {game.clOptionCenter, game.clOptionTopLeft, game.clOptionBottomRight};
        String[] topics = {"A", "B", "C"};
        for (int i = 0; i < 3; i++) {
            assertEquals(topics[i], game.tvLatterTopic.getText().toString());
            assertNull("no dialog before the last question", Ui.find(game, R.id.tvNextLevel));
            drag(game, rights[i], game.clTopic);
            // A right drop hides that option view, which keeps its space in the layout.
            assertEquals(View.INVISIBLE, rights[i].getVisibility());
        }

        assertNotNull(Ui.find(game, R.id.tvNextLevel)); // the pass dialog
        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        assertTrue(levels.levelBeans.get(0).hasPass); // the level list heard it
    }

    @Test
    public void wrongOrMissedDropSpringsBackAndKeepsTheQuestion() {
        RecognizeLatterActivity game = game(1);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        // Top-left holds B (code 2); the topic is A.
        drag(game, game.clOptionTopLeft, game.clTopic);
        // The vibration is the only sign of the wrong drop before the option returns.
        assertEquals(100, shadowOf(vibrator).getMilliseconds()); // the error feedback
        // Within 300 ms the option is back at zero translation and still shown.
        Ui.idleFor(300);
        assertEquals(0f, game.clOptionTopLeft.getTranslationX(), 0f);
        assertEquals(0f, game.clOptionTopLeft.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, game.clOptionTopLeft.getVisibility());
        assertEquals("A", game.tvLatterTopic.getText().toString());

        // The right option let go away from the topic does not count either.
        drag(game, game.clOptionCenter, game.clOptionBottomLeft);
        // Letting go over the bottom-left option instead of the topic is a miss: the centre option
        // returns and the question index stays 0.
        Ui.idleFor(300);
        assertEquals(0f, game.clOptionCenter.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, game.clOptionCenter.getVisibility());
        assertEquals("A", game.tvLatterTopic.getText().toString());
        assertEquals(0, game.questionIndex);

        // The option that sprang back can still be dropped right.
        drag(game, game.clOptionCenter, game.clTopic);
        // The right drop then moves on to the next topic, B.
        assertEquals("B", game.tvLatterTopic.getText().toString());
    }

    @Override
    int currentLevel(RecognizeLatterActivity game) {
        return game.currentLevel;
    }

    @Override
    RealmConfiguration config() {
        return GameUtils.buildRecognizeLatterConfig();
    }

    @Override
    int groupIcon() {
        return GameUtils.groupIcons[0];
    }

    @Override
    RecognizeLatterActivity game(int level) {
        return start(RecognizeLatterActivity.class, "Latter", level);
    }

    /**
     * The order here must match the game's option list, because play turns an index found in that
     * list into a view from this array.
     */
    private static View[] options(RecognizeLatterActivity game) {
        return new View[]{game.clOptionTopLeft, game.clOptionTopRight, game.clOptionCenter,
                game.clOptionBottomLeft, game.clOptionBottomRight};
    }

    /** Drops the right option of each question of the current level onto the topic. */
    @Override
    void play(RecognizeLatterActivity game) {
        int questions = game.result.realmGet$data().size();
        for (int q = 0; q < questions; q++) {
            int answer = game.result.realmGet$data().get(q).realmGet$answer();
            int right = 0;
            while (game.optionList.get(right).realmGet$code() != answer) right++;
            drag(game, options(game)[right], game.clTopic);
        }
    }

    @Override
    void assertStartOf(RecognizeLatterActivity game, int level) {
        // A level starts at its first topic with all five options shown again.
        assertEquals(level(level).realmGet$data().get(0).realmGet$topic(), game.tvLatterTopic.getText().toString());
        for (View option : options(game)) assertEquals(View.VISIBLE, option.getVisibility());
    }

    /** A finger from the centre of {@code option} to the centre of {@code to}, in the drag layout's space. */
    private static void drag(RecognizeLatterActivity game, View option, View to) {
        // One down time is shared by all three events so that they form a single gesture.
        long down = SystemClock.uptimeMillis();
        touch(game, down, MotionEvent.ACTION_DOWN, option);
        touch(game, down, MotionEvent.ACTION_MOVE, to);
        // During the move the option's centre, counting its translation, must sit within half a
        // pixel of the target's centre.
        assertEquals("the option follows the finger", to.getTop() + to.getHeight() / 2f,
                option.getTop() + option.getTranslationY() + option.getHeight() / 2f, 0.5f);
        touch(game, down, MotionEvent.ACTION_UP, to);
        // Idles so that work posted by the drop runs before the caller checks.
        Ui.idle();
    }

    private static void touch(RecognizeLatterActivity game, long down, int action, View at) {
        // Uses the view's centre, taken from its left and top, which are relative to its parent,
        // as the touch point in the drag layout.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        game.dragLayout.dispatchTouchEvent(event);
        // Obtained events come from a pool, so each one is recycled after dispatch.
        event.recycle();
    }
}
