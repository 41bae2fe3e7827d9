/*
 * Connects PrecautionsActivity's back view to its onClick and undoes that in unbind(). The
 * activity has no bound fields, so apart from the target, the only state here is the back view
 * reference.
 */
package com.dramevio.qws.bkj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrecautionsActivity_ViewBinding implements Unbinder {
    public  PrecautionsActivity target;

    /**
     * Held solely so that unbind() can detach the listener.
     */
    public  View pageBackView;

    @UiThread
    public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }


    @Override
    @CallSuper
    public void unbind() {
        PrecautionsActivity target = this.target;
        // The first call nulls target, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            this.pageBackView.setOnClickListener(null);
            this.pageBackView = null;

        }
    }
}
