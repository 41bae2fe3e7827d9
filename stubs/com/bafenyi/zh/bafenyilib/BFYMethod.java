// Stand-in for the Bafenyi SDK's methods (a config, statistics, update and review service that
// can't be had here): not in review, ads shown, no update, no score or share prompt.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.util.Enum;

import java.util.ArrayList;
import java.util.List;

public class BFYMethod {
    /** What getUpdateType reports; only tests change it. */
    public static Enum.ShowUpdateType updateType = Enum.ShowUpdateType.ShowUpdateTypeNone;
    /** The score or share prompt showScoreOrShare reports; null (none) unless a test sets it. */
    public static Enum.ShowActiveWindowType activeWindowType;

    /** Nothing is reported, so the phone state is not kept. */
    public static void setPhoneState(boolean granted) {
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }

    /** The statistics report online: config fetched, not offline, not VIP, no splash ad unit. */
    public static void splashReportStatistical(Activity activity, ConfigCallback configCallback,
                                               SplashCallback splashCallback) {
        configCallback.onResult(true);
        splashCallback.onResult(false, false, "");
    }

    public static void showScoreOrShare(Activity activity, Object unused, ActiveWindowCallback callback) {
        if (activeWindowType != null) callback.onResult(activeWindowType);
    }

    public static void getUpdateType(boolean showDialog, boolean showToast, UpdateCallback callback) {
        callback.onResult(updateType);
    }

    /** No update to fetch: opens the app's store page. */
    public static void updateApk(Activity activity) {
        score(activity);
    }

    public static void share(Activity activity) {
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, appName);
        activity.startActivity(Intent.createChooser(send, appName));
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void openUrl(Activity activity, Enum.UrlType type) {
        String url = type == Enum.UrlType.UrlTypeFeedBack
                ? "https://example.com/feedback" : "https://example.com/more-apps";
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void setShowMoreApp(View card) {
        card.setVisibility(View.VISIBLE);
    }

    /** The versions of the com.gitee.dvoyages lines joined by "/", e.g. "2.7.6/2.5.6/2.0.3". */
    public static String getRelyVersion(String[] dependencyLines) {
        List<String> versions = new ArrayList<>();
        for (String line : dependencyLines) {
            if (line.contains("com.gitee.dvoyages")) {
                versions.add(line.substring(line.lastIndexOf(':') + 1).replace("'", "").trim());
            }
        }
        return String.join("/", versions);
    }

    public interface ConfigCallback {
        void onResult(boolean configSuccess);
    }

    public interface SplashCallback {
        void onResult(boolean isOffline, boolean isVip, String splashAdUnit);
    }

    public interface ActiveWindowCallback {
        void onResult(Enum.ShowActiveWindowType type);
    }

    public interface UpdateCallback {
        void onResult(Enum.ShowUpdateType type);
    }
}
