/*
 * Drives the about screen under Robolectric and checks which pages its rows start and how its
 * update dialog behaves. The first test keeps the activity controller so it can read the name and
 * version texts, follow each row to the page it starts, and pause and resume the same screen
 * later. The second test assigns the static BFYMethod.updateType before each click or launch that
 * should act on it, so every branch of the update check is set up in order. The helpers press back
 * and reach the last child of the window's decor view.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The about screen. */
public class AboutTest extends HostTest {

    @Test
    public void showsVersionAndOpensItsPages() {
        // setup() brings the activity to resumed, and the controller is kept for the pause and
        // resume near the end of the test.
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = controller.get();
        Ui.idle();
        assertEquals("早教学习启蒙", Ui.text(about, R.id.tvAppName));
        assertEquals("版本 1.0.0 / 2.7.6/2.5.6/2.0.3", Ui.text(about, R.id.tvVersion));
        assertNull(ShadowToast.getLatestToast()); // the check on open is silent
        // Zero layers means no dialog sits over the content right after opening.
        assertEquals(0, Ui.layers(about));

        Ui.click(about, R.id.flPrecautions);
        // Each page is started from the intent the row recorded and must finish on its own back
        // arrow.
        backFinishes(Ui.start(PrecautionsActivity.class, Ui.nextStarted(about, PrecautionsActivity.class)));
        Ui.click(about, R.id.flCallUs);
        backFinishes(Ui.start(CallUsActivity.class, Ui.nextStarted(about, CallUsActivity.class)));
        Ui.click(about, R.id.flTermsOfUse);
        // The terms and privacy rows start the same web screen and differ only in the pageValue
        // extra, 1 or 2; the default 0 would show the extra was absent.
        assertEquals(1, Ui.nextStarted(about, NetWebActivity.class).getIntExtra("pageValue", 0));

        assertEquals(View.VISIBLE, about.viewTag.getVisibility());
        Ui.click(about, R.id.flPrivacyPolicy);
        assertEquals(2, Ui.nextStarted(about, NetWebActivity.class).getIntExtra("pageValue", 0));
        // The tag view is visible before a pause and resume and gone after, so the check needs
        // both states.
        controller.pause().resume();
        assertEquals(View.GONE, about.viewTag.getVisibility());
        Ui.click(about, R.id.ivPageBack);
        assertTrue(about.isFinishing());
    }

    @Test
    public void updateCheckTellsOrOffersTheUpdate() {
        AboutActivity about = Ui.start(AboutActivity.class, null);
        // Before updateType is assigned here, the click only shows the latest-version toast and
        // adds no dialog.
        Ui.click(about, R.id.flUpdate);
        assertEquals(about.getString(R.string.toast_latest_version), Ui.toast());
        assertEquals(0, Ui.layers(about));

        // An ordinary update offer must close three ways: its dismiss icon, the back key, and a
        // tap on the layer outside it, while the screen itself stays open.
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeUpdate;
        Ui.click(about, R.id.flUpdate);
        Ui.click(about, R.id.ivDismiss);
        assertEquals(0, Ui.layers(about));
        Ui.click(about, R.id.flUpdate);
        back(about);
        assertEquals(0, Ui.layers(about));
        Ui.click(about, R.id.flUpdate);
        topLayer(about).performClick(); // a tap outside the dialog
        assertEquals(0, Ui.layers(about));
        assertFalse(about.isFinishing());

        // A forced update is also offered on open, and only its update button leaves it.
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeForceUpdate;
        // A fresh screen is needed because the forced offer appears on open; its dismiss icon is
        // INVISIBLE, and back or an outside tap still leaves one layer.
        AboutActivity forced = Ui.start(AboutActivity.class, null);
        assertEquals(1, Ui.layers(forced));
        assertEquals(View.INVISIBLE, topLayer(forced).findViewById(R.id.ivDismiss).getVisibility());
        back(forced);
        topLayer(forced).performClick();
        assertEquals(1, Ui.layers(forced));
        assertFalse(forced.isFinishing());
        Ui.click(forced, R.id.tvUpdate);
        assertEquals(0, Ui.layers(forced));
        // The update button closes the dialog and starts an activity whose data URI is checked
        // only by its market scheme.
        assertEquals("market", shadowOf(forced).getNextStartedActivity().getData().getScheme());
    }

    /**
     * Clicks the page's back arrow and requires the page to be finishing.
     */
    private static void backFinishes(Activity page) {
        Ui.click(page, R.id.ivPageBack);
        assertTrue(page.isFinishing());
    }

    /**
     * Sends a full down and up pair of the back key, then idles so any work it posts runs before
     * the caller counts layers.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.idle();
    }

    /**
     * Returns the decor view's last child, which the tests treat as the dialog layer; clicking it
     * stands for a tap outside the dialog.
     */
    private static View topLayer(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }
}
