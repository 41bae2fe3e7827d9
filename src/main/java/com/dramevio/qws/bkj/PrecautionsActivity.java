/*
 * A static notice screen: it inflates activity_precaution, gives the status bar dark icons fitted
 * under system windows, and closes when the back view is tapped.
 */
package com.dramevio.qws.bkj;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class PrecautionsActivity extends BaseActivity {

    @OnClick(R.id.ivPageBack)
    public void onClick(){
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.hideBar(BarHide.FLAG_SHOW_BAR);
        bar.fitsSystemWindows(true);
        bar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }
}
