/*
 * Adapts the splash ad callbacks to the splash screen: only the skip signal acts, opening the main
 * screen for the held activity, while the show, error and click signals are ignored.
 */
package app.splash;

import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.dramevio.qws.bkj.SplashActivity;

public class SplashAdListener implements SplashAdCallBack {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void skipNextPager() {
        SplashActivity.launchMain(activity);
    }

    @Override
    public void OnShow() {

    }

    @Override
    public void OnError(boolean isRetry, String msg, int code) {

    }

    @Override
    public void OnClick() {

    }
}
