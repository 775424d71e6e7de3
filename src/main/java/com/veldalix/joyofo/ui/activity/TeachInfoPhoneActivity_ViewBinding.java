/*
 * Binds TeachInfoPhoneActivity's layout in the same pattern as the TeachInfoActivity binding. It
 * also casts tv_mulu and tv_help into the activity fields tvMulu and tvHelp, which gives fourteen
 * activity fields. Nine clickable views route to seven handlers: start (img_bf, tv_bf), mulu
 * (tv_mulu, view_mulu), help, tiaosu, moshi, xfys and back (img_close). The constructor must run
 * on the UI thread after the layout is set. unbind undoes everything once and throws on a repeated
 * call.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class TeachInfoPhoneActivity_ViewBinding implements Unbinder {
  public TeachInfoPhoneActivity target;

  /**
   * Each clickable view is kept so that unbind can clear its listener; tvMuluClick and tvHelpClick
   * point to the same views as the activity's tvMulu and tvHelp.
   */
  public View imgPlayClick;
  public View tvPlayClick;
  public View tvMuluClick;
  public View tvHelpClick;
  public View tvTisoSuClick;
  public View llMoshiClick;
  public View llXfysClick;
  public View closeClick;
  public View muluViewClick;

  @UiThread
  public TeachInfoPhoneActivity_ViewBinding(TeachInfoPhoneActivity target) {
    // Delegates with the decor view as the root, so every id lookup covers the full window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachInfoPhoneActivity_ViewBinding(final TeachInfoPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFrameLayout'", FrameLayout.class);
    // img_bf shares the start handler with tv_bf below, so tapping either the icon or the label
    // runs start.
    view = Utils.findRequiredView(source, R.id.img_bf, "field 'imgPlay' and method 'start'");
    target.imgPlay = Utils.castView(view, R.id.img_bf, "field 'imgPlay'", ImageView.class);
    imgPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bf, "field 'tvPlay' and method 'start'");
    target.tvPlay = Utils.castView(view, R.id.tv_bf, "field 'tvPlay'", TextView.class);
    tvPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.start();
      }
    });
    // viewClick only receives a reference; no listener is attached to it here.
    target.viewClick = Utils.findRequiredView(source, R.id.view, "field 'viewClick'");
    target.imgDuankai = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgDuankai'", ImageView.class);
    target.tvDuanKai = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvDuanKai'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Unlike the TeachInfoActivity binding, tv_mulu is also cast to TextView and stored in tvMulu;
    // a view with this id that is not a TextView makes castView fail.
    view = Utils.findRequiredView(source, R.id.tv_mulu, "field 'tvMulu' and method 'mulu'");
    target.tvMulu = Utils.castView(view, R.id.tv_mulu, "field 'tvMulu'", TextView.class);
    tvMuluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mulu();
      }
    });
    // tv_help is likewise stored in tvHelp as well as wired to help, so a non-TextView with this
    // id fails the cast.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'help'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaosu, "field 'tvTisoSu' and method 'tiaosu'");
    target.tvTisoSu = Utils.castView(view, R.id.tv_tiaosu, "field 'tvTisoSu'", TextView.class);
    tvTisoSuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tiaosu();
      }
    });
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_moshi, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_moshi, "field 'llMoshi' and method 'moshi'");
    target.llMoshi = Utils.castView(view, R.id.ll_moshi, "field 'llMoshi'", LinearLayout.class);
    llMoshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // moshi receives the clicked view, which is the ll_moshi container, while every other
        // handler takes no argument.
        target.moshi(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xfys, "field 'llXFYS' and method 'xfys'");
    target.llXFYS = Utils.castView(view, R.id.ll_xfys, "field 'llXFYS'", LinearLayout.class);
    llXfysClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.xfys();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'back'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    // view_mulu gives mulu a second touch target alongside tv_mulu.
    view = Utils.findRequiredView(source, R.id.view_mulu, "method 'mulu'");
    muluViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mulu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachInfoPhoneActivity target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a
    // NullPointerException on the cleared click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.mFrameLayout = null;
    target.imgPlay = null;
    target.tvPlay = null;
    target.viewClick = null;
    target.imgDuankai = null;
    target.tvDuanKai = null;
    target.tvName = null;
    // tvMulu and tvHelp are cleared here too, which matches the two extra fields the constructor
    // fills.
    target.tvMulu = null;
    target.tvHelp = null;
    target.tvTisoSu = null;
    target.tvModel = null;
    target.llMoshi = null;
    target.llXFYS = null;

    // Each listener is removed before its field is nulled, so the views no longer hold a listener
    // that captures the activity.
    imgPlayClick.setOnClickListener(null);
    imgPlayClick = null;
    tvPlayClick.setOnClickListener(null);
    tvPlayClick = null;
    tvMuluClick.setOnClickListener(null);
    tvMuluClick = null;
    tvHelpClick.setOnClickListener(null);
    tvHelpClick = null;
    tvTisoSuClick.setOnClickListener(null);
    tvTisoSuClick = null;
    llMoshiClick.setOnClickListener(null);
    llMoshiClick = null;
    llXfysClick.setOnClickListener(null);
    llXfysClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    muluViewClick.setOnClickListener(null);
    muluViewClick = null;
  }
}
