/*
 * Looks up the five views of a level footer row inside a source view and stores them in the
 * matching public fields of a LevelAdapter.FootViewHolder; unbind clears them again. The
 * constructor must run before unbind. The target reference doubles as a once-only flag, so a
 * second unbind throws instead of silently doing nothing.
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

public class LevelAdapter$FootViewHolder_ViewBinding implements Unbinder {
    public LevelAdapter.FootViewHolder target;

    @UiThread
    public LevelAdapter$FootViewHolder_ViewBinding(LevelAdapter.FootViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: Utils.findRequiredViewAsType fails with an exception naming the
        // quoted field if the id is absent from source or the view has another class.
        target.ivBgLevel = Utils.findRequiredViewAsType(source, R.id.ivBgLevel, "field 'ivBgLevel'", ImageView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        target.ivBgColumn = Utils.findRequiredViewAsType(source, R.id.ivBgColumn, "field 'ivBgColumn'", ImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelAdapter.FootViewHolder target = this.target;
        // Reading target into a local and nulling this.target before clearing the fields makes a
        // repeated unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBgLevel = null;
        target.ivLevel = null;
        target.clRootView = null;
        target.ivBgColumn = null;
        target.ivLock = null;
    }
}
