/*
 * Binds the single option image of a sudoku cell: the constructor finds ivOption in source as an
 * ImageView and stores it on the SudokuAdapter.ViewHolder, and unbind nulls it again. target is
 * cleared first, so unbind can run once and a second call throws IllegalStateException.
 */
package com.dramevio.qws.bkj.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;

public class SudokuAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SudokuAdapter.ViewHolder target;

    @UiThread
    public SudokuAdapter$ViewHolder_ViewBinding(SudokuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption, "field 'ivOption'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SudokuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOption = null;
    }
}
