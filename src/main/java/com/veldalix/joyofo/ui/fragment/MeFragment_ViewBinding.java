/*
 * Connects MeFragment to its inflated layout. The constructor looks up each view by id, stores
 * nine typed views in the fragment's fields, and attaches click listeners: login for the avatar
 * and bindClick for seven menu ids. The eight views that get listeners are also kept in this
 * object's own fields so unbind can detach them. unbind clears the fragment's fields and the
 * listeners, and can run only once.
 */
package com.veldalix.joyofo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind proceeds only while this is non-null.
   */
  public MeFragment target;

  public View headView;

  public View courseView;

  public View printView;

  public View practiceRecordView;

  public View openView;

  public View settingView;

  public View collectionView;

  public View downloadView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field or method that needed it. castView throws likewise when the view is not the requested
    // type.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'login'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter, so this listener keeps the fragment reachable
        // until unbind removes it.
        target.login();
      }
    });
    target.imgVIP = Utils.findRequiredViewAsType(source, R.id.img_jyf_vip, "field 'imgVIP'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llCourse' and method 'bindClick'");
    target.llCourse = Utils.castView(view, R.id.ll_my_course, "field 'llCourse'", RelativeLayout.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'bindClick'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", RelativeLayout.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'bindClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'imgTop'", ImageView.class);
    // ll_setting, ll_collection, ll_download and ll_lqjl have no field in the fragment. Only their
    // click listener is set, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'bindClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'bindClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "method 'bindClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lqjl, "method 'bindClick'");
    practiceRecordView = view;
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
    MeFragment target = this.target;
    // A second call throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.imgVIP = null;
    target.llCourse = null;
    target.llPrint = null;
    target.rlVip = null;
    target.tvName = null;
    target.tvOpen = null;
    target.tvTime = null;
    target.imgTop = null;

    // Removing each listener drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
    headView.setOnClickListener(null);
    headView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    printView.setOnClickListener(null);
    printView = null;
    openView.setOnClickListener(null);
    openView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    practiceRecordView.setOnClickListener(null);
    practiceRecordView = null;
  }
}
