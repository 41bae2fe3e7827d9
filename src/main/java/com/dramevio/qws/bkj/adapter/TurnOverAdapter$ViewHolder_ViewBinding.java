/*
 * Binds the four views of one memory-card cell into a TurnOverAdapter.ViewHolder and later clears
 * them. The constructor looks each view up by id in the inflated item and writes it into the
 * holder's public fields, and unbind undoes that once.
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

public class TurnOverAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TurnOverAdapter.ViewHolder target;

    @UiThread
    public TurnOverAdapter$ViewHolder_ViewBinding(TurnOverAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, naming the field in the
        // message; the typed lookups also check the view's class.
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        target.ivGuideHand = Utils.findRequiredViewAsType(source, R.id.ivGuideHand, "field 'ivGuideHand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurnOverAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared here, a second unbind call fails the null check above.
        this.target = null;

        target.viewBg = null;
        target.ivOption = null;
        target.clRootView = null;
        target.ivGuideHand = null;
    }
}
