package com.dramevio.qws.bkj;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * The host as a device gives it: a media player in a wrong state reports an error instead of
 * throwing, speech urls prepare, and no state of the libraries' singletons crosses tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    @Before
    public void host() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SPUtils.getInstance().clear(true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void resetStandIns() {
        PayUtil.paid = false;
        BFYMethod.updateType = Enum.ShowUpdateType.ShowUpdateTypeNone;
        BFYMethod.activeWindowType = null;
        Glide.tearDown();
    }
}
