/*
 * Covers the splash paths that a plain first start skips: refusing the privacy notice once,
 * refusing the permission tip, tapping skip before and after agreeing, and later starts. Agreement
 * is stored in SPUtils as the app version name under app_version. When the stored value differs
 * from the current version name, the notice comes back. Ui.idleFor advances the main looper so the
 * delayed steps run. The notice appears after 1000 ms, and on a start with nothing to show the
 * move home follows 500 ms later.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.CardSortResult;
import com.dramevio.qws.bkj.service.CardSortService;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.GameUtils;
import io.realm.Realm;

/** The splash screen beyond StartAppTest: the stay dialog, refusing the permissions, skip, later starts. */
public class SplashTest extends HostTest {

    /**
     * Each call is a new launch and reads whatever SPUtils and the card store hold at that moment.
     */
    private SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void refusingOnceShowsStayDialogAndRefusedPermissionsGoOn() {
        SplashActivity splash = splash();
        // Lets the delayed notice appear before its buttons are clicked.
        Ui.idleFor(1000);
        Ui.click(splash, R.id.tvRefuse); // first refusal: the stay dialog, not the exit
        assertEquals(1, Ui.layers(splash));
        assertNull("stay dialog has no notice text", Ui.find(splash, R.id.tvContent));
        assertFalse(splash.isFinishing());

        Ui.click(splash, R.id.tvKnow); // "know" goes back to the notice
        assertEquals(1, Ui.layers(splash));
        assertTrue(Ui.text(splash, R.id.tvContent).contains("《隐私政策》"));
        // Going back to the notice agrees to nothing, so app_version is still empty.
        assertEquals("", SPUtils.getInstance().getString("app_version"));

        Ui.click(splash, R.id.tvKnow); // agree: the permission tip
        // Agreeing swaps the notice text for the permission tip in the same dialog layer.
        assertTrue(Ui.text(splash, R.id.tvContent).startsWith("存储权限"));
        Ui.click(splash, R.id.tvRefuse); // refusing the tip goes on without a system request
        assertEquals(0, Ui.layers(splash));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // 1500 ms lets the delayed move home run.
        Ui.idleFor(1500);
        Ui.nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipWaitsForTheNoticeThenLeadsToHomeAtOnceAndOnlyOnce() {
        SplashActivity first = splash();
        Ui.click(first, R.id.skipView); // nothing is agreed to yet
        assertNull(shadowOf(first).getNextStartedActivity());
        Ui.idleFor(1000);
        assertNotNull(Ui.find(first, R.id.tvContent)); // the notice comes all the same

        // Storing the current version marks the notice as agreed, so on the next launch skip can
        // lead home.
        SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
        SplashActivity splash = splash();
        Ui.click(splash, R.id.skipView);
        Ui.nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        Ui.idleFor(1500); // the splash step's own delay runs out
        // Skip already started home, so the timed step must not start it a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightOnAndImportsNoCards() {
        CardSortService service = Robolectric.buildService(CardSortService.class).create().get();
        // Imports the cards by hand so the later splash finds a full store.
        service.onHandleIntent(null);
        Realm cards = Realm.getInstance(GameUtils.buildCardSortConfig());
        // A single import stores 10 cards.
        assertEquals(10, cards.where(CardSortResult.class).findAll().size());
        SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());

        SplashActivity splash = splash();
        assertNull("cards are there: no import", shadowOf(splash).getNextStartedService());
        Ui.idleFor(1000);
        assertEquals("no notice on a later start", 0, Ui.layers(splash));
        Ui.idleFor(500);
        // A later start with no notice reaches home after 1000 ms plus 500 ms.
        Ui.nextStarted(splash, MainActivity.class);

        SPUtils.getInstance().put("app_version", "0.0.1"); // a new version asks again
        SplashActivity updated = splash();
        Ui.idleFor(1000);
        // The older stored version makes the notice show again, and home is not started while it
        // is up.
        assertNotNull(Ui.find(updated, R.id.tvContent));
        assertNull(shadowOf(updated).getNextStartedActivity());
    }
}
