/*
 * Checks the settings screen. Each card starts its page: a share chooser wrapping ACTION_SEND, a
 * market-scheme view for rating, web pages for feedback and more apps, the about page, and the VIP
 * page started for a result. The VIP entry hides when a ProVipEvent with true arrives or when the
 * user is already VIP on start. Closing the more-apps group is stored in SPUtils under
 * isCloseMore, and later visits then never show the group.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.ProVipEvent;

import app.util.GameUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The settings screen. */
public class SettingTest extends HostTest {

    @Test
    public void eachEntryOpensItsPage() {
        SettingActivity setting = Ui.start(SettingActivity.class, null);
        Ui.click(setting, R.id.cardShare);
        // getNextStartedActivity removes the intent it returns, so each click is checked straight
        // after it and leaves nothing queued for the next check.
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Ui.click(setting, R.id.cardScore);
        Intent score = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, score.getAction());
        // A market: URI goes to an app store for the rating.
        assertEquals("market", score.getData().getScheme());
        Ui.click(setting, R.id.cardFeedback);
        Ui.nextStarted(setting, WebActivity.class);
        Ui.click(setting, R.id.cardMoreApp);
        Ui.nextStarted(setting, WebActivity.class);
        Ui.click(setting, R.id.cardAbout);
        Ui.nextStarted(setting, AboutActivity.class);
        Ui.click(setting, R.id.clOpenPro);
        Intent pro = Ui.nextStarted(setting, ProVipActivity.class);
        // The property extra is passed through to the VIP page unchanged.
        assertEquals("1.0.0_paid3", pro.getStringExtra("property"));
        // The VIP page is started for a result with request code 102, the same code TaskFlowTest
        // expects from the level list.
        assertEquals(102, shadowOf(setting).getNextStartedActivityForResult().requestCode);
        Ui.click(setting, R.id.ivPageBack);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void proEntryHiddenForVipAndOnProVipEvent() {
        SettingActivity setting = Ui.start(SettingActivity.class, null);
        assertEquals(View.VISIBLE, setting.clOpenPro.getVisibility());
        // An event with false leaves the entry shown; only true hides it.
        EventBus.getDefault().post(new ProVipEvent(false));
        assertEquals(View.VISIBLE, setting.clOpenPro.getVisibility());
        EventBus.getDefault().post(new ProVipEvent(true));
        assertEquals(View.GONE, setting.clOpenPro.getVisibility());

        // Set before a new start, so the new activity reads the flag while it is created and
        // begins with the entry hidden.
        GameUtils.setVip(true);
        assertEquals(View.GONE, Ui.start(SettingActivity.class, null).clOpenPro.getVisibility());
    }

    @Test
    public void closingMoreAppsIsForGood() {
        SettingActivity setting = Ui.start(SettingActivity.class, null);
        // The stand-in has no more-app pictures: show the group as a loaded banner would.
        setting.groupMore.setVisibility(View.VISIBLE);
        Ui.click(setting, R.id.ivClose);
        assertEquals(View.GONE, setting.groupMore.getVisibility());
        // The closed state outlives the activity, which is why later visits skip the banner.
        assertTrue(SPUtils.getInstance().getBoolean("isCloseMore"));
        // A later visit returns before loading the banner, so the group keeps the layout's GONE.
        assertEquals(View.GONE, Ui.start(SettingActivity.class, null).groupMore.getVisibility());
    }
}
