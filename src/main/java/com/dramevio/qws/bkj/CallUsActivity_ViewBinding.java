/*
 * Binds CallUsActivity's back button: the constructor finds it by id and forwards debounced clicks
 * to the activity's onClick.
 */
package com.dramevio.qws.bkj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CallUsActivity_ViewBinding implements Unbinder {
    public CallUsActivity target;

    public View viewPageBack;

    @UiThread
    public CallUsActivity_ViewBinding(final CallUsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * unbind detaches the listener and clears target, which also marks the binding as cleared, so
     * a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CallUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
