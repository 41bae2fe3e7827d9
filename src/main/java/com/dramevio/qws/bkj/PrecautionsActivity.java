package com.dramevio.qws.bkj;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import f.h.a.b;
import f.h.a.h_2;

/**
 * Static page that only sets up the status bar and offers a back button.
 */
public class PrecautionsActivity extends BaseActivity {

    @OnClick(R.id.ivPageBack)
    public void onClick(){
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        h_2 bar = h_2.j0(this);
        bar.i(true);
        bar.C(b.FLAG_SHOW_BAR);
        bar.e0(true);
        bar.D();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_precaution;
    }
}
