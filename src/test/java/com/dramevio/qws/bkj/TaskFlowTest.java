/*
 * Follows the task flow that the letter level list opens for its locked level 3. The first task
 * plays a video and the second task is closed, and the give-up dialog appears 500 ms later. From
 * there the tests carry on to unlock and start the level, or give up and unlock nothing. Another
 * test has a second video that fails to show, and the last buys VIP from a task dialog. Lock state
 * is read straight from the letter store's level 3 row through locked(). Every timing is driven by
 * Ui.idleFor, and the helpers wait out the delayed dialogs before returning.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.DifferentResult;
import com.dramevio.qws.bkj.three_age.RecognizeLatterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import app.util.GameUtils;
import io.realm.Realm;

/** The task flow (StatsTracker) as the level list drives it for its locked level 3. */
public class TaskFlowTest extends HostTest {

    private boolean locked() {
        // Reads isPro of the level 3 row; true means the level is still locked.
        return Realm.getInstance(GameUtils.buildRecognizeLatterConfig()).where(DifferentResult.class)
                .equalTo("level", 3).findFirst().realmGet$isPro();
    }

    /** The list of letters with the first task of level 3 up. */
    private LevelActivity firstTask() {
        Ui.home();
        LevelActivity list = Ui.start(LevelActivity.class, new Intent().putExtra("game_group", "Latter"));
        // A short idle lets the list lay out its rows before position 2 is looked up.
        Ui.idleFor(20);
        // Position 2 is level 3, which is locked, so the click opens the lock dialog.
        list.rvContent.findViewHolderForAdapterPosition(2).itemView.performClick();
        Ui.click(list, R.id.tvDoWork);
        return list;
    }

    /** First task, its video, the second task closed: the give-up dialog 500 ms later. */
    private LevelActivity giveUpDialog() {
        LevelActivity list = firstTask();
        Ui.click(list, R.id.tvDoFirstTask);
        // 600 ms lets the first task's video close.
        Ui.idleFor(600);
        Ui.click(list, R.id.ivDismiss);
        // Nothing shows at 400 ms and one dialog is up by 500 ms, which pins the give-up dialog's
        // delay between the two.
        Ui.idleFor(400);
        assertNull(Ui.find(list, R.id.tvGiveUp));
        Ui.idleFor(100);
        assertEquals(1, Ui.layers(list));
        return list;
    }

    @Test
    public void flowUnlocksThenStartsTheLevel() {
        LevelActivity list = giveUpDialog();
        assertTrue(locked());
        Ui.click(list, R.id.tvDoSecondTask); // go on from the give-up dialog
        Ui.idleFor(600);
        assertFalse("onBeforeUnlock ran before the unlock dialog", locked());
        assertFalse(list.levelBeans.get(2).isPro);
        assertEquals(1, Ui.layers(list));
        assertEquals("识别字母-第三关", Ui.text(list, R.id.tvUnlockType));
        Ui.click(list, R.id.tvStartDetect);
        Intent game = Ui.nextStarted(list, RecognizeLatterActivity.class);
        // The started game gets the unlocked level's number.
        assertEquals(3, game.getIntExtra("currentLevel", 0));
        assertEquals(0, Ui.layers(list));
    }

    @Test
    public void givingUpUnlocksNothing() {
        LevelActivity list = giveUpDialog();
        Ui.click(list, R.id.tvGiveUp);
        Ui.idleFor(1000);
        assertEquals(0, Ui.layers(list));
        assertTrue(locked());
        // Giving up starts no game.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** The ad service with videos that may fail to show: such a video only closes. */
    @Implements(BFYAdMethod.class)
    public static class FlakyVideo {
        /**
         * Static, so a test can flip it between the first and the second video.
         */
        static boolean shows;

        @Implementation
        public static void showTaskRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson,
                                                 int type, RewardVideoAdCallBack callBack) {
            if (shows) callBack.onShowRewardVideo();
            callBack.onCloseRewardVideo(shows);
        }
    }

    @Test
    @Config(shadows = FlakyVideo.class)
    public void aSecondVideoThatFailsToShowUnlocksNothing() {
        FlakyVideo.shows = true;
        LevelActivity list = firstTask();
        Ui.click(list, R.id.tvDoFirstTask);
        Ui.idleFor(600);
        // The second video now fails to show: only the close callback fires, with false.
        FlakyVideo.shows = false;
        Ui.click(list, R.id.tvDoSecondTask);
        Ui.idleFor(600);
        assertEquals(list.getString(R.string.toast_ad_error), Ui.toast());
        assertNotNull(Ui.find(list, R.id.tvDoSecondTask)); // the second task is still to do
        assertNull(Ui.find(list, R.id.tvStartDetect));
        assertTrue(locked());
        // isWatchTaskAd stays false, so the failed video records no watched task.
        assertFalse(SPUtils.getInstance().getBoolean("isWatchTaskAd"));
    }

    @Test
    public void vipFromATaskClosesTheTaskDialog() {
        LevelActivity list = firstTask();
        Ui.click(list, R.id.tvUpdateVip);
        // 102 is the request code the VIP page is started with, as SettingTest also expects.
        ShadowActivity.IntentForResult vip = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(102, vip.requestCode);
        // receiveResult delivers RESULT_OK to onActivityResult, as a finished purchase would.
        shadowOf(list).receiveResult(vip.intent, Activity.RESULT_OK, null);
        assertNull(Ui.find(list, R.id.tvDoFirstTask));
        // 300 ms later the dialog with tvBeginUse replaces the task dialog, leaving a single
        // layer.
        Ui.idleFor(300);
        assertNotNull(Ui.find(list, R.id.tvBeginUse));
        assertEquals(1, Ui.layers(list));
    }
}
