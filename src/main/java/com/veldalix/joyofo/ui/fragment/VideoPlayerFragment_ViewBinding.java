/*
 * Connects VideoPlayerFragment's view fields to views under a root view and later disconnects
 * them. The constructor fills all seven fields from source. unbind nulls them and drops the
 * target. Each binding allows one construction followed by at most one unbind.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

/**
 * Binds the player surface, cover, seek bar, times, bottom bar and click area by id; a missing
 * view, or one of another type, throws here.
 */
public class VideoPlayerFragment_ViewBinding implements Unbinder {
  public VideoPlayerFragment target;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has the wrong class.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sfv, "field 'surfaceView'", SurfaceView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProgress'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_mc_bottom, "field 'rlBottom'", RelativeLayout.class);
    // viewClick is a plain View, so only its presence is checked, not its type.
    target.viewClick = Utils.findRequiredView(source, R.id.view, "field 'viewClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the null guard above.
    this.target = null;

    target.surfaceView = null;
    target.imgCover = null;
    target.seekBar = null;
    target.tvProgress = null;
    target.tvTotalTime = null;
    target.rlBottom = null;
    target.viewClick = null;
  }
}
