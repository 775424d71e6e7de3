/*
 * Binds TeachInfoActivity's layout. The constructor fills twelve view fields on the activity and
 * wires nine clickable views to seven handlers: start, tiaosu, moshi, xfys, back, mulu and help.
 * img_bf and tv_bf both call start, and tv_mulu and view_mulu both call mulu. Every clickable view
 * is kept in a field of this class so that unbind can remove its listener. unbind nulls the twelve
 * activity fields and those listeners, and throws if it is called again.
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

public class TeachInfoActivity_ViewBinding implements Unbinder {
  public TeachInfoActivity target;

  /**
   * These clickable views are held only so that unbind can detach their listeners. Some are also
   * stored in activity fields; close, tv_mulu, view_mulu and help are kept only here.
   */
  public View imgPlayClick;
  public View tvPlayClick;
  public View tvTisoSuClick;
  public View llMoshiClick;
  public View llXfysClick;
  public View closeClick;
  public View tvMuluClick;
  public View muluViewClick;
  public View helpClick;

  @UiThread
  public TeachInfoActivity_ViewBinding(TeachInfoActivity target) {
    // The lookup root is the decor view, so this overload works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachInfoActivity_ViewBinding(final TeachInfoActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFrameLayout'", FrameLayout.class);
    // One lookup serves both the field and the click target. castView then checks that the view is
    // an ImageView and fails with the field name if it is not.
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
    // viewClick is stored without a listener; only the views kept in this class's click fields get
    // one.
    target.viewClick = Utils.findRequiredView(source, R.id.view, "field 'viewClick'");
    target.imgDuankai = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgDuankai'", ImageView.class);
    target.tvDuanKai = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvDuanKai'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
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
        // moshi alone receives the clicked view, which here is always the ll_moshi container.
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
    // img_close runs back and is not stored on the activity, so closeClick is its only reference.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'back'");
    closeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mulu, "method 'mulu'");
    tvMuluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mulu();
      }
    });
    // This is a second target for mulu, so tapping either tv_mulu or view_mulu runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.view_mulu, "method 'mulu'");
    muluViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mulu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'help'");
    helpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target first and still null the activity's fields
    // through it.
    TeachInfoActivity target = this.target;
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
    target.tvTisoSu = null;
    target.tvModel = null;
    target.llMoshi = null;
    target.llXFYS = null;

    // Removing each listener drops the anonymous listener's reference to the activity through the
    // captured target; each click field is then nulled.
    imgPlayClick.setOnClickListener(null);
    imgPlayClick = null;
    tvPlayClick.setOnClickListener(null);
    tvPlayClick = null;
    tvTisoSuClick.setOnClickListener(null);
    tvTisoSuClick = null;
    llMoshiClick.setOnClickListener(null);
    llMoshiClick = null;
    llXfysClick.setOnClickListener(null);
    llXfysClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    tvMuluClick.setOnClickListener(null);
    tvMuluClick = null;
    muluViewClick.setOnClickListener(null);
    muluViewClick = null;
    helpClick.setOnClickListener(null);
    helpClick = null;
  }
}
