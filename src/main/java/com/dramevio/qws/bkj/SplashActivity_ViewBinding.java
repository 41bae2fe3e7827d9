/*
 * Binds splashContainer and skipView by id in the constructor, throwing if either is missing or
 * has the wrong type, and unbind clears both fields.
 */
package com.dramevio.qws.bkj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;

    activity.splashContainer = Utils.findRequiredViewAsType(source, R.id.splashContainer, "field 'splashContainer'", FrameLayout.class);
    activity.skipView = Utils.findRequiredViewAsType(source, R.id.skipView, "field 'skipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity activity = this.activity;
    // Checking and clearing activity first makes a repeated unbind throw instead of silently doing
    // nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.splashContainer = null;
    activity.skipView = null;
  }
}
