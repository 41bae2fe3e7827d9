/*
 * Connects SudokuActivity's annotated view fields and its back-button click when it is built, and
 * undoes both in unbind. Each field is looked up by id in the source view and cast to its declared
 * type. The back click goes through a debouncing listener to the activity's onClick.
 */
package com.dramevio.qws.bkj.three_age;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.view.CustomSudokuDragLayout;

public class SudokuActivity_ViewBinding implements Unbinder {

  public SudokuActivity target;



  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  public View viewPageBack;



  /**
   * findRequiredViewAsType fails with the given description if an id is missing or has the wrong
   * type, so a layout change shows up here, at bind time.
   */
  @UiThread

  public SudokuActivity_ViewBinding(final SudokuActivity target, View source) {

    this.target = target;



    View view;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);

    target.ivOptionTop = Utils.findRequiredViewAsType(source, R.id.ivOptionTop, "field 'ivOptionTop'", ImageView.class);

    target.ivOptionBottomLeft = Utils.findRequiredViewAsType(source, R.id.ivOptionBottomLeft, "field 'ivOptionBottomLeft'", ImageView.class);

    target.ivOptionBottomRight = Utils.findRequiredViewAsType(source, R.id.ivOptionBottomRight, "field 'ivOptionBottomRight'", ImageView.class);

    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", CustomSudokuDragLayout.class);

    target.ivGuideHandTop = Utils.findRequiredViewAsType(source, R.id.ivGuideHandTop, "field 'ivGuideHandTop'", ImageView.class);

    target.ivGuideHandLeft = Utils.findRequiredViewAsType(source, R.id.ivGuideHandLeft, "field 'ivGuideHandLeft'", ImageView.class);

    target.ivGuideHandRight = Utils.findRequiredViewAsType(source, R.id.ivGuideHandRight, "field 'ivGuideHandRight'", ImageView.class);

    target.clContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'clContent'", ConstraintLayout.class);

    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");

    viewPageBack = view;

    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view on; the
    // activity's onClick then checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {

        target.onClick(v);

      }

    });

  }



  /**
   * target is cleared first, so a second call throws "Bindings already cleared."; the fields and
   * the listener are then nulled to drop references to the activity.
   */
  @Override

  @CallSuper

  public void unbind() {

    SudokuActivity target = this.target;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;



    target.rvContent = null;

    target.ivOptionTop = null;

    target.ivOptionBottomLeft = null;

    target.ivOptionBottomRight = null;

    target.dragLayout = null;

    target.ivGuideHandTop = null;

    target.ivGuideHandLeft = null;

    target.ivGuideHandRight = null;

    target.clContent = null;



    viewPageBack.setOnClickListener(null);

    viewPageBack = null;

  }

}
