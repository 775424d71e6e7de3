/*
 * Connects CreateHLFragment to its inflated layout: the constructor finds each required view,
 * casts it into the fragment's fields and hooks the begin, end and sure buttons to their methods
 * through debouncing click listeners. Those three views are kept so unbind can later detach the
 * listeners and null every bound field.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class CreateHLFragment_ViewBinding implements Unbinder {
  public CreateHLFragment target;

  public View tvBeginView;

  public View tvEndView;

  public View tvSureView;

  /**
   * findRequiredView throws if an id is missing from the layout, naming the quoted field or method
   * in the message.
   */
  @UiThread
  public CreateHLFragment_ViewBinding(final CreateHLFragment target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_hl, "field 'tvBegin' and method 'begin'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin_hl, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap does not start and stop the session together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.begin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_hl, "field 'tvEnd' and method 'end'");
    target.tvEnd = Utils.castView(view, R.id.tv_end_hl, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.end(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_hl, "field 'tvSure' and method 'sure'");
    target.tvSure = Utils.castView(view, R.id.tv_sure_hl, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure(v);
      }
    });
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'llWaiting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateHLFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvSure = null;
    target.llWaiting = null;

    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
