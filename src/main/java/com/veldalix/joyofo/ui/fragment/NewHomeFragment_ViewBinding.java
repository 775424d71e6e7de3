/*
 * Binds NewHomeFragment's two card layouts and two images from the inflated view, and routes card
 * clicks to xyfc() and wtjx() through debouncing click listeners. unbind reverses this by nulling
 * the fragment's fields and detaching both listeners; it can run once, since a second call finds
 * no target and throws.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  public NewHomeFragment homeFragment;

  /**
   * The card views are kept so unbind can remove their click listeners after the fragment's fields
   * are cleared.
   */
  public View xyfcView;

  public View wtjxView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.homeFragment = target;
    View view =
        Utils.findRequiredView(source, R.id.xyfc, "field 'llXYFC' and method 'xyfc'");
    target.llXYFC =
        Utils.castView(view, R.id.xyfc, "field 'llXYFC'", LinearLayout.class);
    xyfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xyfc();
      }
    });
    view = Utils.findRequiredView(source, R.id.wtjx, "field 'llWTJX' and method 'wtjx'");
    target.llWTJX =
        Utils.castView(view, R.id.wtjx, "field 'llWTJX'", LinearLayout.class);
    wtjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wtjx();
      }
    });
    target.imgXYFC = Utils.findRequiredViewAsType(source, R.id.img_xyfc, "field 'imgXYFC'", ImageView.class);
    target.imgWTJX = Utils.findRequiredViewAsType(source, R.id.img_wtjx, "field 'imgWTJX'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.homeFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes a repeated unbind throw.
    this.homeFragment = null;
    target.llXYFC = null;
    target.llWTJX = null;
    target.imgXYFC = null;
    target.imgWTJX = null;
    xyfcView.setOnClickListener(null);
    xyfcView = null;
    wtjxView.setOnClickListener(null);
    wtjxView = null;
  }
}
