/*
 * Connects RecognizeLatterActivity's annotated fields to the views under a given root and sends
 * back-button clicks to the activity's onClick. The constructor looks up each required view by id,
 * with its expected type, and stores it on the activity. unbind clears those references and the
 * click listener, and it may run only once per binding.
 */
package com.dramevio.qws.bkj.three_age;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.view.CustomLatterDragLayout;

public class RecognizeLatterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null also marks the bindings as
     * already cleared.
     */
    public RecognizeLatterActivity target;

    /**
     * The back-button view is kept so that unbind can detach its click listener later.
     */
    public View view;

    @UiThread
    public RecognizeLatterActivity_ViewBinding(final RecognizeLatterActivity target, View source) {
        this.target = target;

        View view;
        target.tvLatterTopic = Utils.findRequiredViewAsType(source, R.id.tvLatterTopic, "field 'tvLatterTopic'", TextView.class);
        target.ivOptionCenter = Utils.findRequiredViewAsType(source, R.id.ivOptionCenter, "field 'ivOptionCenter'", ImageView.class);
        target.ivOptionTopLeft = Utils.findRequiredViewAsType(source, R.id.ivOptionTopLeft, "field 'ivOptionTopLeft'", ImageView.class);
        target.ivOptionBottomLeft = Utils.findRequiredViewAsType(source, R.id.ivOptionBottomLeft, "field 'ivOptionBottomLeft'", ImageView.class);
        target.ivOptionTopRight = Utils.findRequiredViewAsType(source, R.id.ivOptionTopRight, "field 'ivOptionTopRight'", ImageView.class);
        target.ivOptionBottomRight = Utils.findRequiredViewAsType(source, R.id.ivOptionBottomRight, "field 'ivOptionBottomRight'", ImageView.class);
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", CustomLatterDragLayout.class);
        target.clOptionCenter = Utils.findRequiredViewAsType(source, R.id.clOptionCenter, "field 'clOptionCenter'", ConstraintLayout.class);
        target.clOptionTopLeft = Utils.findRequiredViewAsType(source, R.id.clOptionTopLeft, "field 'clOptionTopLeft'", ConstraintLayout.class);
        target.clOptionBottomLeft = Utils.findRequiredViewAsType(source, R.id.clOptionBottomLeft, "field 'clOptionBottomLeft'", ConstraintLayout.class);
        target.clOptionTopRight = Utils.findRequiredViewAsType(source, R.id.clOptionTopRight, "field 'clOptionTopRight'", ConstraintLayout.class);
        target.clOptionBottomRight = Utils.findRequiredViewAsType(source, R.id.clOptionBottomRight, "field 'clOptionBottomRight'", ConstraintLayout.class);
        target.ivGuideTopLeft = Utils.findRequiredViewAsType(source, R.id.ivGuideTopLeft, "field 'ivGuideTopLeft'", ImageView.class);
        target.ivGuideTopRight = Utils.findRequiredViewAsType(source, R.id.ivGuideTopRight, "field 'ivGuideTopRight'", ImageView.class);
        target.ivGuideCenter = Utils.findRequiredViewAsType(source, R.id.ivGuideCenter, "field 'ivGuideCenter'", ImageView.class);
        target.ivGuideBottomLeft = Utils.findRequiredViewAsType(source, R.id.ivGuideBottomLeft, "field 'ivGuideBottomLeft'", ImageView.class);
        target.ivGuideBottomRight = Utils.findRequiredViewAsType(source, R.id.ivGuideBottomRight, "field 'ivGuideBottomRight'", ImageView.class);
        target.clTopic = Utils.findRequiredViewAsType(source, R.id.clTopic, "field 'clTopic'", ConstraintLayout.class);
        target.ivBgFireworks = Utils.findRequiredViewAsType(source, R.id.ivBgFireworks, "field 'ivBgFireworks'", ImageView.class);
        // The back button is also required, but only its click is bound. The debouncing listener
        // forwards clicks to target.onClick, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecognizeLatterActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its references to the views once bindings are
        // cleared.
        target.tvLatterTopic = null;
        target.ivOptionCenter = null;
        target.ivOptionTopLeft = null;
        target.ivOptionBottomLeft = null;
        target.ivOptionTopRight = null;
        target.ivOptionBottomRight = null;
        target.dragLayout = null;
        target.clOptionCenter = null;
        target.clOptionTopLeft = null;
        target.clOptionBottomLeft = null;
        target.clOptionTopRight = null;
        target.clOptionBottomRight = null;
        target.ivGuideTopLeft = null;
        target.ivGuideTopRight = null;
        target.ivGuideCenter = null;
        target.ivGuideBottomLeft = null;
        target.ivGuideBottomRight = null;
        target.clTopic = null;
        target.ivBgFireworks = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        view.setOnClickListener(null);
        view = null;
    }
}
