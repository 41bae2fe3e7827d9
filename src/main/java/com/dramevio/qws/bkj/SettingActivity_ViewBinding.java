/*
 * Binds SettingActivity's views: the constructor looks up each required view in source, assigns
 * the typed fields on the target, and attaches a DebouncingOnClickListener to the eight clickable
 * views, all forwarding to target.onClick. Each clickable view is also kept in a field here so
 * that unbind can detach its listener. unbind clears the target's fields and this binder's
 * references, and it can run only once.
 */
package com.dramevio.qws.bkj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public SettingActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove their click listeners.
   */
  public View cardMoreAppView;

  public View clOpenProView;

  public View feedbackView;

  public View aboutView;

  public View shareView;

  public View scoreView;

  public View pageBackView;

  public View closeView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.cardMoreApp, "field 'cardMoreApp' and method 'onClick'");
    // castView checks that the found view really is a ConstraintLayout before it is assigned to
    // the field.
    target.cardMoreApp = Utils.castView(view, R.id.cardMoreApp, "field 'cardMoreApp'", ConstraintLayout.class);
    cardMoreAppView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // across all views that use it, so two quick taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clOpenPro, "field 'clOpenPro' and method 'onClick'");
    target.clOpenPro = Utils.castView(view, R.id.clOpenPro, "field 'clOpenPro'", ConstraintLayout.class);
    clOpenProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get fields but no listeners, and viewTag is kept as a plain View without a
    // type check.
    target.bannerMore = Utils.findRequiredViewAsType(source, R.id.bannerMore, "field 'bannerMore'", Banner.class);
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    target.groupMore = Utils.findRequiredViewAsType(source, R.id.groupMore, "field 'groupMore'", Group.class);
    // The feedback, about, share, score, back and close views are bound only for clicks and have
    // no field on the activity.
    view = Utils.findRequiredView(source, R.id.cardFeedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAbout, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardScore, "method 'onClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    closeView = view;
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
    SettingActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail with a clear message instead
    // of a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds references to its views after
    // unbinding.
    target.cardMoreApp = null;
    target.clOpenPro = null;
    target.bannerMore = null;
    target.viewTag = null;
    target.groupMore = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the target.
    cardMoreAppView.setOnClickListener(null);
    cardMoreAppView = null;
    clOpenProView.setOnClickListener(null);
    clOpenProView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
