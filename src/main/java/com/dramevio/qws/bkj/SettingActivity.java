/*
 * Settings screen: initData styles the status bar, subscribes to EventBus and fills an optional
 * "more apps" banner, and onClick sends each card tap to share, score, feedback, about, more apps,
 * back, the pro upgrade screen or closing the banner. Two paths control whether the pro entry
 * clOpenPro is visible: onResume checks GameUtils.isVip() every time the screen comes to the
 * front, and onMessageEvent hides it as soon as a ProVipEvent with isVip arrives. The EventBus
 * registration in initData is paired with the unregister in onDestroy. Once the close button sets
 * the "isCloseMore" preference, the banner is never loaded again in later sessions.
 */
package com.dramevio.qws.bkj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.dramevio.qws.bkj.bean.ProVipEvent;

import app.util.GameUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.cardMoreApp)
    public ConstraintLayout cardMoreApp;
    @BindView(R.id.clOpenPro)
    public ConstraintLayout clOpenPro;
    @BindView(R.id.bannerMore)
    public Banner bannerMore;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.groupMore)
    public Group groupMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps content laid out below the status bar, keeps the bars shown and switches the
        // status bar icons to dark.
        ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.fitsSystemWindows(true);
            statusBar.hideBar(BarHide.FLAG_SHOW_BAR);
            statusBar.statusBarDarkFont(true);
            statusBar.init();
        // Registration is needed for onMessageEvent to receive ProVipEvent while this screen
        // exists, and it must be undone in onDestroy.
        EventBus.getDefault().register(this);
        BFYMethod.setShowMoreApp(cardMoreApp);
        //更多应用视图
        loadMoreApps();
    }

    //更多应用视图
    public final void loadMoreApps() {
        // The flag persists in SharedPreferences, so after one close tap this method returns at
        // once and groupMore keeps the visibility the layout gives it.
        if (SPUtils.getInstance().getBoolean("isCloseMore",false))return;
        // When pictures are already cached in BFYConfig the banner starts at once, and otherwise
        // they are fetched first.
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0 ) {
            groupMore.setVisibility(View.VISIBLE);
            bannerMore.setPages(BFYConfig.getMoreAppPics(), new BannerImageLoader(this));
            bannerMore.setBannerStyle(0);
            bannerMore.start();
        } else {
            // The callback may arrive off the main thread, which is why the view work goes through
            // runOnUiThread, and the isActivityAlive check skips it when the screen was closed
            // during the request.
            BFYRequest.getMoreAppPic((okHttpSuccess, morePics) -> {
                if (ActivityUtils.isActivityAlive(this) && okHttpSuccess && morePics != null) {
                    runOnUiThread(() -> {
                        groupMore.setVisibility(View.VISIBLE);
                        bannerMore.setPages(BFYConfig.getMoreAppPics(), new BannerImageLoader(this));
                        bannerMore.setBannerStyle(0);
                        bannerMore.start();
                    });
                }
            });
        }
    }

    /**
     * Banner加载器
     */
    public static class BannerImageLoader implements BannerViewHolder<String> {
        /**
         * Used only as the context for BFYMethod.openUrl when a page is tapped.
         */
        public BFYBaseActivity activity;

        public BannerImageLoader(BFYBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public View createView(Context context, int position, String pic) {
            // The page is inflated without a parent and returned, so the Banner adds it to its own
            // view hierarchy.
            View bannerView = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ImageView imageView = bannerView.findViewById(R.id.ivBanner);
            // The two transformations have radius 4dp and margin 0 and are combined, so only the
            // top-left and top-right corners are rounded and the bottom edge stays square.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(SizeUtils.dp2px(4), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation transformation2 = new RoundedCornersTransformation(SizeUtils.dp2px(4), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(transformation, transformation2);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(multiTransformation);
            Glide.with(context).load(pic).apply(requestOptions).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips opening a second web page when one is already on top, for example
                    // after a quick double tap.
                    if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                    BFYMethod.openUrl(activity, Enum.UrlType.UrlTypeMoreApp);
                }
            });
            return bannerView;
        }
    }

    /**
     * The click wiring is done in SettingActivity_ViewBinding, where every listed id forwards to
     * this method.
     */
    @OnClick({R.id.cardShare, R.id.cardScore, R.id.cardFeedback, R.id.cardAbout, R.id.ivPageBack, R.id.clOpenPro, R.id.ivClose, R.id.cardMoreApp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardShare:
                BFYMethod.share(this);
                break;
            case R.id.cardScore:
                BFYMethod.score(this);
                break;
            case R.id.cardFeedback:
                // The same guard as for the banner, so feedback does not open over an existing web
                // page.
                if (ActivityUtils.getTopActivity() instanceof WebActivity)return;
                BFYMethod.openUrl(this, Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.cardAbout:
                // Avoids stacking a second AboutActivity on top of one already showing.
                if (ActivityUtils.getTopActivity() instanceof AboutActivity){
                    return;
                }
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.cardMoreApp:
                if (ActivityUtils.getTopActivity() instanceof WebActivity)return;
                BFYMethod.openUrl(this, Enum.UrlType.UrlTypeMoreApp);
                break;
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.clOpenPro:
                // The event is logged before the guard, so it is counted even when ProVipActivity
                // is already on top.
                logEvent("1.0.0_section1");
                if (ActivityUtils.getTopActivity() instanceof ProVipActivity) {
                    return;
                }
                ProVipActivity.start(this, "1.0.0_paid3");
                break;
            case R.id.ivClose:
                // The group is hidden for this screen now, and the stored flag makes loadMoreApps
                // return early on later visits.
                groupMore.setVisibility(View.GONE);
                SPUtils.getInstance().put("isCloseMore",true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProVipEvent event) {
        // Events with isVip false are ignored rather than re-showing the entry, which only
        // onResume does.
        if (!event.isVip) return;
        clOpenPro.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //是否显示提示框
        if (GameUtils.isVip()) {
            // This runs on every resume, so a VIP state change made on another screen is shown
            // when the user comes back.
            clOpenPro.setVisibility(View.GONE);
        } else
            clOpenPro.setVisibility(View.VISIBLE);
        privacyPolicyShowState(viewTag);
    }
}
