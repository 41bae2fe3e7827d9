/*
 * Fills ProVipActivity's four view fields from the layout and attaches a debouncing click listener
 * to the back, restore and open-now views. Each listener calls target.onClick(View), so the
 * activity's id switch decides the action. The binding keeps those three views so that unbind()
 * can remove the listeners. unbind() nulls the target's fields and this binding's references, and
 * throws IllegalStateException if called again.
 */
package com.dramevio.qws.bkj;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProVipActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which makes any later unbind() call throw.
     */
    public ProVipActivity target;

    /**
     * These three references exist only for unbind() to detach the listeners; the activity has no
     * fields for them.
     */
    public View pageBackView;
    public View restoreView;
    public View openNowView;

    /**
     * Every lookup is required, so the layout must contain all seven ids or binding throws.
     * findRequiredViewAsType also rejects a view of the wrong type.
     */
    @UiThread
    public ProVipActivity_ViewBinding(ProVipActivity target, View source) {
        this.target = target;

        View view;
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.ivBgDeerHead = Utils.findRequiredViewAsType(source, R.id.ivBgDeerHead, "field 'ivBgDeerHead'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.slView = Utils.findRequiredViewAsType(source, R.id.slView, "field 'slView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is effectively final, so the anonymous listeners can capture it without
                // the final modifier.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRestore, "method 'onClick'");
        restoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenNow, "method 'onClick'");
        openNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProVipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // this.target is nulled before the fields are cleared, so even if a later step throws,
            // a repeat call is already rejected.
            this.target = null;
            target.tvOriginalPrice = null;
            target.ivBgDeerHead = null;
            target.tvMoney = null;
            target.slView = null;
            // Removing each listener before dropping the reference stops the views from holding
            // the anonymous listeners, which capture the activity.
            this.pageBackView.setOnClickListener(null);
            this.pageBackView = null;
            this.restoreView.setOnClickListener(null);
            this.restoreView = null;
            this.openNowView.setOnClickListener(null);
            this.openNowView = null;

        }
    }
}
