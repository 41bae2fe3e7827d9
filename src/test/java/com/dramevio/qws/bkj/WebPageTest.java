/*
 * Opens NetWebActivity once for each page value from 1 to 3 and checks the title text and the URL
 * loaded into the WebView, which the activity adds as lnWeb's first child. The WebViewClient and
 * WebChromeClient registered by the activity are then called by hand to check that the progress
 * bar shows, takes the progress value and hides. The back button must finish the activity.
 */
package com.dramevio.qws.bkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The web pages. */
public class WebPageTest extends HostTest {

    @Test
    public void pagesShowTitleProgressAndGoBack() {
        // For a given page value, index page − 1 in both arrays holds its expected title and a
        // fragment of its URL.
        String[] titles = {"用户协议", "隐私政策", "早教学习启蒙"};
        String[] urls = {"service-protocol", "privacy/index-cn", "show.htm"};
        for (int page = 1; page <= 3; page++) {
            ActivityController<NetWebActivity> controller = Robolectric.buildActivity(NetWebActivity.class,
                    new Intent().putExtra("pageValue", page)).setup();
            NetWebActivity web = controller.get();
            assertEquals(titles[page - 1], Ui.text(web, R.id.tvTitle));
            // The WebView is created inside lnWeb, so child 0 is the view that the page loaded
            // into.
            WebView view = (WebView) web.lnWeb.getChildAt(0);
            String url = shadowOf(view).getLastLoadedUrl();
            assertTrue(url, url.contains(urls[page - 1]));

            // The page's own clients drive the progress bar.
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            assertEquals(View.VISIBLE, web.progressBar.getVisibility());
            shadowOf(view).getWebChromeClient().onProgressChanged(view, 60);
            assertEquals(60, web.progressBar.getProgress());
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            assertEquals(View.GONE, web.progressBar.getVisibility());

            Ui.click(web, R.id.ivPageBack);
            assertTrue(web.isFinishing());
            // Each controller's lifecycle is ended before the next page is built.
            controller.pause().stop().destroy();
        }
    }
}
