/*
 * Initialises the app process: it enables MultiDex, keeps a static instance, then starts
 * utilities, Realm and the third-party SDKs in onCreate.
 */
package com.dramevio.qws.bkj.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import io.realm.Realm;
import app.util.GameUtils;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null before that runs.
     */
    public static MyApplication instance;

    // 获取单例
    public synchronized static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can load before
        // onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come first, because the AppUtils calls below read app info through the context
        // given here.
        Utils.init(this);
        // Realm must be initialised before any of the Realm-backed beans are queried or stored.
        Realm.init(this);
        // The BFY config is initialised before the ad library, which also uses AppUtils.getAppName().
        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(),
                "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "yingyongbao", this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "yingyongbao");
        BFYAdMethod.initAd(this, AppUtils.getAppName() + "_android", true, GameUtils.getAdIdsJson(), false);
    }

}
