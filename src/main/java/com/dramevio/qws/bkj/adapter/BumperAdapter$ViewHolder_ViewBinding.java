/*
 * Finds the four views of a BumperAdapter row under the given root view and stores them in the
 * ViewHolder's fields, then nulls those fields again on unbind. Construction is meant for the UI
 * thread. unbind may run only once, because a second call finds the target already cleared and
 * throws.
 */
package com.dramevio.qws.bkj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

/**
 * BumperAdapter 中 ViewHolder 的视图绑定类
 */
public class BumperAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    public BumperAdapter.ViewHolder target;

    /**
     * ViewHolder 绑定构造方法
     */
    @UiThread
    public BumperAdapter$ViewHolder_ViewBinding(BumperAdapter.ViewHolder target, View source) {
        // Each lookup below fails when its id is missing under source, and the quoted text names
        // the field in the error. The first missing id stops construction and leaves the later
        // fields unset.
        this.target = target;

        // 背景视图
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        // 选项图片视图
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
        // 根布局
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        // 文本视图
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tvTest, "field 'tvTest'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BumperAdapter.ViewHolder source = target;
        // A second call to unbind lands here, because the first call already cleared target.
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // 释放资源
        source.viewBg = null;
        source.ivOption = null;
        source.clRootView = null;
        source.tvTest = null;
    }
}
