/*
 * Binds TeachDetailPhoneActivity's layout to its fields and click handlers. The constructor looks
 * up each required view and stores three of them in the activity's fields. It attaches debounced
 * listeners to the back, sample, five and learn buttons and keeps each button so that unbind can
 * detach it. unbind reverses this once, nulling the activity fields and the listeners; a second
 * call throws.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class TeachDetailPhoneActivity_ViewBinding implements Unbinder {
  public TeachDetailPhoneActivity target;

  public View backView;
  public View sampleView;
  public View fiveView;
  public View learnView;

  @UiThread
  public TeachDetailPhoneActivity_ViewBinding(TeachDetailPhoneActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole window
    // content; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachDetailPhoneActivity_ViewBinding(final TeachDetailPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout, naming the field or
    // method in its message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTanZou = Utils.findRequiredViewAsType(source, R.id.ll_tanzou, "field 'rlTanZou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_sample, "method 'sample'");
    sampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_five, "method 'fiveTeach'");
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.fiveTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_learn, "method 'tanzou'");
    learnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tanzou();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachDetailPhoneActivity target = this.target;
    // Clearing target first makes this check fail on any later call, so a second unbind throws
    // instead of dereferencing the nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;
    target.rlTanZou = null;

    backView.setOnClickListener(null);
    backView = null;
    sampleView.setOnClickListener(null);
    sampleView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    learnView.setOnClickListener(null);
    learnView = null;
  }
}
