/*
 * Purchase screen for the VIP tier. start() launches it for a result with a "property" tag, which
 * initData stores, and the price both shown and charged comes from BFYConfig's "money" parameter.
 * Open-now runs buyVip and restore runs restorePurchase. On success, both mark the user VIP
 * through GameUtils, post ProVipEvent(true) on the default EventBus and leave through
 * returnToMain. returnToMain either restarts MainActivity with an "isVip" extra or returns
 * RESULT_OK to the caller, depending on property.
 */
package com.dramevio.qws.bkj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.dramevio.qws.bkj.bean.ProVipEvent;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.util.GameUtils;

import org.greenrobot.eventbus.EventBus;

public class ProVipActivity extends BaseActivity {



    @BindView(R.id.tvOriginalPrice)
    public TextView tvOriginalPrice;
    @BindView(R.id.ivBgDeerHead)
    public ImageView ivBgDeerHead;

    @BindView(R.id.tvMoney)
    public TextView tvMoney;

    @BindView(R.id.slView)
    public ScrollView slView;

    /**
     * The tag passed by start(). It is null when the extra is absent, which buyProductForProperty
     * treats as nothing to log.
     */
    public String property;

    /**
     * 启动到VIP页
     */
    public static void start(Activity activity, String property) {
        Intent start = new Intent(activity, ProVipActivity.class);
        start.putExtra("property", property);
        // Request code 102 is what the caller's onActivityResult must match. RESULT_OK comes back
        // only when returnToMain takes its non-restart branch.
        activity.startActivityForResult(start, 102);
    }

    @OnClick({R.id.ivPageBack, R.id.tvOpenNow, R.id.tvRestore})
    public void onClick(View view) {
        // One handler serves three views, dispatched by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.ivPageBack:
                {
                    finish();
                    break;
                }
            case R.id.tvOpenNow:
                {
                    buyVip();
                    break;
                }
            case R.id.tvRestore:
                {
                    restorePurchase();
                    break;
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns early only when both arrays are empty; otherwise the first grant result decides.
        if (!(permissions.length > 0 || grantResults.length > 0)) {
            return;
        }
        // 只有同意之后才能继续
        if (grantResults[0] != 0) {
            Toast.makeText(ProVipActivity.this, R.string.toast_permission_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when the first result is PERMISSION_GRANTED (0). Request code 1 retries the
        // restore, 2 retries the purchase, and other codes are ignored.
        switch (requestCode) {
            case 1:
                restorePurchase();
                break;
            case 2:
                buyVip();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        property = getIntent().getStringExtra("property");
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(false);
        bar.hideBar(BarHide.FLAG_SHOW_BAR);
        bar.fitsSystemWindows(true);
        bar.init();
        // The height is read in a posted runnable because the image has no measured size until
        // layout has run. The scroll view's top margin then becomes five sixths of that height, so
        // it overlaps the image's bottom sixth. For example, 600 gives 600 - 100 = 500, and 601
        // gives 601 - 100 = 501 through integer division.
        ivBgDeerHead.post(() -> {
            int viewHeight = ivBgDeerHead.getHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) slView.getLayoutParams();
            layoutParams.topMargin = viewHeight - viewHeight / 6;
            slView.setLayoutParams(layoutParams);
        });
        // "38" and "99" are the fallbacks used when the parameters are absent.
        tvMoney.setText(BFYConfig.getOtherParamsForKey("money", "38"));
        // The original-price line is set only when the two strings differ. The comparison is
        // textual, so "38" and "38.0" count as different. With the defaults, the line ends in
        // "¥99".
        if (!BFYConfig.getOtherParamsForKey("money", "38").equals(BFYConfig.getOtherParamsForKey("original_price", "99"))) {
            tvOriginalPrice.setText(String.format("%s%s¥%s", getString(R.string.snap_up_buy), getString(R.string.original_price), BFYConfig.getOtherParamsForKey("original_price", "99")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_vip;
    }

    public final void returnToMain() {
        // Only the tags "1.0.0_paid1" and "1.0.0_paid3" take the restart branch. Every other tag,
        // including null, returns a result to the caller.
        boolean isReturn = false;
        Intent i = new Intent();
        if ("1.0.0_paid1".equals(property) || "1.0.0_paid3".equals(property)) {
            isReturn = true;
        }
        if (isReturn) {
            i.setClass(ProVipActivity.this, MainActivity.class);
            // Both branches end with finish(), so this screen closes either way.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("isVip", true);
            startActivity(i);
        } else {
            setResult(RESULT_OK, i);
        }
        finish();
    }

    public final void buyVip() {
        Log.i("4645", "buyVip: "+property);
        // The incoming tag is logged before payment starts, and buyProductForProperty logs the
        // mapped tag after success.
        logEvent(property);
        // The amount passed is the same "money" value shown in tvMoney. In the callback, the VIP
        // flag is set first, then returnToMain finishes the screen, then the follow-up tag is
        // logged and the event posted.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "38"), () -> {
            GameUtils.setVip(true);
            returnToMain();
            buyProductForProperty();
            EventBus.getDefault().post(new ProVipEvent(true));
        });
    }

    public final void restorePurchase() {
        // The restore path sets VIP and posts the same event but logs no tag.
        PayUtil.restorePay(this, () -> {
            GameUtils.setVip(true);
            returnToMain();
            EventBus.getDefault().post(new ProVipEvent(true));
        });
    }

    public final void buyProductForProperty() {
        // The early return is needed because a switch on a null String throws
        // NullPointerException.
        if (property == null) {
            return;
        }
        // Each listed odd-numbered tag logs the next number, so "1.0.0_paid5" logs "1.0.0_paid6".
        // The empty tag logs itself, and any other tag logs nothing.
        switch (property) {
            case "":
                logEvent("");
                break;
            case "1.0.0_paid1":
                logEvent("1.0.0_paid2");
                break;
            case "1.0.0_paid3":
                logEvent("1.0.0_paid4");
                break;
            case "1.0.0_paid5":
                logEvent("1.0.0_paid6");
                break;
            case "1.0.0_paid7":
                logEvent("1.0.0_paid8");
                break;
        }
    }
}
