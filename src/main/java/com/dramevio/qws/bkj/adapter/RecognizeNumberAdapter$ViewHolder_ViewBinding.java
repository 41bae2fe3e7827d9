/*
 * Finds the background view, number image, root layout and guide-hand image of a recognize-number
 * card inside source and assigns them to a RecognizeNumberAdapter.ViewHolder; unbind nulls those
 * four fields again. viewBg is looked up as a plain View, so any view class with that id satisfies
 * it, while the other three must match their declared types.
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

public class RecognizeNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RecognizeNumberAdapter.ViewHolder target;

    @UiThread
    public RecognizeNumberAdapter$ViewHolder_ViewBinding(RecognizeNumberAdapter.ViewHolder target,
                                                         View source) {
        this.target = target;

        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        target.ivNumber = Utils.findRequiredViewAsType(source, R.id.ivNumber, "field 'ivNumber'", ImageView.class);
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        target.ivGuideHand = Utils.findRequiredViewAsType(source, R.id.ivGuideHand, "field 'ivGuideHand'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecognizeNumberAdapter.ViewHolder target = this.target;
        // Nulling this.target first means a second unbind throws, so the holder's fields are
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBg = null;
        target.ivNumber = null;
        target.clRootView = null;
        target.ivGuideHand = null;
    }
}
