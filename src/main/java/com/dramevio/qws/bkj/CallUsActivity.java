/*
 * Shows a contact screen whose only control is a back button that finishes the activity; initData
 * shows again the bars the base class hid, with dark status icons and content fitted below them.
 */
package com.dramevio.qws.bkj;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class CallUsActivity extends BaseActivity {

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_us;
    }
}
