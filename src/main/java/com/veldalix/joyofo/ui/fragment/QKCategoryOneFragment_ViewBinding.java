/*
 * Binds QKCategoryOneFragment's ViewPager from the inflated view, failing if the id is missing,
 * and unbind nulls it once; a second unbind throws because the target is already cleared.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class QKCategoryOneFragment_ViewBinding implements Unbinder {
  public QKCategoryOneFragment categoryFragment;

  @UiThread
  public QKCategoryOneFragment_ViewBinding(QKCategoryOneFragment target, View source) {
    this.categoryFragment = target;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QKCategoryOneFragment target = this.categoryFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the field is what makes repeated unbind calls throw.
    this.categoryFragment = null;
    target.viewPager = null;
  }
}
