/*
 * Connects a TurnOverActivity to its inflated views: the constructor looks up rvContent and the
 * back button in source and routes back-button clicks to target.onClick(), and unbind() undoes
 * both, leaving the activity with no view references.
 */
package com.dramevio.qws.bkj.three_age;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

/**
 * Butter Knife binding for TurnOverActivity: assigns rvContent and wires the back button to onClick.
 */
public class TurnOverActivity_ViewBinding implements Unbinder {
    public TurnOverActivity target;

    public View pageBackView;

    @UiThread
    public TurnOverActivity_ViewBinding(final TurnOverActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        // DebouncingOnClickListener delivers clicks through doClick, so a quick second tap does
        // not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnOverActivity target = this.target;
        // A second unbind() call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;

        pageBackView.setOnClickListener(null);
        pageBackView = null;
    }
}
