/*
 * Finds the five views of an ordinary level row inside a source view and assigns them to a
 * LevelAdapter.ViewHolder; unbind later nulls the same five fields. The view ids and types match
 * the footer binding, so both row layouts must contain the same five views.
 */
package com.dramevio.qws.bkj.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

public class LevelAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LevelAdapter.ViewHolder target;

    @UiThread
    public LevelAdapter$ViewHolder_ViewBinding(LevelAdapter.ViewHolder target, View source) {
        this.target = target;

        // Any id missing from source, or found with a different class, stops binding with an
        // exception that quotes the field name.
        target.ivBgLevel = Utils.findRequiredViewAsType(source, R.id.ivBgLevel, "field 'ivBgLevel'", ImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        target.ivBgColumn = Utils.findRequiredViewAsType(source, R.id.ivBgColumn, "field 'ivBgColumn'", ImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelAdapter.ViewHolder target = this.target;
        // this.target is the once-only guard: after the first unbind it is null, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBgLevel = null;
        target.ivLevel = null;
        target.clRootView = null;
        target.ivBgColumn = null;
        target.ivLock = null;
    }
}
