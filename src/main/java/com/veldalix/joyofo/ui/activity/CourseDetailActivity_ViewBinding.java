/*
 * Connects CourseDetailActivity's view fields and click methods to the views under a root view,
 * and undoes both in unbind. The single-argument constructor uses the activity window's decor view
 * as that root. Each clickable view is kept in a viewSource field so unbind can detach its
 * listener, and clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks.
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

public class CourseDetailActivity_ViewBinding implements Unbinder {
  public CourseDetailActivity target;

  public View viewSource;

  public View viewSource2;

  public View viewSource3;

  public View viewSource4;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at binding time if the layout lacks the id, naming the field in the
    // message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_sample is both stored as tvSample and wired to sample(), so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_sample, "field 'tvSample' and method 'sample'");
    target.tvSample = Utils.castView(view, R.id.tv_sample, "field 'tvSample'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sample();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'five'");
    target.tvFive = Utils.castView(view, R.id.tv_five, "field 'tvFive'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.five();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quantao, "field 'tvQT' and method 'QTBuy'");
    target.tvQT = Utils.castView(view, R.id.tv_quantao, "field 'tvQT'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QTBuy();
      }
    });
    // img_back is only wired to back(); no field holds it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvTitle = null;
    target.tvSample = null;
    target.tvFive = null;
    target.tvQT = null;

    // Listeners are removed so the views stop referring to the activity after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
