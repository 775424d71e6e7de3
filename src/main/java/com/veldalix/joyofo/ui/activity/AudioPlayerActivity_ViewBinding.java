/*
 * Connects AudioPlayerActivity's view fields and clicks to its layout. The constructor finds each
 * required view under the given root, casts it into the activity's field, and routes clicks on six
 * views to the activity's bindClick. Those six clicked views are kept here so unbind can detach
 * their listeners and null every field, after which the same instance cannot be unbound again.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.ui.view.RoundProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target means the bindings were already released.
   */
  public AudioPlayerActivity target;

  public View imgPlayerStatusView;

  public View tvCopyView;

  public View imgBackView;

  public View icMenuView;

  public View imgLastView;

  public View imgNextView;

  @UiThread
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initLayout does before binding; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error that quotes the given field name when the id is missing from the
    // layout or the view has another type.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZQ = Utils.findRequiredViewAsType(source, R.id.tv_zuoqu, "field 'tvZQ'", TextView.class);
    target.tvBQ = Utils.findRequiredViewAsType(source, R.id.tv_bianqu, "field 'tvBQ'", TextView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // The status button is both a field and a click target, so it is found once, cast into
    // imgStatus and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_player_status, "field 'imgStatus' and method 'bindClick'");
    target.imgStatus = Utils.castView(view, R.id.img_player_status, "field 'imgStatus'", ImageView.class);
    imgPlayerStatusView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then passes the view to bindClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", CircleImageView.class);
    target.rbp = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'rbp'", RoundProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'bindClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    // These buttons have no field in the activity and are looked up only to hook their clicks.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'bindClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_menu, "method 'bindClick'");
    icMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "method 'bindClick'");
    imgLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'bindClick'");
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayerActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.view = null;
    target.tvTitle = null;
    target.tvZQ = null;
    target.tvBQ = null;
    target.tvProcess = null;
    target.tvTotalTime = null;
    target.seekBar = null;
    target.imgStatus = null;
    target.imgCover = null;
    target.rbp = null;
    target.tvCopy = null;

    // Removing each listener and dropping the view references leaves this binding holding no views
    // and no route into the activity.
    imgPlayerStatusView.setOnClickListener(null);
    imgPlayerStatusView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    icMenuView.setOnClickListener(null);
    icMenuView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
