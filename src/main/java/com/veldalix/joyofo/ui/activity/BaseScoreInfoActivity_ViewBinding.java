/*
 * Connects BaseScoreInfoActivity's view fields and click handlers to its layout. The constructor
 * finds each required view under the given root and stores it in the activity. It wires six views
 * to six no-argument activity methods (collection, back, yanzou, upload, shiting, dayin) rather
 * than one shared handler. The six clicked views are kept here so unbind can remove their
 * listeners, and unbind also nulls every activity field and works once per instance.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class BaseScoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target marks the bindings as already released.
   */
  public BaseScoreInfoActivity target;

  public View llCollectionView;

  public View imgBackView;

  public View llYanzouView;

  public View imgUploadView;

  public View llShitingView;

  public View llDayinView;

  @UiThread
  public BaseScoreInfoActivity_ViewBinding(BaseScoreInfoActivity target) {
    // Takes the decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseScoreInfoActivity_ViewBinding(final BaseScoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every field lookup is required: a missing id or a wrong view type raises an error that
    // quotes the field name given here.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZuoQu = Utils.findRequiredViewAsType(source, R.id.tv_zuoqu, "field 'tvZuoQu'", TextView.class);
    target.tvBianQu = Utils.findRequiredViewAsType(source, R.id.tv_bianqu, "field 'tvBianQu'", TextView.class);
    target.tvReDu = Utils.findRequiredViewAsType(source, R.id.tv_redu, "field 'tvReDu'", TextView.class);
    target.tvNanDu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvNanDu'", TextView.class);
    target.tvSuoShu = Utils.findRequiredViewAsType(source, R.id.tv_suoshu, "field 'tvSuoShu'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // llC is both a field and a click target, so the view is found once, cast into llC and kept in
    // llCollectionView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llC' and method 'collection'");
    target.llC = Utils.castView(view, R.id.ll_collection, "field 'llC'", LinearLayout.class);
    llCollectionView = view;
    // Clicks are debounced against rapid repeats and call collection() with no argument, so that
    // handler never learns which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection();
      }
    });
    // Only the references to both lists are stored here, and this class sets no adapter or layout
    // manager on them.
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.recyclerView_rank, "field 'rvRank'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.recyclerView_video, "field 'rvVideo'", RecyclerView.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvCollection'", TextView.class);
    target.tvNoVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tvNoVideo'", TextView.class);
    target.tvNoPaiHang = Utils.findRequiredViewAsType(source, R.id.tv_no_paihang, "field 'tvNoPaiHang'", TextView.class);
    // img_back, ll_yanzou, img_upload, ll_shiting and ll_dayin get no activity field; each view is
    // kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yanzou, "method 'yanzou'");
    llYanzouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yanzou();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_upload, "method 'upload'");
    imgUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shiting, "method 'shiting'");
    llShitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shiting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dayin, "method 'dayin'");
    llDayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dayin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScoreInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.imgPoster = null;
    target.imgBg = null;
    target.tvName = null;
    target.tvZuoQu = null;
    target.tvBianQu = null;
    target.tvReDu = null;
    target.tvNanDu = null;
    target.tvSuoShu = null;
    target.tvDes = null;
    target.llC = null;
    target.rvRank = null;
    target.rvVideo = null;
    target.imgCollection = null;
    target.tvCollection = null;
    target.tvNoVideo = null;
    target.tvNoPaiHang = null;

    // Each stored click view loses its listener before its reference is dropped, so no click can
    // reach the activity afterwards.
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llYanzouView.setOnClickListener(null);
    llYanzouView = null;
    imgUploadView.setOnClickListener(null);
    imgUploadView = null;
    llShitingView.setOnClickListener(null);
    llShitingView = null;
    llDayinView.setOnClickListener(null);
    llDayinView = null;
  }
}
