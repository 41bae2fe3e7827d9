/*
 * Plays the find-different game through the shared level tests and adds its own cases: a first
 * level reached from the home screen and the level list, a wrong tap, and the guide hand on
 * recycled cells. Each tap clicks a cell and then idles the main looper. The 1200 ms waits after
 * taps give the game time to move to the next question before the next check. Level data is read
 * back from the game's Realm store and compared with what the adapter holds.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramevio.qws.bkj.adapter.FindDifferentAdapter;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.three_age.FindDifferentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.util.GameUtils;
import io.realm.RealmConfiguration;

/** Find different: tap the one that differs. */
public class FindDifferentTest extends DifferentResultGameTest<FindDifferentActivity> {

    @Test
    public void levelOneFromLevelListPlaysToPassDialog() {
        MainActivity home = Ui.home();
        Ui.click(home, R.id.clDeerBody6);
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        FindDifferentActivity game = Ui.start(FindDifferentActivity.class,
                Ui.nextStarted(levels, FindDifferentActivity.class));
        EventBus.getDefault().register(events);

        // Positions of the differing option in questions 0, 1 and 2 of level 1; the loop taps each
        // one and expects the correct mark there.
        int[] rights = {2, 0, 3};
        for (int i = 0; i < 3; i++) {
            // The indicator counts answered questions, so before question i it reads i out of 3,
            // for example "1/3" before the second tap.
            assertEquals(i + "/3", Ui.text(game, R.id.tvIndicator));
            // The adapter must hold the very options list of question i from the store, the same
            // instance and not an equal one.
            assertSame(level(1).realmGet$data().get(i).realmGet$options(), game.adapter.options);
            tap(game, rights[i]);
            assertEquals(R.mipmap.ic_correct, stateIcon(game, rights[i]));
            // Gives the game 1200 ms to move on before the next question's checks run.
            Ui.idleFor(1200);
        }

        assertEquals("3/3", Ui.text(game, R.id.tvIndicator));
        assertNotNull(Ui.find(game, R.id.tvNextLevel)); // the pass dialog
        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        assertTrue(levels.levelBeans.get(0).hasPass); // the level list heard it
    }

    @Test
    public void wrongOneShowsErrorThenReturns() {
        FindDifferentActivity game = game(1);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        tap(game, 0); // a star like the others; the heart at 2 differs
        assertEquals(R.mipmap.ic_error, stateIcon(game, 0));
        // A wrong tap vibrates for 100 ms, and the count stays at "0/3".
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals("0/3", Ui.text(game, R.id.tvIndicator));
        // After 1500 ms the error mark is hidden again and the game is still on its first
        // question.
        Ui.idleFor(1500);
        assertEquals(View.GONE, cell(game, 0).findViewById(R.id.ivAnswerState).getVisibility());
        assertEquals(0, game.currentIndex);
    }

    @Test
    public void theGuideHandLeavesACellOfEitherLayoutRecycledForAnotherOption() {
        FindDifferentActivity game = game(1); // the guide: the heart, code 2 at 2
        assertEquals(View.GONE, handAfterRebind(game, 2, 0));
        game.adapter.setOptions(level(1).realmGet$data().get(2).realmGet$options()); // 5 5 5 6
        // With code 6 as the guide, the hand belongs at position 3, the only 6 in this question,
        // and position 1 then rebinds that same cell.
        game.adapter.setGuideCode(6);
        assertEquals(View.GONE, handAfterRebind(game, 3, 1));
    }

    /** Binds a new cell of the layout of {@code guided} there, shows its hand, then rebinds it at {@code other}. */
    private static int handAfterRebind(FindDifferentActivity game, int guided, int other) {
        FindDifferentAdapter adapter = game.adapter;
        // Creating the holder with the view type of the guided position gives a cell of that
        // layout, which is then reused for another position of the same adapter.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(game.rvContent, adapter.getItemViewType(guided));
        adapter.onBindViewHolder(holder, guided);
        View hand = holder.itemView.findViewById(R.id.ivGuideHand);
        assertEquals(View.VISIBLE, hand.getVisibility());
        // Rebinding the same holder at another position must hide the hand; the callers expect
        // GONE.
        adapter.onBindViewHolder(holder, other);
        return hand.getVisibility();
    }

    @Override
    int currentLevel(FindDifferentActivity game) {
        return game.level;
    }

    @Override
    RealmConfiguration config() {
        return GameUtils.buildFindDifferentConfig();
    }

    @Override
    int groupIcon() {
        // The sixth group icon, which the shared VIP test compares with the all-passed dialog's
        // type image.
        return GameUtils.groupIcons[5];
    }

    @Override
    FindDifferentActivity game(int level) {
        return start(FindDifferentActivity.class, "Different", level);
    }

    /** The first question of {@code level} is shown with no progress and no marks. */
    @Override
    void assertStartOf(FindDifferentActivity game, int level) {
        DifferentResult result = level(level);
        // The indicator total is the level's question count, for example "0/3" for a
        // three-question level.
        assertEquals("0/" + result.realmGet$data().size(), Ui.text(game, R.id.tvIndicator));
        assertSame(result.realmGet$data().get(0).realmGet$options(), game.adapter.options);
        for (int i = 0; i < game.adapter.getItemCount(); i++) {
            assertEquals(View.GONE, cell(game, i).findViewById(R.id.ivAnswerState).getVisibility());
        }
    }

    /** Taps the different one of each question of the current level. */
    @Override
    void play(FindDifferentActivity game) {
        // Reads the question count from the level the game itself loaded, so this works for
        // whichever level is current.
        int questions = game.result.realmGet$data().size();
        for (int q = 0; q < questions; q++) {
            int answer = game.result.realmGet$data().get(q).realmGet$answer();
            int right = 0;
            while (game.adapter.options.get(right).realmGet$code() != answer) right++;
            tap(game, right);
            Ui.idleFor(1200);
        }
    }

    private static View cell(FindDifferentActivity game, int position) {
        return game.rvContent.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The mark over a cell: shown, and its picture's resource. */
    private static int stateIcon(FindDifferentActivity game, int position) {
        ImageView state = cell(game, position).findViewById(R.id.ivAnswerState);
        assertEquals(View.VISIBLE, state.getVisibility());
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    private static void tap(FindDifferentActivity game, int position) {
        // Clearing the adapter's last click time before each click keeps its time check from
        // ignoring taps that come close together in test time.
        game.adapter.lastClickTime = 0;
        cell(game, position).performClick();
        Ui.idle();
    }
}
