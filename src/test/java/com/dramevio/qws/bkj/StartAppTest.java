/*
 * Walks a first launch from splash to home. The empty card store makes the splash start the import
 * service. The privacy notice is agreed, which stores the version name, and the permission tip is
 * accepted. The system permission request is then answered as granted, and MainActivity is started
 * and built from that intent. The last check joins the labels of the six game entries on the home
 * screen and prints the line, so the run shows the screen it reached.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.service.CardSortService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** A first start walks the privacy notice and the permission tip to the home screen. */
public class StartAppTest extends HostTest {

    @Test
    public void firstStartReachesHomeScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The card store is empty, so the import service is started.
        assertEquals(CardSortService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());

        // The notice is posted with a delay, so the looper must run before tvKnow exists.
        Ui.idleFor(1000);
        Ui.click(splash, R.id.tvKnow); // agree to the privacy notice
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("app_version"));
        assertNotNull(Ui.find(splash, R.id.tvRefuse)); // the permission tip is up
        Ui.click(splash, R.id.tvKnow);

        // The recorded request gives the code and permissions that are fed back to
        // onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(1, request.requestedPermissions, granted);
        // Runs the work the grant posts, which includes starting home.
        Ui.idle();

        Intent home = Ui.nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // Building MainActivity from the captured intent gives it the extras the splash sent.
        MainActivity main = Ui.start(MainActivity.class, home);
        int[] entries = {R.id.clDeerBody1, R.id.clDeerBody2, R.id.clDeerBody3, R.id.clDeerBody4,
                R.id.clDeerBody5, R.id.clDeerBody6};
        StringBuilder screen = new StringBuilder("Reached " + main.getClass().getSimpleName() + ":");
        for (int id : entries) {
            // Each entry id is cast to TextView to read its label.
            screen.append(' ').append(((TextView) main.findViewById(id)).getText());
        }
        System.out.println(screen);
        assertEquals("Reached MainActivity: 识别字母 识别数字 翻翻乐 数独 碰碰乐 找不同", screen.toString());
    }
}
