/*
 * Binds MasterVideoListActivity's view and tvTitle fields and makes taps on img_back call back().
 * The img_back view is stored in imgBackView only so that unbind can remove its listener later.
 * unbind clears the activity fields, drops the listener and may run only once, because a null
 * target means the bindings are already cleared.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class MasterVideoListActivity_ViewBinding implements Unbinder {
  public MasterVideoListActivity target;

  public View imgBackView;

  @UiThread
  public MasterVideoListActivity_ViewBinding(MasterVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterVideoListActivity_ViewBinding(final MasterVideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.view is absent. Its string argument names the binding in
    // that error.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the pending click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;

    // Removing the listener means the img_back view no longer holds a reference back to the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
