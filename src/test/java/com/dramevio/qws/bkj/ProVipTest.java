/*
 * Checks the VIP page. The first test opens it from settings and makes a paid purchase, which sets
 * the VIP flag, hides the settings entry, returns home and finishes the page. The second test
 * shows that an unpaid purchase or restore changes nothing, and that restore after payment answers
 * the caller with RESULT_OK. PayUtil.paid decides whether payment succeeds. Only the second test
 * registers this class on EventBus, so only it collects ProVipEvents.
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

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.dramevio.qws.bkj.bean.ProVipEvent;

import app.util.GameUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The VIP page and the billing stand-in. */
public class ProVipTest extends HostTest {
    /**
     * Filled by onEvent while the test instance is registered. Only the second test registers, so
     * it is empty elsewhere.
     */
    private final List<ProVipEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ProVipEvent event) {
        events.add(event);
    }

    @Test
    public void buyingFromSettingsMakesVip() {
        SettingActivity setting = Ui.start(SettingActivity.class, null);
        Ui.click(setting, R.id.clOpenPro);
        ProVipActivity pro = Ui.start(ProVipActivity.class, Ui.nextStarted(setting, ProVipActivity.class));
        // The page shows 38 as the price and 99 as the crossed-out original.
        assertEquals("38", Ui.text(pro, R.id.tvMoney));
        assertEquals("限时抢购原价¥99", Ui.text(pro, R.id.tvOriginalPrice));

        // Set before the tap so the pay call reports success.
        PayUtil.paid = true;
        Ui.click(pro, R.id.tvOpenNow);
        // The VIP flag is read back through GameUtils, where the rest of the app looks for it.
        assertTrue(GameUtils.isVip());
        assertEquals(View.GONE, setting.clOpenPro.getVisibility()); // told by the ProVipEvent
        // A paid purchase from settings goes home with isVip set rather than only returning a
        // result.
        Intent home = Ui.nextStarted(pro, MainActivity.class);
        assertTrue(home.getBooleanExtra("isVip", false));
        assertTrue(pro.isFinishing());
        assertEquals(View.GONE, Ui.home().ivProCenter.getVisibility());
    }

    @Test
    public void unpaidDoesNothingAndRestoreAnswersTheCaller() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent().putExtra("property", "1.0.0_paid7");
        ProVipActivity pro = Ui.start(ProVipActivity.class, intent);
        Ui.click(pro, R.id.tvOpenNow);
        Ui.click(pro, R.id.tvRestore);
        assertFalse(GameUtils.isVip());
        assertFalse(pro.isFinishing());
        // Without payment, restore leaves the result code at its canceled default and posts no
        // event.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pro).getResultCode());
        assertTrue(events.isEmpty());

        PayUtil.paid = true;
        Ui.click(pro, R.id.tvRestore);
        assertTrue(GameUtils.isVip());
        // After payment, restore sets RESULT_OK and finishes the page, so whichever screen started
        // it can react in onActivityResult.
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());
        assertTrue(pro.isFinishing());
        assertNull(shadowOf(pro).getNextStartedActivity()); // a game or level list gets the result
        assertEquals(1, events.size());
        assertTrue(events.get(0).isVip);
    }
}
