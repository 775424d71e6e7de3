/*
 * Binds VideoPlayerActivity's surface, control bars, play button, progress views, like icon,
 * labels and back button from the layout, and routes like-icon clicks to zan. Back-button clicks
 * are not wired here; the activity sets that listener itself in initListeners. unbind clears every
 * bound field and the like listener, and works only once.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  public View praiseView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.sfv, "field 'surfaceView'", SurfaceView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_mc_top, "field 'rlTop'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_mc_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.viewClick = Utils.findRequiredView(source, R.id.view, "field 'viewClick'");
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.ic_start_or_pause, "field 'imgPlay'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProgress'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    // One view is both the imgPraiseNum field and the zan click target. It is found once, cast to
    // ImageView, and kept in praiseView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_praise_num, "field 'imgPraiseNum' and method 'zan'");
    target.imgPraiseNum = Utils.castView(view, R.id.tv_praise_num, "field 'imgPraiseNum'", ImageView.class);
    praiseView = view;
    // ButterKnife's debouncing listener ignores a click arriving right after another, which limits
    // duplicate like requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan();
      }
    });
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_video_look_num, "field 'tvLookNum'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.rlTop = null;
    target.rlBottom = null;
    target.viewClick = null;
    target.imgPlay = null;
    target.tvProgress = null;
    target.tvTotalTime = null;
    target.seekBar = null;
    target.imgPraiseNum = null;
    target.tvLookNum = null;
    target.tvVideoName = null;
    target.imgBack = null;

    // Removing the listener drops the click handler's reference to the activity.
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
