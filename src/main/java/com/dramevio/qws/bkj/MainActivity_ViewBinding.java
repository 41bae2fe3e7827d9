/*
 * Connects MainActivity to its layout. The constructor looks up each required view in source,
 * stores ivProCenter and viewPoint in the activity's fields, and attaches a debouncing click
 * listener to ten views. Every listener forwards to target.onClick(View), so the activity tells
 * the views apart by id. It also loads the level_res string array into target.levelNames. The
 * binding keeps its own reference to each clickable view so that unbind() can detach the listeners
 * later, and unbind() works only once.
 */
package com.dramevio.qws.bkj;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets it to null, and that null is how a
     * second unbind() call is detected.
     */
    public  MainActivity target;

    /**
     * Each of these View fields holds a clicked view only so that unbind() can remove its
     * listener. Nothing else in this class reads them.
     */
    public  View ivProCenterView;
    public  View ivSettingView;
    public  View clDeerBody1View;
    public  View clDeerBody2View;
    public  View clDeerBody3View;
    public  View clDeerBody4View;
    public  View clDeerBody5View;
    public  View clDeerBody6View;
    public  View viewTopTagView;
    public  View viewBottomTagView;

    /**
     * Runs on the UI thread. Each findRequiredView call throws if its id is absent from source,
     * and the description string names the field or method in the error. A layout missing any of
     * these ids therefore fails here, at bind time, instead of on first use.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // ivProCenter is both a field and a click target. The one lookup is cast to ImageView for
        // the field and kept as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.ivProCenter, "field 'ivProCenter' and method 'onClick'");
        target.ivProCenter = Utils.castView(view, R.id.ivProCenter, "field 'ivProCenter'", ImageView.class);
        ivProCenterView = view;
        // The debouncing listener suppresses back-to-back clicks. Each click it lets through
        // reaches target.onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewPoint is only a field with no listener, so it needs no cast here and no entry in
        // unbind's listener cleanup.
        target.viewPoint = Utils.findRequiredView(source, R.id.viewPoint, "field 'viewPoint'");
        // ivSetting gets a listener but no field on the activity, so ivSettingView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // clDeerBody1 to clDeerBody6 all call the same onClick, so that method must switch on
        // v.getId() to tell which body was tapped.
        view = Utils.findRequiredView(source, R.id.clDeerBody1, "method 'onClick'");
        clDeerBody1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clDeerBody2, "method 'onClick'");
        clDeerBody2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clDeerBody3, "method 'onClick'");
        clDeerBody3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clDeerBody4, "method 'onClick'");
        clDeerBody4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clDeerBody5, "method 'onClick'");
        clDeerBody5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clDeerBody6, "method 'onClick'");
        clDeerBody6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewTopTag and viewBottomTag follow the same pattern: a listener only, with the view
        // kept here for unbind().
        view = Utils.findRequiredView(source, R.id.viewTopTag, "method 'onClick'");
        viewTopTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewBottomTag, "method 'onClick'");
        viewBottomTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // levelNames is filled once, from the source view's resources. unbind() does not clear it,
        // so it stays readable after the views are released.
        Context context = source.getContext();
        target.levelNames = context.getResources().getStringArray(R.array.level_res);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets this.target be nulled first while the old instance's
        // fields are still cleared below.
        MainActivity target = this.target;
        // A second call finds target null and throws IllegalStateException, so unbind() must be
        // called at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivProCenter = null;
            target.viewPoint = null;
            // Each listener is removed before its reference is dropped, so the views stop holding
            // the anonymous listeners, which capture target.
            this.ivProCenterView.setOnClickListener(null);
            this.ivProCenterView = null;
            this.ivSettingView.setOnClickListener(null);
            this.ivSettingView = null;
            this.clDeerBody1View.setOnClickListener(null);
            this.clDeerBody1View = null;
            this.clDeerBody2View.setOnClickListener(null);
            this.clDeerBody2View = null;
            this.clDeerBody3View.setOnClickListener(null);
            this.clDeerBody3View = null;
            this.clDeerBody4View.setOnClickListener(null);
            this.clDeerBody4View = null;
            this.clDeerBody5View.setOnClickListener(null);
            this.clDeerBody5View = null;
            this.clDeerBody6View.setOnClickListener(null);
            this.clDeerBody6View = null;
            this.viewTopTagView.setOnClickListener(null);
            this.viewTopTagView = null;
            this.viewBottomTagView.setOnClickListener(null);
            this.viewBottomTagView = null;

        }
    }
}
