/*
 * Wires MainActivityPad's ViewPager and bottom navigation fields to the views with ids vp and
 * bottom_nv, and clears them again in unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldalix.joyofo.R;

public class MainActivityPad_ViewBinding implements Unbinder {
  public MainActivityPad target;

  @UiThread
  public MainActivityPad_ViewBinding(MainActivityPad target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityPad_ViewBinding(MainActivityPad target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_nv, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityPad target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.bottomNavigationView = null;
  }
}
