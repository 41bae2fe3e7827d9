/*
 * Checks the letters level list: which levels show the passed or locked marks, which game each
 * item opens and with what extras, and the three ways past a locked level, namely tasks, a video
 * and VIP. It also checks that events posted on the default bus update the marks, and that a new
 * list reads them back from the store. The letters group's Realm store is read directly to see
 * whether level 3 stays pro.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.bean.ProVipEvent;
import com.dramevio.qws.bkj.bean.UpdateLevelEvent;
import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.util.GameUtils;
import io.realm.Realm;

/** The level list and its lock dialog. */
public class LevelListTest extends HostTest {

    private DifferentResult level(int level) {
        return Realm.getInstance(GameUtils.buildRecognizeLatterConfig()).where(DifferentResult.class)
                .equalTo("level", level).findFirst();
    }

    private LevelActivity letters() {
        Ui.home(); // seeds the stores
        return Ui.start(LevelActivity.class, new Intent().putExtra("game_group", "Latter"));
    }

    private View item(LevelActivity list, int position) {
        Ui.idleFor(20); // a layout pass after list changes
        return list.rvContent.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The level's marks: "pass" or "open", then "+lock" while it shows the lock. */
    private String marks(LevelActivity list, int position) {
        View item = item(list, position);
        int bg = shadowOf(((ImageView) item.findViewById(R.id.ivBgLevel)).getDrawable()).getCreatedFromResId();
        // Two backgrounds count as passed, so either shows as "pass"; any other shows as "open".
        boolean pass = bg == R.mipmap.ic_bg_level_pass || bg == R.mipmap.ic_bg_level_pass_head;
        boolean lock = item.findViewById(R.id.ivLock).getVisibility() == View.VISIBLE;
        // For example, a passed level that still shows the lock reads "pass+lock".
        return (pass ? "pass" : "open") + (lock ? "+lock" : "");
    }

    private void click(LevelActivity list, int position) {
        item(list, position).findViewById(R.id.clRootView).performClick();
        Ui.idle();
    }

    private void assertGame(Activity from, int level) {
        Intent game = Ui.nextStarted(from, RecognizeLatterActivity.class);
        // The default of 0 makes a missing level extra fail, since levels start at 1.
        assertEquals(level, game.getIntExtra("currentLevel", 0));
        assertEquals("Latter", game.getStringExtra("game_group"));
    }

    @Test
    public void freeLevelOpensItsGame() {
        MainActivity main = Ui.home();
        Ui.click(main, R.id.clDeerBody1);
        LevelActivity list = Ui.start(LevelActivity.class, Ui.nextStarted(main, LevelActivity.class));
        assertEquals(3, list.adapter.getItemCount());
        // Levels 1 and 2 are open, and level 3, the last, shows the lock.
        assertEquals("open open open+lock", marks(list, 0) + " " + marks(list, 1) + " " + marks(list, 2));
        // Position 1 is the second item, so it opens level 2.
        click(list, 1);
        assertGame(list, 2);
    }

    @Test
    public void taskWayClearsTheLock() {
        LevelActivity list = letters();
        click(list, 2);
        Ui.click(list, R.id.tvDoWork);
        Ui.doBothTasks(list);
        // The tasks clear the pro flag in the store, and the list drops the lock right away.
        assertFalse(level(3).realmGet$isPro());
        assertEquals("open", marks(list, 2));
        Ui.click(list, R.id.tvStartDetect);
        assertGame(list, 3);
    }

    @Test
    public void videoAndVipWaysOpenTheGame() {
        LevelActivity list = letters();
        click(list, 2);
        Ui.click(list, R.id.lnWatchAd);
        assertGame(list, 3);
        assertNull(Ui.find(list, R.id.tvDoWork));
        assertTrue("a video opens it once", level(3).realmGet$isPro());

        click(list, 2);
        Ui.click(list, R.id.tvUpdateVip);
        ShadowActivity.IntentForResult vip = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ProVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(102, vip.requestCode);
        // Feeding RESULT_OK back for request 102 closes the lock dialog; after 300 ms a second
        // dialog's begin button opens level 3.
        shadowOf(list).receiveResult(vip.intent, Activity.RESULT_OK, null);
        assertNull("lock dialog closed", Ui.find(list, R.id.tvDoWork));
        Ui.idleFor(300);
        Ui.click(list, R.id.tvBeginUse);
        assertGame(list, 3);
    }

    @Test
    public void eventsAndStoreKeepTheMarks() {
        LevelActivity list = letters();
        // a game passes level 1: the store and the event
        Realm.getInstance(GameUtils.buildRecognizeLatterConfig()).executeTransaction(r -> level(1).realmSet$hasPass(true));
        EventBus.getDefault().post(new UpdateLevelEvent(1, true, true, false));
        EventBus.getDefault().post(new UpdateLevelEvent(2, false, true, false)); // no update
        // Only level 1 shows passed; the level 2 event changes nothing.
        assertEquals("pass open", marks(list, 0) + " " + marks(list, 1));

        GameUtils.setVip(true);
        // The VIP event, with the flag set, clears the lock on level 3 without reopening the list.
        EventBus.getDefault().post(new ProVipEvent(true));
        assertEquals("open", marks(list, 2));
        click(list, 2);
        assertGame(list, 3);

        GameUtils.setVip(false);
        // A new list built after VIP is turned off keeps level 1 passed and locks level 3 again,
        // since the store still marks it pro.
        LevelActivity again = Ui.start(LevelActivity.class, new Intent().putExtra("game_group", "Latter"));
        assertEquals("pass open+lock", marks(again, 0) + " " + marks(again, 2));
    }
}
