/*
 * Binds HomeFragment's views from an inflated layout and wires the three "more" views to its
 * moreCourse, moreScore and moreVideo methods; unbind undoes all of it. The constructor runs on
 * the UI thread once the layout exists. unbind may be called only once, because it clears target
 * first and throws when target is already null.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.ui.view.MyNestedScrollView;
import com.veldalix.joyofo.ui.view.WrapContentHeightViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach this view's click listener; viewMoreScore and viewMoreVideo serve
   * the same purpose.
   */
  public View viewMoreCourse;

  public View viewMoreScore;

  public View viewMoreVideo;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class, so dropping one of these ids from the layout breaks the
    // fragment at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id differs from the field name here and on the next line, so renaming only one
    // side breaks the binding.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", WrapContentHeightViewPager.class);
    target.imgBgTop = Utils.findRequiredViewAsType(source, R.id.img_bg_top, "field 'imgBgTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_course, "method 'moreCourse'");
    viewMoreCourse = view;
    // DebouncingOnClickListener drops a further click on any debounced view until its re-enable
    // step, posted to the main loop, has run, so a fast double tap calls moreCourse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_score, "method 'moreScore'");
    viewMoreScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_video, "method 'moreVideo'");
    viewMoreVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind throw instead of touching
    // an already released fragment.
    this.target = null;

    target.banner = null;
    target.tv1 = null;
    target.tv2 = null;
    target.nsv = null;
    target.refreshLayout = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.imgBgTop = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    viewMoreCourse.setOnClickListener(null);
    viewMoreCourse = null;
    viewMoreScore.setOnClickListener(null);
    viewMoreScore = null;
    viewMoreVideo.setOnClickListener(null);
    viewMoreVideo = null;
  }
}
