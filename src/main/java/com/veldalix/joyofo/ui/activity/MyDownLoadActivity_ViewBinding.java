/*
 * Looks up the activity's views by id under a root view and puts debouncing click listeners on
 * four of them. Taps on tv_choose, ll_all and ll_delete go to bindClick. Taps on img_back call
 * back() first and then bindClick with the same view. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the bound fields, removes all four listeners, and
 * throws if it is called again.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class MyDownLoadActivity_ViewBinding implements Unbinder {
  public MyDownLoadActivity target;

  /**
   * These four view references are held only so unbind can detach their listeners.
   */
  public View imgBackView;

  public View tvChooseView;

  public View llAllView;

  public View llDeleteView;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(final MyDownLoadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // img_back backs a field and two methods, so a single listener calls both methods in order,
    // back() and then bindClick.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack', method 'back', and method 'bindClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.bindClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // tv_choose is both the tvRight field and a bindClick target, so it is cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvRight' and method 'bindClick'");
    target.tvRight = Utils.castView(view, R.id.tv_choose, "field 'tvRight'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    // ll_all and ll_delete have no fields on the activity and are kept here only for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'bindClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'bindClick'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.llBottom = null;
    target.view = null;
    target.tvAll = null;
    target.tvRight = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
