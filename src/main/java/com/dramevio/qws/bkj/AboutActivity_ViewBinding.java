/*
 * Connects an AboutActivity to its inflated layout. The constructor looks up three fields and six
 * clickable views by id, and routes every click to the activity's single onClick, which switches
 * on the view id. Each clickable view is kept in its own field so that unbind can later detach its
 * listener. unbind clears everything and may run only once.
 */
package com.dramevio.qws.bkj;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public View viewPageBack;

    public View viewUpdate;

    public View viewCallUs;

    public View viewTermsOfUse;

    public View viewPrecautions;

    public View viewPrivacyPolicy;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout lacks the id or the view has the wrong type, so
        // the layout and the activity's @BindView fields must stay in step.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewPageBack = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, which keeps a double tap from running onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id; all six
                // listeners share this shape.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flUpdate, "method 'onClick'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flCallUs, "method 'onClick'");
        viewCallUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flTermsOfUse, "method 'onClick'");
        viewTermsOfUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrecautions, "method 'onClick'");
        viewPrecautions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrivacyPolicy, "method 'onClick'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target doubles as the bound flag: it is cleared on the first unbind, so a second call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields and removing the listeners drops the references between
        // views and activity, so after unbinding neither keeps the other reachable.
        target.tvVersion = null;
        target.tvAppName = null;
        target.viewTag = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewCallUs.setOnClickListener(null);
        viewCallUs = null;
        viewTermsOfUse.setOnClickListener(null);
        viewTermsOfUse = null;
        viewPrecautions.setOnClickListener(null);
        viewPrecautions = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
