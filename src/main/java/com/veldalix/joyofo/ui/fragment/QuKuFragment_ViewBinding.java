/*
 * Binds QuKuFragment's magicIndicator to the view with id tableLayout and its viewPager to id vp
 * inside the given root view, then nulls both in unbind. Each lookup fails at once if the view is
 * missing or has the wrong type.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuKuFragment_ViewBinding implements Unbinder {
  public QuKuFragment target;

  @UiThread
  public QuKuFragment_ViewBinding(QuKuFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuKuFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
