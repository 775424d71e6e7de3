/*
 * Connects BookDetailActivity to its layout. The constructor finds each required view in the
 * source view, stores it in the matching activity field and routes clicks on the back image to
 * back(). ButterKnife.bind(this) in initLayout creates it with the window's decor view as the
 * source. unbind reverses the work, clearing each field and the click listener, and can run only
 * once.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  public BookDetailActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  public View backView;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Searches the whole window, so the content view must be set before this runs, as initLayout
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBZ = Utils.findRequiredViewAsType(source, R.id.tv_bianzhu, "field 'tvBZ'", TextView.class);
    target.tvQM = Utils.findRequiredViewAsType(source, R.id.tv_qumu, "field 'tvQM'", TextView.class);
    target.tvNanDu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvNanDu'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so back() does not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.imgCover = null;
    target.imgBg = null;
    target.tvName = null;
    target.tvBZ = null;
    target.tvQM = null;
    target.tvNanDu = null;
    target.tvDes = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
