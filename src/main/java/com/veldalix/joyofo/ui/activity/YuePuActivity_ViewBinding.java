/*
 * Connects YuePuActivity to views found under a root view. The constructor assigns tv_title and
 * tv_num to the activity's text fields and adds debouncing click listeners, so img_back calls
 * finish(View) and ll_dayin calls dayin. unbind clears those fields and listeners once, and
 * calling it again throws IllegalStateException.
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

public class YuePuActivity_ViewBinding implements Unbinder {
  public YuePuActivity target;

  public View viewImgBack;

  public View viewLlDayin;

  @UiThread
  public YuePuActivity_ViewBinding(YuePuActivity target) {
    // With the window's decor view as root, the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuePuActivity_ViewBinding(final YuePuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description string names the bound method in the error raised when img_back is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'finish'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dayin, "method 'dayin'");
    // This reference is kept so that unbind can later detach the ll_dayin listener.
    viewLlDayin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dayin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuePuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled right after this check, so a second unbind finds null and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlDayin.setOnClickListener(null);
    viewLlDayin = null;
  }
}
