/*
 * Binds BumperActivity's view fields and click handlers. The constructor looks up each required
 * view by id in the source view, assigns it to the matching activity field, and routes the answer
 * and back buttons to target.onClick. unbind reverses this by nulling the fields, removing both
 * listeners and dropping the target. It may be called once only.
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
import com.dramevio.qws.bkj.view.AutoRecyclerView;

public class BumperActivity_ViewBinding implements Unbinder {
  public BumperActivity target;

  public View answerView;

  public View backView;

  @UiThread
  public BumperActivity_ViewBinding(final BumperActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the field when the id
    // is missing or the view has the wrong type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", AutoRecyclerView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tvIndicator, "field 'tvIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAnswer, "field 'ivAnswer' and method 'onClick'");
    target.ivAnswer = Utils.castView(view, R.id.ivAnswer, "field 'ivAnswer'", ImageView.class);
    // Kept, together with backView, so unbind can remove the listener without looking the view up
    // again.
    answerView = view;
    // The debouncing listener drops rapid repeat clicks on top of the activity's own one-second
    // throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPlusOne = Utils.findRequiredViewAsType(source, R.id.ivPlusOne, "field 'ivPlusOne'", ImageView.class);
    target.ivBgTopic = Utils.findRequiredViewAsType(source, R.id.ivBgTopic, "field 'ivBgTopic'", ImageView.class);
    target.ivTopic = Utils.findRequiredViewAsType(source, R.id.ivTopic, "field 'ivTopic'", ImageView.class);
    target.clTopic = Utils.findRequiredViewAsType(source, R.id.clTopic, "field 'clTopic'", ConstraintLayout.class);
    target.ivGuideHand = Utils.findRequiredViewAsType(source, R.id.ivGuideHand, "field 'ivGuideHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BumperActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvIndicator = null;
    target.ivAnswer = null;
    target.ivPlusOne = null;
    target.ivBgTopic = null;
    target.ivTopic = null;
    target.clTopic = null;
    target.ivGuideHand = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    answerView.setOnClickListener(null);
    answerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
