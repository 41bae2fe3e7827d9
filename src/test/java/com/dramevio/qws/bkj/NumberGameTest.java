/*
 * Drives the number-recognition game under Robolectric. Each test reaches a
 * RecognizeNumberActivity and taps option cells through the private helpers. It then checks the
 * progress indicator, the cell backgrounds and alpha, the topic picture, the speech URL handed to
 * the TTS player, and the stored pass flag. The overrides give the DifferentResultGameTest base
 * this game's level field, Realm config, group icon, launcher, and its start-of-level and
 * play-through steps. The card store is filled by calling CardSortService.onHandleIntent directly
 * before a game opens, because the topic picture and speech come from it.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.dramevio.qws.bkj.adapter.RecognizeNumberAdapter;
import com.dramevio.qws.bkj.bean.CardSortResult;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.service.CardSortService;
import com.dramevio.qws.bkj.three_age.RecognizeNumberActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import app.util.GameUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/** Numbers: tap the number; the topic picture and speech come from the card store. */
public class NumberGameTest extends DifferentResultGameTest<RecognizeNumberActivity> {

    @Test
    public void levelOneFromLevelListPlaysToPassDialog() {
        MainActivity home = Ui.home();
        // Calling onHandleIntent directly instead of starting the service runs the card import at
        // once on the test thread. The card store is therefore full before the level list and the
        // game open.
        Robolectric.buildService(CardSortService.class).create().get().onHandleIntent(null);
        Ui.click(home, R.id.clDeerBody2);
        LevelActivity levels = Ui.start(LevelActivity.class, Ui.nextStarted(home, LevelActivity.class));
        levels.rvContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecognizeNumberActivity game = Ui.start(RecognizeNumberActivity.class,
                Ui.nextStarted(levels, RecognizeNumberActivity.class));
        // The inherited events collector is registered only after the game is up. events.seen
        // should then hold just the single pass event posted at the end.
        EventBus.getDefault().register(events);

        // Adapter position of the right number in each of level 1's three questions. In question 0
        // the answer 1 sits at position 1, with 3 at position 0, as the wrong-tap test relies on.
        int[] rights = {1, 3, 0};
        String[] speech = {"一", "二", "三"};
        // Each round checks the state before its tap. Round 0, for example, expects "0/3",
        // card/1.png and the speech URL for the first spoken text.
        for (int i = 0; i < 3; i++) {
            assertEquals(i + "/3", Ui.text(game, R.id.tvIndicator));
            assertEquals("file:///android_asset/card/" + (i + 1) + ".png", game.getTopicImage());
            assertEquals(DataSource.toDataSource(speechUrl(speech[i])),
                    shadowOf(game.ttsPlayer.mediaPlayer).getDataSource());
            tap(game, rights[i]);
            // Waits out the delay before the next question loads; play uses the same 1000 ms.
            Ui.idleFor(1000);
        }

        // Three right taps leave the indicator at the full count.
        assertEquals("3/3", Ui.text(game, R.id.tvIndicator));
        assertNotNull(Ui.find(game, R.id.tvNextLevel)); // the pass dialog
        assertTrue(level(1).realmGet$hasPass());
        assertEquals(1, events.seen.size());
        assertEquals(1, events.seen.get(0).level);
        assertTrue(events.seen.get(0).hasPass);
        // The level list updates its bean from the posted event, without reloading.
        assertTrue(levels.levelBeans.get(0).hasPass); // the level list heard it
    }

    @Test
    public void wrongNumberShowsErrorThenReturnsAndUsedNumberIsDimmed() {
        RecognizeNumberActivity game = game(1);
        // The shadow vibrator records the duration of the last vibrate call, which is read after
        // the wrong tap.
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        tap(game, 0); // 3, the answer is 1
        assertEquals(R.mipmap.ic_bg_latter_error, background(game, 0));
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals("0/3", Ui.text(game, R.id.tvIndicator));
        // After 500 ms the error background should be back to normal. currentIndex stays 0,
        // because a wrong tap does not move to the next question.
        Ui.idleFor(500);
        assertEquals(R.mipmap.ic_bg_latter_normal, background(game, 0));
        assertEquals(0, game.currentIndex);

        tap(game, 1); // right
        assertEquals(R.mipmap.ic_bg_latter_correct, background(game, 1));
        Ui.idleFor(1000);
        // A right tap dims its cell to alpha 0.3 once the 1000 ms has passed.
        assertEquals(0.3f, cell(game, 1).getAlpha(), 0.01f);
        tap(game, 1); // a used number is dimmed and does nothing now
        assertEquals(R.mipmap.ic_bg_latter_normal, background(game, 1));
        assertEquals("1/3", Ui.text(game, R.id.tvIndicator));
    }

