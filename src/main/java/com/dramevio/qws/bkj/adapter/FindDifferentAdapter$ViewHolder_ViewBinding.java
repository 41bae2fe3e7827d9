/*
 * Finds the five views of a default FindDifferentAdapter row under the given root view and stores
 * them in the ViewHolder's fields. unbind nulls those fields and may run only once, because a
 * second call throws.
 */
package com.dramevio.qws.bkj.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

public class FindDifferentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is detected.
     */
    public FindDifferentAdapter.ViewHolder target; // 绑定的ViewHolder

    @UiThread
    public FindDifferentAdapter$ViewHolder_ViewBinding(FindDifferentAdapter.ViewHolder target, View source) {
        // A missing id throws during the lookups below, and the quoted field name appears in the
        // error.
        this.target = target;

        // 找到布局视图
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        // 找到选项图片视图
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
        // 找到回答状态视图
        target.ivAnswerState = Utils.findRequiredViewAsType(source, R.id.ivAnswerState, "field 'ivAnswerState'", ImageView.class);
        // 找到引导手视图
        target.ivGuideHand = Utils.findRequiredViewAsType(source, R.id.ivGuideHand, "field 'ivGuideHand'", ImageView.class);
        // 找到背景视图
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FindDifferentAdapter.ViewHolder target = this.target;
        // A second unbind lands here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 清理所有引用
        target.clRootView = null;
        target.ivOption = null;
        target.ivAnswerState = null;
        target.ivGuideHand = null;
        target.viewBg = null;
    }
}
