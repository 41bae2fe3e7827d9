/*
 * Wires FindDifferentActivity's views in ButterKnife style: the constructor looks up rvContent and
 * tvIndicator in the given root view and attaches a debounced listener to the back button that
 * calls the activity's onClick. unbind clears these fields and the listener and may run only once.
 */
package com.dramevio.qws.bkj.three_age;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

public class FindDifferentActivity_ViewBinding implements Unbinder {
    public FindDifferentActivity target;

    public View pageBackView;

    @UiThread
    public FindDifferentActivity_ViewBinding(final FindDifferentActivity target, View view) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(view, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.tvIndicator = Utils.findRequiredViewAsType(view, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
        // The description names the method this view drives and is used in the error raised if the
        // view is missing.
        pageBackView = Utils.findRequiredView(view, R.id.ivPageBack, "method 'onClick'");
        pageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindDifferentActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.tvIndicator = null;

        pageBackView.setOnClickListener(null);
        pageBackView = null;
    }
}