    @Test
    public void theGuideHandLeavesACellRecycledForAnotherNumberAndLeavingClosesBothStores() {
        RecognizeNumberActivity game = game(1);
        // A spare ViewHolder built outside the RecyclerView can be bound twice, as recycling would
        // do. This checks that the hand is cleared again for another number, not only shown.
        RecognizeNumberAdapter.ViewHolder holder = game.adapter.createViewHolder(game.rvContent, 0);
        game.adapter.onBindViewHolder(holder, 1); // 1, the answer
        assertEquals(View.VISIBLE, holder.ivGuideHand.getVisibility());
        game.adapter.onBindViewHolder(holder, 0); // 3
        assertEquals(View.GONE, holder.ivGuideHand.getVisibility());

        // Only a controller can drive pause, stop and destroy. The extras name level 1 of the
        // Number group, as the start helper would.
        ActivityController<RecognizeNumberActivity> controller = Robolectric.buildActivity(RecognizeNumberActivity.class,
                new Intent().putExtra("currentLevel", 1).putExtra("game_group", "Number")).setup();
        controller.pause().stop().destroy();
        assertTrue(controller.get().realm.isClosed());
        assertTrue(controller.get().cardRealm.isClosed());
    }

    @Override
    int currentLevel(RecognizeNumberActivity game) {
        return game.currentLevel;
    }

    @Override
    RealmConfiguration config() {
        return GameUtils.buildRecognizeNumberConfig();
    }

    @Override
    int groupIcon() {
        return GameUtils.groupIcons[1];
    }

    @Override
    RecognizeNumberActivity game(int level) {
        // Imports only when the card store has no CardSortResult yet, so a store already filled
        // earlier in the test is left as it is.
        if (Realm.getInstance(GameUtils.buildCardSortConfig()).where(CardSortResult.class).findFirst() == null) {
            Robolectric.buildService(CardSortService.class).create().get().onHandleIntent(null);
        }
        return start(RecognizeNumberActivity.class, "Number", level);
    }

    /** The first question of {@code level} is shown: its options, no progress, the picture of its answer. */
    @Override
    void assertStartOf(RecognizeNumberActivity game, int level) {
        DifferentResult result = level(level);
        assertEquals("0/" + result.realmGet$data().size(), Ui.text(game, R.id.tvIndicator));
        assertSame(result.realmGet$data().get(0).realmGet$options(), game.adapter.options);
        assertEquals("file:///android_asset/card/" + result.realmGet$data().get(0).realmGet$answer() + ".png",
                game.getTopicImage());
        // Six option cells are checked. At the start none should carry the dim used for numbers
        // already answered.
        for (int i = 0; i < 6; i++) assertEquals("not dimmed", 1f, cell(game, i).getAlpha(), 0f);
    }

    /** Taps the right number of each question of the current level. */
    @Override
    void play(RecognizeNumberActivity game) {
        // Plays every question of the level that game.result holds, not a fixed count.
        int questions = game.result.realmGet$data().size();
        for (int q = 0; q < questions; q++) {
            int answer = game.result.realmGet$data().get(q).realmGet$answer();
            int right = 0;
            while (game.adapter.options.get(right).realmGet$code() != answer) right++;
            tap(game, right);
            // Waits for the next question before the next lookup; the adapter's options change
            // with it.
            Ui.idleFor(1000);
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
     * visible cells can be used.
     */
    private static View cell(RecognizeNumberActivity game, int position) {
        return game.rvContent.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The shadow drawable reports the resource id it was inflated from. That id is compared with
     * the mipmap ids for normal, error and correct.
     */
    private static int background(RecognizeNumberActivity game, int position) {
        RecognizeNumberAdapter.ViewHolder holder =
                (RecognizeNumberAdapter.ViewHolder) game.rvContent.findViewHolderForAdapterPosition(position);
        return shadowOf(holder.viewBg.getBackground()).getCreatedFromResId();
    }

    private static void tap(RecognizeNumberActivity game, int position) {
        // Zeroes lastClickTime so that taps made back to back in a test are not treated as a
        // repeated click.
        game.adapter.lastClickTime = 0;
        cell(game, position).performClick();
        // Runs the main looper's pending work so the tap's immediate effects are visible before
        // asserting.
        Ui.idle();
    }

    /**
     * Builds the exact text-to-speech URL expected as the player's data source: the given text
     * followed by fixed query parameters.
     */
    private static String speechUrl(String text) {
        return "https://ss0.baidu.com/6KAZsjip0QIZ8tyhnq/text2audio?tex=" + text
                + "&cuid=dict&lan=ZH&ctp=1&pdt=30&vol=100&spd=4";
    }
}
