/*
 * Connects RecommendScoreActivity's spacer view and title text to the layout and sends back-button
 * taps to back(). unbind undoes both, so it can run only once per binding.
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

public class RecommendScoreActivity_ViewBinding implements Unbinder {
  public RecommendScoreActivity target;

  public View imgBackView;

  @UiThread
  public RecommendScoreActivity_ViewBinding(RecommendScoreActivity target) {
    // With no explicit root, the activity window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendScoreActivity_ViewBinding(final RecommendScoreActivity target, View source) {
    this.target = target;

    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so back() is not
    // run twice for one burst of clicks.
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
    RecommendScoreActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;

    // Removing the listener stops the back view holding the activity through the anonymous
    // listener after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
