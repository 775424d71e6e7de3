/*
 * Binds the fragment's five views from the inflated layout into its fields and routes imgLaba
 * clicks to repeatAudio. unbind clears those fields and the listener, and it may run only once.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class BKPGameFragment_ViewBinding implements Unbinder {
  public BKPGameFragment target;

  /**
   * This keeps the clicked view so unbind can detach its listener.
   */
  public View viewImgLaba;

  @UiThread
  public BKPGameFragment_ViewBinding(final BKPGameFragment target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has another type, and the text names the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", ImageView.class);
    target.rlMC = Utils.findRequiredViewAsType(source, R.id.rl_mengceng, "field 'rlMC'", RelativeLayout.class);
    target.rlGame = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_laba, "field 'imgLaba' and method 'repeatAudio'");
    target.imgLaba = Utils.castView(view, R.id.img_laba, "field 'imgLaba'", ImageView.class);
    viewImgLaba = view;
    // The debouncing listener drops rapid repeated clicks before calling repeatAudio.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.repeatAudio(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BKPGameFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgGame = null;
    target.rlMC = null;
    target.rlGame = null;
    target.imgLaba = null;

    viewImgLaba.setOnClickListener(null);
    viewImgLaba = null;
  }
}
