/*
 * Connects RecognizeNumberActivity's four view fields and its back button to views found in the
 * given source, and disconnects them again. The constructor throws if a view is missing or has
 * another type. unbind nulls every field and the listener, and it may run only once per binding.
 */
package com.dramevio.qws.bkj.three_age;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

public class RecognizeNumberActivity_ViewBinding implements Unbinder {
    public RecognizeNumberActivity target;
    /**
     * Kept so unbind can detach the back button's listener.
     */
    public View pageBackView;

    @UiThread
    public RecognizeNumberActivity_ViewBinding(RecognizeNumberActivity target, View source) {
        this.target = target;
        target.ivTopicNumber = Utils.findRequiredViewAsType(source, R.id.ivTopicNumber, "field 'ivTopicNumber'", ImageView.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.ivBgDeer = Utils.findRequiredViewAsType(source, R.id.ivBgDeer, "field 'ivBgDeer'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        pageBackView = view;
        // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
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
        RecognizeNumberActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivTopicNumber = null;
        target.tvIndicator = null;
        target.rvContent = null;
        target.ivBgDeer = null;

        pageBackView.setOnClickListener(null);
        pageBackView = null;

    }
}
