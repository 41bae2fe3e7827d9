/*
 * Startup screen: initData fills the card-sort Realm through CardSortService when it is empty. If
 * the stored version matches the installed version it goes straight to the splash ad, and
 * otherwise it shows the privacy dialog after one second and then a permission explanation dialog.
 * Every accepting path ends in loadSplashAd, which reports startup statistics, initializes the ad
 * platform, and then either opens MainActivity after 1.5 seconds or shows an ad in splashContainer
 * with a SplashAdListener. goToMain opens MainActivity and finishes this screen, and the skip view
 * can trigger it once the privacy policy is agreed to.
 */
package com.dramevio.qws.bkj;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dramevio.qws.bkj.bean.CardSortResult;
import com.dramevio.qws.bkj.service.CardSortService;
import com.umeng.commonsdk.UMConfigure;

import app.splash.SplashAdListener;
import app.util.GameUtils;
import app.util.PrivacyDialogs;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import per.goweii.anylayer.AnyLayer;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splashContainer)
    public FrameLayout splashContainer;
    @BindView(R.id.skipView)
    public TextView skipView;
    /**
     * All three are requested together with request code 1, and onRequestPermissionsResult treats
     * them as one group.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Disables swipe-back so the splash cannot be dismissed by a gesture.
        getSwipeBackLayout().setEnableGesture(false);
        RealmConfiguration cardSortConfig = GameUtils.buildCardSortConfig();
        Realm cardSort = Realm.getInstance(cardSortConfig);
        // An empty result means the card-sort data has not been written yet, so the service is
        // started to fill it.
        RealmResults<CardSortResult> cardSortResults = cardSort.where(CardSortResult.class).findAll();
        Log.i("CardSortService", "initView: " + cardSortResults.size());
        if (cardSortResults.isEmpty()) {
            startService(new Intent(SplashActivity.this, CardSortService.class));
        }
        cardSort.close();

        // "app_version" is written only after the privacy policy is accepted, so the dialog
        // appears on first launch and again after each version change.
        String versionName = SPUtils.getInstance().getString("app_version", "");
        if (!TextUtils.isEmpty(versionName) && versionName.equals(AppUtils.getAppVersionName())) {//判断的是如果版本号相等就进行启动广告页
            loadSplashAd();
        } else {//判断的是 需要隐私页面的
            splashContainer.postDelayed(() -> PrivacyDialogs.showPrivacyDialog(this, isDisagreement -> {//判断是否不同意隐私政策而走的 isDisagreement 回调
                if (isDisagreement) {//如果是 yes 不同意的话就退出应用
                    finish();
                    // finish alone would only close this screen, and System.exit then ends the
                    // whole process after a refusal.
                    System.exit(0);
                } else {//如果是 no 就是同意的话就需要跳转到 有需要权限的弹窗上
                    SPUtils.getInstance().put("app_version", AppUtils.getAppVersionName());
                    showPermissionDialog();
                }
            }), 1000);
        }
        // The listener is set whichever path ran above, so a tap on skip leads to MainActivity
        // once the privacy policy has been agreed to for this version.
        skipView.setOnClickListener(v -> {
            if (AppUtils.getAppVersionName().equals(SPUtils.getInstance().getString("app_version", ""))) {
                goToMain();
            }
        });
    }

    public final void showPermissionDialog() {
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_permission_tip);
        // Touches outside the dialog and the back key cannot close it, so the user must tap tvKnow
        // or tvRefuse.
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        builder.bindData(layer -> {
            TextView tvContent = (TextView) layer.getView(R.id.tvContent);
            String content = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n\n" +
                    "读取电话状态权限：用于综合判断检测及防范安全事件、诈骗监测、存档和备份。如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您继续使用。\n";
            tvContent.setText(content);
        });
        builder.onClickToDismiss(R.id.tvKnow, (dialog, view) -> {
            // If any permission is missing the system request starts, and
            // onRequestPermissionsResult loads the ad afterwards; if all are already granted the
            // ad loads here.
            if (!GameUtils.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }else {
                loadSplashAd();
                BFYMethod.setPhoneState(true);
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
            }
        });
        // A refusal still continues to the ad, with only the phone state flag recorded as false.
        builder.onClickToDismiss(R.id.tvRefuse, (dialog, view) -> {
            //拒绝预授权
            BFYMethod.setPhoneState(false);
            loadSplashAd();
        });
        builder.show();
    }

    public final void loadSplashAd() {
        // The first callback initializes the ad platform with the config result, and the second
        // decides, from offline, VIP and ad unit, what to show.
        BFYMethod.splashReportStatistical(this, configSuccess ->//初始化广告平台
                BFYAdMethod.initAd(this, AppUtils.getAppName() + "_android", false, configSuccess, false),
                (isOffline, isVip, splashAdUnit) -> {
                    if (isOffline || !BFYMethod.isShowAdState()) {//拉取失败或不展示广告时直接进入首页
                        // With no ad to show, MainActivity opens after a fixed 1500 ms delay.
                        new Handler().postDelayed(this::goToMain, 1500);
                    } else {//拉取成功，判断是否是VIP尊贵会员,
                        // Two VIP values are passed on: isVip from the callback and the locally
                        // stored "isVip" preference.
                        boolean isVip2 = SPUtils.getInstance().getBoolean("isVip", false);
                        //拉取开屏展示类型
                        String splashType = BFYConfig.getOtherParamsForKey("splashAd", "");
                        //加载广告
                        BFYAdMethod.showSplashAd(this, splashContainer, skipView, isVip, splashAdUnit, isVip2, splashType, new SplashAdListener(this));
                    }
                });

    }

    public final void goToMain() {
        // Skip, the ad and the no-ad delay can each lead here; only the first opens MainActivity.
        if (isFinishing()) {
            return;
        }
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays, which the system gives when a request is interrupted, skip both
        // branches.
        if (permissions.length > 0 && grantResults.length > 0) {
            boolean mPhoneState = true;
            for (int per :
                    grantResults) {
                // A single denial makes the whole group count as refused, for example storage
                // granted but phone state denied.
                if (per != PackageManager.PERMISSION_GRANTED) {
                    mPhoneState = false;
                    break;
                }
            }
            if (!mPhoneState) {
                //拒绝预授权
                BFYMethod.setPhoneState(false);
                loadSplashAd();
            } else {
                BFYMethod.setPhoneState(true);
                loadSplashAd();
                // UMConfigure is initialized only when every permission was granted.
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
            }
        }
    }

    /**
     * Lets code holding a SplashActivity reference move it on to MainActivity.
     */
    public static void launchMain(SplashActivity splashActivity) {
        splashActivity.goToMain();
    }
}
