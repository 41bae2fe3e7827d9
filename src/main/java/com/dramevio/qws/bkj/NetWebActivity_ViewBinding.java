/*
 * Binds NetWebActivity's title text, progress bar and web container fields from the layout, and
 * routes back-button clicks to the activity's no-argument onClick. unbind() clears those fields,
 * detaches the back listener, and throws if it is called a second time.
 */
package com.dramevio.qws.bkj;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetWebActivity_ViewBinding implements Unbinder {
    public NetWebActivity target;

    /**
     * Kept only so that unbind() can remove the listener, since ivPageBack has no field on the
     * activity.
     */
    public View pageBackView;


    @UiThread
    public NetWebActivity_ViewBinding(final NetWebActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. It throws if the id is missing or
        // the view has another type.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvPageTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lnWeb = Utils.findRequiredViewAsType(source, R.id.lnWeb, "field 'lnWeb'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The View argument is dropped because the activity binds only this one view to
                // onClick.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvPageTitle = null;
            target.progressBar = null;
            target.lnWeb = null;
            this.pageBackView.setOnClickListener(null);
            this.pageBackView = null;
        }
    }
}
