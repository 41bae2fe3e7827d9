/*
 * Presents the about screen: app name, a version line and a row of entries, each routed through
 * onClick by view id to an update check, an info screen or a web page. An update check also runs
 * silently on open, and its result decides whether showUpdateDialog appears and whether it can be
 * dismissed. onResume refreshes the viewTag marker through the base class's privacy-policy
 * comparison. Tapping the privacy entry stores the current policy value, so the marker is hidden
 * on return.
 */
package com.dramevio.qws.bkj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.splash.GradleDeps;

import per.goweii.anylayer.AnyLayer;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tvVersion)
    public TextView tvVersion;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.tvAppName)
    public TextView tvAppName;

    /**
     * Each case that opens a screen first checks the top activity so a quick second tap cannot
     * stack another copy; the early return skips the start but otherwise ends the same as break.
     */
    @OnClick({R.id.ivPageBack, R.id.flUpdate, R.id.flCallUs, R.id.flTermsOfUse, R.id.flPrecautions, R.id.flPrivacyPolicy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack://返回
                finish();
                break;
            case R.id.flUpdate://检查更新
                // On an explicit tap a no-update result is reported with a toast, and a
                // force-update result gives a dialog the user cannot cancel.
                BFYMethod.getUpdateType(false, true, showUpdateType -> {
                    if (showUpdateType != Enum.ShowUpdateType.ShowUpdateTypeNone) {
                        showUpdateDialog(showUpdateType == Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
                    } else
                        ToastUtils.showShort(R.string.toast_latest_version);
                });
                break;
            case R.id.flPrecautions:
            {//注意事项
                if (ActivityUtils.getTopActivity() instanceof PrecautionsActivity) return;
                startActivity(new Intent(this, PrecautionsActivity.class));
                break;
            }
            case R.id.flCallUs://反馈
                if (ActivityUtils.getTopActivity() instanceof CallUsActivity) return;
                startActivity(new Intent(this, CallUsActivity.class));
                break;
            case R.id.flTermsOfUse://使用条款
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                // Both web entries open NetWebActivity and differ only by pageValue: 1 for terms
                // of use, 2 for privacy policy.
                startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue",1));
                break;
            case R.id.flPrivacyPolicy:
            {
                // Stored before the top-activity check, so the remembered value is updated even
                // when no page opens; on return, onResume finds the values equal and hides
                // viewTag.
                String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
                SPUtils.getInstance().put("PrivacyPolicy", privacyPolicy);
                //隐私政策
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue",2));
                break;
            }
        }
    }

    /**
     * With isForceUpdate true, back and outside touches are disabled and the close icon is made
     * invisible, leaving the update button, which calls updateApk and dismisses the dialog.
     */
    public final void showUpdateDialog(boolean isForceUpdate) {
        AnyLayer.with(this)
                .contentView(R.layout.dialog_update)
                .cancelableOnClickKeyBack(!isForceUpdate).cancelableOnTouchOutside(!isForceUpdate)
                .backgroundColorInt(getResources().getColor(R.color.bg_90000))
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer dialog) {
                        ImageView ivDismiss = (ImageView) dialog.getView(R.id.ivDismiss);
                        ivDismiss.setVisibility(isForceUpdate ? View.INVISIBLE : View.VISIBLE);
                    }
                }).onClickToDismiss(R.id.ivDismiss).onClick(R.id.tvUpdate, new AnyLayer.OnLayerClickListener() {
            @Override
            public void onClick(AnyLayer dialog, View v) {
                BFYMethod.updateApk(AboutActivity.this);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        privacyPolicyShowState(viewTag);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Undoes the full-screen mode set in BaseActivity.initBaseView: bars are shown again, with
        // dark status icons and content fitted below them.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();


        tvAppName.setText(AppUtils.getAppName());
        // Joins the localized version label, the app version name and the version BFYMethod
        // derives from GradleDeps.dependencyLines into one "label name / deps" line.
        tvVersion.setText(String.format("%s %s / %s", getString(R.string.version), AppUtils.getAppVersionName(), BFYMethod.getRelyVersion(GradleDeps.dependencyLines)));
        // Unlike the tap in onClick, this check on open shows nothing when there is no update.
        BFYMethod.getUpdateType(false, false, showUpdateType -> {
            if (showUpdateType != Enum.ShowUpdateType.ShowUpdateTypeNone)
                showUpdateDialog(showUpdateType == Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
