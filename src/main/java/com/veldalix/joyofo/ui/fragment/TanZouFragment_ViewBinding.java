/*
 * Binds nine TanZouFragment fields to views inside the given root view by resource id, and clears
 * them all in unbind. Seven lookups check the view's type (ImageView, NestedScrollView,
 * RelativeLayout, two RecyclerViews and two TextViews). The fields line and viewSquare accept any
 * View. Any missing view makes the constructor fail.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class TanZouFragment_ViewBinding implements Unbinder {
  public TanZouFragment target;

  @UiThread
  public TanZouFragment_ViewBinding(TanZouFragment target, View source) {
    this.target = target;

    target.qiu = Utils.findRequiredViewAsType(source, R.id.qiu, "field 'qiu'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    target.viewSquare = Utils.findRequiredView(source, R.id.view_square, "field 'viewSquare'");
    // These two fields are bound as TextView, so the views with ids img_start_flag and
    // img_end_flag must be TextViews or subclasses of TextView.
    target.imgStartFlag = Utils.findRequiredViewAsType(source, R.id.img_start_flag, "field 'imgStartFlag'", TextView.class);
    target.imgEndFlag = Utils.findRequiredViewAsType(source, R.id.img_end_flag, "field 'imgEndFlag'", TextView.class);
    target.rvDJS = Utils.findRequiredViewAsType(source, R.id.rv_djs, "field 'rvDJS'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TanZouFragment target = this.target;
    // A binding can be unbound only once; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiu = null;
    target.line = null;
    target.nsv = null;
    target.rl = null;
    target.rv = null;
    target.viewSquare = null;
    target.imgStartFlag = null;
    target.imgEndFlag = null;
    target.rvDJS = null;
  }
}
