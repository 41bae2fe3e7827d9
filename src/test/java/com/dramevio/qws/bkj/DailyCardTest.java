/*
 * Checks the home screen's daily recommended card: which locked level it offers, how its unlock
 * tasks open that level, and when the card is shown at all. The card's state is kept in SPUtils
 * under recommend_data and recommend_card_position. newDay resets recommend_data and sets the
 * position so the next home start counts as a new day beginning from that position. Level rows are
 * read from the game Realms through their GameUtils configs.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.TurnOverResult;
import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;

import org.junit.Test;

import app.util.GameUtils;
import io.realm.Realm;

/** The daily recommended card on the home screen. */
public class DailyCardTest extends HostTest {

    /**
     * Reads a level's row from the RecognizeLatter Realm; findFirst gives null when no row has
     * that level.
     */
    private DifferentResult latter(int level) {
        return Realm.getInstance(GameUtils.buildRecognizeLatterConfig()).where(DifferentResult.class)
                .equalTo("level", level).findFirst();
    }

    /** A home start on a new day, the card starting from the given position. */
    private MainActivity newDay(int position) {
        SPUtils.getInstance().put("recommend_data", "");
        SPUtils.getInstance().put("recommend_card_position", position);
        return Ui.home();
    }

    @Test
    public void cardUnlockFlowOpensItsLevel() {
        // The first card offers RecognizeLatter level 3; doing both tasks clears its isPro, and
        // the start button opens RecognizeLatterActivity with level 3 and group "Latter" and
        // closes the dialog.
        MainActivity main = Ui.home();
        assertEquals("识别字母-第三关", Ui.text(main, R.id.tvLevelType));
        Ui.click(main, R.id.tvUnlockLevel);
        Ui.doBothTasks(main);
        assertFalse("lock cleared", latter(3).realmGet$isPro());
        assertEquals("识别字母-第三关", Ui.text(main, R.id.tvUnlockType));
        Ui.click(main, R.id.tvStartDetect);
        Intent game = Ui.nextStarted(main, RecognizeLatterActivity.class);
        assertEquals(3, game.getIntExtra("currentLevel", 0));
        assertEquals("Latter", game.getStringExtra("game_group"));
        assertEquals(0, Ui.layers(main));
    }

    @Test
    public void onceADayRotatingAndNotForVip() {
        Ui.home();
        // The first start moves the stored position on to 1, and a second start on the same day
        // shows no card.
        assertEquals(1, SPUtils.getInstance().getInt("recommend_card_position"));
        assertEquals("same day: no card", 0, Ui.layers(Ui.home()));

        // From position 2 the card offers TurnOver level 3; once that level's isPro is cleared,
        // the card moves on to the next group and stores position 3.
        assertEquals("翻翻乐-第三关", Ui.text(newDay(2), R.id.tvLevelType));
        Realm turnOver = Realm.getInstance(GameUtils.buildTurnOverConfig());
        turnOver.executeTransaction(r -> r.where(TurnOverResult.class).equalTo("level", 3).findFirst()
                .realmSet$isPro(false));
        assertEquals("no locked turn-over level: the next group", "数独-第三关",
                Ui.text(newDay(2), R.id.tvLevelType));
        assertEquals(3, SPUtils.getInstance().getInt("recommend_card_position"));

        // With VIP set no card appears, the position stays at the 5 that newDay stored, and
        // recommend_data stays empty.
        GameUtils.setVip(true);
        assertEquals(0, Ui.layers(newDay(5)));
        assertEquals(5, SPUtils.getInstance().getInt("recommend_card_position"));
        assertTrue(SPUtils.getInstance().getString("recommend_data").isEmpty());
    }
}
