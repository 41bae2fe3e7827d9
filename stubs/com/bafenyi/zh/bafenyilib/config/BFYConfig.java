// Stand-in for the Bafenyi SDK's config (a remote config service that can't be had here):
// keeps the init values, has no remote params and no more-app pictures.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.List;

public class BFYConfig {
    public static String appName;
    public static String packageName;
    public static String appId;
    public static String appSecret;
    public static String versionName;
    public static String versionCode;
    public static String channel;
    public static Application application;

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application app) {
        BFYConfig.appName = appName;
        BFYConfig.packageName = packageName;
        BFYConfig.appId = appId;
        BFYConfig.appSecret = appSecret;
        BFYConfig.versionName = versionName;
        BFYConfig.versionCode = versionCode;
        BFYConfig.channel = channel;
        BFYConfig.application = app;
    }

    /** No remote params: always the default. */
    public static String getOtherParamsForKey(String key, String defaultValue) {
        return defaultValue;
    }

    /** No ad server. */
    public static String getAdServer() {
        return "";
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }

    public static List<String> getMoreAppPics() {
        return null;
    }
}
