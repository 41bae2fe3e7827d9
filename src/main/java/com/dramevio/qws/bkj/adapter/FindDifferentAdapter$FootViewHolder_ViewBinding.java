/*
 * Finds the five views of a FindDifferentAdapter type-1 row under the given root view and stores
 * them in the FootViewHolder's fields. unbind nulls the same fields again. Each lookup fails when
 * its id is missing, and the quoted field name appears in the error. The binding holds its target
 * until unbind, which may be called only once.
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

/**
 * FootViewHolder 的 ButterKnife 绑定类
 */
public class FindDifferentAdapter$FootViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A null here means the bindings are already gone, and any further
     * unbind throws.
     */
    public FindDifferentAdapter.FootViewHolder target;

    /**
     * 构造函数，初始化ViewHolder和视图
     * @param target FootViewHolder实例
     * @param source 要绑定的视图
     */
    @UiThread
    public FindDifferentAdapter$FootViewHolder_ViewBinding(FindDifferentAdapter.FootViewHolder target, View source) {
        // The lookups run in order, so the first missing id stops construction and leaves the
        // fields after it unset.
        this.target = target;

        // 自动绑定布局根视图
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView,
                "field 'clRootView'", ConstraintLayout.class);

        // 自动绑定选项图片
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption,
                "field 'ivOption'", ImageView.class);

        // 自动绑定答案状态图标
        target.ivAnswerState = Utils.findRequiredViewAsType(source, R.id.ivAnswerState,
                "field 'ivAnswerState'", ImageView.class);

        // 自动绑定引导指示手
        target.ivGuideHand = Utils.findRequiredViewAsType(source, R.id.ivGuideHand,
                "field 'ivGuideHand'", ImageView.class);

        // 自动绑定背景视图
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg,
                "field 'viewBg'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the field be cleared before the holder's view references are released.
        FindDifferentAdapter.FootViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the field before nulling the views makes any later unbind hit the null check
        // above.
        this.target = null;

        // 清理所有引用
        target.clRootView = null;
        target.ivOption = null;
        target.ivAnswerState = null;
        target.ivGuideHand = null;
        target.viewBg = null;
    }
}
