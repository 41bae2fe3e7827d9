/*
 * Checks the home screen: where its six entries and its settings and pro buttons lead, that
 * opening it twice seeds each game store only once, the two-press back exit, and how VIP state,
 * the privacy marker and a VIP return intent change it. Stores are counted through Realm with the
 * same configurations the app builds.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.BumperResult;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.SudokuResult;
import com.dramevio.qws.bkj.bean.TurnOverResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.util.GameUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

/** The home screen. */
public class HomeTest extends HostTest {

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = Ui.home();
        int[] entries = {R.id.clDeerBody1, R.id.clDeerBody2, R.id.clDeerBody3, R.id.clDeerBody4,
                R.id.clDeerBody5, R.id.clDeerBody6};
        String[] groups = {"Latter", "Number", "TurnOver", "Sudoku", "Bumper", "Different"};
        for (int i = 0; i < entries.length; i++) {
            // Each entry must start the level list with its own group name as the game_group
            // extra, in the order of the groups array.
            Ui.click(main, entries[i]);
            assertEquals(groups[i], Ui.nextStarted(main, LevelActivity.class).getStringExtra("game_group"));
        }
        Ui.click(main, R.id.ivSetting);
        Ui.nextStarted(main, SettingActivity.class);
        Ui.click(main, R.id.ivProCenter);
        // The pro center is started for a result, with request code 102.
        ShadowActivity.IntentForResult pro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProVipActivity.class.getName(), pro.intent.getComponent().getClassName());
        assertEquals(102, pro.requestCode);
    }

    private int count(RealmConfiguration config, Class<? extends RealmModel> type) {
        return Realm.getInstance(config).where(type).findAll().size();
    }

    /**
     * Joins the six counts in home entry order, for example "3,3,3,3,3,3" when each store has
     * three levels.
     */
    private String counts() {
        return count(GameUtils.buildRecognizeLatterConfig(), DifferentResult.class) + ","
                + count(GameUtils.buildRecognizeNumberConfig(), DifferentResult.class) + ","
                + count(GameUtils.buildTurnOverConfig(), TurnOverResult.class) + ","
                + count(GameUtils.buildSudokuConfig(), SudokuResult.class) + ","
                + count(GameUtils.buildBumperConfig(), BumperResult.class) + ","
                + count(GameUtils.buildFindDifferentConfig(), DifferentResult.class);
    }

    @Test
    public void seedsOnlyEmptyStores() {
        Ui.home();
        // Each of the six stores holds three levels after the first visit; the second visit must
        // not add more.
        assertEquals("3,3,3,3,3,3", counts());
        Ui.home();
        assertEquals("3,3,3,3,3,3", counts());
    }

    @Test
    public void backTwiceWithinASecondExits() {
        MainActivity main = Ui.home();
        main.onBackPressed();
        // The first press only shows the toast and leaves the screen open.
        assertEquals("再按一次退出应用", Ui.toast());
        assertFalse(main.isFinishing());
        // Moving the first press a second back makes the next press count as a first press again,
        // so the screen stays open.
        main.lastBackPressTime -= 1000; // the second press comes too late
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, so the screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void proEntryPrivacyMarkerAndVipReturn() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        assertEquals(View.VISIBLE, main.ivProCenter.getVisibility());
        assertEquals("policy unseen", View.VISIBLE, main.viewPoint.getVisibility());

        GameUtils.setVip(true);
        SPUtils.getInstance().put("PrivacyPolicy", ""); // the policy value of the config seen
        // Pausing and resuming makes the screen read the VIP flag and the privacy value again,
        // which hides both the pro entry and the marker.
        home.pause().resume();
        assertEquals(View.GONE, main.ivProCenter.getVisibility());
        assertEquals(View.GONE, main.viewPoint.getVisibility());

        home.newIntent(new Intent()); // no isVip: no dialog
        Ui.idleFor(300);
        assertNull(Ui.find(main, R.id.tvBeginUse));
        // Only an intent with isVip set to true opens the dialog, after a 300 ms wait; its begin
        // button then closes it.
        home.newIntent(new Intent().putExtra("isVip", true));
        Ui.idleFor(300);
        Ui.click(main, R.id.tvBeginUse);
        assertNull(Ui.find(main, R.id.tvBeginUse));
    }
}
